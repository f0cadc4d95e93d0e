/*
 * Pairs a section heading with its search hits; the list is returned as stored, in the order it
 * was set, and stays null until setSearchMediaResponseList is called.
 */
package com.caldalia.au.nui2.searchScreen.pojos;

import java.util.List;

/**
 * One titled section of the default search page and the titles in it.
 */
public class SearchMediaWithCategory {

    private String categoryTitle;
    private List<SearchMediaResponse> searchMediaResponseList;

    public SearchMediaWithCategory() {
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public List<SearchMediaResponse> getSearchMediaResponseList() {
        return searchMediaResponseList;
    }

    public void setSearchMediaResponseList(List<SearchMediaResponse> searchMediaResponseList) {
        this.searchMediaResponseList = searchMediaResponseList;
    }
}
