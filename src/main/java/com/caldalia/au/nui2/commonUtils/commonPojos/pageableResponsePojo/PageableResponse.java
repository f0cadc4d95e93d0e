package com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo;

import java.util.List;

/**
 * One page of a paged list endpoint; callers read the items of the page from content and parse
 * it with a TypeToken of PageableResponse of their item type. content stays null when the key is
 * absent.
 */
public class PageableResponse<T> {

    private List<T> content;

    public PageableResponse() {
    }

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
