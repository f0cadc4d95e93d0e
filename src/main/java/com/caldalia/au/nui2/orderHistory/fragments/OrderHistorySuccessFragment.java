/*
 * Shows the signed-in user's paid orders for a chosen year as a paged list, and lets a tapped
 * order be downloaded as a PDF. onCreateView fills the year spinner, builds the list with scroll
 * paging, then attaches the spinner listener. fetchGetMyOrders requests a page with Volley and
 * either replaces or extends orderHistoryModelArrayList, the list the adapter displays. A spinner
 * change reloads from page 0, scrolling near the end asks for the next page, and a response for a
 * year no longer selected is dropped. downloadPdf asks the server for a file URL, enqueues it with
 * DownloadManager and also opens it.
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
import com.android.volley.NetworkResponse;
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
import com.caldalia.au.R;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.orderHistory.adapters.OrderHistorySuccessAdapter;
import com.caldalia.au.nui2.orderHistory.pojos.OrderHistoryModel;

import app.databinding.SpinnerListBaseBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderHistorySuccessFragment extends Fragment {
    SpinnerListBaseBinding binding;
    OrderHistorySuccessAdapter orderHistorySuccessAdapter;
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    ArrayList<OrderHistoryModel>orderHistoryModelArrayList=new ArrayList<>();
    /**
     * Assigned only inside downloadPdf's response handler.
     */
    DownloadManager manager;
    /**
     * Lists every year from 2015 through the device's current year and selects the last; in 2024
     * that is ten items, 2015 to 2024, with index 9 selected. It must run before fetchGetMyOrders,
     * which reads the selected item.
     */
    private void dropdownForYears(){
        try {
            final ArrayList<Integer> arrayList=new ArrayList<>();
            Calendar instance = Calendar.getInstance();
            int year = instance.get(Calendar.YEAR);
            // If the clock reports a year before 2015 the loop adds nothing and the selection
            // index becomes -1.
            int i = 2015;
            while (i<=year){
                arrayList.add(i);
                i++;
            }
            ArrayAdapter arrayAdapter=new ArrayAdapter(getContext(),android.R.layout.simple_spinner_item,arrayList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spinner.setAdapter(arrayAdapter);
            binding.spinner.setSelection(arrayList.size()-1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of paid orders for the selected year. The year is captured when the
     * request is built so the response can be checked against the spinner's selection when it
     * arrives.
     */
    private void fetchGetMyOrders(final int pageNo){
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            final String year = binding.spinner.getSelectedItem().toString();
            // The URL template receives page number, status "PAID" and year, in that order.
            String url=String.format(ApiUrls.myOrdersUrl,pageNo, "PAID",year);
            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET,url,null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A response for a year that is no longer selected is dropped.
                        if (!year.equals(binding.spinner.getSelectedItem().toString())) {
                            return;
                        }
                        binding.progressBar.setVisibility(View.GONE);
                        // Page 0 clears the list only when its answer arrives, so old rows stay
                        // visible until replaced; later pages append.
                        if (pageNo == 0) {
                            orderHistoryModelArrayList.clear();
                        }
                        Gson gson = new Gson();
                        PageableResponse<OrderHistoryModel> pageableResponse=gson.fromJson(response.toString(),
                                new TypeToken<PageableResponse<OrderHistoryModel>>() {}.getType());
                        orderHistoryModelArrayList.addAll(pageableResponse.getContent() );
                        // The empty-state layout shows when no rows remain after merging, and the
                        // list shows otherwise.
                        if (orderHistoryModelArrayList == null || orderHistoryModelArrayList.size() == 0) {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.rootLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.rootLayout.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        orderHistorySuccessAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                        // After a parse failure, rows already loaded are kept and only the
                        // empty-state visibility is recomputed.
                        try {
                            if (orderHistoryModelArrayList.size() == 0 || orderHistoryModelArrayList == null) {
                                binding.rootLayout.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            } else {
                                binding.rootLayout.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error keeps the current rows; only visibility and the progress bar
                    // change.
                    try {
                        if (orderHistoryModelArrayList.size() == 0 || orderHistoryModelArrayList == null) {
                            binding.rootLayout.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.rootLayout.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    }catch (Exception e) {}
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String,String> params=new HashMap<>();
                    if (OauthTokenHelper.getToken(getActivity())!=null&&OauthTokenHelper.getToken(getActivity()).getAccessToken()!=null){
                        params.put("authorization", "bearer "+OauthTokenHelper.getToken(getActivity()).getAccessToken());
                    }
                    return params;
                }
            };
            // Applies the shared retry policy from AppUtils before queueing.
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest,"Fetch Watch History By user");
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The first fetch starts before the adapter is assigned. Volley delivers responses later on
     * the main thread, after this method has set the adapter.
     */
    private void initRecycleView(){

        fetchGetMyOrders(0);

        orderHistorySuccessAdapter=new OrderHistorySuccessAdapter(orderHistoryModelArrayList, new OrderHistorySuccessAdapter.OnSubscriptionClickListener() {
            @Override
            public void onSubscriptionItemClick(int pos, OrderHistoryModel orderHistoryModel) {
                // A tap on a row downloads the PDF for that order's id.
                downloadPdf(orderHistoryModel.getId());
            }
        });

        final LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());

        // EndlessScrollListener supplies the page number. Any page other than 0 is appended to the
        // list by fetchGetMyOrders.
        EndlessScrollListener scrollListener=new EndlessScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                fetchGetMyOrders(page);
            }
        } ;
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(orderHistorySuccessAdapter);

    }


    /**
     * Each selection restyles the spinner's shown item in white with the khula font, then reloads
     * orders from page 0.
     */
    private void setListeners(){
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Typeface myFont = ResourcesCompat.getFont(getContext(), R.font.khula_regular);

                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTypeface(myFont);
                fetchGetMyOrders(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Works in two steps: the server returns JSON whose baseUrl field is the file location, and
     * that URL is both enqueued for download and opened with ACTION_VIEW.
     */
    public void downloadPdf(final String subscriptionId){
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            String url=String.format(ApiUrls.downloadOrderPdfUrl,subscriptionId);

            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET,url,null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        String baseUrl=response.get("baseUrl").toString();
                        manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri Download_Uri = Uri.parse(baseUrl);
                        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                        // The later setNotificationVisibility call replaces this one, so the
                        // notification stays during and after the download.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        //Set the local destination for the downloaded file to a path within the public external storage directory.
                        String filName="sunvale_Subscription_"+Long.valueOf(System.currentTimeMillis()/1000).toString()+ ".pdf";
                        // The name ends in epoch seconds: 1700000000123 ms gives
                        // "_1700000000.pdf". Two downloads in the same second therefore get the
                        // same name.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,filName);
                        //Enqueue a new download.
                        manager.enqueue(request);
                        // Also hands the URL to whatever app handles ACTION_VIEW, separately from
                        // the queued download.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        Log.e("Error", error.toString());
                        Toast.makeText(getContext(), "something went wrong please try again", Toast.LENGTH_SHORT).show();
                    }catch (Exception e){}
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String,String> params=new HashMap<>();
                    if (OauthTokenHelper.getToken(getActivity())!=null&&OauthTokenHelper.getToken(getActivity()).getAccessToken()!=null){
                        params.put("authorization", "bearer "+OauthTokenHelper.getToken(getActivity()).getAccessToken());
                    }
                    return params;
                }

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }
            };
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest,"Download Pdf");
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       binding= DataBindingUtil.inflate(inflater, R.layout.spinner_list_base,container,false);
        dropdownForYears();
        initRecycleView();
        setListeners();
       return binding.getRoot();
    }
}
