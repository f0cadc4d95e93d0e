package com.caldalia.au.nui2.downloadService.pojos;

import java.util.List;

/**
 * A request to download a film or an episode, posted by the title pages to the download service.
 * The service stores it as Gson JSON (in the download queue and the ObjectBox download entities)
 * and reads it back, so it stays a plain Gson-friendly bean. The poster "ids" hold what the title
 * page resolved for each orientation (a poster URL or media-files id);
 * duration is in minutes; singleMedia is true for a film and false for an episode of a series,
 * for which seasonNumber and episodeNumber are set.
 */
public class DownloadRequestEvent {

    private String parentMediaId;
    private String parentMediaTitle;
    private String parentLandScapePosterId;
    private String parentPortraitPosterId;
    private String episodeId;
    private String episodeTitle;
    private int seasonNumber;
    private int episodeNumber;
    private String landScapePosterId;
    private String portraitPosterId;
    private boolean singleMedia;
    private String mediaFileDownloadUrl;
    private Double duration;
    private List<String> genreList;
    private String userId;
    private String canvasCode;
    private String mediaType;
    private String mediaMainType;
    private String mediaContentPojo;

    public DownloadRequestEvent() {
    }

    public String getParentMediaId() {
        return parentMediaId;
    }

    public void setParentMediaId(String parentMediaId) {
        this.parentMediaId = parentMediaId;
    }

    public String getParentMediaTitle() {
        return parentMediaTitle;
    }

    public void setParentMediaTitle(String parentMediaTitle) {
        this.parentMediaTitle = parentMediaTitle;
    }

    public String getParentLandScapePosterId() {
        return parentLandScapePosterId;
    }

    public void setParentLandScapePosterId(String parentLandScapePosterId) {
        this.parentLandScapePosterId = parentLandScapePosterId;
    }

    public String getParentPortraitPosterId() {
        return parentPortraitPosterId;
    }

    public void setParentPortraitPosterId(String parentPortraitPosterId) {
        this.parentPortraitPosterId = parentPortraitPosterId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getLandScapePosterId() {
        return landScapePosterId;
    }

    public void setLandScapePosterId(String landScapePosterId) {
        this.landScapePosterId = landScapePosterId;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public boolean isSingleMedia() {
        return singleMedia;
    }

    public void setSingleMedia(boolean singleMedia) {
        this.singleMedia = singleMedia;
    }

    public String getMediaFileDownloadUrl() {
        return mediaFileDownloadUrl;
    }

    public void setMediaFileDownloadUrl(String mediaFileDownloadUrl) {
        this.mediaFileDownloadUrl = mediaFileDownloadUrl;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public List<String> getGenreList() {
        return genreList;
    }

    public void setGenreList(List<String> genreList) {
        this.genreList = genreList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCanvasCode() {
        return canvasCode;
    }

    public void setCanvasCode(String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaMainType() {
        return mediaMainType;
    }

    public void setMediaMainType(String mediaMainType) {
        this.mediaMainType = mediaMainType;
    }

    public String getMediaContentPojo() {
        return mediaContentPojo;
    }

    public void setMediaContentPojo(String mediaContentPojo) {
        this.mediaContentPojo = mediaContentPojo;
    }
}
