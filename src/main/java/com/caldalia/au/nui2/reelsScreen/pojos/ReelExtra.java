/*
 * Carries three cookie strings from the "extra" object of a reel response; the fields are private,
 * so Gson sets them by reflection and other code reads them only through the getters.
 */
package com.caldalia.au.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReelExtra {
    /**
     * The three values arrive together in one JSON object, but nothing here checks that all are
     * present, so any of them may be null.
     */
    @SerializedName("cookieKeyPairId")
    @Expose
    private String cookieKeyPairId;
    @SerializedName("cookiePolicy")
    @Expose
    private String cookiePolicy;
    @SerializedName("cookieSignature")
    @Expose
    private String cookieSignature;

    public String getCookieKeyPairId() {
        return cookieKeyPairId;
    }

    public String getCookiePolicy() {
        return cookiePolicy;
    }

    public String getCookieSignature() {
        return cookieSignature;
    }

    public void setCookieKeyPairId(String cookieKeyPairId) {
        this.cookieKeyPairId = cookieKeyPairId;
    }

    public void setCookiePolicy(String cookiePolicy) {
        this.cookiePolicy = cookiePolicy;
    }

    public void setCookieSignature(String cookieSignature) {
        this.cookieSignature = cookieSignature;
    }
}
