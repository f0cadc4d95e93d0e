/*
 * Stand-in for Paytm's intent-UPI SDK (com.paytm.intentupi; not served here): holds the listener
 * of the payment in progress, which UpiPaymentRequest registers and UpiOptionsActivity reports to.
 */
package com.paytm.intentupi;

import com.paytm.intentupi.common.PaymentListener;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private volatile PaymentListener listener;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(PaymentListener listener) {
        this.listener = listener;
    }

    public PaymentListener getListener() {
        return listener;
    }
}
