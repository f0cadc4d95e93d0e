/*
 * Gives a Material TextInputLayout a fixed look as soon as any of its three constructors finishes.
 * If there is a start icon, it is scaled to 22 dp square and tinted. The hint uses one color in
 * both its default and focused states. The box gets a fill color, 20 dp corners on all four sides
 * and no stroke. Each of the three style groups sits in its own try block, so an exception in one
 * is dropped and the later groups still run.
 */
package com.caldalia.au.plugins;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.caldalia.au.CommonUtils.AppUtils;

public class CTextInputAreaLayout extends TextInputLayout {

    private Context context;

    public CTextInputAreaLayout(Context context) {
        super(context);
        this.context = context;
        applyCustomStyle();
    }

    private void applyCustomStyle() {
        try {
            // Only a BitmapDrawable start icon passes the cast below. Any other drawable type
            // throws, which ends this block before the hint colors are set.
            if (getStartIconDrawable() != null) {
                Bitmap originalBitmap = ((BitmapDrawable) getStartIconDrawable()).getBitmap();
                // The icon is resized to 22 dp converted to pixels on each side, and the true flag
                // asks for filtered scaling.
                setStartIconDrawable(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(originalBitmap, AppUtils.dpToPx(22), AppUtils.dpToPx(22), true)));
                setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131100464)));
            }

            // One color goes to the default hint state and the focused hint state, so the hint
            // keeps its color when the field gains focus.
            int color = ContextCompat.getColor(context, 2131100462);
            setDefaultHintTextColor(ColorStateList.valueOf(color));
            setHintTextColor(ColorStateList.valueOf(color));
        }
        catch (Exception e) { }

        try {
            setBoxBackgroundColor(ContextCompat.getColor(context, 2131100463));
        }
        catch (Exception e) { }

        try {
            setBoxCornerRadii(AppUtils.dpToPx(20), AppUtils.dpToPx(20), AppUtils.dpToPx(20), AppUtils.dpToPx(20));

            // Both the focused and unfocused stroke widths are zero, so no outline shows in either
            // state.
            setBoxStrokeWidthFocused(0);
            setBoxStrokeWidth(0);
        }
        catch (Exception e) {}
    }

    public CTextInputAreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyCustomStyle();
    }

    public CTextInputAreaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyCustomStyle();
    }
}
