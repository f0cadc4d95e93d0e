/*
 * Wraps the home-screen response, exposing its "myHomeScreenResponse" array as a list of
 * UICategoriesParent.
 */
package com.caldalia.au.nui2.homeScreen.pojos;

import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeMediaPojo {

    /**
     * The JSON key differs from the field name; a response without this key leaves the list null,
     * not empty.
     */
    @SerializedName("myHomeScreenResponse")
    @Expose
    private ArrayList<UICategoriesParent> uiCategoriesParentArrayList;

    public ArrayList<UICategoriesParent> getUiCategoriesParentArrayList() {
        return uiCategoriesParentArrayList;
    }

    public void setUiCategoriesParentArrayList(ArrayList<UICategoriesParent> uiCategoriesParentArrayList) {
        this.uiCategoriesParentArrayList = uiCategoriesParentArrayList;
    }
}
