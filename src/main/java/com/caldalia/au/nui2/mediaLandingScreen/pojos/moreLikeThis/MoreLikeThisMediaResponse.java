/*
 * Data holder for one related-media item, read and written field by field through getters and
 * setters. Equality and hash code use only id, so two instances with the same id but different
 * titles or flags count as equal in sets and as the same map key, and two instances with null ids
 * are equal.
 */
package com.caldalia.au.nui2.mediaLandingScreen.pojos.moreLikeThis;

import java.util.List;
import java.util.Objects;

public class MoreLikeThisMediaResponse {
    private Boolean authenticationNeeded;
    private String displayType;
    private String externalUrl;
    private Boolean freelyAvailable;
    private String id;
    private Boolean isPayPerView;
    private String payPerViewPriceTier;
    private String posterFileUrl;
    private List<String> subscriptionTiersPermitted;
    /**
     * Public as well as exposed through the accessors, so it can be read or changed directly
     * without going through setTextScore.
     */
    public Integer textScore;
    private String title;
    private String titleYearSlug;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        MoreLikeThisMediaResponse that = (MoreLikeThisMediaResponse) obj;
        // Only id is compared; every other field is ignored, so items from different responses
        // collapse together when they share an id.
        return Objects.equals(id, that.id);
    }

    public Boolean getAuthenticationNeeded() {
        return authenticationNeeded;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Boolean getFreelyAvailable() {
        return freelyAvailable;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads the isPayPerView field; the accessor pair drops the "is" prefix.
     */
    public Boolean getPayPerView() {
        return isPayPerView;
    }

    public String getPayPerViewPriceTier() {
        return payPerViewPriceTier;
    }

    public String getPosterFileUrl() {
        return posterFileUrl;
    }

    public List<String> getSubscriptionTiersPermitted() {
        return subscriptionTiersPermitted;
    }

    public Integer getTextScore() {
        return textScore;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    @Override
    public int hashCode() {
        // Hashes only id to stay consistent with equals: equal objects must give equal hash codes.
        return Objects.hash(id);
    }

    public void setAuthenticationNeeded(Boolean authenticationNeeded) {
        this.authenticationNeeded = authenticationNeeded;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setFreelyAvailable(Boolean freelyAvailable) {
        this.freelyAvailable = freelyAvailable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayPerView(Boolean payPerView) {
        isPayPerView = payPerView;
    }

    public void setPayPerViewPriceTier(String payPerViewPriceTier) {
        this.payPerViewPriceTier = payPerViewPriceTier;
    }

    public void setPosterFileUrl(String posterFileUrl) {
        this.posterFileUrl = posterFileUrl;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getSubscriptionTiersPermitted.
     */
    public void setSubscriptionTiersPermitted(List<String> subscriptionTiersPermitted) {
        this.subscriptionTiersPermitted = subscriptionTiersPermitted;
    }

    public void setTextScore(Integer textScore) {
        this.textScore = textScore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }
}
