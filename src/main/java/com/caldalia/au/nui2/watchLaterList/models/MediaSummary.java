/*
 * Gson model for the media part of a watch-later entry: an id, its poster list, and the title slug
 * that the adapter shows and passes on when a poster is tapped. Missing JSON keys leave fields
 * null, and @Expose has no effect with the plain Gson the activity builds.
 */
package com.caldalia.au.nui2.watchLaterList.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters;

import java.util.List;

public class MediaSummary {

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("posters")
  @Expose
  private List<Posters> posters = null;

  @SerializedName("titleSlug")
  @Expose
  private String titleSlug;

  public String getId() {
    return id;
  }

  public List<Posters> getPosters() {
    return posters;
  }

  public String getTitleSlug() {
    return titleSlug;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPosters(List<Posters> posters) {
    this.posters = posters;
  }

  public void setTitleSlug(String titleSlug) {
    this.titleSlug = titleSlug;
  }
}
