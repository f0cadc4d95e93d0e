/*
 * Holds the viewing permissions for an item as parsed by Gson. It is Serializable, so it can be
 * passed through a Bundle or Intent. Its Boolean fields are boxed, so a missing key gives null,
 * not false. Callers must tell "not stated" apart from "false" before unboxing.
 */
package com.caldalia.au.nui2.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContentWatchPermit implements Serializable {

    @SerializedName("authenticationNeeded")
    @Expose
    public Boolean authenticationNeeded;
    @SerializedName("freelyAvailable")
    @Expose
    public Boolean freelyAvailable;
    /**
     * Null when the key is absent, and empty when the server sends []; callers must handle both
     * cases.
     */
    @SerializedName("subscriptionTiersPermitted")
    @Expose
    public List<String> subscriptionTiersPermitted;

    public Boolean getAuthenticationNeeded() {
        return authenticationNeeded;
    }

    public Boolean getFreelyAvailable() {
        return freelyAvailable;
    }

    public List<String> getSubscriptionTiersPermitted() {
        return subscriptionTiersPermitted;
    }

    public void setAuthenticationNeeded(Boolean authenticationNeeded) {
        this.authenticationNeeded = authenticationNeeded;
    }

    public void setFreelyAvailable(Boolean freelyAvailable) {
        this.freelyAvailable = freelyAvailable;
    }

    public void setSubscriptionTiersPermitted(List<String> subscriptionTiersPermitted) {
        this.subscriptionTiersPermitted = subscriptionTiersPermitted;
    }
}
