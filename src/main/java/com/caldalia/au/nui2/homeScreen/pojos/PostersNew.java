/*
 * Has the same shape as Posters but reads the short JSON keys "fid" and "io" for file id and
 * orientation. The other four keys are the same. Parsing a payload of one form with the other
 * class leaves those two fields null.
 */
package com.caldalia.au.nui2.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostersNew {
    /**
     * "fid" here, where Posters uses "fileId"; pick the class that matches the payload.
     */
    @SerializedName("fid")
    @Expose
    private String fileId;
    @SerializedName("height")
    @Expose
    private Integer height;
    @SerializedName("imageDescription")
    @Expose
    private String imageDescription;
    /**
     * "io" here, where Posters uses "imageOrientation"; a mismatch leaves this null with no error.
     */
    @SerializedName("io")
    @Expose
    private String imageOrientation;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    /**
     * Boxed, so null when absent; null-check it together with height before any size calculation.
     */
    @SerializedName("width")
    @Expose
    private Integer width;

    public String getFileId() {
        return fileId;
    }

    public Integer getHeight() {
        return height;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public String getImageOrientation() {
        return imageOrientation;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Integer getWidth() {
        return width;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
