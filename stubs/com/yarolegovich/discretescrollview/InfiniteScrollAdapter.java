/*
 * Stand-in for yarolegovich DiscreteScrollView (not served here): wraps an adapter so that a
 * DiscreteScrollView can scroll past either end without stopping. With two items or more it
 * claims Integer.MAX_VALUE positions, maps each to position % count of the wrapped adapter, and
 * starts in the middle.
 */
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.ResourceIds;

/**
 * Forwards view creation, binding and view types to the wrapped adapter, mapping each claimed
 * position to position % count when it holds two items or more; with one item or none, positions
 * pass through unchanged. Any change in the wrapped data causes a full refresh. A full change, or
 * attaching to a DiscreteScrollView, centres on the largest multiple of count not above
 * Integer.MAX_VALUE / 2, which maps to real item 0.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int MIDDLE = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;
    private DiscreteScrollView recyclerView;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                scrollToStart();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(
            RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** The wrapped adapter's position of the item now at the centre. */
    public int getRealCurrentPosition() {
        int current = recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.getCurrentItem();
        return current == RecyclerView.NO_POSITION ? current : realPosition(current);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView view) {
        if (!(view instanceof DiscreteScrollView)) {
            throw new RuntimeException(
                    view.getContext().getString(ResourceIds.dsv_ex_msg_adapter_wrong_recycler));
        }
        recyclerView = (DiscreteScrollView) view;
        wrapped.onAttachedToRecyclerView(view);
        scrollToStart();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView view) {
        wrapped.onDetachedFromRecyclerView(view);
        recyclerView = null;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, realPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(realPosition(position));
    }

    @Override
    public int getItemCount() {
        return isInfinite() ? Integer.MAX_VALUE : wrapped.getItemCount();
    }

    private boolean isInfinite() {
        return wrapped.getItemCount() > 1;
    }

    private int realPosition(int position) {
        return isInfinite() ? position % wrapped.getItemCount() : position;
    }

    /** Puts the wrapped adapter's first item at the middle of the claimed range. */
    private void scrollToStart() {
        if (recyclerView != null && isInfinite()) {
            int count = wrapped.getItemCount();
            recyclerView.centreOn(MIDDLE - MIDDLE % count);
        }
    }
}
