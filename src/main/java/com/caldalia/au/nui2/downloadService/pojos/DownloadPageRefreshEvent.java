package com.caldalia.au.nui2.downloadService.pojos;

/**
 * Posted (sticky) when the stored downloads changed: the downloads page reloads. When the
 * download service finished a title (fromBackgroundService true), parentMediaId names it and
 * mediaUrl is the downloaded file. needToResetMiniDownloadView asks the page to reset its
 * "currently downloading" view.
 */
public class DownloadPageRefreshEvent {

    private final String parentMediaId;
    private final String mediaUrl;
    private final boolean fromBackgroundService;
    private final boolean needToResetMiniDownloadView;

    public DownloadPageRefreshEvent(String parentMediaId, String mediaUrl, boolean fromBackgroundService) {
        this(parentMediaId, mediaUrl, fromBackgroundService, false);
    }

    public DownloadPageRefreshEvent(String parentMediaId, String mediaUrl, boolean fromBackgroundService,
                                    boolean needToResetMiniDownloadView) {
        this.parentMediaId = parentMediaId;
        this.mediaUrl = mediaUrl;
        this.fromBackgroundService = fromBackgroundService;
        this.needToResetMiniDownloadView = needToResetMiniDownloadView;
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public boolean isFromBackgroundService() {
        return fromBackgroundService;
    }

    public boolean isNeedToResetMiniDownloadView() {
        return needToResetMiniDownloadView;
    }
}
