/*
 * Gson data holder for one upcoming-release entry, read mostly from short keys (tt, desc, cid,
 * pfi) plus id, sortKey and titleSlug. The last three fields, displayType, externalUrl and
 * platform, carry no Gson annotations.
 */
package com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingMediaResponse {
    @SerializedName("id")
    @com.google.gson.annotations.Expose
    private String id;

    @SerializedName("tt")
    @com.google.gson.annotations.Expose
    private String title;

    @SerializedName("desc")
    @com.google.gson.annotations.Expose
    private String description;

    @SerializedName("cid")
    @com.google.gson.annotations.Expose
    private String contentId;

    @SerializedName("pfi")
    @com.google.gson.annotations.Expose
    private String posterFileId;

    /**
     * Primitive int, so an entry without sortKey deserializes as 0 rather than null, and that 0
     * cannot be told apart from a real value of 0. No accessor is declared for it.
     */
    @SerializedName("sortKey")
    @com.google.gson.annotations.Expose
    private int sortKey;

    @SerializedName("titleSlug")
    @com.google.gson.annotations.Expose
    private String titleSlug;

    private String displayType;

    private String externalUrl;

    private List<String> platform;

    public String getContentId() {
        return contentId;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getId() {
        return id;
    }

    public List<String> getPlatform() {
        return platform;
    }

    public String getPosterFileId() {
        return posterFileId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public void setPosterFileId(String posterFileId) {
        this.posterFileId = posterFileId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }
}
