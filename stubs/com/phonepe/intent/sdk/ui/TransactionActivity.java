/*
 * Stand-in for the PhonePe Intent SDK (see com.phonepe.intent.sdk.api.PhonePe): the payment screen
 * that PhonePe.getImplicitIntent opens. No payment is made here: on the main thread, right after it
 * starts, it finishes with RESULT_CANCELED (the user backed out), or with RESULT_OK when a test
 * has called PhonePe.setTestOutcomePaid(true). Needs an <activity> entry in the app's manifest.
 */
package com.phonepe.intent.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.phonepe.intent.sdk.api.PhonePe;

public class TransactionActivity extends Activity {

    public static final String EXTRA_DATA = "com.phonepe.intent.sdk.DATA";
    public static final String EXTRA_CHECKSUM = "com.phonepe.intent.sdk.CHECKSUM";
    public static final String EXTRA_URL = "com.phonepe.intent.sdk.URL";
    public static final String EXTRA_MERCHANT_ID = "com.phonepe.intent.sdk.MERCHANT_ID";
    public static final String EXTRA_PACKAGE = "com.phonepe.intent.sdk.PACKAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean paid = PhonePe.isTestOutcomePaid();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent result = new Intent();
                result.putExtra("key_txn_result", paid ? "SUCCESS" : "USER_CANCEL");
                setResult(paid ? RESULT_OK : RESULT_CANCELED, result);
                finish();
            }
        });
    }
}
