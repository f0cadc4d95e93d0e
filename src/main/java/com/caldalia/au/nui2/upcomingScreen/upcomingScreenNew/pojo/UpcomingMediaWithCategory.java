/*
 * Gson-mapped category of upcoming media: a display title plus its media list, read from the JSON
 * keys "displayTitle" and "upcmingMediaResult", with getters and setters for both and a
 * constructor for building one by hand. The adapter uses the display title as the sticky header
 * text.
 */
package com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;

import java.util.List;

public class UpcomingMediaWithCategory {
    @SerializedName("displayTitle")
    @Expose
    private String displayTitle;
    @SerializedName("upcmingMediaResult")
    @Expose
    private List<UpcomingMediaResponse> upcomingMediaList;

    public UpcomingMediaWithCategory(String displayTitle, List<UpcomingMediaResponse> upcomingMediaList) {
        this.displayTitle = displayTitle;
        this.upcomingMediaList = upcomingMediaList;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public List<UpcomingMediaResponse> getUpcomingMediaList() {
        return upcomingMediaList;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setUpcomingMediaList(List<UpcomingMediaResponse> upcomingMediaList) {
        this.upcomingMediaList = upcomingMediaList;
    }
}
