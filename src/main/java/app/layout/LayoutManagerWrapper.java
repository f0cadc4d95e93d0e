/*
 * A thin pass-through over a RecyclerView.LayoutManager, so that layout code can attach, detach,
 * measure, position, offset and recycle children through one object. Each method forwards to the
 * wrapped manager or to the Recycler it is given. Only two kinds of method add logic:
 * addViewForPosition fetches, adds and then measures a child in that order, and the two
 * decorated-size getters add the child's margins to its decorated measured size.
 */
package app.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerWrapper  {

    private RecyclerView.LayoutManager layoutManager;

    public LayoutManagerWrapper(RecyclerView.LayoutManager lm) {
        layoutManager = lm;
    }

    public void attachView(View child) {
        layoutManager.attachView(child);
    }

    public void scrapAttachedViews(RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapAttachedViews(recycler);
    }

    public void scrapView(View child, RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapView(child, recycler);
    }

    /**
     * Unlike scrapView, this only detaches the view and does not hand it to the Recycler, so it
     * has to be reattached with attachView or removed before layout finishes.
     */
    public void detachView(View currentlyDraggedView) {
        layoutManager.detachView(currentlyDraggedView);
    }

    public View getChildAt(int i) {
        return layoutManager.getChildAt(i);
    }

    public int getChildCount() {
        return layoutManager.getChildCount();
    }

    public int getHeight() {
        return layoutManager.getHeight();
    }

    public int getItemCount() {
        return layoutManager.getItemCount();
    }

    public View addViewForPosition(int position, RecyclerView.Recycler recycler) {
        // getViewForPosition returns a view already bound to this position, either reused from
        // scrap or cache or newly created.
        View child = recycler.getViewForPosition(position);
        layoutManager.addView(child);
        // Measuring after addView fills in the decorated measured sizes that the getters below
        // read; the zeros mean no width or height is already used by other children.
        layoutManager.measureChildWithMargins(child, 0, 0);
        return child;
    }

    public int getDecoratedHeightWithMargins(View child) {
        // The cast requires MarginLayoutParams, which RecyclerView.LayoutParams extends. Example:
        // a decorated height of 120 with a top margin of 8 and a bottom margin of 4 gives 132.
        RecyclerView.MarginLayoutParams lp =
                (RecyclerView.MarginLayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    public int getDecoratedWidthWithMargins(View child) {
        RecyclerView.MarginLayoutParams lp =
                (RecyclerView.MarginLayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    public int getPosition(View child) {
        return layoutManager.getPosition(child);
    }

    public int getWidth() {
        return layoutManager.getWidth();
    }

    public void layoutDecorated(View view, int left, int top, int right, int bottom) {
        // The bounds passed in include the margins; the manager insets the child by its margins
        // and item decorations inside them.
        layoutManager.layoutDecoratedWithMargins(view, left, top, right, bottom);
    }

    public void offsetChildrenHorizontal(int offset) {
        layoutManager.offsetChildrenHorizontal(offset);
    }

    public void offsetChildrenVertical(int offset) {
        layoutManager.offsetChildrenVertical(offset);
    }

    public void recycleView(View view, RecyclerView.Recycler recycler) {
        recycler.recycleView(view);
    }

    public void removeAllViews() {
        layoutManager.removeAllViews();
    }

    public void removeAndRecycleAllViews(RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleAllViews(recycler);
    }

    public void requestLayout() {
        layoutManager.requestLayout();
    }


    public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
        layoutManager.startSmoothScroll(smoothScroller);
    }



}
