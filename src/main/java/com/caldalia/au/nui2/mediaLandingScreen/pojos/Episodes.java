package com.caldalia.au.nui2.mediaLandingScreen.pojos;

/**
 * One episode of a season: its number and its content item.
 */
public class Episodes {

    private int episodeNumber;
    private Content mainContent;

    public Episodes() {
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public Content getMainContent() {
        return mainContent;
    }

    public void setMainContent(Content mainContent) {
        this.mainContent = mainContent;
    }
}
