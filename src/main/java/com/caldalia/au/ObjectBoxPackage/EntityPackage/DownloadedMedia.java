/*
 * Holds one downloaded media item as an ObjectBox entity through plain private fields with getters
 * and setters. DownloadedMediaCursor reads these getters in put, and DownloadedMedia_ declares a
 * Property for each field. No value is checked or derived here; strings may be null, and the
 * cursor leaves a null string out of the row.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Each stored field needs a matching Property in DownloadedMedia_ and a slot in
 * DownloadedMediaCursor.put; a field added only here is not written by those classes.
 */
@Entity
public class DownloadedMedia {
    /**
     * Starts at 0, which the store treats as not yet saved; put stores the assigned id back
     * through setId, so after the first put this holds the row's key.
     */
    @Id
    private long id=0;
    private String parentMediaId;
    private String title;
    private String genre;
    private String portraitPosterUrl;
    private String description;
    private String duration;
    private String mediaType;
    /**
     * The cursor widens this to long when writing, but the field itself cannot hold more than
     * Integer.MAX_VALUE.
     */
    private int fileSize;
    private String landscapePosterUrl;
    private String mediaContentObjectString;
    private String mediaFileUrl;
    /**
     * Defaults of 0, 0 and false are what a fresh object writes if no setter is called before put.
     */
    private int progress = 0;
    private int episodeCount = 0;
    private boolean isDownloaded = false;


    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getGenre() {
        return genre;
    }

    public long getId() {
        return id;
    }

    public String getLandscapePosterUrl() {
        return landscapePosterUrl;
    }

    public String getMediaContentObjectString() {
        return mediaContentObjectString;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public String getPortraitPosterUrl() {
        return portraitPosterUrl;
    }

    public int getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes the isDownloaded field; this boolean's accessor pair is isDownloaded and
     * setDownloaded rather than a get/set pair.
     */
    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLandscapePosterUrl(String landscapePosterUrl) {
        this.landscapePosterUrl = landscapePosterUrl;
    }

    public void setMediaContentObjectString(String mediaContentObjectString) {
        this.mediaContentObjectString = mediaContentObjectString;
    }

    public void setMediaFileUrl(String mediaFileUrl) {
        this.mediaFileUrl = mediaFileUrl;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
    }

    public void setPortraitPosterUrl(String portraitPosterUrl) {
        this.portraitPosterUrl = portraitPosterUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
