package com.caldalia.au.nui2.supportScreen.models;

import java.io.Serializable;

/**
 * One row of the support screen's issue list: a drawable resource id, the title shown (and sent
 * as the ticket subject) and a key that marks special rows such as "talk to us". Serializable
 * because it is the "issueType" navigation argument of the support form.
 */
public class SupportIssuesCategoryModel implements Serializable {

    private int icon;
    private String title;
    private String key;

    public SupportIssuesCategoryModel() {
    }

    public SupportIssuesCategoryModel(int icon, String title, String key) {
        this.icon = icon;
        this.title = title;
        this.key = key;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
