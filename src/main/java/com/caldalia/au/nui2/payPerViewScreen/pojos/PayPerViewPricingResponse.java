/*
 * Describes one pay-per-view price tier: its id, tier name, deleted flag and the CategoryPricing
 * that applies to it. Unlike CategoryPricing, it is not Serializable.
 */
package com.caldalia.au.nui2.payPerViewScreen.pojos;

public class PayPerViewPricingResponse {
    private CategoryPricing categoryPricing;
    /**
     * Boxed Boolean with three states; using it directly in a condition throws when it is null.
     */
    private Boolean deleted;
    private String id;
    private String payPerViewPriceTier;

    public CategoryPricing getCategoryPricing() {
        return this.categoryPricing;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public String getId() {
        return this.id;
    }

    public String getPayPerViewPriceTier() {
        return this.payPerViewPriceTier;
    }

    public void setCategoryPricing(CategoryPricing categoryPricing) {
        this.categoryPricing = categoryPricing;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayPerViewPriceTier(String payPerViewPriceTier) {
        this.payPerViewPriceTier = payPerViewPriceTier;
    }
}
