/*
 * A bean for one search hit: setters store each field and getters return it unchanged. Which way a
 * title opens depends on displayType, read together with externalUrl, while the title page needs
 * titleYearSlug; the class itself makes no such choice.
 */
package com.caldalia.au.nui2.searchScreen.pojos;

import java.util.List;

/**
 * One title in a search result. posterFileUrl is the poster's media-files id or URL.
 * displayType marks titles that open externalUrl instead of the title page.
 */
public class SearchMediaResponse {

    private String title;
    private String titleYearSlug;
    /**
     * One string holds either a media-files id or a full URL, so a caller must tell which before
     * loading it.
     */
    private String posterFileUrl;
    private String displayType;
    private String externalUrl;
    /**
     * Primitive, so it reads false when never set; its getter is named get rather than is.
     */
    private boolean freelyAvailable;
    /**
     * Null until set, which differs from an empty list; nothing here treats the two alike.
     */
    private List<String> subscriptionTiersPermitted;

    public SearchMediaResponse() {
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

    public String getPosterFileUrl() {
        return posterFileUrl;
    }

    public void setPosterFileUrl(String posterFileUrl) {
        this.posterFileUrl = posterFileUrl;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public boolean getFreelyAvailable() {
        return freelyAvailable;
    }

    public void setFreelyAvailable(boolean freelyAvailable) {
        this.freelyAvailable = freelyAvailable;
    }

    public List<String> getSubscriptionTiersPermitted() {
        return subscriptionTiersPermitted;
    }

    public void setSubscriptionTiersPermitted(List<String> subscriptionTiersPermitted) {
        this.subscriptionTiersPermitted = subscriptionTiersPermitted;
    }
}
