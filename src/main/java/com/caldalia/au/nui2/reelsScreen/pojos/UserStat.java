/*
 * Holds three boolean flags for a reel from the "userStat" JSON object; as primitives they read
 * false when a key is missing, and the getters use the is-prefix JavaBeans style for booleans.
 */
package com.caldalia.au.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStat {
    @SerializedName("like")
    @Expose
    private boolean like;
    @SerializedName("reelId")
    @Expose
    private boolean reelId;
    @SerializedName("report")
    @Expose
    private boolean report;

    public boolean isLike() {
        return like;
    }

    public boolean isReelId() {
        return reelId;
    }

    public boolean isReport() {
        return report;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setReelId(boolean reelId) {
        this.reelId = reelId;
    }

    public void setReport(boolean report) {
        this.report = report;
    }
}
