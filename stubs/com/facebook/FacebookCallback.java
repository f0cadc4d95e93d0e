/*
 * Stand-in for the Facebook SDK (not served here): how a Facebook operation (the login) reports
 * its outcome.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
