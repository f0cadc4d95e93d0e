/*
 * Stand-in for shuhart StickyHeader (not served here): draws the header of the topmost visible
 * item over the top of a RecyclerView, and pushes it up as the next header row scrolls into its
 * place.
 */
package com.shuhart.stickyheader;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderItemDecorator extends RecyclerView.ItemDecoration {

    private final StickyAdapter<RecyclerView.ViewHolder, ?> adapter;
    private RecyclerView.ViewHolder header;
    private int boundHeaderPosition = RecyclerView.NO_POSITION;

    @SuppressWarnings("unchecked")
    public StickyHeaderItemDecorator(StickyAdapter<?, ?> adapter) {
        this.adapter = (StickyAdapter<RecyclerView.ViewHolder, ?>) adapter;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        View topChild = parent.getChildAt(0);
        int topPosition = topChild == null ? RecyclerView.NO_POSITION
                : parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = adapter.getHeaderPositionForItem(topPosition);
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View headerView = headerFor(parent, headerPosition);

        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION
                    && adapter.getHeaderPositionForItem(position) == position) {
                if (child.getTop() > 0 && child.getTop() < headerView.getHeight()) {
                    offset = child.getTop() - headerView.getHeight();
                }
                break;
            }
        }

        canvas.save();
        canvas.translate(0, offset);
        headerView.draw(canvas);
        canvas.restore();
    }

    private View headerFor(RecyclerView parent, int headerPosition) {
        if (header == null) {
            header = adapter.onCreateHeaderViewHolder(parent);
        }
        if (headerPosition != boundHeaderPosition) {
            adapter.onBindHeaderViewHolder(header, headerPosition);
            boundHeaderPosition = headerPosition;
        }
        View view = header.itemView;
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        view.measure(ViewGroup.getChildMeasureSpec(widthSpec,
                        parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width),
                ViewGroup.getChildMeasureSpec(heightSpec,
                        parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
