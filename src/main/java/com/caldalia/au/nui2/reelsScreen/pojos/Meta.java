/*
 * Models per-reel metadata parsed by Gson: identifiers, a modification time kept as raw text, and
 * three Counts objects for likes, reports and views. ReelsResponse holds one of these under its
 * "meta" key. Every field is public and also has a plain getter and setter, so callers may use
 * either path and no value is checked.
 */
package com.caldalia.au.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {
    @SerializedName("id")
    @Expose
    public String id;
    /**
     * Each Counts field stays null when its key is missing from the JSON, so read getCount or
     * getVcount only after a null check.
     */
    @SerializedName("likeCounts")
    @Expose
    public Counts likeCounts;
    /**
     * Kept as the JSON string with no date parsing here, so any comparison or formatting is left
     * to the caller.
     */
    @SerializedName("modifiedAt")
    @Expose
    public String modifiedAt;
    @SerializedName("reelId")
    @Expose
    public String reelId;
    @SerializedName("reelMetaId")
    @Expose
    public String reelMetaId;
    @SerializedName("reportCounts")
    @Expose
    public Counts reportCounts;
    @SerializedName("viewCounts")
    @Expose
    public Counts viewCounts;

    public String getId() {
        return id;
    }

    public Counts getLikeCounts() {
        return likeCounts;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getReelId() {
        return reelId;
    }

    public String getReelMetaId() {
        return reelMetaId;
    }

    public Counts getReportCounts() {
        return reportCounts;
    }

    public Counts getViewCounts() {
        return viewCounts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeCounts(Counts likeCounts) {
        this.likeCounts = likeCounts;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setReelId(String reelId) {
        this.reelId = reelId;
    }

    public void setReelMetaId(String reelMetaId) {
        this.reelMetaId = reelMetaId;
    }

    public void setReportCounts(Counts reportCounts) {
        this.reportCounts = reportCounts;
    }

    public void setViewCounts(Counts viewCounts) {
        this.viewCounts = viewCounts;
    }
}
