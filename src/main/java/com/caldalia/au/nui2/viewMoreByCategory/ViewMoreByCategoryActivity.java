/*
 * Shows a paged, vertically scrolling list of media for one UI category passed in the launching
 * intent. onCreate reads the poster orientation and canvas code. initView then checks the category
 * and sets the title and back action, and initRecycleView requests page 0 and wires up the adapter
 * and an endless scroll listener that requests further pages. Each response's content is appended
 * to one shared list that the adapter reads directly, and the empty view shows while that list
 * stays empty. Tapping a poster logs an analytics event and opens either the Imli player or the
 * media landing screen, depending on the canvas code.
 */
package com.caldalia.au.nui2.viewMoreByCategory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.RecyclerviewUtils.EndlessScrollListener;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.viewMoreByCategory.adapters.ViewMoreByCategoryAdapter;
import com.caldalia.au.plugins.MyAppBar;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.databinding.ActivityViewMoreByCategoryBinding;

public class ViewMoreByCategoryActivity extends AppCompatActivity {

    private ActivityViewMoreByCategoryBinding binding;
    /**
     * Backing list shared with the adapter; each page's content is appended to it in arrival
     * order.
     */
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList = new ArrayList<>();
    private String uiCategory = "";
    private String isPPV = "";
    /**
     * Defaults used when the intent gives no value; onCreate also restores them when the intent
     * supplies an empty string.
     */
    private String posterOrientation = "LANDSCAPE";
    private String canvasCode = CanvasCode.DEFAULT.name();
    private ViewMoreByCategoryAdapter viewMoreByCategoryAdapter;


    /**
     * Builds the GET URL by filling the template with the page, the URL-encoded category, the
     * orientation, the family-safe flag and the PPV flag, in that order, then queues the request
     * on the shared Volley queue. The outer catch covers the checked encoding exception and any
     * failure while building the request.
     */
    private void getMediasByCategory(String type, int page) {
        try {
            String finalUrl = String.format(ApiUrls.mediaByUiCategoryUrl, page,
                    URLEncoder.encode(type, "utf-8"), posterOrientation, AppUtils.getFamilySafe(ViewMoreByCategoryActivity.this), isPPV);
            // method 0 is GET
            JsonObjectRequest getRequest = new JsonObjectRequest(0, finalUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // UICategoryMediaContent objects rather than plain maps.
                        PageableResponse<UICategoryMediaContent> pageableResponse = gson.fromJson(response.toString(), new TypeToken<PageableResponse<UICategoryMediaContent>>() {
                        }.getType());
                        // Appends rather than replaces, so each page adds to what is already
                        // shown; the empty check below passes only when no page has returned
                        // content.
                        uiCategoryMediaContentArrayList.addAll(pageableResponse.getContent());
                        viewMoreByCategoryAdapter.notifyDataSetChanged();
                        if (uiCategoryMediaContentArrayList.size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    binding.progressBar.setVisibility(View.GONE);
                    // On failure, rows already loaded stay visible; the empty view appears only if
                    // nothing has loaded yet.
                    if (uiCategoryMediaContentArrayList.size() == 0) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                }

            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra headers are added to the request.
                    HashMap<String, String> headers = new HashMap<>();
                    return headers;
                }

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }
            };
            // Retry behaviour comes from AppUtils and is applied before the request is queued.
            AppUtils.applyRetryPolicy(getRequest);
            VolleySingleton.getInstance(ViewMoreByCategoryActivity.this).addToRequestQueue(getRequest, "GET_RESULT_BY_TITLE");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initRecycleView() {
        // Requesting before the adapter exists works because Volley delivers the response on the
        // main thread later, after this method has assigned the adapter.
        getMediasByCategory(uiCategory, 0);
        viewMoreByCategoryAdapter = new ViewMoreByCategoryAdapter(uiCategoryMediaContentArrayList,
                posterOrientation, new ViewMoreByCategoryAdapter.OnPosterClickListener() {
            @Override
            public void OnPosterClick(String slug) {
                redirectToMediaLandingActivity(slug);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(ViewMoreByCategoryActivity.this);

        // onLoadMore passes the listener's page number straight to the request; the listener's own
        // paging rules decide when it fires.
        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getMediasByCategory(uiCategory, page);
            }
        };

        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(viewMoreByCategoryAdapter);
    }

    private void initView() {
        // intent housekeeping
        if (getIntent() == null || getIntent().getStringExtra("UI_CATEGORY") == null
                || getIntent().getStringExtra("UI_CATEGORY").equalsIgnoreCase("")) {
            // Without a non-empty category there is nothing to request, so the screen closes
            // before any binding work.
            finish();
            return;
        }
        uiCategory = getIntent().getStringExtra("UI_CATEGORY");
        isPPV = getIntent().getStringExtra("IS_PPV");
        // An empty title falls back to "Imli".
        String title = getIntent().getStringExtra("UI_CATEGORY_TITLE").equalsIgnoreCase("") ?
                "Imli" : getIntent().getStringExtra("UI_CATEGORY_TITLE");
        binding.appBar.setTitle(title);
        setListeners();
        initRecycleView();
    }

    private void redirectToMediaLandingActivity(String slug) {
        // Analytics errors are swallowed so that a failed event does not block navigation.
        try {
            CleverTapEvent.builder(ViewMoreByCategoryActivity.this)
                    .addMediaSelectEventEventProperty("View More Screen", slug)
                    .build().triggerEvent();
        } catch (Exception ex) {
        }
        // A canvas code of IMLI, in any case, opens the Imli player; any other code opens the
        // media landing screen, and both receive the slug.
        if (canvasCode.equalsIgnoreCase(CanvasCode.IMLI.name())) {
            Intent intent = new Intent(ViewMoreByCategoryActivity.this, ImliPlayerActivity.class);
            intent.putExtra("TITLE_YEAR_SLUG", slug);
            startActivity(intent);
        } else {
            Intent intent = new Intent(ViewMoreByCategoryActivity.this, MediaLandingActivity.class);
            intent.putExtra("TITLE_YEAR_SLUG", slug);
            startActivity(intent);
        }
    }

    private void removeDuplicatesFromResultArray() {
        try {
            // Removes duplicates by passing the list through a HashSet, which relies on
            // UICategoryMediaContent's equals and hashCode and does not keep the original order.
            Set<UICategoryMediaContent> set = new HashSet<>();
            set.addAll(uiCategoryMediaContentArrayList);
            uiCategoryMediaContentArrayList.clear();
            uiCategoryMediaContentArrayList.addAll(set);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setListeners() {
        binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onPressed() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ViewMoreByCategoryActivity.this,
                R.layout.activity_view_more_by_category);
        // Orientation and canvas code are read before initView because the first request and the
        // adapter both use posterOrientation, and tap handling uses canvasCode.
        try {
            if (getIntent() != null && getIntent().getStringExtra("POSTER_ORIENTATION") != null) {
                posterOrientation = getIntent().getStringExtra("POSTER_ORIENTATION");
            }
            if (getIntent() != null && getIntent().getStringExtra("CANVAS_CODE") != null) {
                canvasCode = getIntent().getStringExtra("CANVAS_CODE");
            }
        } catch (Exception e) {
        }
        // An empty intent value falls back to the same defaults as the field initialisers.
        if (posterOrientation == null || posterOrientation.equalsIgnoreCase("")) {
            posterOrientation = "LANDSCAPE";
        }
        if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
            canvasCode = CanvasCode.DEFAULT.name();
        }
        initView();
    }
}
