/*
 * Top-level model for a single reel, filled by Gson from JSON through the SerializedName keys. It
 * nests the other types of this package: a ReelExtra with cookie values, a ReelsMediaSummary for
 * the parent media item, a Meta whose Counts hold like, report and view numbers, and a UserStat of
 * three boolean flags; contentSummary and posters reuse types from the media landing screen
 * package. Data flows one way, from JSON into the fields, and callers read it back through the
 * getters; no method does more than get or set one field.
 */
package com.caldalia.au.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters;

import java.util.List;

public class ReelsResponse {
    /**
     * contentId, extra and fileURL are private unlike the rest, so outside code must go through
     * their getters; Gson still fills them by reflection.
     */
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("contentSummary")
    @Expose
    public Content contentSummary;
    /**
     * Timestamps such as createdAt and modifiedAt stay raw strings; any date handling is left to
     * callers.
     */
    @SerializedName("createdAt")
    @Expose
    public String createdAt;
    @SerializedName("displayLink")
    @Expose
    public String displayLink;
    @SerializedName("displayType")
    @Expose
    public String displayType;
    @SerializedName("extra")
    @Expose
    private ReelExtra extra;
    @SerializedName("fileURL")
    @Expose
    private String fileURL;
    @SerializedName("genreTags")
    @Expose
    public List<String> genreTags;
    @SerializedName("id")
    @Expose
    public String id;
    /**
     * Boxed Integer, so a missing rating stays null instead of 0; unboxing it into an int without
     * a check throws a NullPointerException.
     */
    @SerializedName("internalRating")
    @Expose
    public Integer internalRating;
    @SerializedName("mediaOwner")
    @Expose
    public String mediaOwner;
    /**
     * displayType, internalRating, platform, posters and titleYearSlug also appear inside
     * mediaSummary; the two copies are parsed separately and nothing here keeps them in step.
     */
    @SerializedName("mediaSummary")
    @Expose
    public ReelsMediaSummary mediaSummary;
    @SerializedName("meta")
    @Expose
    public Meta meta;
    @SerializedName("modifiedAt")
    @Expose
    public String modifiedAt;
    /**
     * List fields such as this one remain null, not empty, when the key is absent, so iterate only
     * after a null check.
     */
    @SerializedName("platform")
    @Expose
    public List<String> platform;
    @SerializedName("posters")
    @Expose
    public List<Posters> posters;
    @SerializedName("recordStatus")
    @Expose
    public String recordStatus;
    @SerializedName("reelCategory")
    @Expose
    public String reelCategory;
    @SerializedName("subTitle")
    @Expose
    public String subTitle;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("titleYearSlug")
    @Expose
    public String titleYearSlug;
    @SerializedName("uiCategorySlug")
    @Expose
    public List<String> uiCategorySlug;
    /**
     * UserStat uses primitive booleans, so a missing key inside it reads as false, while this
     * whole field is null when the "userStat" key itself is absent.
     */
    @SerializedName("userStat")
    @Expose
    public UserStat userStat;

    /**
     * Getters hand back the stored references directly, including mutable lists, so a caller
     * editing a returned list changes this object's data.
     */
    public String getContentId() {
        return contentId;
    }

    public Content getContentSummary() {
        return contentSummary;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayLink() {
        return displayLink;
    }

    public String getDisplayType() {
        return displayType;
    }

    public ReelExtra getExtra() {
        return extra;
    }

    public String getFileURL() {
        return fileURL;
    }

    public List<String> getGenreTags() {
        return genreTags;
    }

    public String getId() {
        return id;
    }

    public Integer getInternalRating() {
        return internalRating;
    }

    public String getMediaOwner() {
        return mediaOwner;
    }

    public ReelsMediaSummary getMediaSummary() {
        return mediaSummary;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public List<String> getPlatform() {
        return platform;
    }

    public List<Posters> getPosters() {
        return posters;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getReelCategory() {
        return reelCategory;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public List<String> getUiCategorySlug() {
        return uiCategorySlug;
    }

    public UserStat getUserStat() {
        return userStat;
    }

    /**
     * Setters only replace the field reference; lists and nested objects passed in are stored as
     * given, so later changes to them show through the getters.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentSummary(Content contentSummary) {
        this.contentSummary = contentSummary;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayLink(String displayLink) {
        this.displayLink = displayLink;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setExtra(ReelExtra extra) {
        this.extra = extra;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public void setGenreTags(List<String> genreTags) {
        this.genreTags = genreTags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalRating(Integer internalRating) {
        this.internalRating = internalRating;
    }

    public void setMediaOwner(String mediaOwner) {
        this.mediaOwner = mediaOwner;
    }

    public void setMediaSummary(ReelsMediaSummary mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public void setPosters(List<Posters> posters) {
        this.posters = posters;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setReelCategory(String reelCategory) {
        this.reelCategory = reelCategory;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public void setUiCategorySlug(List<String> uiCategorySlug) {
        this.uiCategorySlug = uiCategorySlug;
    }

    public void setUserStat(UserStat userStat) {
        this.userStat = userStat;
    }
}
