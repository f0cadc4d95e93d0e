package com.caldalia.au.nui2.downloadService.pojos;

import com.caldalia.au.nui2.mediaLandingScreen.pojos.Episodes;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Seasons;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

/**
 * What a title page is about to download: a film (singleMedia) or one episode with its season,
 * the ids to ask the is-allowed-to-download endpoint about, and that endpoint's answer, whose
 * file URL becomes the download URL.
 */
public class DownloadCurrentSelected {

    private boolean singleMedia;
    private String mediaId;
    private String contentId;
    private Episodes episode;
    private Seasons seasons;
    private ResponseForAllowedToWatch responseForAllowedToWatch;

    public DownloadCurrentSelected() {
    }

    public DownloadCurrentSelected(boolean singleMedia) {
        this.singleMedia = singleMedia;
    }

    public boolean isSingleMedia() {
        return singleMedia;
    }

    public void setSingleMedia(boolean singleMedia) {
        this.singleMedia = singleMedia;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Episodes getEpisode() {
        return episode;
    }

    public void setEpisode(Episodes episode) {
        this.episode = episode;
    }

    public Seasons getSeasons() {
        return seasons;
    }

    public void setSeasons(Seasons seasons) {
        this.seasons = seasons;
    }

    public ResponseForAllowedToWatch getResponseForAllowedToWatch() {
        return responseForAllowedToWatch;
    }

    public void setResponseForAllowedToWatch(ResponseForAllowedToWatch responseForAllowedToWatch) {
        this.responseForAllowedToWatch = responseForAllowedToWatch;
    }
}
