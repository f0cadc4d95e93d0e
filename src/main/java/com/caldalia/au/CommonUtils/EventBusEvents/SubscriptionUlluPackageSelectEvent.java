package com.caldalia.au.CommonUtils.EventBusEvents;

import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

/**
 * Posted by a plan page of the partner subscription screen when a pack is picked
 * (subSubscriptionPackageSelect true, with the pack and its tier) or the choice is cleared (false,
 * with empty objects).
 */
public class SubscriptionUlluPackageSelectEvent {

    private final SubscriptionPackage subscriptionPackage;
    private final boolean subSubscriptionPackageSelect;
    private final SubscriptionTiers subscriptionTier;

    public SubscriptionUlluPackageSelectEvent(SubscriptionPackage subscriptionPackage, boolean subSubscriptionPackageSelect, SubscriptionTiers subscriptionTier) {
        this.subscriptionPackage = subscriptionPackage;
        this.subSubscriptionPackageSelect = subSubscriptionPackageSelect;
        this.subscriptionTier = subscriptionTier;
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public boolean isSubSubscriptionPackageSelect() {
        return subSubscriptionPackageSelect;
    }

    public SubscriptionTiers getSubscriptionTier() {
        return subscriptionTier;
    }
}
