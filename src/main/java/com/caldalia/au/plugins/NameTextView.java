/*
 * A text view that capitalizes the first letter of each space-separated word whenever its text is
 * set, so "john smith" shows as "John Smith". The rest of each word is left as typed, so
 * "mcDONALD" becomes "McDONALD".
 */
package com.caldalia.au.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NameTextView extends AppCompatTextView {

    private final Context context;

    public NameTextView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Throws on an empty string, because charAt(0) has nothing to read.
     */
    private String capitalize(String str) {
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null text is turned into an empty string for the check, but the superclass still
        // receives the original null.
        String str = text == null ? "" : text.toString();
        if (str.isEmpty()) {
            // Call the setText method of the parent class with the original text value
            super.setText(text, type);
            return;
        }
        try {
            // A leading space or two spaces in a row produce empty pieces. capitalize then throws,
            // and the catch shows the text as given. Trailing spaces are dropped by split, so "ann
            // " shows as "Ann".
            String[] strArr = str.split(" ");
            String finalstr = "";
            for (String string : strArr) {
                // The first word starts the result, and each later word is joined with a single
                // space.
                if (finalstr.equalsIgnoreCase(""))  finalstr = capitalize(string);
                else                                finalstr = finalstr.concat(" ").concat(capitalize(string));
            }
            super.setText(finalstr, type);
        } catch (Exception e) {
            e.printStackTrace();

            // Call the setText method of the parent class with the original text value
            super.setText(text, type);
        }
    }

    public NameTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NameTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
