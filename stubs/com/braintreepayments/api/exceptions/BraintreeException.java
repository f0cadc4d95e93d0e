/*
 * Stand-in for Braintree's Android SDK v2 (see com.braintreepayments.api.BraintreeFragment): the base
 * of its errors.
 */
package com.braintreepayments.api.exceptions;

import java.io.IOException;

public class BraintreeException extends IOException {
    public BraintreeException(String message) {
        super(message);
    }
}
