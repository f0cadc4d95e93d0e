/*
 * A plain bean for one slider banner: the no-argument constructor leaves every field null, the
 * setters fill them, and each getter returns the stored value unchanged, so any key that was never
 * set reads back as null.
 */
package com.caldalia.au.nui2.homeScreen.pojos;

/**
 * One banner of a home-tab slider. sliderElementType tells whether the banner opens url in a
 * browser ("URL") or the title page of titleYearSlug. The poster ids are media-files ids.
 */
public class SliderResponseNew {

    /**
     * Compared as a plain string; a value other than "URL" falls through to the title page, so
     * nothing here rejects an unknown type.
     */
    private String sliderElementType;
    private String url;
    private String title;
    private String titleYearSlug;
    /**
     * The three poster ids are independent, and any one may be null while the others are set, so a
     * caller must check the one it picks.
     */
    private String portraitPosterId;
    private String landscapePosterId;
    private String squarePosterId;

    /**
     * Needed so the bean can be created empty and then filled through its setters.
     */
    public SliderResponseNew() {
    }

    public String getSliderElementType() {
        return sliderElementType;
    }

    public void setSliderElementType(String sliderElementType) {
        this.sliderElementType = sliderElementType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
    }

    public String getSquarePosterId() {
        return squarePosterId;
    }

    public void setSquarePosterId(String squarePosterId) {
        this.squarePosterId = squarePosterId;
    }
}
