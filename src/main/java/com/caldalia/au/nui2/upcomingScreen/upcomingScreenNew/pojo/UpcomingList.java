/*
 * Holds a list of header and item rows in a single private field.
 */
package com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.pojo;

import com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.adapter.UpcomingSection;

import java.util.List;

public class UpcomingList {
    private List<UpcomingSection> sectionList;
}
