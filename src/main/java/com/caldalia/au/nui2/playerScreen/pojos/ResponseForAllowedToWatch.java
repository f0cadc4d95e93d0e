/*
 * Holds the result of a permission check as a mutable bean. It carries access flags and counters,
 * playback data such as a file URL, seek time and percent watched, ad settings, three cookie
 * strings, the request that was checked, and a media summary. Every field is set and read through
 * a plain accessor with no checks or derived values, so the class enforces no link between fields.
 * toString renders the whole tree, including the nested request and summary, as one JSON document
 * through Gson.
 */
package com.caldalia.au.nui2.playerScreen.pojos;

import com.google.gson.Gson;

import java.io.Serializable;

public class ResponseForAllowedToWatch implements Serializable {

     /**
      * Boxed fields such as adsIntervalSeconds, percentWatched and seekTime stay null until set,
      * and unboxing a null one into a primitive throws NullPointerException.
      */
     private Integer adsIntervalSeconds;
     private String adsUrl;
     /**
      * Primitive booleans and ints default to false and 0. When Gson fills this object from JSON
      * that lacks a key, a missing flag or count cannot be told apart from an explicit false or 0.
      */
     private boolean alreadyWatched;
     private String consumerId;
     private String consumerName;
     private String cookieKeyPairId;
     private String cookiePolicy;
     private String cookieSignature;
     private boolean countable;
     private boolean countryBlocked;
     /**
      * The error code is plain text, not an IsAllowedErrorCodes constant, so any string can be
      * stored here.
      */
     private String errorCode;
     private String fileURL;
     /**
      * Because the request is held inside the response, Gson writes its fields as a nested JSON
      * object; the request's own toString is not called.
      */
     private IsAllowedToWatchRequest isAllowedToWatchRequest;
     private String language;
     /**
      * maxCount and userCurrentCount have independent setters, and nothing here compares the
      * current count against the maximum.
      */
     private int maxCount;
     private MediaSummaryIsAllowed mediaSummary;
     /**
      * This is a boolean read through isMessage, not message text.
      */
     private boolean message;
     private Double percentWatched;
     private Integer seekTime;
     private boolean showAds;
     private boolean signedCookies;
     private String status;
     private int userCurrentCount;
     private String videoId;
     private String watchHistoryId;



    public Integer getAdsIntervalSeconds() {
        return adsIntervalSeconds;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getCookieKeyPairId() {
        return cookieKeyPairId;
    }

    public String getCookiePolicy() {
        return cookiePolicy;
    }

    public String getCookieSignature() {
        return cookieSignature;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getFileURL() {
        return fileURL;
    }

    public IsAllowedToWatchRequest getIsAllowedToWatchRequest() {
        return isAllowedToWatchRequest;
    }

    public String getLanguage() {
        return language;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public MediaSummaryIsAllowed getMediaSummary() {
        return mediaSummary;
    }

    public Double getPercentWatched() {
        return percentWatched;
    }

    public Integer getSeekTime() {
        return seekTime;
    }

    public String getStatus() {
        return status;
    }

    public int getUserCurrentCount() {
        return userCurrentCount;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getWatchHistoryId() {
        return watchHistoryId;
    }

    public boolean isAlreadyWatched() {
        return alreadyWatched;
    }

    public boolean isCountable() {
        return countable;
    }

    public boolean isCountryBlocked() {
        return countryBlocked;
    }

    public boolean isMessage() {
        return message;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public boolean isSignedCookies() {
        return signedCookies;
    }

    public void setAdsIntervalSeconds(final Integer adsIntervalSeconds) {
        this.adsIntervalSeconds = adsIntervalSeconds;
    }

    public void setAdsUrl(final String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public void setAlreadyWatched(final boolean alreadyWatched) {
        this.alreadyWatched = alreadyWatched;
    }

    public void setConsumerId(final String consumerId) {
        this.consumerId = consumerId;
    }

    public void setConsumerName(final String consumerName) {
        this.consumerName = consumerName;
    }

    public void setCookieKeyPairId(final String cookieKeyPairId) {
        this.cookieKeyPairId = cookieKeyPairId;
    }

    public void setCookiePolicy(final String cookiePolicy) {
        this.cookiePolicy = cookiePolicy;
    }

    public void setCookieSignature(final String cookieSignature) {
        this.cookieSignature = cookieSignature;
    }

    public void setCountable(final boolean countable) {
        this.countable = countable;
    }

    public void setCountryBlocked(final boolean countryBlocked) {
        this.countryBlocked = countryBlocked;
    }

    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }


    public void setFileURL(final String fileURL) {
        this.fileURL = fileURL;
    }

    public void setIsAllowedToWatchRequest(final IsAllowedToWatchRequest isAllowedToWatchRequest) {
        this.isAllowedToWatchRequest = isAllowedToWatchRequest;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public void setMaxCount(final int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMediaSummary(final MediaSummaryIsAllowed mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public void setMessage(final boolean message) {
        this.message = message;
    }

    public void setPercentWatched(final Double percentWatched) {
        this.percentWatched = percentWatched;
    }

    public void setSeekTime(final Integer seekTime) {
        this.seekTime = seekTime;
    }

    public void setShowAds(final boolean showAds) {
        this.showAds = showAds;
    }

    public void setSignedCookies(final boolean signedCookies) {
        this.signedCookies = signedCookies;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setUserCurrentCount(final int userCurrentCount) {
        this.userCurrentCount = userCurrentCount;
    }

    public void setVideoId(final String videoId) {
        this.videoId = videoId;
    }

    public void setWatchHistoryId(final String watchHistoryId) {
        this.watchHistoryId = watchHistoryId;
    }


    @Override
    public String toString() {

        // A fresh default Gson on each call writes every primitive field even at its default but
        // drops null ones. A newly built object therefore prints only the six booleans and two
        // ints, for example alreadyWatched as false and maxCount as 0.
        final Gson gson = new Gson();
        return gson.toJson(this);
    }
}
