package com.caldalia.au.nui2.LoginAndRegistration.LoginScreenNew.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * An access token as the OTP and vendor sign-in endpoints return it; the callers copy it into the
 * OAuth token store. Each key is read in camel case and, as a standard OAuth2 token response
 * spells it, in snake case. expiresIn is in seconds.
 */
public class TokenNew {

    @SerializedName(value = "accessToken", alternate = {"access_token"})
    private String accessToken;
    @SerializedName(value = "tokenType", alternate = {"token_type"})
    private String tokenType;
    @SerializedName(value = "refreshToken", alternate = {"refresh_token"})
    private String refreshToken;
    @SerializedName(value = "expiresIn", alternate = {"expires_in"})
    private Long expiresIn;

    public TokenNew() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
