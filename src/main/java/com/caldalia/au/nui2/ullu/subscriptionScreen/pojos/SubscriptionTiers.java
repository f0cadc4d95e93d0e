/*
 * Mutable data holder for one subscription tier: its display texts (title, heading, description,
 * feature list), an id and slug, an ads flag and limits on stream and download quality. Each
 * getter and setter only reads or writes its matching field, with no validation or conversion.
 */
package com.caldalia.au.nui2.ullu.subscriptionScreen.pojos;

public class SubscriptionTiers {
    private String description;
    /**
     * Boxed Integer and Boolean fields stay null until they are set, so callers must check for
     * null before unboxing them to int or boolean, or a NullPointerException is thrown.
     */
    private Integer downloadQualityLimit;
    private String featureListText;
    private String heading2;
    private String id;
    private Boolean showAds;
    private Integer streamQualityLimit;
    private String title;
    private String titleSlug;

    public String getDescription() {
        return description;
    }

    public Integer getDownloadQualityLimit() {
        return downloadQualityLimit;
    }

    public String getFeatureListText() {
        return featureListText;
    }

    public String getHeading2() {
        return heading2;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the Boolean object itself, which may be null; using it directly in an if condition
     * unboxes it.
     */
    public Boolean getShowAds() {
        return showAds;
    }

    public Integer getStreamQualityLimit() {
        return streamQualityLimit;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadQualityLimit(Integer downloadQualityLimit) {
        this.downloadQualityLimit = downloadQualityLimit;
    }

    public void setFeatureListText(String featureListText) {
        this.featureListText = featureListText;
    }

    public void setHeading2(String heading2) {
        this.heading2 = heading2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowAds(Boolean showAds) {
        this.showAds = showAds;
    }

    public void setStreamQualityLimit(Integer streamQualityLimit) {
        this.streamQualityLimit = streamQualityLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }
}
