package com.caldalia.au.nui2.downloadService.pojos;

/**
 * Asks the download service to retry the downloads that failed in the last hours.
 */
public class DownloadRetry {

    public DownloadRetry() {
    }
}
