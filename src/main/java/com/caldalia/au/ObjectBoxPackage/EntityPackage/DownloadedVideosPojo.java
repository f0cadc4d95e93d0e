/*
 * Holds one downloaded video as an ObjectBox entity through plain fields with getters and setters.
 * DownloadedVideosPojoCursor reads the fields to write a row, and DownloadedVideosPojo_ lists
 * their property ids.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DownloadedVideosPojo {

    /**
     * A boxed Long, so a new object has a null id. The id getter and the cursor both read null as
     * 0, which means a new row, and put then sets the assigned id back.
     */
    @Id
    private Long id;
    private String movieId;
    private String downloadedVideoUrl;
    private String potraitImageUrl;
    private String landScapeImageUrl;
    private String movieDetails;
    /**
     * The only numeric field besides id; the cursor writes it in its double slot.
     */
    private double duration;
    private String censorRating;

    public String getCensorRating() {
        return censorRating;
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

    public String getMovieId() {
        return movieId;
    }

    public String getPotraitImageUrl() {
        return potraitImageUrl;
    }

    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
    }

    public void setDownloadedVideoUrl(String downloadedVideoUrl) {
        this.downloadedVideoUrl = downloadedVideoUrl;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLandScapeImageUrl(String landScapeImageUrl) {
        this.landScapeImageUrl = landScapeImageUrl;
    }

    public void setMovieDetails(String movieDetails) {
        this.movieDetails = movieDetails;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public void setPotraitImageUrl(String potraitImageUrl) {
        this.potraitImageUrl = potraitImageUrl;
    }
}
