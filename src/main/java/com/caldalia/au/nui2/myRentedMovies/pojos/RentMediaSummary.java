/*
 * Holds the summary of one rented title as Gson fills it from the rented-media response: its
 * posters feed the adapter's landscape poster lookup, its title becomes the row text, and
 * titleYearSlug is what a poster tap passes on to open that title's landing screen.
 */
package com.caldalia.au.nui2.myRentedMovies.pojos;

import com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters;

import java.util.List;

public class RentMediaSummary {
    private String mediaId;
    private String payPerViewPriceTier;
    private List<Posters> posters;
    private String title;
    private String titleYearSlug;

    public String getMediaId() {
        return mediaId;
    }

    public String getPayPerViewPriceTier() {
        return payPerViewPriceTier;
    }

    public List<Posters> getPosters() {
        return posters;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPayPerViewPriceTier(String payPerViewPriceTier) {
        this.payPerViewPriceTier = payPerViewPriceTier;
    }

    public void setPosters(List<Posters> posters) {
        this.posters = posters;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }
}
