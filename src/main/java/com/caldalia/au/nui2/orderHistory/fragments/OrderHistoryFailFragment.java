/*
 * Lists the orders requested with status "PENDING_VERIFICATION" for a year picked in a spinner,
 * paging them from the server with Volley into a list shared with OrderHistoryFailAdapter.
 * onCreateView fills the spinner with years and selects the latest one. It then calls
 * initRecycleView, which asks for page 0 and wires endless scrolling to fetch later pages, and
 * finally setListeners, so that choosing a year reloads from page 0. A page-0 response replaces
 * the list, later pages are appended, and a response for a year that is no longer selected is
 * ignored. The adapter's item callback leads to downloadPdf, which asks the server for a file
 * link, queues the file with DownloadManager and opens the link.
 */
package com.caldalia.au.nui2.orderHistory.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.RecyclerviewUtils.EndlessScrollListener;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.orderHistory.adapters.OrderHistoryFailAdapter;
import com.caldalia.au.nui2.orderHistory.pojos.OrderHistoryModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.SpinnerListCoreBinding;

public class OrderHistoryFailFragment extends Fragment{
   /**
    * Inflated in onCreateView; every method that touches views needs it set first.
    */
   SpinnerListCoreBinding binding;
   OrderHistoryFailAdapter orderHistoryFailAdapter;
   /**
    * Shared with the adapter by reference and only changed in place with clear and addAll, so the
    * adapter sees every update once notified.
    */
   ArrayList<OrderHistoryModel> orderHistoryModelArrayList = new ArrayList<>();
   /**
    * Obtained from the system inside the PDF response handler, just before the download is queued.
    */
   DownloadManager manager;


