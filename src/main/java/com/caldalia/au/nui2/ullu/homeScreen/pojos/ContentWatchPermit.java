/*
 * Gson model of the viewing rules for a piece of content: whether sign-in is needed, whether it is
 * free, and which subscription tiers may watch it. The home-screen adapters pass the tier list to
 * AppUtils.hasPermittedTier to decide whether to show the premium badge.
 */
package com.caldalia.au.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentWatchPermit {

    /**
     * Boxed Boolean fields stay null when their key is missing, so unboxing one in a condition
     * throws.
     */
    @SerializedName("authenticationNeeded")
    @Expose
    public Boolean authenticationNeeded;
    @SerializedName("freelyAvailable")
    @Expose
    public Boolean freelyAvailable;

    /**
     * Stays null when the key is absent, and that null reaches hasPermittedTier unchanged.
     */
    @SerializedName("subscriptionTiersPermitted")
    @Expose
    public List<String> subscriptionTiersPermitted = null;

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
