/*
 * Stand-in for the IMA SDK (not served here): an ad error event and its listener. No ad is ever
 * fetched here, so no error is ever raised.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
