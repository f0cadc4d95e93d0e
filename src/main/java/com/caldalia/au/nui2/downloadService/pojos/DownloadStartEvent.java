package com.caldalia.au.nui2.downloadService.pojos;

/**
 * Posted (sticky) by the download service when it queues a new download.
 */
public class DownloadStartEvent {

    public DownloadStartEvent() {
    }
}
