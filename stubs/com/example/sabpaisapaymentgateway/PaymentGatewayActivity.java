/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's web checkout ("SabPaisa V2"),
 * which shows SabPaisa's payment page for the order in the extra "sabPaisaPaymentGateway" and
 * returns when the payer leaves it. The stand-in shows no page and contacts no server: it closes at
 * once, on the main thread, with RESULT_CANCELED and the extra "status" = "ABORTED" (RESULT_OK and
 * "SUCCESS" only while SabPaisaTestHook.paidForTests is set). The app then asks its own server for
 * the order's status.
 */
package com.example.sabpaisapaymentgateway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sabpaisa.gateway.android.sdk.SabPaisaTestHook;

public class PaymentGatewayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SabPaisaPaymentGateway order = (SabPaisaPaymentGateway) getIntent().getSerializableExtra("sabPaisaPaymentGateway");
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean paid = SabPaisaTestHook.paidForTests;
            Intent result = new Intent()
                    .putExtra("status", paid ? "SUCCESS" : "ABORTED")
                    .putExtra("clientTxnId", order == null ? null : order.getClientTxnId());
            setResult(paid ? RESULT_OK : RESULT_CANCELED, result);
            finish();
        });
    }
}
