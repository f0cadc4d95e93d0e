package com.caldalia.au.NUI.SubscriptionScreen.pojos;

/**
 * The batch a coupon code was issued from; redeeming the code grants its subscription package.
 */
public class CouponCardBatch {

    private SubscriptionPackage subscriptionPackage;

    public CouponCardBatch() {
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public void setSubscriptionPackage(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }
}
