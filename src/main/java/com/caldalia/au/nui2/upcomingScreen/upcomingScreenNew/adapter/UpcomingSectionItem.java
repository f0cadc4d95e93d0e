/*
 * Media row of the upcoming list: it wraps one UpcomingMediaResponse with its section index and
 * reports ITEM as its type. Both title getters return null, so the adapter takes the row's text
 * from the wrapped media rather than from a category title.
 */
package com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.adapter;

import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;

public class UpcomingSectionItem implements UpcomingSection {
    private UpcomingMediaResponse upcomingMediaResponse;
    private int section;

    public UpcomingSectionItem(int section, UpcomingMediaResponse upcomingMediaResponse) {
        this.section = section;
        this.upcomingMediaResponse = upcomingMediaResponse;
    }

    @Override
    public UpcomingMediaResponse getUpcomingMedia() {
        return upcomingMediaResponse;
    }

    @Override
    public int sectionPosition() {
        return section;
    }

    @Override
    public int type() {
        return UpcomingSection.ITEM;
    }

    @Override
    public String getCategoryTitle() {
        return null;
    }

    @Override
    public String getCategoryTitleBtPosition(int position) {
        return null;
    }


}
