/*
 * Gson data holder for one poster image entry: each field is filled from the JSON key named in its
 * @SerializedName, and the getters and setters only read and write those fields, with no checks or
 * conversion.
 */
package com.caldalia.au.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Posters {

    @SerializedName("fileId")
    @Expose
    private String fileId;

    /**
     * Boxed Integer rather than int, so a response without a height key leaves null here instead
     * of 0. Callers must check for null before unboxing, and the same holds for width.
     */
    @SerializedName("height")
    @Expose
    private Integer height;

    @SerializedName("width")
    @Expose
    private Integer width;

    @SerializedName("imageDescription")
    @Expose
    private String imageDescription;

    /**
     * Stored as the raw string from the response. Nothing here restricts or validates its values.
     */
    @SerializedName("imageOrientation")
    @Expose
    private String imageOrientation;

    @SerializedName("languageCode")
    @Expose
    private String languageCode;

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
