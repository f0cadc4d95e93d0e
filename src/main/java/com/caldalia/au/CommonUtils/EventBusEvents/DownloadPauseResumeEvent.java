package com.caldalia.au.CommonUtils.EventBusEvents;

/**
 * Asks the download service to pause (pauseRequest true) or resume a download: groupId is the
 * download's id in the download manager, downloadRequestEventPojo the Gson JSON of its
 * DownloadRequestEvent.
 */
public class DownloadPauseResumeEvent {

    private final int groupId;
    private final String downloadRequestEventPojo;
    private final boolean pauseRequest;

    public DownloadPauseResumeEvent(int groupId, String downloadRequestEventPojo, boolean pauseRequest) {
        this.groupId = groupId;
        this.downloadRequestEventPojo = downloadRequestEventPojo;
        this.pauseRequest = pauseRequest;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public boolean isPauseRequest() {
        return pauseRequest;
    }
}
