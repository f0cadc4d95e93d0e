/*
 * Stand-in for play-services-auth (not served here): the outcome of a Google sign-in: the account
 * on success, or a status that says why not (12501, sign-in cancelled, here).
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInResult implements Result {

    @Nullable private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(@Nullable GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    @Nullable
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
