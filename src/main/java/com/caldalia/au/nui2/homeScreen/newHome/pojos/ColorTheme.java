/*
 * Holds one color theme parsed from JSON by Gson. Each field is bound to the key of the same name
 * and marked with Expose, so it survives a Gson instance configured to keep only exposed fields.
 */
package com.caldalia.au.nui2.homeScreen.newHome.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class ColorTheme {
    @SerializedName("appCode")
    @Expose
    public String appCode;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("webCode")
    @Expose
    public String webCode;

    public String getAppCode() {
        return appCode;
    }

    public String getName() {
        return name;
    }

    public String getWebCode() {
        return webCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWebCode(String webCode) {
        this.webCode = webCode;
    }
}
