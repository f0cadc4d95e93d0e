package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Posted when the token request after a mobile-number registration failed; emailId holds the
 * user name that was tried.
 */
public class LoginFailedEventNonSocial {

    private String emailId;

    public LoginFailedEventNonSocial() {
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
