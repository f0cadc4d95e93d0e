/*
 * Stores a task id, a file name and a poster URL as an ObjectBox entity.
 * DownloadQueueDoamainCursor writes it, and DownloadQueueDoamain_ describes it to the store.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.annotation.Entity;

@Entity
public class DownloadQueueDoamain {
    /**
     * Starts at 0 and is replaced by the id that the cursor's put returns.
     */
    private long id;

    private int taskId;
    private String fileName;
    private String posterUrl;

    public String getFileName() {
        return fileName;
    }

    public long getId() {
        return id;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