    /**
     * Builds the list of years from 2015 through the device's current year, inclusive. For
     * example, five years after 2015 the list has six entries and the selection goes to index 5,
     * the last one.
     */
    private void dropdownForYears(){
        try {
            ArrayList<Integer> yearsList = new ArrayList<>();
            int startYear = 2015;
            int endYear = Calendar.getInstance().get(Calendar.YEAR);
            // If the device's year is earlier than the start year, the loop never runs and the
            // spinner stays empty.
            while (startYear <= endYear) {
                yearsList.add(startYear);
                startYear++;
            }
            ArrayAdapter<Integer> adapter = new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_spinner_item, yearsList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spinner.setAdapter(adapter);
            // The newest year is preselected, and fetches read it as their filter.
            binding.spinner.setSelection(yearsList.size()-1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of orders for the spinner's current year. pageNo 0 rebuilds the list; any
     * other page appends. getSelectedItem must be non-null here, otherwise toString throws and the
     * outer catch only logs the exception.
     */
    private void fetchGetMyOrders(int pageNo) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Captured so the response handler can compare it with the year selected when the
            // reply arrives.
            final String year = binding.spinner.getSelectedItem().toString();
            // The arguments are the page, the status filter and the year, in that order, and must
            // match the placeholders in myOrdersUrl.
            String url = String.format(ApiUrls.myOrdersUrl, pageNo,"PENDING_VERIFICATION",year );
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A response for a year that is no longer selected is dropped.
                        if (!year.equals(binding.spinner.getSelectedItem().toString())) {
                            return;
                        }
                        // The progress bar is hidden only after the year check, so a stale reply
                        // leaves it showing for the current request to hide.
                        binding.progressBar.setVisibility(View.GONE);

                        // Page 0 marks a fresh load, either the first one or one after a year
                        // change, so the old rows are removed before the new ones are added.
                        if (pageNo == 0) {
                            orderHistoryModelArrayList.clear();
                        }
                        // The TypeToken keeps the generic element type, so Gson builds
                        // OrderHistoryModel objects for the page content.
                        PageableResponse<OrderHistoryModel> pageableResponse = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<OrderHistoryModel>>() {
                        }.getType());
                        orderHistoryModelArrayList.addAll(pageableResponse.getContent());

                        // A non-empty list shows the RecyclerView; an empty one shows the empty
                        // view in its place.
                        if (orderHistoryModelArrayList.size() != 0 && orderHistoryModelArrayList != null) {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                        // The adapter is notified only after the list and the visibility are both
                        // updated.
                        orderHistoryFailAdapter.notifyDataSetChanged();
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                        try {
                            if (orderHistoryModelArrayList.size() != 0 && orderHistoryModelArrayList != null) {
                                binding.emptyView.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                binding.emptyView.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                // On a network or server error the list is left as it is; only the visibility and
                // the progress bar are updated.
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (orderHistoryModelArrayList.size() != 0 && orderHistoryModelArrayList != null) {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    } catch (Exception ex) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    if (OauthTokenHelper.getToken(getActivity()) == null || OauthTokenHelper.getToken(getActivity()).getAccessToken() == null) {
                        ;
                    } else {
                        params.put("authorization", "bearer " + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                    }
                    return params;
                }

            };
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            // The tag names this request in the shared Volley queue.
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "Fetch My Order");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
       /**
        * The fetch is started before the adapter is created. Volley delivers responses on the main
        * thread, which is running this method, so the adapter is assigned before any response can
        * call notifyDataSetChanged.
        */
       private void initRecycleView() {
        fetchGetMyOrders(0);
           orderHistoryFailAdapter = new OrderHistoryFailAdapter(orderHistoryModelArrayList, new OrderHistoryFailAdapter.OnSubscriptionClickListener() {
            @Override
            public void onSubscriptionItemClick(int position, OrderHistoryModel orderHistoryModel) {
                // The selected order's id is what the PDF download request is built from.
                downloadPdf(orderHistoryModel.getId());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // When scrolling nears the end, the listener supplies the next page number, which is
        // passed straight to the fetch so the results are appended.
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page,int perPageSize, RecyclerView view) {
                fetchGetMyOrders(page);
            }
        };
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        // The layout manager given to the scroll listener is the same one set on the RecyclerView,
        // so the listener measures the real scroll position.
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(orderHistoryFailAdapter);

    }

    private void setListeners(){
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner's shown item is its first child, a TextView from
                // simple_spinner_item, and it is restyled with white text and this font each time
                // a year is chosen.
                Typeface typeface = ResourcesCompat.getFont(getContext(), 2131296257);
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) adapterView.getChildAt(0)).setTypeface(typeface);
                // A year change restarts at page 0, so the list is replaced rather than appended
                // to.
                fetchGetMyOrders(0);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Asks the server for the download link of the given order; the JSON response carries it in
     * "baseUrl". The same link is both queued with DownloadManager into the public Downloads
     * folder and opened with ACTION_VIEW. On failure a toast is shown and the error is logged.
     */
    public void downloadPdf(String orderId){
       try {
           binding.progressBar.setVisibility(View.VISIBLE);
           String url = String.format(ApiUrls.downloadOrderPdfUrl, orderId);
           JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

               @Override
               public void onResponse(JSONObject response) {
                   try {
                       binding.progressBar.setVisibility(View.GONE);
                       String baseUrl = response.get("baseUrl").toString();
                       manager = (DownloadManager)getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                       Uri Download_Uri = Uri.parse(baseUrl);
                       DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                       request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                       request.allowScanningByMediaScanner();
                       // This second call overrides the first, so the notification stays visible
                       // during the download and after it finishes.
                       request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                       // The seconds since the epoch make names differ from one second to the
                       // next; for example, 12,345,678 ms gives "12345" and the name
                       // "Example_Subscription_12345.pdf".
                       String epochSeconds = String.valueOf(System.currentTimeMillis() / 1000);
                       String fileName = "Example_Subscription_" + epochSeconds + ".pdf";
                       request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                       manager.enqueue(request);
                       // The link is also handed to whichever app can view it, independently of
                       // the queued download.
                       Intent intent = new Intent(Intent.ACTION_VIEW,
                               Uri.parse(baseUrl));
                       startActivity(intent);

                   }
                   catch (Exception ex){
                       ex.printStackTrace();

                   }
               }
           }, new Response.ErrorListener() {
               @Override
               public void onErrorResponse(VolleyError error) {
                   try {
                       binding.progressBar.setVisibility(View.GONE);
                       Toast.makeText(getContext(), "something went wrong please try again", Toast.LENGTH_SHORT).show();
                       Log.e("Error", error.toString());

                   } catch (Exception ex) {
                   }
               }
           }) {
               @Override
               public Map<String, String> getHeaders() throws AuthFailureError {
                   // Same rule as the orders request: a bearer header only when an access token
                   // exists.
                   Map<String, String> params = new HashMap<>();
                   if (OauthTokenHelper.getToken(getActivity()) == null || OauthTokenHelper.getToken(getActivity()).getAccessToken() == null) {
                       ;
                   } else {
                       params.put("authorization", "bearer " + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                   }
                   return params;
               }

               @Override
               protected VolleyError parseNetworkError(VolleyError volleyError) {
                   return super.parseNetworkError(volleyError);
               }

               @Override
               protected Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                   return super.parseNetworkResponse(response);
               }
           };
           AppUtils.applyRetryPolicy(jsonObjectRequest);
           VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "Download Pdf");
       }
       catch (Exception ex){
           ex.printStackTrace();
       }

    }


    /**
     * The order of calls matters: the spinner must hold a selection before initRecycleView's first
     * fetch reads the year, and the selection listener is attached last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558734, container, false);
        dropdownForYears();
        initRecycleView();
        setListeners();
        return binding.getRoot();


    }
}
