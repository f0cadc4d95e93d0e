/*
 * A mutable bean for one title's details: setters store each field and getters hand back the
 * stored values with no checks across fields. A caller picks the playable part by mediaType,
 * reading mainContent for a film or walking seasons and then their episodes for a series.
 * trailersAndExtras holds further Content items beside either. Unlike Content and its parts, this
 * class does not implement Serializable.
 */
package com.caldalia.au.nui2.mediaLandingScreen.pojos;

import java.util.List;

/**
 * A title as the media-by-title-year-slug endpoint returns it. mediaType is "SINGLE" (a film,
 * played from mainContent) or "MULTI" (a series, played from seasons); mediaMainType is a
 * {@link MediaMainType} name and canvasCode a {@link CanvasCode} name, both kept as strings.
 * payPerView reads false when the key is absent, since the title page tests it unguarded.
 */
public class MediaDetailsResponse {

    private String id;
    private String titleYearSlug;
    private String mediaType;
    private String mediaMainType;
    /**
     * Held as a string, so a value that matches no CanvasCode constant is still stored; comparing
     * with name() tolerates it, while CanvasCode.valueOf would throw IllegalArgumentException.
     */
    private String canvasCode;
    private String mediaOwner;
    private List<String> genreTags;
    private boolean payPerView;
    /**
     * Nothing here ties it to payPerView; it may be null whatever payPerView holds.
     */
    private String payPerViewPriceTier;
    private Content mainContent;
    private List<Seasons> seasons;
    private List<Content> trailersAndExtras;
    /**
     * Boxed, so it is null until filled; there is a getter but no setter, and unboxing without a
     * null check throws.
     */
    private Integer censorRating;

    public MediaDetailsResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaMainType() {
        return mediaMainType;
    }

    public void setMediaMainType(String mediaMainType) {
        this.mediaMainType = mediaMainType;
    }

    public String getCanvasCode() {
        return canvasCode;
    }

    public void setCanvasCode(String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public String getMediaOwner() {
        return mediaOwner;
    }

    public void setMediaOwner(String mediaOwner) {
        this.mediaOwner = mediaOwner;
    }

    public List<String> getGenreTags() {
        return genreTags;
    }

    public void setGenreTags(List<String> genreTags) {
        this.genreTags = genreTags;
    }

    /**
     * Named get rather than is; being primitive, it stays false until setPayPerView(true).
     */
    public boolean getPayPerView() {
        return payPerView;
    }

    public void setPayPerView(boolean payPerView) {
        this.payPerView = payPerView;
    }

    public String getPayPerViewPriceTier() {
        return payPerViewPriceTier;
    }

    public void setPayPerViewPriceTier(String payPerViewPriceTier) {
        this.payPerViewPriceTier = payPerViewPriceTier;
    }

    public Content getMainContent() {
        return mainContent;
    }

    public void setMainContent(Content mainContent) {
        this.mainContent = mainContent;
    }

    /**
     * Returned as stored; nothing here sorts by seasonNumber, so the order is the list's own.
     */
    public List<Seasons> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<Seasons> seasons) {
        this.seasons = seasons;
    }

    public List<Content> getTrailersAndExtras() {
        return trailersAndExtras;
    }

    public void setTrailersAndExtras(List<Content> trailersAndExtras) {
        this.trailersAndExtras = trailersAndExtras;
    }

    public Integer getCensorRating() {
        return censorRating;
    }
}
