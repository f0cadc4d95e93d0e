/*
 * Shows a paged list of watch-later entries in a RecyclerView. onCreate only inflates the layout.
 * Each onResume clears the shared list and rebuilds everything through init, which wires the back
 * button, creates the adapter and scroll listener, requests page 0 and logs a screen-view event.
 * fetchWatchLaterListByUser posts a Volley request. Its callbacks append the parsed items to
 * watchLaterList, which the adapter reads directly, and then switch between the empty view and the
 * list. Scrolling near the end asks for further pages, and a tapped poster opens
 * MediaLandingActivity with that item's title slug.
 */
package com.caldalia.au.nui2.watchLaterList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.RecyclerviewUtils.EndlessScrollListener;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.watchLaterList.adapter.WatchLaterAdapter;
import com.caldalia.au.nui2.watchLaterList.models.WatchLaterListPojo;
import com.caldalia.au.nui2.watchLaterList.models.MediaSummary;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.WatchLaterListBinding;

public class WatchLaterListActivity extends AppCompatActivity {

    /**
     * Recreated on every onResume, always around watchLaterList, so new rows appear by changing
     * that list and calling notifyDataSetChanged.
     */
    WatchLaterAdapter watchLaterAdapter;
    WatchLaterListBinding binding;

    /**
     * Owned by the activity and shared by reference with the adapter. It is cleared on each
     * onResume and again when a page-0 response arrives, and grows by one page with each later
     * response.
     */
    ArrayList<WatchLaterListPojo> watchLaterList = new ArrayList<>();

    /**
     * Incremented for each page-0 request, and a success callback whose captured generation no
     * longer matches is dropped. Example: a page-2 request captures 1, then onResume starts page 0
     * and raises it to 2, so the late page-2 response is ignored instead of being appended to the
     * fresh list.
     */
    int loadGeneration = 0;

    /**
     * Builds and queues one POST for the given page and returns nothing. Results arrive only
     * through the Volley callbacks on the main thread, and an exception while building the request
     * is only printed.
     */
    private void fetchWatchLaterListByUser(int pageNo) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            if (pageNo == 0) {
                loadGeneration++;
            }
            final int generation = loadGeneration;
            // The page number is formatted into the URL template. A template without an integer
            // placeholder would ignore it and fetch the same data for every page.
            String URL = String.format(ApiUrls.myWatchListUrl, pageNo);

            // The request body carries the family-safe setting from AppUtils and a fixed platform
            // value.
            JSONObject mid = new JSONObject();
            mid.put("familySafe", AppUtils.isFamilySafe(WatchLaterListActivity.this));
            mid.put("platform", "ANDROID_PLAY");

            JsonObjectRequest watchLaterListRequest = new JsonObjectRequest(Request.Method.POST, URL, mid,

                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // This response predates the latest page-0 reload. Returning here
                                // also leaves hiding the progress bar to the newer request.
                                if (generation != loadGeneration) {
                                    return;
                                }
                                binding.progressBar.setVisibility(View.GONE);
                                // A page-0 response replaces everything listed, including anything
                                // appended after onResume cleared the list.
                                if (pageNo == 0) {
                                    watchLaterList.clear();
                                }
                                Gson gson = new Gson();
                                Type type = new TypeToken<PageableResponse<WatchLaterListPojo>>() {
                                }.getType();

                                // The TypeToken keeps the generic element type, so getContent
                                // yields WatchLaterListPojo objects rather than Gson's default
                                // maps.
                                PageableResponse<WatchLaterListPojo> myActorListResponsePageable = gson.fromJson(response.toString(), type);

                                watchLaterList.addAll(myActorListResponsePageable.getContent());
                                // Visibility depends on the whole accumulated list, so an empty
                                // later page still leaves earlier rows shown.
                                if (watchLaterList.size() == 0) {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                    binding.recyclerView.setVisibility(View.GONE);
                                } else {
                                    binding.emptyView.setVisibility(View.GONE);
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                }
                                watchLaterAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    if (watchLaterList.size() == 0) {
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
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (watchLaterList.size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    } catch (Exception ex) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    // Both headers are added only when a stored token with an access token exists.
                    // Otherwise the request goes out with no extra headers.
                    if (OauthTokenHelper.getToken(WatchLaterListActivity.this) != null && OauthTokenHelper.getToken(WatchLaterListActivity.this).getAccessToken() != null) {
                        params.put("authorization", "bearer " + OauthTokenHelper.getToken(WatchLaterListActivity.this).getAccessToken());
                        params.put("Content-Type", "application/json");
                    }
                    return params;
                }
            };

            // Retries are set by AppUtils before the request goes to the shared Volley queue.
            AppUtils.applyRetryPolicy(watchLaterListRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(watchLaterListRequest, "Fetch Watch Later List");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs from onResume, so the listeners, adapter, scroll listener and first fetch are rebuilt
     * each time the screen returns. A failure in the analytics call is ignored.
     */
    private void init() {
        setListeners();
        initRecycleView();
        try {
            CleverTapEvent.builder(this)
                    .addScreenViewEventProperty("Watch later Screen")
                    .build()
                    .triggerEvent();
        } catch (Exception ignored) {
        }
    }

    private void initRecycleView() {
        // The fetch is queued before the adapter exists. This works because Volley delivers the
        // response on the main thread only after this method and onResume have returned.
        fetchWatchLaterListByUser(0);
        watchLaterAdapter = new WatchLaterAdapter(watchLaterList, new WatchLaterAdapter.AddPosterClickListener() {
            @Override
            public void OnClicked(MediaSummary mediaSummary) {
                redirectToMediaLandingActivity(mediaSummary.getTitleSlug());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                fetchWatchLaterListByUser(page);

            }
        };

        // Removes the listener added by the previous onResume, so only one paging listener fires
        // per scroll.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        binding.recyclerView.setLayoutManager(layoutManager);
        // set the adapter object to the Recyclerview
        binding.recyclerView.setAdapter(watchLaterAdapter);
    }

    private void setListeners() {
        // The toolbar's back action just finishes this activity.
        binding.toolbar.setOnBackPressedListener(this::finish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only binds the layout. Loading waits for onResume, so the list also refreshes when the
        // user comes back.
        binding = DataBindingUtil.setContentView(this, R.layout.watch_later_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clearing first makes rows from an earlier visit disappear at once rather than after
            // the page-0 response.
            watchLaterList.clear();
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void redirectToMediaLandingActivity(String titleSlug) {
        Intent intent = new Intent(this, MediaLandingActivity.class);
        // The slug travels under the TITLE_YEAR_SLUG extra, so the receiving screen must read that
        // exact key.
        intent.putExtra("TITLE_YEAR_SLUG", titleSlug);
        startActivity(intent);
    }
}
