/*
 * Gson model of a continue-watching summary for one title: its names, ids and slugs, portrait and
 * landscape poster ids, the season and episode to resume, and a display type with an external URL.
 * The JSON keys match the field names. The fields are public and each also has a getter and
 * setter, so callers can read them either way with the same result.
 */
package com.caldalia.au.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaContentSummaryContinueWatching {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("platform")
    @Expose
    public String platform;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("titleYearSlug")
    @Expose
    public String titleYearSlug;
    /**
     * There are two poster ids, one for each orientation, so a caller picks the one that fits its
     * tile shape.
     */
    @SerializedName("portraitPosterId")
    @Expose
    public String portraitPosterId;
    @SerializedName("landscapePosterId")
    @Expose
    public String landscapePosterId;
    /**
     * Episode and season each arrive as a string id plus a separate number, and nothing here keeps
     * the two consistent.
     */
    @SerializedName("episodeId")
    @Expose
    public String episodeId;
    /**
     * Boxed Integer, null when the key is absent, so unboxing it into an int throws a
     * NullPointerException.
     */
    @SerializedName("episodeNumber")
    @Expose
    public Integer episodeNumber;
    /**
     * Boxed Boolean that stays null when absent, so comparing it with Boolean.TRUE avoids the
     * throw that unboxing would cause.
     */
    @SerializedName("singleFile")
    @Expose
    public Boolean singleFile;
    @SerializedName("seasonId")
    @Expose
    public String seasonId;
    @SerializedName("seasonNumber")
    @Expose
    public Integer seasonNumber;
    /**
     * Kept as the raw string from JSON, with no case folding and no check against known values, so
     * any comparison has to handle case itself.
     */
    @SerializedName("displayType")
    @Expose
    public String displayType;
    @SerializedName("externalUrl")
    @Expose
    public String externalUrl;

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
