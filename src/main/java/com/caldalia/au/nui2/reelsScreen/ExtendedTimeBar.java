/*
 * A DefaultTimeBar that passes every constructor straight through and changes one behavior: it can
 * never be enabled. ReelsAdapter looks it up by the exo_progress id inside each player view and
 * hides its scrubber.
 */
package com.caldalia.au.nui2.reelsScreen;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class ExtendedTimeBar extends DefaultTimeBar {
    public ExtendedTimeBar(Context context) {
        super(context);
    }

    public ExtendedTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExtendedTimeBar(Context context, AttributeSet attrs, int defStyleAttr, AttributeSet timebarAttrs) {
        super(context, attrs, defStyleAttr, timebarAttrs);
    }

    public ExtendedTimeBar(Context context, AttributeSet attrs, int defStyleAttr, AttributeSet timebarAttrs, int defStyleRes) {
        super(context, attrs, defStyleAttr, timebarAttrs, defStyleRes);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The argument is ignored, so even setEnabled(true) from the player controller leaves the
        // bar disabled.
        super.setEnabled(false);
    }
}
