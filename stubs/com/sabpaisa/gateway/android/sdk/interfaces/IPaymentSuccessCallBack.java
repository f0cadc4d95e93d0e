/*
 * Stand-in for the SabPaisa payment SDK (not served here): how the SDK tells the merchant app the
 * outcome of its checkout.
 */
package com.sabpaisa.gateway.android.sdk.interfaces;

public interface IPaymentSuccessCallBack<T> {
    void onPaymentSuccess(T response);

    void onPaymentFail(T response);
}
