/*
 * Stand-in for the SabPaisa payment SDK (not served here): the UPI apps the SDK's UPI module can
 * hand a payment to (ALL lets the payer choose).
 */
package com.sabpaisa.gateway.android.sdk.upipaymentmodule.models;

public enum UpiApp {
    GOOGLE_PAY("com.google.android.apps.nbu.paisa.user"),
    PHONE_PE("com.phonepe.app"),
    PAYTM("net.one97.paytm"),
    BHIM_UPI("in.org.npci.upiapp"),
    ALL(null);

    private final String packageName;

    UpiApp(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
