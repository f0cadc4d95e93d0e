/*
 * Bundles one pay-per-view title's id, title, genre and poster URL with its CategoryPricing. The
 * whole object is Serializable because CategoryPricing is too.
 */
package com.caldalia.au.nui2.payPerViewScreen.pojos;

import java.io.Serializable;

public class PPVPricingPackage implements Serializable {
    /**
     * This field has the same name as its type. Where either could be meant, Java reads the name
     * as this field, which is why the getter and setter use this.CategoryPricing.
     */
    private CategoryPricing CategoryPricing;
    private String mediaGenre;
    private String mediaID;
    private String mediaPosterURL;
    private String mediaTitle;

    public CategoryPricing getCategoryPricing() {
        return this.CategoryPricing;
    }

    public String getMediaGenre() {
        return this.mediaGenre;
    }

    public String getMediaID() {
        return this.mediaID;
    }

    public String getMediaPosterURL() {
        return this.mediaPosterURL;
    }

    public String getMediaTitle() {
        return this.mediaTitle;
    }

    public void setCategoryPricing(CategoryPricing categoryPricing) {
        this.CategoryPricing = categoryPricing;
    }

    public void setMediaGenre(String mediaGenre) {
        this.mediaGenre = mediaGenre;
    }

    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    public void setMediaPosterURL(String mediaPosterURL) {
        this.mediaPosterURL = mediaPosterURL;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }
}
