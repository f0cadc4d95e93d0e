/*
 * Handler given a PayPal one-touch Request together with a PayPalApprovalCallback.
 */
package app.network;

import com.braintreepayments.api.interfaces.PayPalApprovalCallback;
import com.paypal.android.sdk.onetouch.core.Request;

public interface ResultHandler {

    void handle(Request requestData, PayPalApprovalCallback result);
}
