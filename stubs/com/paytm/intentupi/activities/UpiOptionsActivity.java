/*
 * Stand-in for Paytm's intent-UPI SDK (com.paytm.intentupi; not served here): the screen that
 * lists the UPI apps for a upi://pay link ("data", "amount" extras) and hands the payment to the
 * one picked. No UPI app pays here: on the main thread, right after it starts, it reports
 * onError(USER_CANCELLED) to the listener registered with SdkManager, as when the user backs out
 * of the list, and finishes. Only a test may make it report onTransactionComplete instead (the
 * merchant's server then decides), with setTestOutcomePaid(true); nothing in src/main sets it.
 * Needs an <activity> entry in the app's manifest.
 */
package com.paytm.intentupi.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.paytm.intentupi.SdkManager;
import com.paytm.intentupi.common.ErrorCode;
import com.paytm.intentupi.common.PaymentListener;

public class UpiOptionsActivity extends Activity {

    private static volatile boolean testOutcomePaid;

    /** Test hook: false (the default) ends every UPI payment cancelled; true reports it complete. */
    public static void setTestOutcomePaid(boolean paid) {
        testOutcomePaid = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean paid = testOutcomePaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PaymentListener listener = SdkManager.getInstance().getListener();
                if (listener != null) {
                    if (paid) {
                        listener.onTransactionComplete();
                    } else {
                        listener.onError(ErrorCode.USER_CANCELLED, "Payment cancelled by user");
                    }
                }
                finish();
            }
        });
    }
}
