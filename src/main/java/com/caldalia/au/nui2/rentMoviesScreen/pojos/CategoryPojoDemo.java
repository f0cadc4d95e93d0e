/*
 * Mutable holder for a category key, a display title and a list of string entries, exposed through
 * plain getters and setters.
 */
package com.caldalia.au.nui2.rentMoviesScreen.pojos;

import java.util.ArrayList;

public class CategoryPojoDemo {

    private String title;
    private String category;
    private ArrayList<String> data;

    /**
     * The argument order is category, then title, so swapping the first two strings compiles
     * silently but mislabels the item; the list is kept by reference.
     */
    public CategoryPojoDemo(String category, String title, ArrayList<String> data) {
        this.title = title;
        this.data = data;
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
