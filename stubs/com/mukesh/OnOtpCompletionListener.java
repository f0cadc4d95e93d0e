/*
 * Stand-in for mukesh OtpView (not served here): told the code once every box of an OtpView is
 * filled.
 */
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
