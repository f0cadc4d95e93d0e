/*
 * Stand-in for Braintree's Android SDK v2 (see com.braintreepayments.api.BraintreeFragment): a bad
 * argument, such as a missing or malformed authorization.
 */
package com.braintreepayments.api.exceptions;

public class InvalidArgumentException extends BraintreeException {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
