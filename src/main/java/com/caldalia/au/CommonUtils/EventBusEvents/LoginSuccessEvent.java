package com.caldalia.au.CommonUtils.EventBusEvents;

import com.caldalia.au.CommonUtils.OauthUtils.Token;

/**
 * Posted when a social or Apple sign-in obtained a token (already saved): the subscriber loads
 * the user's details.
 */
public class LoginSuccessEvent {

    private final String status;
    private final Token token;

    public LoginSuccessEvent(String status, Token token) {
        this.status = status;
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public Token getToken() {
        return token;
    }
}
