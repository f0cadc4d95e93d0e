/*
 * Lists the three states a ConsumerSubscription's status can take.
 */
package com.caldalia.au.NUI.SubscriptionScreen.pojos;

public enum SubscriptionStatus {

    ACTIVE,
    EXPIRED,
    SUSPENDED
}
