/*
 * Gson maps the endpoint's snake_case keys onto these fields through SerializedName, and writes
 * the same keys back when the token is stored as JSON.
 */
package com.caldalia.au.CommonUtils.OauthUtils;

import com.google.gson.annotations.SerializedName;

/**
 * An OAuth2 access token as the backend's token endpoint returns it, and as the app stores it.
 */
public class Token {

    /**
     * Boxed, so a missing expires_in stays null instead of becoming 0.
     */
    @SerializedName("expires_in")
    private Long expiresIn;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("access_token")
    private String accessToken;

    public Token(Long expiresIn, String tokenType, String refreshToken, String accessToken) {
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
