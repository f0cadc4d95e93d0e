package com.caldalia.au.nui2.mediaLandingScreen.pojos;

import java.io.Serializable;

/**
 * One subtitle track of a content source: the media-files id of its WebVTT file and its language
 * code. Serializable because it travels inside the ISALLOWED_POJO intent extra.
 */
public class Subtitles implements Serializable {

    private String fileId;
    private String languageCode;

    public Subtitles() {
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
