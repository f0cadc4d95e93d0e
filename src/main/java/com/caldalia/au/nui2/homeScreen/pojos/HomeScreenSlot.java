/*
 * Describes one home-screen slot as parsed by Gson from short keys ("io", "po", "ti", "tis",
 * "ucs", "urt"). Each field is a String with a plain getter and setter. A key missing from the
 * JSON leaves its field null.
 */
package com.caldalia.au.nui2.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeScreenSlot {
    /**
     * "io" maps to imageOrientation; PostersNew uses the same short key for the same name.
     */
    @SerializedName("io")
    @Expose
    private String imageOrientation;
    /**
     * Held as text, so numeric use needs parsing, and text order puts "10" before "9".
     */
    @SerializedName("po")
    @Expose
    private String position;
    @SerializedName("ti")
    @Expose
    private String title;
    @SerializedName("tis")
    @Expose
    private String titleSlug;
    /**
     * "ucs" and "urt" are kept as raw strings, with no checks against known values.
     */
    @SerializedName("ucs")
    @Expose
    private String uiCategorySlug;
    @SerializedName("urt")
    @Expose
    private String uiRenderType;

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
