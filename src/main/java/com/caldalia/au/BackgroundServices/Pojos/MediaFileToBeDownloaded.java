/*
 * Holds the description of one media item to download: ids for the title, season and episode,
 * poster ids, season and episode numbers, a single-file flag, and the URL and language of the
 * file. Gson fills the annotated fields from JSON, while the download URL, language, censor rating
 * and duration carry no @Expose, so a Gson instance that excludes unexposed fields leaves them to
 * the setters or the long constructor.
 */
package com.caldalia.au.BackgroundServices.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaFileToBeDownloaded {
    /**
     * The long constructor sets neither this nor duration nor episodeTitle, so after it they stay
     * null, 0.0 and null until their setters run.
     */
    private String censorRating;
    private double duration;

    @SerializedName("episodeTitle")
    @Expose
    private String episodeTitle;

    /**
     * Gson accepts the value under either the key id or the key _id; if one JSON object holds
     * both, the one read last wins.
     */
    @SerializedName(value = "id",alternate = "_id")
    @Expose
    private String id;

    @SerializedName("seasonId")
    @Expose
    private String seasonId;

    @SerializedName("episodeId")
    @Expose
    private String episodeId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("portraitPosterId")
    @Expose
    private String portraitPosterId;

    @SerializedName("landscapePosterId")
    @Expose
    private String landscapePosterId;

    /**
     * Boxed Integer and Boolean let a missing JSON key stay null instead of 0 or false, so callers
     * of getSeasonNumber, getEpisodeNumber and getSingleFile must check for null before unboxing.
     */
    @SerializedName("seasonNumber")
    @Expose
    private Integer seasonNumber;

    @SerializedName("episodeNumber")
    @Expose
    private Integer episodeNumber;

    @SerializedName("singleFile")
    @Expose
    private Boolean singleFile;

    private String downloadFileUrl;

    private String language;


    /**
     * Gson can build instances through this constructor and then set the fields reflectively.
     */
    public MediaFileToBeDownloaded() {
    }

    public String getCensorRating() {
        return this.censorRating;
    }

    public String getDownloadFileUrl() {
        return this.downloadFileUrl;
    }

    public double getDuration() {
        return this.duration;
    }

    public String getEpisodeId() {
        return this.episodeId;
    }

    public Integer getEpisodeNumber() {
        return this.episodeNumber;
    }

    public String getEpisodeTitle() {
        return this.episodeTitle;
    }

    public String getId() {
        return this.id;
    }

    public String getLandscapePosterId() {
        return this.landscapePosterId;
    }

    public String getLanguage() {
        return language;
    }

    public String getPortraitPosterId() {
        return this.portraitPosterId;
    }

    public String getSeasonId() {
        return this.seasonId;
    }

    public Integer getSeasonNumber() {
        return this.seasonNumber;
    }

    public Boolean getSingleFile() {
        return this.singleFile;
    }

    public String getTitle() {
        return this.title;
    }


    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
    }

    public void setDownloadFileUrl(String downloadFileUrl) {
        this.downloadFileUrl = downloadFileUrl;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    /**
     * Arguments are stored as given with no null checks.
     */
    public MediaFileToBeDownloaded(String id, String seasonId, String episodeId, String title, String portraitPosterId, String landscapePosterId, Integer seasonNumber, Integer episodeNumber, Boolean singleFile, String downloadFileUrl, String language) {
        this.id = id;
        this.seasonId = seasonId;
        this.episodeId = episodeId;
        this.title = title;
        this.portraitPosterId = portraitPosterId;
        this.landscapePosterId = landscapePosterId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.singleFile = singleFile;
        this.downloadFileUrl = downloadFileUrl;
        this.language = language;
    }
}
