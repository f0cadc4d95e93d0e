package com.caldalia.au.nui2.downloadService.pojos;

/**
 * Asks the download service to cancel a download: groupId is its id in the download manager,
 * downloadRequestEventPojo the Gson JSON of its DownloadRequestEvent. On logout (fromLogoutEvent
 * true, groupId -1, empty JSON) every queued download is cancelled.
 */
public class DownloadCancelRequestEvent {

    private final int groupId;
    private final String downloadRequestEventPojo;
    private final boolean fromLogoutEvent;

    public DownloadCancelRequestEvent(int groupId, String downloadRequestEventPojo, boolean fromLogoutEvent) {
        this.groupId = groupId;
        this.downloadRequestEventPojo = downloadRequestEventPojo;
        this.fromLogoutEvent = fromLogoutEvent;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getDownloadRequestEventPojo() {
        return downloadRequestEventPojo;
    }

    public boolean isFromLogoutEvent() {
        return fromLogoutEvent;
    }
}
