/*
 * Holds a content summary for the continue-watching flow as parsed by Gson. The keys match the
 * field names. The fields are public and also have getters and setters, so they can change without
 * the setters. Every numeric and flag field is boxed, so a missing key gives null, never 0 or
 * false.
 */
package com.caldalia.au.nui2.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaContentSummaryContinueWatching {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("episodeId")
    @Expose
    public String episodeId;
    /**
     * Integer, unlike the int in ContinueWatchingPojo, so a missing episode number is null;
     * auto-unboxing it throws NullPointerException.
     */
    @SerializedName("episodeNumber")
    @Expose
    public Integer episodeNumber;
    @SerializedName("seasonId")
    @Expose
    public String seasonId;
    /**
     * Same boxed rule as episodeNumber: check for null before comparing or doing arithmetic.
     */
    @SerializedName("seasonNumber")
    @Expose
    public Integer seasonNumber;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * Only poster ids are held here, as plain strings, not full poster objects with sizes.
     */
    @SerializedName("portraitPosterId")
    @Expose
    public String portraitPosterId;
    @SerializedName("landscapePosterId")
    @Expose
    public String landscapePosterId;
    @SerializedName("titleYearSlug")
    @Expose
    public String titleYearSlug;
    /**
     * A missing key gives null, so Boolean.TRUE.equals(getSingleFile()) is the null-tolerant test.
     */
    @SerializedName("singleFile")
    @Expose
    public Boolean singleFile;
    @SerializedName("displayType")
    @Expose
    public String displayType;
    /**
     * Stored as received; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("externalUrl")
    @Expose
    public String externalUrl;
    /**
     * Free text from the payload, with no check against a fixed set of values.
     */
    @SerializedName("platform")
    @Expose
    public String platform;

    public String getDisplayType() {
        return displayType;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getId() {
        return id;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public Boolean getSingleFile() {
        return singleFile;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSingleFile(Boolean singleFile) {
        this.singleFile = singleFile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }
}
