package com.caldalia.au.nui2.mediaLandingScreen.pojos;

import java.util.List;

/**
 * One season of a series: its number and its episodes in the order the server sends them.
 */
public class Seasons {

    private int seasonNumber;
    private List<Episodes> episodes;

    public Seasons() {
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public List<Episodes> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Episodes> episodes) {
        this.episodes = episodes;
    }
}
