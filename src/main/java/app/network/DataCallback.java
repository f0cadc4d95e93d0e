/*
 * Callback that receives either a Braintree PaymentMethodNonce or an Exception on failure.
 */
package app.network;

import com.braintreepayments.api.models.PaymentMethodNonce;

public interface DataCallback {

    void onData(PaymentMethodNonce data);

    void onFailure(Exception responseData);
}
