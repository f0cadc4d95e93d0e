package com.caldalia.au.nui2.mediaLandingScreen.pojos;

import java.io.Serializable;

/**
 * One poster image of a title: the media-files id of the image and its orientation
 * ("PORTRAIT", "LANDSCAPE", "SQUARE").
 */
public class Posters implements Serializable {

    private String fileId;
    private String imageOrientation;

    public Posters() {
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getImageOrientation() {
        return imageOrientation;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }
}
