/*
 * Holds a pair of nullable integer counters that Gson maps from the "count" and "vcount" JSON
 * keys; Meta uses it separately for likes, reports and views.
 */
package com.caldalia.au.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Counts {
    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("vcount")
    @Expose
    public Integer vcount;

    public Integer getCount() {
        return count;
    }

    public Integer getVcount() {
        return vcount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setVcount(Integer vcount) {
        this.vcount = vcount;
    }
}
