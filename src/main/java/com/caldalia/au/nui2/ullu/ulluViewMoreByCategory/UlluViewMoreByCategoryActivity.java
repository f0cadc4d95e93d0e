/*
 * Shows a three-column grid of posters for one UI category and loads it page by page from the
 * partner API. onCreate reads the category and PPV flag from the launching intent, then sets the
 * title and back action. It then starts the first fetch and wires the adapter and an
 * endless-scroll listener. Each page is appended to a list shared with the adapter, and the list's
 * size decides whether the empty view shows. Tapping a poster logs an analytics event and opens
 * the media landing screen.
 */
package com.caldalia.au.nui2.ullu.ulluViewMoreByCategory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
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
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;
import com.caldalia.au.nui2.ullu.mediaLandingScreen.UlluMediaLandingActivity;
import com.caldalia.au.nui2.ullu.ulluViewMoreByCategory.adapters.UlluViewMoreByCategoryAdapter;
import com.caldalia.au.plugins.MyAppBar;

import app.databinding.UlluViewMoreByCategoryBinding;

import com.caldalia.au.CommonUtils.VolleySingleton;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class UlluViewMoreByCategoryActivity extends AppCompatActivity {

    private UlluViewMoreByCategoryBinding binding;

    private UlluViewMoreByCategoryAdapter viewMoreByCategoryAdapter;
    /**
     * This is the same list object handed to the adapter in initRecycleView, so items appended
     * here show up once the adapter is notified.
     */
    private ArrayList<UICategoryMediaContent> uiCategoryMediaContentArrayList = new ArrayList<>();
    private String uiCategory = "";
    private String isPPV = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(UlluViewMoreByCategoryActivity.this, R.layout.ullu_view_more_by_category);

        // Without a category there is nothing to request, so the screen closes at once; finish
        // does not end onCreate, so the return is needed to skip the setup and the network call
        // below.
        if (getIntent() == null || getIntent().getStringExtra("UI_CATEGORY") == null
                || (getIntent().getStringExtra("UI_CATEGORY").equalsIgnoreCase(""))) {
            finish();
            return;
        }

        uiCategory = getIntent().getStringExtra("UI_CATEGORY");
        isPPV = getIntent().getStringExtra("IS_PPV");

        initView();
        setListeners();
        initRecycleView();
    }


    /**
     * Requests one page of media for the category and appends it to the list. Page 0 comes from
     * initRecycleView and later pages from the scroll listener. Both callbacks hide the progress
     * bar, and exceptions while building the request or parsing the reply are printed and
     * otherwise ignored.
     */
    private void getMediasByCategory(String uiCategory, int pageNumber) {
        try {
            // Argument order must match the placeholders in the URL template: page, category,
            // orientation, family-safe flag, PPV flag. The category is URL-encoded so spaces and
            // symbols stay inside one query value; for example, "Hot Picks" becomes "Hot+Picks".
            String requestUrl = String.format(ApiUrls.partnerMediaByUiCategoryUrl,
                    pageNumber,
                    URLEncoder.encode(uiCategory, "utf-8"),
                    "PORTRAIT",
                    AppUtils.getFamilySafe(UlluViewMoreByCategoryActivity.this),
                    isPPV
            );

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, requestUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);

                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // UICategoryMediaContent objects rather than untyped maps inside the
                        // page's content list.
                        PageableResponse<UICategoryMediaContent> pageableResponse = gson.fromJson(response.toString(), new TypeToken<PageableResponse<UICategoryMediaContent>>() {
                        }.getType());
                        uiCategoryMediaContentArrayList.addAll(pageableResponse.getContent());
                        viewMoreByCategoryAdapter.notifyDataSetChanged();

                        // This check runs after appending, so the empty view shows only when no
                        // page has produced any item yet; a first page of 0 items shows it, while
                        // an empty third page after 40 items keeps the grid.
                        if (uiCategoryMediaContentArrayList.size() == 0) {
                            binding.noResultsView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.noResultsView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    binding.progressBar.setVisibility(View.GONE);
                    // A failed later page leaves the items already loaded on screen; the empty
                    // view replaces the grid only when nothing has been loaded at all.
                    if (uiCategoryMediaContentArrayList.size() == 0) {
                        binding.noResultsView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    return map;
                }

                // Both overrides pass straight through to JsonObjectRequest, so error and response
                // parsing behave exactly as in the base class.
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }
            };
            // Retry settings are set on the request before it is handed to the shared queue.
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(UlluViewMoreByCategoryActivity.this).addToRequestQueue(request, "GET_RESULT_BY_TITLE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecycleView() {
        // The first fetch starts before the adapter is built. This works because Volley delivers
        // responses on the main thread only after onCreate has returned, and by then the adapter
        // field has been set.
        getMediasByCategory(uiCategory, 0);
        viewMoreByCategoryAdapter = new UlluViewMoreByCategoryAdapter(uiCategoryMediaContentArrayList, new UlluViewMoreByCategoryAdapter.OnPosterClickListener() {
            @Override
            public void OnPosterClick(String titleSlug) {
                redirectToMediaLandingActivity(titleSlug);
            }
        });

        // Three posters per row; the scroll listener below receives this same instance.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(UlluViewMoreByCategoryActivity.this, 3);
        // Fetches the next page when the list is scrolled towards its end
        EndlessScrollListener addListener = new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getMediasByCategory(uiCategory, page);
            }
        };
        binding.recyclerView.addOnScrollListener(addListener);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(viewMoreByCategoryAdapter);
    }

    /**
     * Removes repeated items by passing the list through a HashSet, which relies on
     * UICategoryMediaContent's equals and hashCode and does not keep the original order; the
     * adapter is not notified here.
     */
    private void removeDuplicatesFromResultArray() {
        try {
            Set<UICategoryMediaContent> set = new HashSet<>();
            set.addAll(uiCategoryMediaContentArrayList);
            uiCategoryMediaContentArrayList.clear();
            uiCategoryMediaContentArrayList.addAll(set);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {

        String ui_category_title;

        // An empty title extra falls back to the label ULLU for the app bar.
        if (getIntent().getStringExtra("UI_CATEGORY_TITLE").equalsIgnoreCase("")) {
            ui_category_title = "ULLU";
        } else {
            ui_category_title = getIntent().getStringExtra("UI_CATEGORY_TITLE");
        }

        binding.appBar.setTitle(ui_category_title);

    }

    /**
     * Logs the selection with the screen name, then opens the landing screen with the slug under
     * the TITLE_YEAR_SLUG extra.
     */
    private void redirectToMediaLandingActivity(String titleYearSlug) {

        try {
            CleverTapEvent.builder(UlluViewMoreByCategoryActivity.this).addMediaSelectEventEventProperty("View More Screen", titleYearSlug).build().triggerEvent();
        } catch (Exception e) {
            // Analytics failures must not block navigation
        }

        Intent intent = new Intent(UlluViewMoreByCategoryActivity.this, UlluMediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        startActivity(intent);
    }

    private void setListeners() {
        binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onPressed() {
                finish();
            }
        });
    }
}
