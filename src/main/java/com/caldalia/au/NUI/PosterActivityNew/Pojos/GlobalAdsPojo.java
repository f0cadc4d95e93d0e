/*
 * Maps four JSON keys to fields through Gson: each @SerializedName gives the key, and @Expose
 * keeps the field when Gson is built to skip unexposed fields. The number and flag use boxed
 * types, so a key missing from the JSON leaves null rather than 0 or false.
 */
package com.caldalia.au.NUI.PosterActivityNew.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalAdsPojo {
    @SerializedName("defaultZoneId")
    @Expose
    private String defaultZoneId;

    @SerializedName("noAdZoneId")
    @Expose
    private Integer noAdZoneId;

    @SerializedName("vastBaseURL")
    @Expose
    private String vastBaseURL;

    @SerializedName("vastServerEnabled")
    @Expose
    private Boolean vastServerEnabled;

    public String getDefaultZoneId() {
        return defaultZoneId;
    }

    public void setDefaultZoneId(String defaultZoneId) {
        this.defaultZoneId = defaultZoneId;
    }

    public Integer getNoAdZoneId() {
        return noAdZoneId;
    }

    public void setNoAdZoneId(Integer noAdZoneId) {
        this.noAdZoneId = noAdZoneId;
    }

    public String getVastBaseURL() {
        return vastBaseURL;
    }

    public void setVastBaseURL(String vastBaseURL) {
        this.vastBaseURL = vastBaseURL;
    }

    /**
     * Returns null when the key was absent, so unboxing the result directly throws
     * NullPointerException.
     */
    public Boolean getVastServerEnabled() {
        return vastServerEnabled;
    }

    public void setVastServerEnabled(Boolean vastServerEnabled) {
        this.vastServerEnabled = vastServerEnabled;
    }
}
