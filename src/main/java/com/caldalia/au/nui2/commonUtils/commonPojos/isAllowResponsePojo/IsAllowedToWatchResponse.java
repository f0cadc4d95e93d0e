/*
 * Holds the reply to a watch-permission request as parsed by Gson: a media summary object and the
 * address of the video to play.
 */
package com.caldalia.au.nui2.commonUtils.commonPojos.isAllowResponsePojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.nui2.playerScreen.pojos.MediaSummaryIsAllowed;

public class IsAllowedToWatchResponse {

    @SerializedName("mediaSummary")
    @Expose
    private MediaSummaryIsAllowed mediaSummary;

    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;

    public MediaSummaryIsAllowed getMediaSummary() {
        return mediaSummary;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setMediaSummary(MediaSummaryIsAllowed mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
