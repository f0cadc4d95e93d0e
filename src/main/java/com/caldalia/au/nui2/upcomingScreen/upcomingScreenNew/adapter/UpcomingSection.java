/*
 * Common contract for a row in the upcoming list: a category header or a media item, told apart by
 * type() and tied to a section index.
 */
package com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.adapter;

import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;

public interface UpcomingSection {
    int HEADER = 0;
    int ITEM = 1;
    int CUSTOM_HEADER = 2;

    int sectionPosition();

    int type();

    String getCategoryTitle();

    UpcomingMediaResponse getUpcomingMedia();

    String getCategoryTitleBtPosition(int position);


}
