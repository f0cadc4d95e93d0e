/*
 * Stand-in for shuhart StickyHeader (not served here): a RecyclerView adapter that also says which
 * row heads each item and makes and binds the one header view a StickyHeaderItemDecorator pins
 * to the top of the list.
 */
package com.shuhart.stickyheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StickyAdapter<SVH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /** The adapter position of the header row for the item at itemPosition (a header's own). */
    public abstract int getHeaderPositionForItem(int itemPosition);

    public abstract void onBindHeaderViewHolder(SVH holder, int headerPosition);

    public abstract SVH onCreateHeaderViewHolder(ViewGroup parent);
}
