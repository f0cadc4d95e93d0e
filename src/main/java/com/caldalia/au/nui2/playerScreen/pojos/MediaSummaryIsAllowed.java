/*
 * Holds a summary of one media item as a mutable bean: identifiers, a title and slug, season and
 * episode numbers, a duration, an external link, and two related objects from the media landing
 * package. Values pass in and out through plain getters and setters with no validation or
 * defaults, so every field is null until it is set. Its JSON form comes from Gson when a
 * ResponseForAllowedToWatch that holds it is turned into a string.
 */
package com.caldalia.au.nui2.playerScreen.pojos;

import com.caldalia.au.nui2.mediaLandingScreen.pojos.ContentRelation;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.ContentSource;

import java.io.Serializable;

public class MediaSummaryIsAllowed implements Serializable {

    private String contentId;
    private ContentRelation contentRelation;
    private ContentSource contentSource;
    private String contentTitle;
    /**
     * Episode number, season number and duration are boxed, so absent values stay null; unboxing
     * one into an int or double without a null check throws NullPointerException.
     */
    private Integer episodeNumber;
    private String externalUrlTwo;
    /**
     * Gson takes the JSON key from this field name, so changing the spelling here would change the
     * key that is written and read. The getter and setter use the same spelling, and the value is
     * a String rather than a boolean.
     */
    private String hasExtenalLink; // These is a single typo in key name
    private String mediaId;
    private String mediaTitleSlug;
    private Integer seasonNumber;
    private Double videoDuration;

    public String getContentId() {
        return contentId;
    }

    public ContentRelation getContentRelation() {
        return contentRelation;
    }

    public ContentSource getContentSource() {
        return contentSource;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getExternalUrlTwo() {
        return externalUrlTwo;
    }

    public String getHasExtenalLink() {
        return hasExtenalLink;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaTitleSlug() {
        return mediaTitleSlug;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public Double getVideoDuration() {
        return videoDuration;
    }

    public void setContentId(final String contentId) {
        this.contentId = contentId;
    }

    public void setContentRelation(final ContentRelation contentRelation) {
        this.contentRelation = contentRelation;
    }

    public void setContentSource(final ContentSource contentSource) {
        this.contentSource = contentSource;
    }

    public void setContentTitle(final String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setEpisodeNumber(final Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setExternalUrlTwo(final String externalUrlTwo) {
        this.externalUrlTwo = externalUrlTwo;
    }

    public void setHasExtenalLink(final String hasExtenalLink) {
        this.hasExtenalLink = hasExtenalLink;
    }

    public void setMediaId(final String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaTitleSlug(final String mediaTitleSlug) {
        this.mediaTitleSlug = mediaTitleSlug;
    }

    public void setSeasonNumber(final Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setVideoDuration(final Double videoDuration) {
        this.videoDuration = videoDuration;
    }
}
