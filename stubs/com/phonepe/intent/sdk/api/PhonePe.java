/*
 * Stand-in for the PhonePe Intent SDK (com.phonepe.intent.sdk; not served here): init keeps the
 * environment and merchant id; getImplicitIntent hands back the Intent that opens the SDK's
 * payment screen (ui.TransactionActivity), which the app starts for a result. That screen makes
 * no payment: it returns RESULT_CANCELED, as PhonePe does when the user backs out, and the app
 * then asks its server for the transaction's status. Only a test may make the screen return
 * RESULT_OK, with setTestOutcomePaid(true); nothing in src/main sets it. Under Robolectric a
 * started Activity does not run by itself: a test builds it from the started Intent or hands the
 * result back with shadowOf(activity).receiveResult(...).
 */
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;
import com.phonepe.intent.sdk.ui.TransactionActivity;

public final class PhonePe {

    private static PhonePeEnvironment environment;
    private static String merchantId;
    private static String appId;
    private static volatile boolean testOutcomePaid;

    private PhonePe() {
    }

    /** Test hook: false (the default) makes every payment screen end cancelled; true ends it paid. */
    public static void setTestOutcomePaid(boolean paid) {
        testOutcomePaid = paid;
    }

    public static boolean isTestOutcomePaid() {
        return testOutcomePaid;
    }

    public static void init(Context context, PhonePeEnvironment env, String merchant, String app) {
        environment = env;
        merchantId = merchant;
        appId = app;
    }

    /**
     * As in the SDK, init must have run first. The Intent carries the request's data, checksum and
     * URL to the payment screen; packageName picks a UPI app and may be empty.
     */
    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName) {
        if (environment == null) {
            throw new IllegalStateException("PhonePe.init() must be called before getImplicitIntent()");
        }
        Intent intent = new Intent(context, TransactionActivity.class);
        intent.putExtra(TransactionActivity.EXTRA_DATA, request.getData());
        intent.putExtra(TransactionActivity.EXTRA_CHECKSUM, request.getChecksum());
        intent.putExtra(TransactionActivity.EXTRA_URL, request.getUrl());
        intent.putExtra(TransactionActivity.EXTRA_MERCHANT_ID, merchantId);
        intent.putExtra(TransactionActivity.EXTRA_PACKAGE, packageName);
        return intent;
    }
}
