// Stand-in for Google Play Billing's PurchaseHistoryRecord (com.android.billingclient:billing); the history is always empty.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
}
