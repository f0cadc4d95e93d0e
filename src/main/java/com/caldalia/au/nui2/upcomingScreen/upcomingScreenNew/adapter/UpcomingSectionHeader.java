/*
 * Header row of the upcoming list: it reports HEADER as its type, returns its title from both
 * title getters whatever position is passed, and has no media, so getUpcomingMedia returns null.
 */
package com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.adapter;

import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;

public class UpcomingSectionHeader implements UpcomingSection {
    private String title;

    private int section;

    public UpcomingSectionHeader(int section, String title) {
        this.section = section;
        this.title = title;
    }

    @Override
    public int type() {
        return UpcomingSection.HEADER;
    }

    @Override
    public String getCategoryTitle() {
        return title;
    }

    @Override
    public UpcomingMediaResponse getUpcomingMedia() {
        return null;
    }

    @Override
    public String getCategoryTitleBtPosition(int position) {
        return title;
    }

    @Override
    public int sectionPosition() {
        return section;
    }


}
