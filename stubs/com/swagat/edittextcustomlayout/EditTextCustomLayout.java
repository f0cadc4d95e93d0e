/*
 * Stand-in for swagat EditTextCustomLayout (not served here): a TextInputLayout that shows a
 * styled (spannable) error text under its field and hides it again.
 */
package com.swagat.edittextcustomlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class EditTextCustomLayout extends TextInputLayout {

    public EditTextCustomLayout(Context context) {
        super(context);
    }

    public EditTextCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setErrorSpannable(CharSequence error) {
        setErrorEnabled(true);
        setError(error);
    }

    public void setErrorEnable(boolean enabled) {
        setErrorEnabled(enabled);
    }
}
