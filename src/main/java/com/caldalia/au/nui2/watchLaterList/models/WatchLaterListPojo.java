/*
 * Gson model for one watch-later entry in the paged response content. Each field is filled from
 * the JSON key named in its SerializedName, and an absent key leaves it null. Of all the getters,
 * the shown code reads only getMediaSummary, from the adapter.
 */
package com.caldalia.au.nui2.watchLaterList.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchLaterListPojo {

  @SerializedName("city")
  @Expose
  private String city;
  @SerializedName("country")
  @Expose
  private String country;
  /**
   * Timestamps are kept as the raw JSON strings, and nothing here parses them.
   */
  @SerializedName("createAt")
  @Expose
  private String createAt;
  /**
   * Boolean and Integer wrappers let a missing or null JSON value stay null instead of becoming
   * false or 0.
   */
  @SerializedName("deleted")
  @Expose
  private Boolean deleted;
  @SerializedName("deletedAt")
  @Expose
  private String deletedAt;
  /**
   * Typed as Object, so Gson builds its generic forms: a map for a JSON object, a list for an
   * array and a Double for a number.
   */
  @SerializedName("extraInfo")
  @Expose
  private Object extraInfo;
  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("internalRating")
  @Expose
  private Integer internalRating;
  @SerializedName("ipAddress")
  @Expose
  private String ipAddress;
  @SerializedName("mediaSummary")
  @Expose
  private MediaSummary mediaSummary;
  @SerializedName("modifiedAt")
  @Expose
  private String modifiedAt;
  /**
   * Starts as null and stays null when the response has no platform key.
   */
  @SerializedName("platform")
  @Expose
  private List<String> platform = null;
  @SerializedName("userId")
  @Expose
  private String userId;
  @SerializedName("username")
  @Expose
  private String username;

  public String getCity() {
    return city;
  }

  public String getCountry() {
    return country;
  }

  public String getCreateAt() {
    return createAt;
  }

  public Boolean getDeleted() {
    return deleted;
  }

  public String getDeletedAt() {
    return deletedAt;
  }

  public Object getExtraInfo() {
    return extraInfo;
  }

  public String getId() {
    return id;
  }

  public Integer getInternalRating() {
    return internalRating;
  }

  public String getIpAddress() {
    return ipAddress;
  }

  /**
   * Read by the adapter for the title, poster and click callback. It is null when the entry has no
   * mediaSummary, and the adapter's bind catches that and shows the placeholder instead.
   */
  public MediaSummary getMediaSummary() {
    return mediaSummary;
  }

  public String getModifiedAt() {
    return modifiedAt;
  }

  public List<String> getPlatform() {
    return platform;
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

  public void setCountry(String country) {
    this.country = country;
  }

  public void setCreateAt(String createAt) {
    this.createAt = createAt;
  }

  public void setDeleted(Boolean deleted) {
    this.deleted = deleted;
  }

  public void setDeletedAt(String deletedAt) {
    this.deletedAt = deletedAt;
  }

  public void setExtraInfo(Object extraInfo) {
    this.extraInfo = extraInfo;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInternalRating(Integer internalRating) {
    this.internalRating = internalRating;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public void setMediaSummary(MediaSummary mediaSummary) {
    this.mediaSummary = mediaSummary;
  }

  public void setModifiedAt(String modifiedAt) {
    this.modifiedAt = modifiedAt;
  }

  public void setPlatform(List<String> platform) {
    this.platform = platform;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
