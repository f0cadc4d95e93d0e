package com.caldalia.au.nui2.downloadService.pojos;

/**
 * Posted (sticky) when the download service finished an episode: the episodes page marks the
 * episode episodeMediaId of series parentMediaId as downloaded.
 */
public class DownloadEpisodePageRefreshEvent {

    private final String parentMediaId;
    private final String mediaUrl;
    private final boolean fromBackgroundService;
    private final String episodeMediaId;

    public DownloadEpisodePageRefreshEvent(String parentMediaId, String mediaUrl, boolean fromBackgroundService,
                                           String episodeMediaId) {
        this.parentMediaId = parentMediaId;
        this.mediaUrl = mediaUrl;
        this.fromBackgroundService = fromBackgroundService;
        this.episodeMediaId = episodeMediaId;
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

    public String getEpisodeMediaId() {
        return episodeMediaId;
    }
}
