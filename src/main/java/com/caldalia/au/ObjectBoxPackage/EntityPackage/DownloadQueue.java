/*
 * Holds one queued download as an ObjectBox entity: parent and episode ids, source and file URLs,
 * type and title, a retry counter, a downloading flag and a group number. DownloadQueueCursor
 * reads these getters when it writes a row, then calls setId with the id the store hands back.
 * DownloadQueue_ describes the same fields to the store.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.annotation.Entity;

@Entity
public class DownloadQueue {

    /**
     * Starts at 0, and the cursor's put replaces it with the id the store returns.
     */
    private long id;

    private String parentMediaId;
    private String episodeMediaId;
    private String mediaUrl;
    private String fileUrl;
    private String mediaType;
    private String mediaTitle;
    /**
     * Starts at 0 for a new entry, and the cursor stores it as a numeric property.
     */
    private int retryCount = 0;
    private boolean isDownloading = false;

    private int groupID;

    public DownloadQueue() {
        // Takes whole seconds since the epoch, formats them as decimal text and parses them back
        // to int. For example, 12,345 ms gives 12, so entries built in the same second share a
        // groupID unless setGroupID replaces it.
        groupID = Integer.parseInt(Long.toString(System.currentTimeMillis() / 1000L));
    }

    public String getEpisodeMediaId() {
        return episodeMediaId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getGroupID() {
        return groupID;
    }

    public long getId() {
        return id;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public void setEpisodeMediaId(String episodeMediaId) {
        this.episodeMediaId = episodeMediaId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
