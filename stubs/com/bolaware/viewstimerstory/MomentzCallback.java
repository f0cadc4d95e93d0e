/*
 * Stand-in for bolaware Momentz (not served here): told when a story comes up and when the last
 * one has ended.
 */
package com.bolaware.viewstimerstory;

import android.view.View;

public interface MomentzCallback {
    void onNextCalled(View view, Momentz momentz, int index);

    void done();
}
