/*
 * Gson data holder for one home-screen slider element, read from JSON with full-word keys. It
 * carries a media id, title, description, URL and element type string, plus three separate poster
 * ids: posterFileId, portraitPosterId and squarePosterId. The accessors do no checks.
 */
package com.caldalia.au.nui2.ullu.homeScreen.pojos.slider;

import com.google.gson.annotations.SerializedName;

public class MediaSliderResponse {

    @SerializedName("description")
    @com.google.gson.annotations.Expose
    private String description;

    @SerializedName("mediaId")
    @com.google.gson.annotations.Expose
    private String mediaId;

    @SerializedName("posterFileId")
    @com.google.gson.annotations.Expose
    private String posterFileId;

    @SerializedName("portraitPosterId")
    @com.google.gson.annotations.Expose
    private String portraitPosterId;

    @SerializedName("squarePosterId")
    @com.google.gson.annotations.Expose
    private String squarePosterId;

    /**
     * Raw type string from the response. Nothing here checks it against a fixed set of values.
     */
    @SerializedName("sliderElementType")
    @com.google.gson.annotations.Expose
    private String sliderElementType;

    @SerializedName("title")
    @com.google.gson.annotations.Expose
    private String title;

    /**
     * The Java name differs from its key: titleSlug is filled from titleYearSlug, so JSON carrying
     * a titleSlug key leaves it null. getTitleSlug and setTitleSlug work on this same value.
     */
    @SerializedName("titleYearSlug")
    @com.google.gson.annotations.Expose
    private String titleSlug;

    /**
     * Stored exactly as received, with no parsing or validation.
     */
    @SerializedName("url")
    @com.google.gson.annotations.Expose
    private String url;

    public String getDescription() {
        return description;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public String getPosterFileId() {
        return posterFileId;
    }

    public String getSliderElementType() {
        return sliderElementType;
    }

    public String getSquarePosterId() {
        return squarePosterId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setPosterFileId(String posterFileId) {
        this.posterFileId = posterFileId;
    }

    public void setSliderElementType(String sliderElementType) {
        this.sliderElementType = sliderElementType;
    }

    public void setSquarePosterId(String squarePosterId) {
        this.squarePosterId = squarePosterId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
