/*
 * Stores the parent-level state of a download: ids, poster URLs, title, genre, season and episode
 * counts, progress, pause and completion flags, and serialized request data. It is both an
 * ObjectBox entity and a data-binding observable, so one object can be persisted by
 * DownloadParentPojoCursor and observed by bound views. The cursor reads every field through the
 * getters during put, then writes the assigned key back through setId. Some setters notify
 * observers after assigning and others assign silently, so which field changes decides whether
 * observers hear about it.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

import androidx.databinding.BaseObservable;
import io.objectbox.annotation.Entity;

@Entity
public class DownloadParentPojo extends BaseObservable {
    /**
     * Boxed so it can be null before the first put; the cursor sends null as 0 and replaces it
     * with the id the store returns.
     */
    private Long id;

    private String parentMediaId;

    private String parentLandscapePosterUrl;

    private String parentPortraitPosterUrl;

    private String genresList;

    private String seasonCount;

    private String episodeCount;
    private String mediaFileUrl;
    /**
     * Boxed Double; when null, the cursor passes property id 0 for it, so no duration value is
     * written.
     */
    private Double duration;

    private String parentMediaTitle;

    private int progress;

    private boolean singleMedia;

    private boolean isDownloadCompleted;

    /**
     * Starts at 0 and is always written by the cursor, since an int field cannot be null.
     */
    private int groupDownloadId = 0;

    private String downloadRequestEventPojo;

    private int totalDownloadMediaCountSingleMedia;

    /**
     * The explicit false equals the Java default; the cursor writes this flag and
     * isCurrentlyDownloading as 1 or 0.
     */
    private boolean isPause = false;

    private boolean isCurrentlyDownloading = false;

    private String userId;
    private String canvasCode;
    private String mediaType;
    private String mediaContentPojo;
    private String mediaMainType;



    public String getCanvasCode() {
        return canvasCode;
    }

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public Double getDuration() {
        return duration;
    }

    public String getEpisodeCount() {
        return episodeCount;
    }

    public String getGenresList() {
        return genresList;
    }

    public int getGroupDownloadId() {
        return groupDownloadId;
    }

    public Long getId() {
        return id;
    }

    public String getMediaContentPojo() {
        return mediaContentPojo;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public String getMediaMainType() {
        return mediaMainType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getParentLandscapePosterUrl() {
        return parentLandscapePosterUrl;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public String getParentPortraitPosterUrl() {
        return parentPortraitPosterUrl;
    }

    public int getProgress() {
        return progress;
    }

    public String getSeasonCount() {
        return seasonCount;
    }

    public int getTotalDownloadMediaCountSingleMedia() {
        return totalDownloadMediaCountSingleMedia;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCurrentlyDownloading() {
        return isCurrentlyDownloading;
    }

    public boolean isDownloadCompleted() {
        return isDownloadCompleted;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isSingleMedia() {
        return singleMedia;
    }

    public void setCanvasCode(String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public void setCurrentlyDownloading(boolean currentlyDownloading) {
        isCurrentlyDownloading = currentlyDownloading;
    }

    /**
     * Calls notifyPropertyChanged with field id 0. Every notifying setter here passes that same
     * value, so observers get an identical callback whichever property changed.
     */
    public void setDownloadCompleted(boolean downloadCompleted) {
        isDownloadCompleted = downloadCompleted;
        notifyPropertyChanged(0);
    }

    public void setDownloadRequestEventPojo(String downloadRequestEventPojo) {
        this.downloadRequestEventPojo = downloadRequestEventPojo;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
        notifyPropertyChanged(0);
    }

    public void setEpisodeCount(String episodeCount) {
        this.episodeCount = episodeCount;
        notifyPropertyChanged(0);
    }

    public void setGenresList(String genresList) {
        this.genresList = genresList;
        notifyPropertyChanged(0);
    }

    public void setGroupDownloadId(int groupDownloadId) {
        this.groupDownloadId = groupDownloadId;
    }

    /**
     * Also notifies, and DownloadParentPojoCursor.put calls this after each store write, so every
     * put raises a change callback on the entity.
     */
    public void setId(Long id) {
        this.id = id;
        notifyPropertyChanged(0);

    }

    public void setMediaContentPojo(String mediaContentPojo) {
        this.mediaContentPojo = mediaContentPojo;
    }

    public void setMediaFileUrl(String mediaFileUrl) {
        this.mediaFileUrl = mediaFileUrl;
        notifyPropertyChanged(0);
    }

    public void setMediaMainType(String mediaMainType) {
        this.mediaMainType = mediaMainType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setParentLandscapePosterUrl(String parentLandscapePosterUrl) {
        this.parentLandscapePosterUrl = parentLandscapePosterUrl;
        notifyPropertyChanged(0);
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
        notifyPropertyChanged(0);
    }

    public void setParentMediaTitle(String parentMediaTitle) {
        this.parentMediaTitle = parentMediaTitle;
        notifyPropertyChanged(0);
    }

    public void setParentPortraitPosterUrl(String parentPortraitPosterUrl) {
        this.parentPortraitPosterUrl = parentPortraitPosterUrl;
        notifyPropertyChanged(0);
    }

    /**
     * Assigns without notifying, like setCurrentlyDownloading, setGroupDownloadId, setSingleMedia
     * and setUserId, so observers get no callback for a pause change unless a notifying setter
     * runs afterwards.
     */
    public void setPause(boolean pause) {
        isPause = pause;
    }

    /**
     * Notifies on every call, even when the value is unchanged, so each progress update reaches
     * observers.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(0);
    }

    public void setSeasonCount(String seasonCount) {
        this.seasonCount = seasonCount;
        notifyPropertyChanged(0);
    }


    public void setSingleMedia(boolean singleMedia) {
        this.singleMedia = singleMedia;
    }

    public void setTotalDownloadMediaCountSingleMedia(int totalDownloadMediaCountSingleMedia) {
        this.totalDownloadMediaCountSingleMedia = totalDownloadMediaCountSingleMedia;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }



}
