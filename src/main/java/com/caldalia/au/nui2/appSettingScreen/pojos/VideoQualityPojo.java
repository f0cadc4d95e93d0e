/*
 * Holds one video quality choice as a key, a display label and a resolution text, and supplies the
 * fixed set of choices through a static factory; the setters let callers change an entry after it
 * is built.
 */
package com.caldalia.au.nui2.appSettingScreen.pojos;

import java.util.ArrayList;

public class VideoQualityPojo {
    private String key;
    private String videoQuality;
    private String videoResolution;

    public VideoQualityPojo(String key, String videoQuality, String videoResolution) {
        this.key = key;
        this.videoQuality = videoQuality;
        this.videoResolution = videoResolution;
    }

    /**
     * Builds a new list on each call, so callers may change it freely; the five entries run from
     * 240p up to 1080p, and each key is "x" followed by the resolution number.
     */
    public static ArrayList<VideoQualityPojo> getVideoQualities() {
        ArrayList<VideoQualityPojo> list = new ArrayList<>();
        list.add(new VideoQualityPojo("x240", "Ultra Low", "240p"));
        list.add(new VideoQualityPojo("x320", "Low", "320p"));
        list.add(new VideoQualityPojo("x480", "Medium", "480p"));
        list.add(new VideoQualityPojo("x720", "High", "720p"));
        list.add(new VideoQualityPojo("x1080", "HD+", "1080p"));
        return list;
    }

    public String getKey() {
        return key;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }
}
