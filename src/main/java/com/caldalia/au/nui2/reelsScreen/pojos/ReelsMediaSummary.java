/*
 * Describes the media item a reel belongs to, as parsed by Gson from the "mediaSummary" key of
 * ReelsResponse. It repeats several ReelsResponse fields (displayType, internalRating, platform,
 * posters, titleYearSlug) and reuses the Posters type from the media landing screen package.
 * Fields are public, with getters and setters that only read and write them.
 */
package com.caldalia.au.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters;

import java.util.List;

public class ReelsMediaSummary {

    @SerializedName("displayType")
    @Expose
    public String displayType;
    @SerializedName("externalUrl")
    @Expose
    public String externalUrl;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("internalRating")
    @Expose
    public Integer internalRating;
    /**
     * A JSON array of strings; an absent key leaves this null rather than an empty list.
     */
    @SerializedName("platform")
    @Expose
    public List<String> platform;
    /**
     * The explicit null matches the field's default; Gson replaces it only when the key is
     * present, so guard against null before iterating.
     */
    @SerializedName("posters")
    @Expose
    public List<Posters> posters = null;
    @SerializedName("titleYearSlug")
    @Expose
    public String titleYearSlug;

    public String getDisplayType() {
        return displayType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getId() {
        return id;
    }

    public Integer getInternalRating() {
        return internalRating;
    }

    public List<String> getPlatform() {
        return platform;
    }

    public List<Posters> getPosters() {
        return posters;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalRating(Integer internalRating) {
        this.internalRating = internalRating;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public void setPosters(List<Posters> posters) {
        this.posters = posters;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }
}
