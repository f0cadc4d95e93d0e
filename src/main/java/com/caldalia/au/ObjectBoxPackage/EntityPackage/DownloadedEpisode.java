/*
 * Records one downloaded episode in ObjectBox: parent and episode ids, title, genre, description,
 * duration, two poster URLs, a content string, a file URL, a file size, a progress value and a
 * downloaded flag. DownloadedEpisodeCursor reads every getter when writing. It then calls setId
 * with the id the store returns, using the DownloadedEpisode_ descriptor for property ids.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.annotation.Entity;

@Entity
public class DownloadedEpisode {

    /**
     * Starts at 0 and is replaced by the id the cursor's put returns.
     */
    private long id;

    private String parentMediaId;
    private String episodeId;
    private String title;
    private String genre;
    private String description;
    /**
     * Held as text, so the cursor writes it as a string, and it stays null rather than 0 when
     * never set.
     */
    private String duration;
    private String portraitPosterUrl;
    private String landscapePosterUrl;
    private String mediaContentObjectString;
    private String mediaFileUrl;
    /**
     * Defaults to 0 and is written in the cursor's final call next to progress.
     */
    private int fileSize = 0;
    /**
     * Written to the store as 1 when true and 0 when false.
     */
    private boolean isDownloaded = false;
    /**
     * Has no initializer, so it is 0 until setProgress runs; the cursor stores it as a number.
     */
    private int progress;

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getEpisodeId() {
        return episodeId;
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

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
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
