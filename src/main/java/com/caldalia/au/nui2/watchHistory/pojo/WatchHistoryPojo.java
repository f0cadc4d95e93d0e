/*
 * Holds one watch history entry as Gson reads it, with a title, posters, a media type and, for
 * MULTI media, a list of episodes. The poster adapter reads mediaType to choose the row's buttons
 * and episodeList to build its count label.
 */
package com.caldalia.au.nui2.watchHistory.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters;

import java.io.Serializable;
import java.util.List;

public class WatchHistoryPojo implements Serializable {

@SerializedName("episodeList")
@Expose
private List<Episode> episodeList = null;
@SerializedName("mediaId")
@Expose
private String mediaId;
@SerializedName("mediaPosters")
@Expose
private List<Posters> mediaPosters = null;
@SerializedName("mediaTitle")
@Expose
private String mediaTitle;
@SerializedName("mediaTitleYearSlug")
@Expose
private String mediaTitleYearSlug;
@SerializedName("mediaType")
@Expose
private String mediaType;

public List<Episode> getEpisodeList() {
return episodeList;
}

public String getMediaId() {
return mediaId;
}

public List<Posters> getMediaPosters() {
return mediaPosters;
}

public String getMediaTitle() {
return mediaTitle;
}

public String getMediaTitleYearSlug() {
return mediaTitleYearSlug;
}

public String getMediaType() {
return mediaType;
}

public void setEpisodeList(List<Episode> episodeList) {
this.episodeList = episodeList;
}

public void setMediaId(String mediaId) {
this.mediaId = mediaId;
}

public void setMediaPosters(List<Posters> mediaPosters) {
this.mediaPosters = mediaPosters;
}

public void setMediaTitle(String mediaTitle) {
this.mediaTitle = mediaTitle;
}

public void setMediaTitleYearSlug(String mediaTitleYearSlug) {
this.mediaTitleYearSlug = mediaTitleYearSlug;
}

public void setMediaType(String mediaType) {
this.mediaType = mediaType;
}

}
