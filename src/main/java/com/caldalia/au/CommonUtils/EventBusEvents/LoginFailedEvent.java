package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Posted when the token request of a social sign-in failed: the subscriber registers the user
 * with the details of the social account and signs in again.
 */
public class LoginFailedEvent {

    private String emailId;
    private String password;
    private String givenName;
    private String picUrl;
    private String accessToken;

    public LoginFailedEvent() {
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
