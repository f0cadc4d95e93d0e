/*
 * Stand-in for the SabPaisa payment SDK (not served here): what the SDK's dialogs report back to
 * the screen that showed them.
 */
package com.sabpaisa.gateway.android.sdk.interfaces;

public interface SelectionCallBack {
    /** The dialog's main button. */
    default void onActionClicked() {
    }

    default void onBackPressed() {
    }

    default void onTryAgain() {
    }
}
