/*
 * Stand-in for bolaware Momentz (not served here): one story, a view and how many seconds it
 * shows for.
 */
package com.bolaware.viewstimerstory;

import android.view.View;

public class MomentzView {
    final View view;
    int durationInSeconds;

    public MomentzView(View view, int durationInSeconds) {
        this.view = view;
        this.durationInSeconds = durationInSeconds;
    }
}
