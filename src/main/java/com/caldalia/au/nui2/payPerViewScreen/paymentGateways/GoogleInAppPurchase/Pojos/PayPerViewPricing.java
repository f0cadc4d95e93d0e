/*
 * Holds one pay-per-view price record as plain fields with getters and setters and no logic. The
 * RentOrder in the same package keeps one of these as its pricing entry, and timestamps stay raw
 * strings for callers to parse.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.GoogleInAppPurchase.Pojos;

import com.caldalia.au.nui2.payPerViewScreen.pojos.CategoryPricing;

public class PayPerViewPricing {

    private String createdAt;
    /**
     * This is a boxed Boolean, so an absent value stays null, and unboxing that null into a
     * boolean throws.
     */
    private Boolean deleted;
    private String id;
    private String modifiedAt;
    private String payPerViewPriceTier;
    /**
     * Typed as the shared CategoryPricing pojo rather than a type of its own.
     */
    private CategoryPricing zonePricing;

    public String getCreatedAt() {
        return createdAt;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getPayPerViewPriceTier() {
        return payPerViewPriceTier;
    }

    public CategoryPricing getZonePricing() {
        return zonePricing;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPayPerViewPriceTier(String payPerViewPriceTier) {
        this.payPerViewPriceTier = payPerViewPriceTier;
    }

    public void setZonePricing(CategoryPricing zonePricing) {
        this.zonePricing = zonePricing;
    }
}
