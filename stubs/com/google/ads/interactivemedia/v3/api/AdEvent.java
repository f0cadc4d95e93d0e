/*
 * Stand-in for the IMA SDK (not served here): an ad event and its listener. No ad is ever fetched
 * or shown here, so no event is ever raised.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    AdEventType getType();

    enum AdEventType {
        AD_BREAK_FETCH_ERROR,
        CLICKED,
        LOADED,
        STARTED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
