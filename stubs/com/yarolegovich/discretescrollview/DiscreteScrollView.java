/*
 * Stand-in for yarolegovich DiscreteScrollView (not served here): a RecyclerView with a
 * horizontal LinearLayoutManager whose items snap to the centre, an item transformer applied to
 * every child as it moves, and listeners told when the centred item changes.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutManagerWrapper;
import app.layout.ResourceIds;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private LinearLayoutManager layoutManager;
    private LayoutManagerWrapper children;
    private SnapHelper snapHelper;
    private DiscreteScrollItemTransformer itemTransformer;
    private final List<OnItemChangedListener<?>> itemChangedListeners = new ArrayList<>();
    private int itemTransitionTimeMillis = 150;
    private int reportedPosition = NO_POSITION;
    private int pendingCentre = NO_POSITION;

    public DiscreteScrollView(Context context) {
        super(context);
        init();
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // In this stub the view is always horizontal and built from a LinearLayoutManager plus a
        // SnapHelper. The library's view lays items out with its own layout manager and can also
        // be set vertical through setOrientation.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        super.setLayoutManager(layoutManager);
        children = new LayoutManagerWrapper(layoutManager);
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    reportCurrentItem();
                }
            }
        });
    }

    /** The layout manager is this view's own; setting another one is a mistake. */
    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layoutManager != null) {
            throw new IllegalArgumentException(
                    getContext().getString(ResourceIds.dsv_ex_msg_dont_set_lm));
        }
        super.setLayoutManager(layout);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    /** Keeps that many views past the visible ones ready for reuse. */
    public void setOffscreenItems(int items) {
        // This stub only sets the view cache size, so no extra items are laid out past the visible
        // ones. The library's setOffscreenItems makes its layout manager lay out that many extra
        // items on each side.
        setItemViewCacheSize(items);
    }

    /** With fling sliding on, a fling can pass several items; otherwise it moves one. */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() {
            @Override
            protected SmoothScroller createScroller(@NonNull LayoutManager layout) {
                return newSnapScroller(this);
            }
        } : new PagerSnapHelper() {
            @Override
            protected SmoothScroller createScroller(@NonNull LayoutManager layout) {
                return newSnapScroller(this);
            }
        };
        snapHelper.attachToRecyclerView(this);
    }

    /** How long the snap to the next item takes. */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    /** Brings the item at position to the centre at the next layout. */
    void centreOn(int position) {
        pendingCentre = position;
        scrollToPosition(position);
    }

    /** The adapter position of the item nearest the centre, or NO_POSITION when there is none. */
    int getCurrentItem() {
        // This method is package-private in this stub, while the library's getCurrentItem is
        // public.
        View centred = snapHelper.findSnapView(layoutManager);
        return centred == null ? NO_POSITION : getChildAdapterPosition(centred);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getScrollState() == SCROLL_STATE_IDLE) {
            View centred = pendingCentre == NO_POSITION
                    ? snapHelper.findSnapView(layoutManager)
                    : layoutManager.findViewByPosition(pendingCentre);
            if (centred != null) {
                pendingCentre = NO_POSITION;
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, centred);
                if (distance != null && distance[0] != 0) {
                    scrollBy(distance[0], 0);
                }
            }
            transformItems();
            reportCurrentItem();
        }
    }

    private SmoothScroller newSnapScroller(SnapHelper helper) {
        return new LinearSmoothScroller(getContext()) {
            @Override
            protected void onTargetFound(View targetView, State state, Action action) {
                int[] distance = helper.calculateDistanceToFinalSnap(layoutManager, targetView);
                if (distance != null) {
                    action.update(distance[0], distance[1], itemTransitionTimeMillis,
                            new DecelerateInterpolator());
                }
            }
        };
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        float centre = children.getWidth() / 2f;
        for (int i = 0; i < children.getChildCount(); i++) {
            View child = children.getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float position = (childCentre - centre) / Math.max(1, child.getWidth());
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void reportCurrentItem() {
        int position = getCurrentItem();
        if (position == NO_POSITION || position == reportedPosition) {
            return;
        }
        reportedPosition = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener listener : itemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }
}
