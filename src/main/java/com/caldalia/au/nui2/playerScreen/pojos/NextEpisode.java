/*
 * Maps six JSON keys for an episode entry onto public fields, which can be reached directly or
 * through the matching getters and setters.
 */
package com.caldalia.au.nui2.playerScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextEpisode {

    /**
     * Each SerializedName pins the JSON key to the current field name, so renaming a field leaves
     * its key unchanged. Expose matters only to a Gson built with
     * excludeFieldsWithoutExposeAnnotation, and all six fields carry it.
     */
    @SerializedName("contentId")
    @Expose
    public String contentId;

    @SerializedName("contentTitle")
    @Expose
    public String contentTitle;

    /**
     * The boxed Integer lets a missing episode or season number read as null rather than 0.
     */
    @SerializedName("episodeNumber")
    @Expose
    public Integer episodeNumber;

    @SerializedName("mainMediaTitle")
    @Expose
    public String mainMediaTitle;

    @SerializedName("poster")
    @Expose
    public String poster;

    @SerializedName("seasonNumber")
    @Expose
    public Integer seasonNumber;


    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getMainMediaTitle() {
        return mainMediaTitle;
    }

    public String getPoster() {
        return poster;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }



    public void setContentId(final String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(final String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setEpisodeNumber(final Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setMainMediaTitle(final String mainMediaTitle) {
        this.mainMediaTitle = mainMediaTitle;
    }

    public void setPoster(final String poster) {
        this.poster = poster;
    }

    public void setSeasonNumber(final Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }
}
