package com.caldalia.au.CommonUtils.RecyclerviewUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the user nears the end of a paged list. The caller loads page 0
 * itself; this listener then asks for pages 1, 2, … through onLoadMore.
 *
 * Rule: once the item count has grown since the last request (the previous page arrived), the
 * next page is requested when lastVisiblePosition + visibleThreshold >= itemCount. While a request
 * is outstanding nothing more is asked. If the item count shrinks (the list was cleared or
 * replaced), the page counter goes back to the start.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /** Items left below the last visible one when the next page is asked for. */
    private int visibleThreshold = 5;
    private final int startingPageIndex = 0;
    private int currentPage = startingPageIndex;
    /** Item count when the last page arrived. */
    private int previousTotalItemCount = 0;
    /** True from a request until the item count grows; also true until the first page arrives. */
    private boolean loading = true;

    private final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * In a grid the threshold counts rows: 5 rows of 3 columns keep 15 items in reserve.
     */
    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (totalItemCount < previousTotalItemCount) {
            // The list was refreshed: start paging again from the beginning.
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            // The page asked for has arrived.
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        if (!loading && shouldLoadMore(lastVisibleItemPosition, visibleThreshold, totalItemCount)) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /**
     * The visible-threshold rule: the end of the list is within visibleThreshold items of the last
     * visible one.
     */
    static boolean shouldLoadMore(int lastVisibleItemPosition, int visibleThreshold, int totalItemCount) {
        return lastVisibleItemPosition + visibleThreshold >= totalItemCount;
    }

    /**
     * Called on the main thread with the page to fetch (1 for the first page after the one the
     * caller loaded) and the current item count.
     */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
