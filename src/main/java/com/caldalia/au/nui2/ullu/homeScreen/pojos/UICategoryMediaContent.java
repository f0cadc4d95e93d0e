/*
 * Gson data holder for one media card in a home-screen category, read from a compact JSON form.
 * Most keys are short codes (mid, dt, eu, ucs, tt, tys, cwp, ppvpt, ps), and a few keep full
 * names. Getters and setters only read and write fields, but several fields are also public, so
 * callers may bypass the accessors. The nested poster uses PostersNew, which follows the same
 * compact key style.
 */
package com.caldalia.au.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UICategoryMediaContent {

    @SerializedName("mid")
    @Expose
    public String mediaId;

    @SerializedName("dt")
    @Expose
    private String displayType;

    @SerializedName("eu")
    @Expose
    private String externalUrl;

    /**
     * List of platform strings from key platform. It is null when the key is absent, so iterate
     * only after a null check.
     */
    @SerializedName("platform")
    @Expose
    private List<String> platform;

    @SerializedName("ucs")
    @Expose
    public String uiCategorySlug;

    /**
     * Boxed Boolean, so an absent isPayPerView key gives null rather than false. Test it with
     * Boolean.TRUE.equals or a null check before unboxing.
     */
    @SerializedName("isPayPerView")
    @Expose
    public Boolean isPayPerView;

    @SerializedName("tt")
    @Expose
    public String title;

    @SerializedName("releaseDate")
    @Expose
    public String releaseDate;

    @SerializedName("tys")
    @Expose
    public String titleYearSlug;

    @SerializedName("recordStatus")
    @Expose
    public String recordStatus;

    /**
     * Boxed Integer for the same reason: an absent key means null, not 0.
     */
    @SerializedName("internalRating")
    @Expose
    public Integer internalRating;

    @SerializedName("cwp")
    @Expose
    public ContentWatchPermit contentWatchPermit;

    @SerializedName("ppvpt")
    @Expose
    private String payPerViewPriceTier;

    /**
     * Key ps holds a nested object parsed as PostersNew, so inside it the file id is read from fid
     * and the orientation from io, not from the fileId and imageOrientation keys that Posters
     * uses.
     */
    @SerializedName("ps")
    @Expose
    public PostersNew posters;

    public ContentWatchPermit getContentWatchPermit() {
        return contentWatchPermit;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Integer getInternalRating() {
        return internalRating;
    }

    public String getMediaId() {
        return mediaId;
    }

    /**
     * Named getPayPerView rather than isPayPerView. It returns the boxed field unchanged, null
     * included.
     */
    public Boolean getPayPerView() {
        return isPayPerView;
    }

    public String getPayPerViewPriceTier() {
        return payPerViewPriceTier;
    }

    public List<String> getPlatform() {
        return platform;
    }

    public PostersNew getPosters() {
        return posters;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public String getUiCategorySlug() {
        return uiCategorySlug;
    }

    public void setContentWatchPermit(ContentWatchPermit contentWatchPermit) {
        this.contentWatchPermit = contentWatchPermit;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setInternalRating(Integer internalRating) {
        this.internalRating = internalRating;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Assigns to the public isPayPerView field. The parameter name differs from the field, so no
     * this qualifier is needed.
     */
    public void setPayPerView(Boolean payPerView) {
        isPayPerView = payPerView;
    }

    public void setPayPerViewPriceTier(String payPerViewPriceTier) {
        this.payPerViewPriceTier = payPerViewPriceTier;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public void setPosters(PostersNew posters) {
        this.posters = posters;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public void setUiCategorySlug(String uiCategorySlug) {
        this.uiCategorySlug = uiCategorySlug;
    }
}
