/*
 * Holds the details one video screen shows — image URLs, duration, censor rating, description
 * text, local video URL, completion flag and progress — for Android data binding. The getters are
 * plain reads. Each setter stores its value and then notifies bound views, so setting several
 * fields in a row triggers one refresh per call.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

import androidx.databinding.BaseObservable;

// Every setter notifies property 0, which refreshes all bound properties
public class DownloadVideoDetailsPojo extends BaseObservable {
    private Long id;
    private String landScapeImageUrl;

    private String potraitImageUrl;

    /**
     * Primitive, so it reads 0.0 until setDuration runs.
     */
    private double duration;

    private String censorRating;

    private String movieDetails;

    private String downloadedVideoUrl;

    /**
     * Readable through both getDownloadedDone and isDownloadedDone, which return the same value.
     */
    private boolean isDownloadedDone = false;
    /**
     * Starts at 0, and setProgress takes whatever int it is given, with no range check.
     */
    private int progress = 0;


    public String getCensorRating() {
        return censorRating;
    }

    /**
     * Same value as isDownloadedDone(). It is a second accessor name for the same flag.
     */
    public boolean getDownloadedDone() {
        return isDownloadedDone;
    }

    public String getDownloadedVideoUrl() {
        return downloadedVideoUrl;
    }
    public double getDuration() {
        return duration;
    }
    public Long getId() {
        return id;
    }
    public String getLandScapeImageUrl() {
        return landScapeImageUrl;
    }
    public String getMovieDetails() {
        return movieDetails;
    }

    public String getPotraitImageUrl() {
        return potraitImageUrl;
    }

    public boolean isDownloadedDone() {
        return isDownloadedDone;
    }

    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
        notifyPropertyChanged(0);
    }

    /**
     * Writes the field directly, with no this, because the parameter name downloadedDone differs
     * from the field isDownloadedDone.
     */
    public void setDownloadedDone(boolean downloadedDone) {
        isDownloadedDone = downloadedDone;
        notifyPropertyChanged(0);
    }

    public void setDownloadedVideoUrl(String downloadedVideoUrl) {
        this.downloadedVideoUrl = downloadedVideoUrl;
        notifyPropertyChanged(0);
    }

    public void setDuration(double duration) {
        this.duration = duration;
        notifyPropertyChanged(0);
    }

    public void setId(Long id) {
        this.id = id;
        notifyPropertyChanged(0);
    }

    public void setLandScapeImageUrl(String landScapeImageUrl) {
        this.landScapeImageUrl = landScapeImageUrl;
        notifyPropertyChanged(0);
    }

    public void setMovieDetails(String movieDetails) {
        this.movieDetails = movieDetails;
        notifyPropertyChanged(0);
    }

    public void setPotraitImageUrl(String potraitImageUrl) {
        this.potraitImageUrl = potraitImageUrl;
        notifyPropertyChanged(0);
    }
    /**
     * Runs on every update, so frequent progress changes each trigger a full refresh of the bound
     * views.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(0);
    }

    public int getProgress() {
        return progress;
    }
}
