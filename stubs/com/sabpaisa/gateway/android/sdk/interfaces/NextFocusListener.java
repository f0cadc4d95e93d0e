/*
 * Stand-in for the SabPaisa payment SDK (not served here): told when the expiry field is complete
 * and has moved the focus on.
 */
package com.sabpaisa.gateway.android.sdk.interfaces;

public interface NextFocusListener {
    void onNextFocus();
}
