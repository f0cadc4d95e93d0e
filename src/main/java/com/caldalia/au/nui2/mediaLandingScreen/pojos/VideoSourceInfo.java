package com.caldalia.au.nui2.mediaLandingScreen.pojos;

import java.io.Serializable;

/**
 * One audio language a content source is available in: the display name and the code the player
 * sends back when the viewer switches language. Serializable because it travels inside the
 * ISALLOWED_POJO intent extra.
 */
public class VideoSourceInfo implements Serializable {

    private String language;
    private String languageCode;

    public VideoSourceInfo() {
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
