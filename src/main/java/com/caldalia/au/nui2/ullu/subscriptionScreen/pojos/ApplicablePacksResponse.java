/*
 * Plain holder that pairs a list of subscription packages with one subscription tier. It has no
 * logic: each getter returns the reference last passed to its setter, or null if that setter was
 * never called.
 */
package com.caldalia.au.nui2.ullu.subscriptionScreen.pojos;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;

import java.util.List;

public class ApplicablePacksResponse {
    private List<SubscriptionPackage> subscriptionPackages;
    private SubscriptionTiers subscriptionTier;

    public List<SubscriptionPackage> getSubscriptionPackages() {
        return subscriptionPackages;
    }

    public com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers getSubscriptionTier() {
        return subscriptionTier;
    }

    public void setSubscriptionPackages(List<SubscriptionPackage> subscriptionPackages) {
        this.subscriptionPackages = subscriptionPackages;
    }

    public void setSubscriptionTier(com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers subscriptionTier) {
        this.subscriptionTier = subscriptionTier;
    }
}
