/*
 * Braintree listener variant whose single method receives an error as an Exception.
 */
package app.network;

import com.braintreepayments.api.interfaces.BraintreeListener;

public interface ErrorListener extends BraintreeListener {
    void onError(Exception error);
}
