/*
 * Bundles a transaction id and a method string, optionally with a SubscriptionPackage, behind
 * mutable accessors.
 */
package com.caldalia.au.NUI.SubscriptionScreen.pojos;

public class UserSubscriptionSuccess {
    /**
     * No defaults or validation: both strings are stored exactly as passed, null included.
     */
    private String transID;
    private String method;
    private SubscriptionPackage subscriptionPackage;

    /**
     * Leaves subscriptionPackage null; use the three-argument constructor or
     * setSubscriptionPackage when the package must be carried too.
     */
    public UserSubscriptionSuccess(String transID, String method) {
        this.transID = transID;
        this.method = method;
    }

    public UserSubscriptionSuccess(String transID, String method, SubscriptionPackage subscriptionPackage) {
        this.transID = transID;
        this.method = method;
        this.subscriptionPackage = subscriptionPackage;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getTransID() {
        return transID;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }

    public SubscriptionPackage getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public void setSubscriptionPackage(SubscriptionPackage subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }

}
