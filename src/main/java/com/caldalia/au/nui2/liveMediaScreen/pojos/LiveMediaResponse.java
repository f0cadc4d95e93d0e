/*
 * A plain data holder for one live media entry, filled by Gson from JSON: each field maps to the
 * key named in its SerializedName annotation, and Expose marks it for serialization when Gson is
 * set to require that annotation. The getters and setters only read or write their field, with no
 * checks or conversion.
 */
package com.caldalia.au.nui2.liveMediaScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveMediaResponse {

    /**
     * Both auto date-time values are kept as raw strings, and nothing in this class parses or
     * validates them.
     */
    @SerializedName("autoLiveDateTime")
    @Expose
    private String autoLiveDateTime;
    @SerializedName("autoStopDateTime")
    @Expose
    private String autoStopDateTime;
    @SerializedName("channelType")
    @Expose
    private String channelType;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * May hold HTML markup; the live media adapter renders it with Html.fromHtml and shows a null
     * value as empty text.
     */
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A primitive int, so it stays 0 when the JSON has no such key, whereas the String fields stay
     * null in that case.
     */
    @SerializedName("internalRating")
    @Expose
    private int internalRating;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    /**
     * The live media adapter appends this id to ApiUrls.mediaFilesHostUrl to build the poster
     * image URL.
     */
    @SerializedName("posterFileId")
    @Expose
    private String posterFileId;
    /**
     * The live media adapter hides its subtitle view when this value is null or empty.
     */
    @SerializedName("subTitle")
    @Expose
    private String subTitle;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("titleDateSlug")
    @Expose
    private String titleDateSlug;

    public String getAutoLiveDateTime() {
        return autoLiveDateTime;
    }

    public String getAutoStopDateTime() {
        return autoStopDateTime;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getInternalRating() {
        return internalRating;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getPosterFileId() {
        return posterFileId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleDateSlug() {
        return titleDateSlug;
    }

    public void setAutoLiveDateTime(String autoLiveDateTime) {
        this.autoLiveDateTime = autoLiveDateTime;
    }

    public void setAutoStopDateTime(String autoStopDateTime) {
        this.autoStopDateTime = autoStopDateTime;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalRating(int internalRating) {
        this.internalRating = internalRating;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPosterFileId(String posterFileId) {
        this.posterFileId = posterFileId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleDateSlug(String titleDateSlug) {
        this.titleDateSlug = titleDateSlug;
    }
}
