/*
 * A CardView subclass whose three constructors each pass their arguments to CardView, keep the
 * context in a field and then call an init hook that does nothing yet.
 */
package com.caldalia.au.plugins;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class CCardView extends CardView {

    private Context context;

    public CCardView(@NonNull Context context) {
        super(context);
        this.context = context;

        init();
    }

    /**
     * This empty hook runs last in every constructor, after CardView has finished building, so any
     * setup added here sees a fully constructed card.
     */
    private void init() {
    }

    public CCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public CCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }
}
