/*
 * Stand-in for the SabPaisa payment SDK (not served here): the answer to one of the SDK's network
 * calls, delivered on the main thread. Every method has an empty default, so a caller overrides only
 * what it reads.
 */
package com.sabpaisa.gateway.android.sdk.interfaces;

import java.util.Map;

public interface ApiCallback {
    default void onSuccess(Map<String, Object> response) {
    }

    /** The server answered with a failure. */
    default void onFailure(String message) {
    }

    /** The call did not get an answer. */
    default void onError(String error) {
    }
}
