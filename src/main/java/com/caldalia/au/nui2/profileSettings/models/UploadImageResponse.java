/*
 * Holds the three URL strings returned for an uploaded image, which Gson fills from JSON keys of
 * the same names. Each field has a plain getter and setter, and nothing here checks or combines
 * the values.
 */
package com.caldalia.au.nui2.profileSettings.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageResponse{

    @SerializedName("baseUrl")
    @Expose
    private String baseUrl;
    @SerializedName("relativeUrl")
    @Expose
    private String relativeUrl;
    @SerializedName("relativeUrlPath")
    @Expose
    private String relativeUrlPath;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    public String getRelativeUrlPath() {
        return relativeUrlPath;
    }

    public void setRelativeUrlPath(String relativeUrlPath) {
        this.relativeUrlPath = relativeUrlPath;
    }

}
