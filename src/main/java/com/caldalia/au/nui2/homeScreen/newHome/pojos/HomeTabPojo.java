/*
 * Holds one home-screen tab as parsed from JSON by Gson, with each field tied to the key of the
 * same name and marked with Expose. The tab carries its own nested ColorTheme, which Gson fills
 * from the colorTheme object in the same payload. Audit fields and timestamps are kept as raw
 * strings with no date parsing. The getters and setters only read and write the fields, with no
 * checks or defaults.
 */
package com.caldalia.au.nui2.homeScreen.newHome.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeTabPojo {
    @SerializedName("canvasCode")
    @Expose
    public String canvasCode;
    /**
     * Nested object that stays null when the JSON has no colorTheme key, so callers reading its
     * codes must check it first.
     */
    @SerializedName("colorTheme")
    @Expose
    public ColorTheme colorTheme;
    /**
     * Timestamp kept as the raw string from the payload; no format is enforced here.
     */
    @SerializedName("createdAt")
    @Expose
    public String createdAt;
    @SerializedName("createdBy")
    @Expose
    public String createdBy;
    @SerializedName("iconPath")
    @Expose
    public String iconPath;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("modifiedAt")
    @Expose
    public String modifiedAt;
    @SerializedName("modifiedBy")
    @Expose
    public String modifiedBy;
    @SerializedName("platform")
    @Expose
    public String platform;
    @SerializedName("recordStatus")
    @Expose
    public String recordStatus;
    /**
     * A boxed Integer, so a missing sortOrder stays null rather than becoming 0. Unboxing it
     * without a check would throw.
     */
    @SerializedName("sortOrder")
    @Expose
    public Integer sortOrder;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("titleSlug")
    @Expose
    public String titleSlug;
    /**
     * A free-form string; nothing here restricts it to a fixed set of values.
     */
    @SerializedName("type")
    @Expose
    public String type;


    public String getCanvasCode() {
        return canvasCode;
    }

    public ColorTheme getColorTheme() {
        return colorTheme;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getId() {
        return id;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    /**
     * May return null when the payload left out sortOrder.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public String getType() {
        return type;
    }

    public void setCanvasCode(String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public void setColorTheme(ColorTheme colorTheme) {
        this.colorTheme = colorTheme;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }

    public void setType(String type) {
        this.type = type;
    }
}
