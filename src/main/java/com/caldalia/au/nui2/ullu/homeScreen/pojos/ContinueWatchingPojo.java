/*
 * Gson model of one continue-watching record: which user watched which media and content item, the
 * season and episode, the poster lists, and how far playback got. Short JSON keys such as "mid",
 * "cid" and "st" map onto readable field names through @SerializedName. Every field has a plain
 * getter and setter with no checks or conversion. @SerializedName is always honored by Gson, while
 * the @Expose marks take effect only when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.caldalia.au.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContinueWatchingPojo {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("mid")
    @Expose
    private String mediaId;
    @SerializedName("cid")
    @Expose
    private String contentId;
    @SerializedName("mtype")
    @Expose
    private String mediaType;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("lc")
    @Expose
    private String langCode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("mt")
    @Expose
    private String mediaTitle;
    @SerializedName("episodeTitle")
    @Expose
    private String episodeTitle;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON: a number arrives as Double, a
     * string as String, and an object as a map.
     */
    @SerializedName("tt")
    @Expose
    private Object totalTime;
    /**
     * A primitive int, so an absent or null key leaves 0, and 0 cannot be told apart from missing.
     * A JSON value of 12.0 reads as 12, while 12.5 or a number beyond the int range makes the
     * whole parse fail.
     */
    @SerializedName("st")
    @Expose
    private int seekTime;
    @SerializedName("ipAdress")
    @Expose
    private String ipAdress;
    /**
     * Boxed, so it stays null when absent, and unboxing it in arithmetic would throw.
     */
    @SerializedName("percentComplete")
    @Expose
    private Double percentComplete;
    /**
     * Like totalTime, typed as Object and filled with whatever JSON shape arrives.
     */
    @SerializedName("extraInfo")
    @Expose
    private Object extraInfo;
    /**
     * Follows the same int rules as seekTime, so a missing season or episode number reads as 0.
     */
    @SerializedName("sn")
    @Expose
    private int seasonNumber;
    @SerializedName("en")
    @Expose
    private int episodeNumber;
    /**
     * There are two separate slugs, one for the content item and one for the media, which matches
     * the separate content and media ids above.
     */
    @SerializedName("ctys")
    @Expose
    private String contentTitleYearSlug;
    @SerializedName("mtys")
    @Expose
    private String mediaTitleYearSlug;
    /**
     * Episode posters and media posters arrive as separate lists, and either one stays null when
     * its key is missing.
     */
    @SerializedName("eps")
    @Expose
    private List<Posters> episodePosters;

    @SerializedName("mps")
    @Expose
    private List<Posters> mediaPosters = null;

    /**
     * Timestamps are kept as raw strings, and nothing here parses them.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    /**
     * Boxed Boolean, null when absent, so a direct if on it would throw.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    public String getCity() {
        return city;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitleYearSlug() {
        return contentTitleYearSlug;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public List<Posters> getEpisodePosters() {
        return episodePosters;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public String getId() {
        return id;
    }

    public String getIpAdress() {
        return ipAdress;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getMediaId() {
        return mediaId;
    }

    public List<Posters> getMediaPosters() {
        return mediaPosters;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public String getMediaTitleYearSlug() {
        return mediaTitleYearSlug;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public Double getPercentComplete() {
        return percentComplete;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public int getSeekTime() {
        return seekTime;
    }

    public Object getTotalTime() {
        return totalTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitleYearSlug(String contentTitleYearSlug) {
        this.contentTitleYearSlug = contentTitleYearSlug;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setEpisodePosters(List<Posters> episodePosters) {
        this.episodePosters = episodePosters;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIpAdress(String ipAdress) {
        this.ipAdress = ipAdress;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaPosters(List<Posters> mediaPosters) {
        this.mediaPosters = mediaPosters;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public void setMediaTitleYearSlug(String mediaTitleYearSlug) {
        this.mediaTitleYearSlug = mediaTitleYearSlug;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPercentComplete(Double percentComplete) {
        this.percentComplete = percentComplete;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSeekTime(int seekTime) {
        this.seekTime = seekTime;
    }

    public void setTotalTime(Object totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
