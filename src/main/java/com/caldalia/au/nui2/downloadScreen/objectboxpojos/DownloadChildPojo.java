/*
 * Holds one downloaded episode as an ObjectBox entity that also extends BaseObservable, so the
 * same object is written by DownloadChildPojoCursor and bound as the item of a
 * DownloadEpisodeAdapter row. Most setters call notifyPropertyChanged(0) after assigning their
 * field. The setters for userId, canvasCode, mediaType, mediaContentPojo, mediaMainType, isPause
 * and isCurrentlyDownloading only assign. compareTo orders episodes by episodeNumber in ascending
 * order.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

import androidx.databinding.BaseObservable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Implements the raw Comparable, so compareTo takes an Object and casts it itself.
 */
@Entity
public class DownloadChildPojo extends BaseObservable implements Comparable {
    /**
     * A boxed Long, so a new object can carry null here; DownloadChildPojoCursor.put sends null as
     * 0 and stores the returned id back through setId.
     */
    @Id private Long id;
    private String parentMediaId;
    private String seasonNumber;
    /**
     * The only key that compareTo uses.
     */
    private int episodeNumber;
    private String episodeId;
    private String episodeTitle;
    private String duration;
    private String landScapeImageUrl;
    private String portraitPosterUrl;
    private String parentMediaTitle;
    private String episodeMediaUrl;
    private int totalDownloadedMedia;
    private boolean isAllDownloadCompleted;

    private int progress;
    /**
     * A boxed Double, so a missing value stays null, and the cursor then sends it with property id
     * 0 instead of writing a number.
     */
    private Double episodeDuration;
    private String downloadRequestEventPojo;
    private String userId;
    private String canvasCode;
    private String mediaType;
    private String mediaContentPojo;
    private String mediaMainType;

    /**
     * Like the other notifying setters, this passes property id 0 rather than an id for this
     * field, so observers get the same signal whichever field changed.
     */
    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
        notifyPropertyChanged( 0);
    }

    private int groupId;
    /**
     * Starts false, and its setter does not notify, so a bound view only shows a change here when
     * the row is rebound or a notifying setter runs.
     */
    private boolean isPause = false;

    public boolean isCurrentlyDownloading() {
        return isCurrentlyDownloading;
    }

    public void setCurrentlyDownloading(boolean currentlyDownloading) {
        isCurrentlyDownloading = currentlyDownloading;
    }

    /**
     * Declared after its accessors; it starts false, and setCurrentlyDownloading changes it
     * without notifying observers.
     */
    private boolean isCurrentlyDownloading = false;

    private boolean isInProgress;

    /**
     * Leaves every field at its Java default (null, 0 or false), apart from the two flags that are
     * already set to false above.
     */
    public DownloadChildPojo() {
    }

    public Long getId() {
        return id;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setId(Long id) {
        this.id = id;
        notifyPropertyChanged( 0);
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
        notifyPropertyChanged( 0);
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
        notifyPropertyChanged( 0);
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
        notifyPropertyChanged( 0);
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
        notifyPropertyChanged( 0);
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
        notifyPropertyChanged( 0);
    }

    public String getLandScapeImageUrl() {
        return landScapeImageUrl;
    }

    public void setLandScapeImageUrl(String landScapeImageUrl) {
        this.landScapeImageUrl = landScapeImageUrl;
        notifyPropertyChanged( 0);
    }

    public String getPortraitPosterUrl() {
        return portraitPosterUrl;
    }

    public void setPortraitPosterUrl(String portraitPosterUrl) {
        this.portraitPosterUrl = portraitPosterUrl;
        notifyPropertyChanged( 0);
    }

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public void setParentMediaTitle(String parentMediaTitle) {
        this.parentMediaTitle = parentMediaTitle;
        notifyPropertyChanged( 0);
    }

    public String getEpisodeMediaUrl() {
        return episodeMediaUrl;
    }

    public void setEpisodeMediaUrl(String episodeMediaUrl) {
        this.episodeMediaUrl = episodeMediaUrl;
        notifyPropertyChanged( 0);
    }

    public int getTotalDownloadedMedia() {
        return totalDownloadedMedia;
    }

    public void setTotalDownloadedMedia(int totalDownloadedMedia) {
        this.totalDownloadedMedia = totalDownloadedMedia;
        notifyPropertyChanged( 0);
    }

    public boolean isAllDownloadCompleted() {
        return isAllDownloadCompleted;
    }

    public void setAllDownloadCompleted(boolean allDownloadCompleted) {
        isAllDownloadCompleted = allDownloadCompleted;
        notifyPropertyChanged( 0);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged( 0);
    }

    public Double getEpisodeDuration() {
        return episodeDuration;
    }

    public void setEpisodeDuration(Double episodeDuration) {
        this.episodeDuration = episodeDuration;
        notifyPropertyChanged( 0);
    }

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public void setDownloadRequestEventPojo(String downloadRequestEventPojo) {
        this.downloadRequestEventPojo = downloadRequestEventPojo;
        notifyPropertyChanged( 0);
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
        notifyPropertyChanged( 0);
    }

    public boolean isInProgress() {
        return isInProgress;
    }

    public void setInProgress(boolean inProgress) {
        isInProgress = inProgress;
        notifyPropertyChanged( 0);
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    /**
     * Ascending by episodeNumber: episode 3 compared with episode 5 returns 3 - 5 = -2, so 3 sorts
     * first, and equal numbers return 0. The argument must be a DownloadChildPojo, or the cast
     * throws ClassCastException; a null argument throws NullPointerException.
     */
    @Override
    public int compareTo(Object o) {

        int compareage=((DownloadChildPojo)o).getEpisodeNumber();

        /* For Ascending order*/
        return this.episodeNumber-compareage;
    }

    /**
     * userId and the fields whose setters follow are saved by the cursor, but their setters do not
     * call notifyPropertyChanged.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCanvasCode(String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public String getCanvasCode() {
        return canvasCode;
    }

    public void setMediaContentPojo(String mediaContentPojo) {
        this.mediaContentPojo = mediaContentPojo;
    }

    public String getMediaContentPojo() {
        return mediaContentPojo;
    }

    public void setMediaMainType(String mediaMainType) {
        this.mediaMainType = mediaMainType;
    }

    public String getMediaMainType() {
        return mediaMainType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

}
