/*
 * Stand-in for Paytm's intent-UPI SDK (see PaymentListener): why a UPI payment did not go ahead.
 */
package com.paytm.intentupi.common;

public enum ErrorCode {
    INVALID_PARAM,
    USER_CANCELLED
}
