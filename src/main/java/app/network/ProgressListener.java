/*
 * Braintree listener variant whose single method receives progress as an int.
 */
package app.network;

import com.braintreepayments.api.interfaces.BraintreeListener;

public interface ProgressListener extends BraintreeListener {
    void onProgress(int progress);
}
