/*
 * A mutable holder for a content item's text, credits, tags, length and images. Setters store each
 * value and the getters return the same reference, with no checks or conversions between fields.
 * It implements Serializable so it can travel inside a Content, and Posters, its only own element
 * type, is Serializable too.
 */
package com.caldalia.au.nui2.mediaLandingScreen.pojos;

import java.io.Serializable;
import java.util.List;

/**
 * Descriptive data of a content item. durationInMinutes is boxed, so it stays null when the key
 * is absent; callers check it before unboxing. The lists stay null when their keys are absent.
 */
public class ContentMetaData implements Serializable {

    private String title;
    private String description;
    private String titleYearSlug;
    /**
     * Kept as the string received; nothing here parses or checks its format.
     */
    private String releaseDate;
    private String director;
    private List<String> cast;
    private List<String> ratingTags;
    private Integer durationInMinutes;
    /**
     * Several entries may share an orientation, since nothing here checks, so a caller that wants
     * one orientation takes whichever match it finds first.
     */
    private List<Posters> posters;

    public ContentMetaData() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public List<String> getCast() {
        return cast;
    }

    public void setCast(List<String> cast) {
        this.cast = cast;
    }

    public List<String> getRatingTags() {
        return ratingTags;
    }

    public void setRatingTags(List<String> ratingTags) {
        this.ratingTags = ratingTags;
    }

    /**
     * Returns null rather than 0 when unset, so assigning it straight to an int throws
     * NullPointerException.
     */
    public Integer getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(Integer durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    /**
     * Returns the stored list itself, so changing it changes this object too.
     */
    public List<Posters> getPosters() {
        return posters;
    }

    public void setPosters(List<Posters> posters) {
        this.posters = posters;
    }
}
