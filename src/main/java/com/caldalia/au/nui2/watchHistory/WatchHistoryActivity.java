/*
 * Keeps a list of watched titles in step with the server through paged requests and deletes.
 * watchHistoryList is the one list the adapter draws. Every success handler edits it, notifies the
 * adapter and then calls updateEmptyView to switch between the list and the empty view. Loading
 * starts at page 0 in onCreate, later pages come from the scroll listener, and a refresh event
 * starts again at page 0. Each request shows the progress bar and hides it in both its success and
 * error handlers.
 */
package com.caldalia.au.nui2.watchHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ContinueBottomSheet;

import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.RecyclerviewUtils.EndlessScrollListener;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.watchHistory.adapters.WatchHistoryAdapter;
import com.caldalia.au.nui2.watchHistory.pojo.RefreshWatchHistoryEventBus;
import com.caldalia.au.nui2.watchHistory.pojo.WatchHistoryPojo;
import com.caldalia.au.plugins.MyAppBar;

import java.util.ArrayList;

import network.ApiRequestBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the titles the user has watched, a page at a time. A title with episodes ("MULTI") opens
 * EpisodeHistoryActivity with its episodes, any other title its landing page. Titles can be
 * removed one at a time or all together, and the list reloads when EpisodeHistoryActivity
 * reports a change.
 */
public class WatchHistoryActivity extends AppCompatActivity {

