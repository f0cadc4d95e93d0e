package com.caldalia.au.nui2.downloadService.pojos;

/**
 * Progress (0 to 100) of an episode's download, posted by the download service for the
 * downloads and episodes pages. videoFile is false for the poster files downloaded alongside.
 */
public class EpisodeProgressPojo {

    private final int progress;
    private final DownloadRequestEvent downloadRequestEvent;
    private final boolean videoFile;

    public EpisodeProgressPojo(int progress, DownloadRequestEvent downloadRequestEvent, boolean videoFile) {
        this.progress = progress;
        this.downloadRequestEvent = downloadRequestEvent;
        this.videoFile = videoFile;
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
}
