package com.caldalia.au.nui2.reelsScreen.pojos;

import java.util.List;

/**
 * One page of reels, plus extra: the CloudFront signed-cookie values the player needs for the
 * reels' media.
 */
public class PageableResponseForReels {

    private List<ReelsResponse> content;
    private ReelExtra extra;

    public PageableResponseForReels() {
    }

    public List<ReelsResponse> getContent() {
        return content;
    }

    public void setContent(List<ReelsResponse> content) {
        this.content = content;
    }

    public ReelExtra getExtra() {
        return extra;
    }

    public void setExtra(ReelExtra extra) {
        this.extra = extra;
    }
}
