/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's bold label.
 */
package com.sabpaisa.gateway.android.sdk.customcomponents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SatoshiBoldTextView extends AppCompatTextView {
    public SatoshiBoldTextView(Context context) {
        this(context, null);
    }

    public SatoshiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
