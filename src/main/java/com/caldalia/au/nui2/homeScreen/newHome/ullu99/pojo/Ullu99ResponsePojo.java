package com.caldalia.au.nui2.homeScreen.newHome.ullu99.pojo;

/**
 * Answer of the partner web-tab endpoint: the URL its web view loads.
 */
public class Ullu99ResponsePojo {

    private String url;

    public Ullu99ResponsePojo() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
