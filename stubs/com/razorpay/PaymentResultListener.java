/*
 * Stand-in for Razorpay Checkout (see Checkout): the result callback an Activity implements.
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
