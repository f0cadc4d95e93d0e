/*
 * Lists the watched episodes of one series, passed in as the JSON extra "parentMedia". Tapping an
 * episode opens the media landing screen for that episode's slug. Its delete icon sends a DELETE
 * request for that one item. "Clear all" asks for confirmation and then deletes the whole series
 * from history. The two Volley requests add a bearer token when one is available. When a success
 * leaves the list empty, the screen replaces itself with WatchHistoryActivity.
 */
package com.caldalia.au.nui2.watchHistory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialogs.ContinueBottomSheet;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.R;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.watchHistory.adapters.WatchHistoryEpisodeAdapter;
import com.caldalia.au.nui2.watchHistory.pojo.Episode;
import com.caldalia.au.nui2.watchHistory.pojo.RefreshWatchHistoryEventBus;
import com.caldalia.au.nui2.watchHistory.pojo.WatchHistoryPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.ActivityEpisodeHistoryBinding;

import org.greenrobot.eventbus.EventBus;

public class EpisodeHistoryActivity extends AppCompatActivity {

    /**
     * The adapter is given this list. Both delete callbacks mutate it and then call
     * notifyDataSetChanged.
     */
    ArrayList<Episode> episodeModelArrayList = new ArrayList<>();
    String mediaId;
    ActivityEpisodeHistoryBinding binding;
    WatchHistoryEpisodeAdapter watchHistoryEpisode_adapter;

    @Override
    public void onBackPressed() {
        // Publish to the event bus.
        EventBus.getDefault().postSticky(new RefreshWatchHistoryEventBus());
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode_history);
        init();
    }

    private void init() {
        // The screen cannot work without the extra. If it is missing, or Gson parses it to null,
        // the activity finishes immediately.
        if (getIntent() != null && getIntent().getStringExtra("parentMedia") != null) {
            String parentMedia = getIntent().getStringExtra("parentMedia");
            WatchHistoryPojo watchHistoryModel = new Gson().fromJson(parentMedia, WatchHistoryPojo.class);
            if (watchHistoryModel == null) {
                finish();
                return;
            }
            binding.toolbar.setTitle(watchHistoryModel.getMediaTitle());
            episodeModelArrayList.clear();
            // The list is cleared before adding, so calling init again does not duplicate
            // episodes.
            episodeModelArrayList.addAll(watchHistoryModel.getEpisodeList());
            mediaId = watchHistoryModel.getMediaId();
            initRecycleView();
            setListeners();
        } else {
            finish();
        }
    }

    private void initRecycleView() {
        try {
            // An empty episode list shows the empty view and hides the recycler.
            if (episodeModelArrayList.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        watchHistoryEpisode_adapter = new WatchHistoryEpisodeAdapter(episodeModelArrayList, new WatchHistoryEpisodeAdapter.AddClickListener() {
            @Override
            public void onClicked(Episode episodeModel) {
                redirectToMediaLandingActivity(episodeModel.getMediaTitleYearSlug());
            }

            @Override
            public void onDeleteClicked(Episode episodeModel) {
                removeHistoryByMediaIdAndContentId(episodeModel);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(watchHistoryEpisode_adapter);
    }

    private void redirectToMediaLandingActivity(String mediaTitleUrl) {
        Intent mIntent = new Intent(EpisodeHistoryActivity.this, MediaLandingActivity.class);
        mIntent.putExtra("TITLE_YEAR_SLUG", mediaTitleUrl);
        startActivity(mIntent);
    }

    private void setListeners() {
        // Calling finish() here does not go through onBackPressed, so no refresh event is posted
        // on this path.
        binding.toolbar.setOnBackPressedListener(() -> finish());
        binding.clearAllButton.setOnClickListener(v -> showConfirmationBottomSheet());
    }

    private void showConfirmationBottomSheet() {
        ContinueBottomSheet dialogFragment = new ContinueBottomSheet(new ContinueBottomSheet.ContinueListener() {
            @Override
            public void onContinueClicked() {
                // The request is sent only after the user confirms in the bottom sheet. Dismissing
                // the sheet sends nothing.
                clearAllEpisodesByMediaId(mediaId);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), " Warning");
    }

    public void clearAllEpisodesByMediaId(String mediaId) {
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            // The endpoint is the base removal URL with the media id appended directly.
            String clearAllEpisodesByMediaId = ApiUrls.removeMediaFromHistoryUrl+mediaId;
            JsonObjectRequest contentStringRequest = new JsonObjectRequest(Request.Method.DELETE, clearAllEpisodesByMediaId, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        // The list is cleared locally only after the server confirms. A failed
                        // request leaves the list as it was and just hides the progress bar.
                        episodeModelArrayList.clear();
                        watchHistoryEpisode_adapter.notifyDataSetChanged();
                        if (episodeModelArrayList.size() == 0 || episodeModelArrayList == null) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                            Intent loginIntent = new Intent(EpisodeHistoryActivity.this, WatchHistoryActivity.class);
                            // With FLAG_ACTIVITY_CLEAR_TOP, an existing WatchHistoryActivity in
                            // the task is brought forward and the activities above it are removed.
                            // This screen also finishes itself.
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finish();
                            startActivity(loginIntent);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.watch_history_cleared_successfully), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    // The token is looked up afresh each time headers are built. If there is no
                    // token or access token, the request goes out without an authorization header.
                    if (OauthTokenHelper.getToken(EpisodeHistoryActivity.this) != null && OauthTokenHelper.getToken(EpisodeHistoryActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(EpisodeHistoryActivity.this).getAccessToken());
                    }
                    return headers;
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
            AppUtils.applyRetryPolicy(contentStringRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(contentStringRequest, "Clear Watch History By MediaId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeHistoryByMediaIdAndContentId(Episode EpisodeModel) {
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            // The format template is filled with the media id first and the episode's content id
            // second.
            String removeHistoryByMediaIdAndContentId = String.format(ApiUrls.removeContentFromHistoryUrl, mediaId, EpisodeModel.getContentId());
            JsonObjectRequest contentStringRequest = new JsonObjectRequest(Request.Method.DELETE, removeHistoryByMediaIdAndContentId, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Removed Watch History Successfully", Toast.LENGTH_LONG).show();
                        // List.remove(Object) removes the first element equal to the clicked
                        // episode. The adapter is then redrawn in full.
                        episodeModelArrayList.remove(EpisodeModel);
                        watchHistoryEpisode_adapter.notifyDataSetChanged();

                        // Deleting the last remaining episode returns to WatchHistoryActivity in
                        // the same way as clearing all.
                        if (episodeModelArrayList.size() == 0 || episodeModelArrayList == null) {
                            Intent loginIntent = new Intent(EpisodeHistoryActivity.this, WatchHistoryActivity.class);
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finish();
                            startActivity(loginIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        Log.d("", error.getMessage());
                    } catch (Exception e) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    if (OauthTokenHelper.getToken(EpisodeHistoryActivity.this) != null && OauthTokenHelper.getToken(EpisodeHistoryActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(EpisodeHistoryActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };
            AppUtils.applyRetryPolicy(contentStringRequest);
            // This request uses the same queue tag as the clear-all request, so cancelling by that
            // tag affects both.
            VolleySingleton.getInstance(this).addToRequestQueue(contentStringRequest, "Clear Watch History By MediaId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
