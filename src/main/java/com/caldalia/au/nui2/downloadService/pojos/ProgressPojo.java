package com.caldalia.au.nui2.downloadService.pojos;

/**
 * Progress (0 to 100) of a title's download, posted by the download service for the downloads
 * page. videoFile is false for the poster files downloaded alongside the video; groupId is the
 * download's group in the download manager.
 */
public class ProgressPojo {

    private final int progress;
    private final DownloadRequestEvent downloadRequestEvent;
    private final boolean videoFile;
    private final int groupId;

    public ProgressPojo(int progress, DownloadRequestEvent downloadRequestEvent, boolean videoFile, int groupId) {
        this.progress = progress;
        this.downloadRequestEvent = downloadRequestEvent;
        this.videoFile = videoFile;
        this.groupId = groupId;
    }

    public int getProgress() {
        return progress;
    }

    public DownloadRequestEvent getDownloadRequestEvent() {
        return downloadRequestEvent;
    }

    public boolean isVideoFile() {
        return videoFile;
    }

    public int getGroupId() {
        return groupId;
    }
}
