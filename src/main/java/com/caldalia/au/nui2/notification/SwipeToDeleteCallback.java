/*
 * Drives swipes on notification rows for ItemTouchHelper: it allows only leftward swiping with no
 * drag, paints a red strip with a white delete icon in the gap the row uncovers, and requires the
 * row to travel 70% of its width before the swipe counts. Subclasses supply onSwiped, which
 * NotificationActivity uses to remove the row and offer undo.
 */
package com.caldalia.au.nui2.notification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.Callback{
    Context mContext;
    private Paint mClearPaint;
    private ColorDrawable mBackground;
    private int backgroundColor;
    private Drawable deleteDrawable;
    private int intrinsicWidth;
    private int intrinsicHeight;


    SwipeToDeleteCallback(Context context) {
        mContext = context;
        mBackground = new ColorDrawable();
        backgroundColor =context.getResources().getColor(R.color.colorRedish);
        mClearPaint = new Paint();
        // CLEAR mode erases whatever lies under the rectangle to transparent; it wipes the strip
        // when a swipe is cancelled.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // mutate gives this drawable its own state, so tinting it white later does not change
        // other uses of the same icon resource.
        deleteDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_delete_black_24dp).mutate();
        // The icon is drawn at a fixed 80 by 80 pixels instead of the drawable's own size.
        intrinsicWidth = 80;
        intrinsicHeight = 80;

    }

    private void clearCanvas(Canvas c, Float left, Float top, Float right, Float bottom) {
        c.drawRect(left, top, right, bottom, mClearPaint);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions, and leftward swipe as the only swipe direction.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();

        // A dX of zero with no finger down means the row has settled back in place, so the strip
        // is erased instead of painted.
        boolean isCanceled = dX == 0f && !isCurrentlyActive;

        if (isCanceled) {
            clearCanvas(c, itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        mBackground.setColor(backgroundColor);
        // dX is negative when swiping left, so the strip runs from right+dX to right: with right
        // 1080 and dX -300 it covers 780 to 1080.
        mBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        mBackground.draw(c);
//To Align Delete Icon Properly
        int deleteIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
        // The icon is centred vertically and inset from the right edge by the same margin: a 200
        // px row gives a margin of (200-80)/2 = 60, so for right 1080 the icon spans 940 to 1020.
        int deleteIconMargin = (itemHeight - intrinsicHeight) / 2;
        int deleteIconLeft = itemView.getRight() - deleteIconMargin - intrinsicWidth;
        int deleteIconRight = itemView.getRight() - deleteIconMargin;
        int deleteIconBottom = deleteIconTop + intrinsicHeight;
//To Draw the delete icon
        deleteDrawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
       deleteDrawable.setTint(mContext.getResources().getColor(R.color.white));
        deleteDrawable.draw(c);
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // For a 1080 px wide row the swipe completes only after about 756 px of travel; a shorter
        // swipe springs back.
        return 0.7f;
    }
}
