package com.caldalia.au.nui2.mediaLandingScreen.pojos;

import com.caldalia.au.nui2.homeScreen.pojos.ContentWatchPermit;

import java.io.Serializable;
import java.util.List;

/**
 * The playable source of a content item: its watch rules, its audio languages and its subtitle
 * tracks. Either list is null when its key is absent. Serializable because it travels inside the
 * ISALLOWED_POJO intent extra.
 */
public class ContentSource implements Serializable {

    private ContentWatchPermit contentWatchPermit;
    private List<VideoSourceInfo> videoSourceInfo;
    private List<Subtitles> subtitles;

    public ContentSource() {
    }

    public ContentWatchPermit getContentWatchPermit() {
        return contentWatchPermit;
    }

    public void setContentWatchPermit(ContentWatchPermit contentWatchPermit) {
        this.contentWatchPermit = contentWatchPermit;
    }

    public List<VideoSourceInfo> getVideoSourceInfo() {
        return videoSourceInfo;
    }

    public void setVideoSourceInfo(List<VideoSourceInfo> videoSourceInfo) {
        this.videoSourceInfo = videoSourceInfo;
    }

    public List<Subtitles> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<Subtitles> subtitles) {
        this.subtitles = subtitles;
    }
}
