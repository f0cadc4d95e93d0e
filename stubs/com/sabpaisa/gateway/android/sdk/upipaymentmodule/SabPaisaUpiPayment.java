/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's UPI module, which hands a UPI
 * link to a UPI app and reports the app's answer. No UPI app is reached here: start() answers on
 * the main thread with a failure (a success only while SabPaisaTestHook.paidForTests is set).
 */
package com.sabpaisa.gateway.android.sdk.upipaymentmodule;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sabpaisa.gateway.android.sdk.SabPaisaTestHook;
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.listeners.PaymentCallbackListener;
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.models.TransactionDetails;
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.models.UpiApp;

public class SabPaisaUpiPayment {
    private final Builder details;
    private PaymentCallbackListener callback;

    private SabPaisaUpiPayment(Builder details) {
        this.details = details;
    }

    public void setCallback(PaymentCallbackListener callback) {
        this.callback = callback;
    }

    /**
     * Hands the payment to the chosen UPI app: the link as it is, or (fallback) one built from the
     * builder's fields.
     */
    public void start(boolean fallback, String upiLink) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (SabPaisaTestHook.paidForTests) {
                callback.onSuccess(new TransactionDetails(details.transactionRef, "00",
                        TransactionDetails.TransactionStatus.SUCCESS, details.transactionRef, details.amount));
            } else {
                callback.onFailure();
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private UpiApp upiApp = UpiApp.ALL;
        private String payeeVpa;
        private String payeeName;
        private String mode;
        private String merchantCode;
        private String transactionRef;
        private String transactionNote;
        private String amount;
        private String currency = "INR";

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setUpiApp(UpiApp upiApp) { this.upiApp = upiApp; return this; }
        public Builder setPayeeVpa(String payeeVpa) { this.payeeVpa = payeeVpa; return this; }
        public Builder setPayeeName(String payeeName) { this.payeeName = payeeName; return this; }
        public Builder setMode(String mode) { this.mode = mode; return this; }
        public Builder setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; return this; }
        public Builder setTransactionRef(String transactionRef) { this.transactionRef = transactionRef; return this; }
        public Builder setTransactionNote(String transactionNote) { this.transactionNote = transactionNote; return this; }
        public Builder setAmount(String amount) { this.amount = amount; return this; }
        public Builder setCurrency(String currency) { this.currency = currency; return this; }

        public SabPaisaUpiPayment build() {
            if (payeeVpa == null || payeeVpa.isEmpty()) {
                throw new IllegalStateException("payee VPA is required");
            }
            return new SabPaisaUpiPayment(this);
        }
    }
}
