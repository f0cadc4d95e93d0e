/*
 * Holds the parameters of a request as a mutable bean of eleven String fields. Each field is
 * written and read through its own setter and getter with no checks, so any of them may be null or
 * empty. toString turns the whole object into JSON with Gson. The same field-by-field JSON appears
 * nested when ResponseForAllowedToWatch, which holds one of these, is turned into a string.
 */
package com.caldalia.au.nui2.playerScreen.pojos;

import com.google.gson.Gson;

import java.io.Serializable;

public class IsAllowedToWatchRequest implements Serializable {

    private String city;
    private String contentId;
    private String countryCode;
    private String ipAddress;
    private String languageCode;
    private String mediaId;
    private String originalQueryString;
    private String platform;
    private String sizeCode;
    private String userId;
    /**
     * The lowercase first letter is why the accessors are named getnType and setnType; Gson keys
     * JSON by field name, so this value is written as nType.
     */
    private String nType;



    public String getCity() {
        return city;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(final String contentId) {
        this.contentId = contentId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(final String languageCode) {
        this.languageCode = languageCode;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(final String mediaId) {
        this.mediaId = mediaId;
    }

    public String getOriginalQueryString() {
        return originalQueryString;
    }

    public void setOriginalQueryString(final String originalQueryString) {
        this.originalQueryString = originalQueryString;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(final String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public String getnType() {
        return nType;
    }

    public void setnType(final String nType) {
        this.nType = nType;
    }


    @Override
    public String toString() {

        final Gson gson = new Gson();
        return gson.toJson(this);
    }
}
