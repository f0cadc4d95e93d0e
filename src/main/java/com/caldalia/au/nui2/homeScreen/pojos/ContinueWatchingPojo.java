/*
 * Maps one continue-watching record from Gson. Short JSON keys such as "mid", "mt" and "sn" are
 * bound to readable field names through @SerializedName. Each field has a plain getter and setter,
 * with no checks. The int fields read 0 when their key is absent, while the boxed fields read
 * null, so the two kinds need different missing-value checks.
 */
package com.caldalia.au.nui2.homeScreen.pojos;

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
    /**
     * The JSON key "mid" maps to mediaId; renaming the field is safe, but changing the annotation
     * breaks parsing.
     */
    @SerializedName("mid")
    @Expose
    private String mediaId;
    @SerializedName("mt")
    @Expose
    private String mediaTitle;
    /**
     * Uses the Posters class from the mediaLandingScreen package, not the Posters class in this
     * package, so their JSON keys must match that class.
     */
    @SerializedName("mps")
    @Expose
    private List<com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters> mediaPosters = null;
    /**
     * "mtys" is the media-level slug; contentTitleYearSlug ("ctys") is a separate value for the
     * content item.
     */
    @SerializedName("mtys")
    @Expose
    private String mediaTitleYearSlug;
    /**
     * "cid" identifies the content item and mediaId ("mid") the parent media; a record carries
     * both.
     */
    @SerializedName("cid")
    @Expose
    private String contentId;
    @SerializedName("eps")
    @Expose
    private List<com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters> episodePosters = null;
    /**
     * Primitive int, so a missing or null "en" leaves 0, and callers cannot tell that apart from a
     * real 0.
     */
    @SerializedName("en")
    @Expose
    private int episodeNumber;
    /**
     * Same rule as episodeNumber: a missing "sn" reads as season 0.
     */
    @SerializedName("sn")
    @Expose
    private int seasonNumber;
    @SerializedName("episodeTitle")
    @Expose
    private String episodeTitle;
    @SerializedName("ctys")
    @Expose
    private String contentTitleYearSlug;
    @SerializedName("mtype")
    @Expose
    private String mediaType;
    @SerializedName("lc")
    @Expose
    private String langCode;
    /**
     * Declared as Object, so Gson fills in whatever JSON type arrives: a number becomes a Double
     * (120 becomes 120.0), a string a String, and an object a map. Callers must check the runtime
     * type.
     */
    @SerializedName("tt")
    @Expose
    private Object totalTime;
    /**
     * Primitive int, so a missing "st" means a seek position of 0.
     */
    @SerializedName("st")
    @Expose
    private int seekTime;
    /**
     * Boxed Double, so unboxing when the key is absent throws NullPointerException; null-check it
     * first.
     */
    @SerializedName("percentComplete")
    @Expose
    private Double percentComplete;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The field and key are both spelled "ipAdress"; the annotation must match the server's
     * spelling, whatever the field is called.
     */
    @SerializedName("ipAdress")
    @Expose
    private String ipAdress;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    /**
     * Boxed, so null means the flag was not sent, which is distinct from false.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    /**
     * Untyped like totalTime: it holds a map, list, string, number or boolean, depending on the
     * JSON.
     */
    @SerializedName("extraInfo")
    @Expose
    private Object extraInfo;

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

    public List<com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters> getEpisodePosters() {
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

    public List<com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters> getMediaPosters() {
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

    public void setEpisodePosters(List<com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters> episodePosters) {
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

    public void setMediaPosters(List<com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters> mediaPosters) {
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
