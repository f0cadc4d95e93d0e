/*
 * Holds one home-screen type record from Gson. Its keys match the field names directly. It has
 * plain accessors only, and any missing key leaves its field null.
 */
package com.caldalia.au.nui2.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeScreenType {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Stored as received, with no check against expected status values.
     */
    @SerializedName("recordStatus")
    @Expose
    private String recordStatus;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("displayTitle")
    @Expose
    private String displayTitle;
    /**
     * A String with no default; code that needs a value must supply its own fallback when this is
     * null or empty.
     */
    @SerializedName("canvasCode")
    @Expose
    private String canvasCode;

    public String getCanvasCode() {
        return canvasCode;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getId() {
        return id;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getType() {
        return type;
    }

    public void setCanvasCode(String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setType(String type) {
        this.type = type;
    }
}
