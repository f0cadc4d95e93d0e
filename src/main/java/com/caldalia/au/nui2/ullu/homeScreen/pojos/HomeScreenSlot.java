/*
 * Gson model of one home-screen slot. It holds the slot's position, render type, image
 * orientation, title, UI category slug and title slug, all mapped from short JSON keys.
 */
package com.caldalia.au.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeScreenSlot {

    /**
     * Held as text, not a number, so sorting slots by this string puts "10" before "2". Numeric
     * order needs the value parsed first.
     */
    @SerializedName("po")
    @Expose
    private String position;
    /**
     * Render type and orientation are raw strings, and nothing here checks them against a fixed
     * set of values.
     */
    @SerializedName("urt")
    @Expose
    private String uiRenderType;
    @SerializedName("io")
    @Expose
    private String imageOrientation;
    @SerializedName("ti")
    @Expose
    private String title;
    @SerializedName("ucs")
    @Expose
    private String uiCategorySlug;
    @SerializedName("tis")
    @Expose
    private String titleSlug;

    public String getImageOrientation() {
        return imageOrientation;
    }

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public String getUiCategorySlug() {
        return uiCategorySlug;
    }

    public String getUiRenderType() {
        return uiRenderType;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }

    public void setUiCategorySlug(String uiCategorySlug) {
        this.uiCategorySlug = uiCategorySlug;
    }

    public void setUiRenderType(String uiRenderType) {
        this.uiRenderType = uiRenderType;
    }

}