    /**
     * The adapter shares this list, so each edit must be followed by a notify call.
     */
    ArrayList<WatchHistoryPojo> watchHistoryList = new ArrayList<>();
    WatchHistoryAdapter watchHistoryAdapter;
    MyAppBar toolbar;
    MaterialButton clearAllButton;
    RecyclerView recyclerView;
    RelativeLayout emptyView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_history);
        toolbar = findViewById(R.id.toolbar);
        clearAllButton = findViewById(R.id.clearAllButton);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        progressBar = findViewById(R.id.progressBar);
        toolbar.setTitle(getString(R.string.watch_history_title));
        toolbar.setOnBackPressedListener(this::finish);
        // clearAllWatchHistory is handed to the sheet as its callback rather than called here, so
        // tapping the button alone deletes nothing.
        clearAllButton.setOnClickListener(v -> new ContinueBottomSheet(this::clearAllWatchHistory)
                .show(getSupportFragmentManager(), "Warning"));
        initRecycleView();
        // Registration lasts until onDestroy, so the subscriber stays registered while another
        // activity, such as EpisodeHistoryActivity, covers this one.
        EventBus.getDefault().register(this);
        fetchWatchHistory(0);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EpisodeHistoryActivity posts this when the user leaves it, since episodes may have gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWatchHistory(RefreshWatchHistoryEventBus event) {
        // Removing the sticky event stops EventBus from delivering it again to a later
        // registration, which would cause a second reload.
        EventBus.getDefault().removeStickyEvent(event);
        // Page 0 clears the list before adding, so the reload replaces old rows instead of
        // appending to them.
        fetchWatchHistory(0);
    }

    private void initRecycleView() {
        // The adapter holds this same list, so changing it and notifying is enough to redraw.
        watchHistoryAdapter = new WatchHistoryAdapter(watchHistoryList, new WatchHistoryAdapter.AddPosterClickListener() {
            @Override
            public void OnClicked(WatchHistoryPojo watchHistoryModel) {
                Intent intent = new Intent(WatchHistoryActivity.this, MediaLandingActivity.class);
                intent.putExtra("TITLE_YEAR_SLUG", watchHistoryModel.getMediaTitleYearSlug());
                startActivity(intent);
            }

            @Override
            public void OnDeleteClicked(int pos, WatchHistoryPojo watchHistoryModel) {
                removeMediaFromHistory(watchHistoryModel);
            }

            @Override
            public void OnEpisodeClicked(WatchHistoryPojo watchHistoryModel) {
                // EpisodeHistoryActivity reads the whole title, episodes included, from this JSON.
                Intent intent = new Intent(WatchHistoryActivity.this, EpisodeHistoryActivity.class);
                intent.putExtra("parentMedia", new Gson().toJson(watchHistoryModel));
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The listener supplies the page number passed to fetchWatchHistory; only page 0 clears
        // the list, so any other page is appended.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                fetchWatchHistory(page);
            }
        });
        recyclerView.setAdapter(watchHistoryAdapter);
    }

    /**
     * Page 0 replaces the list and later pages append to it.
     */
    private void fetchWatchHistory(int pageNo) {
        progressBar.setVisibility(View.VISIBLE);
        new ApiRequestBuilder<PageableResponse<WatchHistoryPojo>>(this)
                .setUrl(String.format(ApiUrls.fetchWatchHistoryByMediaUrl, pageNo, AppUtils.getFamilySafe(this)))
                .setResponseType(new TypeToken<PageableResponse<WatchHistoryPojo>>() {
                }.getType())
                .onSuccess(response -> {
                    progressBar.setVisibility(View.GONE);
                    // Clearing in the success handler, not before the request, keeps the old rows
                    // on screen until the new page arrives.
                    if (pageNo == 0) {
                        watchHistoryList.clear();
                    }
                    // A null response or null content still reaches the notify and empty-view
                    // steps, so page 0 with no content shows the empty view.
                    if (response != null && response.getContent() != null) {
                        watchHistoryList.addAll(response.getContent());
                    }
                    watchHistoryAdapter.notifyDataSetChanged();
                    updateEmptyView();
                })
                .onError(error -> {
                    progressBar.setVisibility(View.GONE);
                    // With rows already shown the views are synced again; with none, the
                    // visibility of the list and the empty view is left as it was.
                    if (!watchHistoryList.isEmpty()) {
                        updateEmptyView();
                    }
                    Toast.makeText(getApplicationContext(), "Could not load watch history", Toast.LENGTH_LONG).show();
                })
                .execute();
    }

    private void removeMediaFromHistory(WatchHistoryPojo watchHistoryModel) {
        // On error the row stays and no message is shown; only the progress bar is hidden.
        progressBar.setVisibility(View.VISIBLE);
        // The media id is appended to the URL as it is.
        new ApiRequestBuilder<Object>(this)
                .setUrl(ApiUrls.removeMediaFromHistoryUrl + watchHistoryModel.getMediaId())
                .setMethod(Request.Method.DELETE)
                .onSuccess(response -> {
                    progressBar.setVisibility(View.GONE);
                    // remove(Object) takes out the first element equal to the tapped item, and the
                    // list changes only after the server confirms the delete.
                    watchHistoryList.remove(watchHistoryModel);
                    watchHistoryAdapter.notifyDataSetChanged();
                    updateEmptyView();
                    Toast.makeText(getApplicationContext(), "Removed Watch History Successfully", Toast.LENGTH_LONG).show();
                })
                .onError(error -> progressBar.setVisibility(View.GONE))
                .execute();
    }

    private void clearAllWatchHistory() {
        progressBar.setVisibility(View.VISIBLE);
        new ApiRequestBuilder<Object>(this)
                .setUrl(ApiUrls.removeAllWatchedHistoryUrl)
                .setMethod(Request.Method.DELETE)
                .onSuccess(response -> {
                    progressBar.setVisibility(View.GONE);
                    // Clearing locally after success shows the empty view without fetching page 0
                    // again.
                    watchHistoryList.clear();
                    watchHistoryAdapter.notifyDataSetChanged();
                    updateEmptyView();
                    Toast.makeText(getApplicationContext(), getString(R.string.watch_history_cleared_successfully), Toast.LENGTH_LONG).show();
                })
                .onError(error -> progressBar.setVisibility(View.GONE))
                .execute();
    }

    private void updateEmptyView() {
        // The list's size alone decides which of the two views is visible, so every change to the
        // list must be followed by this call.
        if (watchHistoryList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
