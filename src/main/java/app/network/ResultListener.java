/*
 * Braintree listener variant whose single method receives a BraintreePaymentResult event.
 */
package app.network;

import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.models.BraintreePaymentResult;

public interface ResultListener extends BraintreeListener {
    void onResult(BraintreePaymentResult responseEvent);
}
