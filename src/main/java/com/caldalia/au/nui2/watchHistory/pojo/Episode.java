/*
 * Holds one watched episode as Gson reads it from JSON, inside a WatchHistoryPojo's episode list.
 * The fields have plain getters and setters with no checks, and dates stay as raw strings.
 */
package com.caldalia.au.nui2.watchHistory.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters;

import java.util.List;

public class Episode {

/**
 * Each SerializedName value is the exact JSON key Gson maps to the field below it; Expose matters
 * only when Gson is built to skip fields that lack it.
 */
@SerializedName("city")
@Expose
private String city;
@SerializedName("contentId")
@Expose
private String contentId;
@SerializedName("contentTitleYearSlug")
@Expose
private String contentTitleYearSlug;
@SerializedName("country")
@Expose
private String country;
/**
 * Kept as text; nothing here parses or validates it.
 */
@SerializedName("createdAt")
@Expose
private String createdAt;
@SerializedName("deleted")
@Expose
private Boolean deleted;
@SerializedName("episodeNumber")
@Expose
private Integer episodeNumber;
@SerializedName("episodePosters")
@Expose
private List<Posters> episodePosters = null;
@SerializedName("episodeTitle")
@Expose
private String episodeTitle;
@SerializedName("ipAdress")
@Expose
private String ipAdress;
@SerializedName("mediaTitleYearSlug")
@Expose
private String mediaTitleYearSlug;
@SerializedName("modifiedAt")
@Expose
private String modifiedAt;
@SerializedName("seasonNumber")
@Expose
private Integer seasonNumber;
@SerializedName("userId")
@Expose
private String userId;
@SerializedName("username")
@Expose
private String username;

public String getCity() {
return city;
}

public String getContentId() {
return contentId;
}

public String getContentTitleYearSlug() {
return contentTitleYearSlug;
}

public String getCountry() {
return country;
}

public String getCreatedAt() {
return createdAt;
}

public Boolean getDeleted() {
return deleted;
}

public Integer getEpisodeNumber() {
return episodeNumber;
}

public List<Posters> getEpisodePosters() {
return episodePosters;
}

public String getEpisodeTitle() {
return episodeTitle;
}

public String getIpAdress() {
return ipAdress;
}

public String getMediaTitleYearSlug() {
return mediaTitleYearSlug;
}

public String getModifiedAt() {
return modifiedAt;
}

public Integer getSeasonNumber() {
return seasonNumber;
}

public String getUserId() {
return userId;
}

public String getUsername() {
return username;
}

public void setCity(String city) {
this.city = city;
}

public void setContentId(String contentId) {
this.contentId = contentId;
}

public void setContentTitleYearSlug(String contentTitleYearSlug) {
this.contentTitleYearSlug = contentTitleYearSlug;
}

public void setCountry(String country) {
this.country = country;
}

public void setCreatedAt(String createdAt) {
this.createdAt = createdAt;
}

public void setDeleted(Boolean deleted) {
this.deleted = deleted;
}

public void setEpisodeNumber(Integer episodeNumber) {
this.episodeNumber = episodeNumber;
}

public void setEpisodePosters(List<Posters> episodePosters) {
this.episodePosters = episodePosters;
}

public void setEpisodeTitle(String episodeTitle) {
this.episodeTitle = episodeTitle;
}

public void setIpAdress(String ipAdress) {
this.ipAdress = ipAdress;
}

public void setMediaTitleYearSlug(String mediaTitleYearSlug) {
this.mediaTitleYearSlug = mediaTitleYearSlug;
}

public void setModifiedAt(String modifiedAt) {
this.modifiedAt = modifiedAt;
}

public void setSeasonNumber(Integer seasonNumber) {
this.seasonNumber = seasonNumber;
}

public void setUserId(String userId) {
this.userId = userId;
}

public void setUsername(String username) {
this.username = username;
}

}
