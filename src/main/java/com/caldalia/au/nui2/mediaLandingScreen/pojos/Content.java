package com.caldalia.au.nui2.mediaLandingScreen.pojos;

import java.io.Serializable;

/**
 * One content item of a title (the film itself, an episode, a trailer or an extra): its id, its
 * descriptive data and its playable source.
 */
public class Content implements Serializable {

    private String id;
    private ContentMetaData contentMetaData;
    private ContentSource contentSource;

    public Content() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ContentMetaData getContentMetaData() {
        return contentMetaData;
    }

    public void setContentMetaData(ContentMetaData contentMetaData) {
        this.contentMetaData = contentMetaData;
    }

    public ContentSource getContentSource() {
        return contentSource;
    }

    public void setContentSource(ContentSource contentSource) {
        this.contentSource = contentSource;
    }
}
