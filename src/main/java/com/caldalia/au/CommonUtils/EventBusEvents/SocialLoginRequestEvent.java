package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Asks the login host screen to start a social sign-in; type is "GOOGLE", "FACEBOOK" or
 * "APPLE".
 */
public class SocialLoginRequestEvent {

    private final String type;

    public SocialLoginRequestEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
