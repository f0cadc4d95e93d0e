/*
 * An ObjectBox entity recording one queued download: its group number, file path, download URL,
 * parent and episode ids, media type, a string held in downloadEventPojo, and flags for single
 * media, parent media, first parent attempt and active state. DownloadQueuePojoCursor.put reads
 * every property through the getters and writes the assigned id back through setId. The argument
 * constructor fills eight fields. parentMediaId, episodId and downloadUrl stay null and isActive
 * stays false until their setters are called.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

import io.objectbox.annotation.Entity;

/**
 * Marks the class as persisted. The generated DownloadQueuePojo_ lists its twelve properties, and
 * the generated DownloadQueuePojoCursor writes them.
 */
@Entity
public class DownloadQueuePojo {
    /**
     * Null until the object is first put; the cursor then stores the id it was assigned. A later
     * put with that id writes to the same record.
     */
    private Long id;
    /**
     * Primitive int, so it is written on every put even when unset, as 0.
     */
    private int group_ID;
    private String downloadFilePath;
    private boolean is_single_media;
    private String downloadEventPojo;
    private boolean is_parent_first_attempt;
    private String download_media_type;
    private String parentMediaId;
    private String episodId;
    private String downloadUrl;
    private boolean is_parent_media;
    /**
     * Reached through getIsActive and setIsActive, not isIsActive, and the cursor calls
     * getIsActive when writing.
     */
    private boolean isActive;

    // Constructor with arguments
    public DownloadQueuePojo(Long id, int group_ID, String downloadFilePath, boolean is_single_media, String downloadEventPojo, boolean is_parent_first_attempt, String download_media_type, boolean is_parent_media) {
        // Passing null for id marks the object as new. The put later replaces that null with the
        // assigned id.
        this.id = id;
        this.group_ID = group_ID;
        this.downloadFilePath = downloadFilePath;
        this.is_single_media = is_single_media;
        this.downloadEventPojo = downloadEventPojo;
        this.is_parent_first_attempt = is_parent_first_attempt;
        this.download_media_type = download_media_type;
        this.is_parent_media = is_parent_media;
    }

    // Default constructor
    public DownloadQueuePojo() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Called by DownloadQueuePojoCursor.put after each write with the id the store returned.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getGroup_ID() {
        return group_ID;
    }

    public void setGroup_ID(int group_ID) {
        this.group_ID = group_ID;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public boolean isIs_single_media() {
        return is_single_media;
    }

    public void setIs_single_media(boolean is_single_media) {
        this.is_single_media = is_single_media;
    }

    public String getDownloadEventPojo() {
        return downloadEventPojo;
    }

    public void setDownloadEventPojo(String downloadEventPojo) {
        this.downloadEventPojo = downloadEventPojo;
    }

    public boolean isIs_parent_first_attempt() {
        return is_parent_first_attempt;
    }

    public void setIs_parent_first_attempt(boolean is_parent_first_attempt) {
        this.is_parent_first_attempt = is_parent_first_attempt;
    }

    public String getDownload_media_type() {
        return download_media_type;
    }

    public void setDownload_media_type(String download_media_type) {
        this.download_media_type = download_media_type;
    }

    public boolean isIs_parent_media() {
        return is_parent_media;
    }

    public void setIs_parent_media(boolean is_parent_media) {
        this.is_parent_media = is_parent_media;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
    }

    public String getEpisodId() {
        return episodId;
    }

    public void setEpisodId(String episodId) {
        this.episodId = episodId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Read by the cursor and stored as 1 for true and 0 for false.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }
}
