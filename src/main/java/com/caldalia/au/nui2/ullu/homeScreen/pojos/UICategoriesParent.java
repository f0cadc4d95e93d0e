/*
 * Wraps one home-screen section: a list of media entries that Gson reads from
 * mediaSummaryForHomeScreen, plus a slot object.
 */
package com.caldalia.au.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UICategoriesParent {

    @Expose
    @SerializedName("mediaSummaryForHomeScreen")
    private ArrayList<UICategoryMediaContent> mediaSummaryForHomeScreen;

    private HomeScreenSlot homeScreenSlot;

    public HomeScreenSlot getHomeScreenSlot() {
        return homeScreenSlot;
    }

    public ArrayList<UICategoryMediaContent> getMediaSummaryForHomeScreen() {
        return mediaSummaryForHomeScreen;
    }

    public void setHomeScreenSlot(HomeScreenSlot homeScreenSlot) {
        this.homeScreenSlot = homeScreenSlot;
    }

    public void setMediaSummaryForHomeScreen(ArrayList<UICategoryMediaContent> mediaSummaryForHomeScreen) {
        this.mediaSummaryForHomeScreen = mediaSummaryForHomeScreen;
    }
}
