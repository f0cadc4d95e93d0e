package com.caldalia.au.nui2.mediaLandingScreen.pojos;

import java.io.Serializable;

/**
 * How a content item relates to its title; the player reports contentType as the analytics
 * ITEM_TYPE. Serializable because it travels inside the ISALLOWED_POJO intent extra.
 */
public class ContentRelation implements Serializable {

    private String contentType;

    public ContentRelation() {
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
