/*
 * Writes DownloadChildPojo objects into an ObjectBox store. The Factory creates a cursor for a
 * transaction, and the static fields cache each property's numeric id from the DownloadChildPojo_
 * model. put sends the entity's values through a chain of collect calls in a fixed order; the last
 * call carries the object id and returns the stored id. getId reads an entity's id through the
 * model's id getter.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownloadChildPojoCursor extends Cursor<DownloadChildPojo> {
    /**
     * Lets the store create a cursor that is bound to a given transaction and native cursor
     * handle.
     */
    static final class Factory implements CursorFactory {
        @Override
        public Cursor<DownloadChildPojo> createCursor(Transaction co, long cursorHandle, BoxStore bs) {
            return new DownloadChildPojoCursor(co, cursorHandle, bs);
        }
    }

    /**
     * Used by getId to read an entity's id through the getter that the DownloadChildPojo_ model
     * defines.
     */
    private static final DownloadChildPojo_.DownloadChildPojoIdGetter ID_GETTER = DownloadChildPojo_.__ID_GETTER;

    /**
     * Property ids taken from the model; put passes each one next to its value so the store knows
     * which property the value belongs to.
     */
    private static final int __ID_parentMediaId = DownloadChildPojo_.parentMediaId.id;
    private static final int __ID_seasonNumber = DownloadChildPojo_.seasonNumber.id;
    private static final int __ID_episodeNumber = DownloadChildPojo_.episodeNumber.id;
    private static final int __ID_episodeId = DownloadChildPojo_.episodeId.id;
    private static final int __ID_episodeTitle = DownloadChildPojo_.episodeTitle.id;
    private static final int __ID_duration = DownloadChildPojo_.duration.id;

    private static final int __ID_landScapeImageUrl = DownloadChildPojo_.landScapeImageUrl.id;
    private static final int __ID_portraitPosterUrl = DownloadChildPojo_.portraitPosterUrl.id;
    private static final int __ID_parentMediaTitle = DownloadChildPojo_.parentMediaTitle.id;
    private static final int __ID_episodeMediaUrl = DownloadChildPojo_.episodeMediaUrl.id;
    private static final int __ID_totalDownloadedMedia = DownloadChildPojo_.totalDownloadedMedia.id;
    private static final int __ID_isAllDownloadCompleted = DownloadChildPojo_.isAllDownloadCompleted.id;
    private static final int __ID_progress = DownloadChildPojo_.progress.id;
    private static final int __ID_episodeDuration = DownloadChildPojo_.episodeDuration.id;
    private static final int __ID_downloadRequestEventPojo = DownloadChildPojo_.downloadRequestEventPojo.id;
    private static final int __ID_groupId = DownloadChildPojo_.groupId.id;
    private static final int __ID_isInProgress = DownloadChildPojo_.isInProgress.id;
    private static final int __ID_isPause = DownloadChildPojo_.isPause.id;
    private static final int __ID_isCurrentlyDownloading = DownloadChildPojo_.isCurrentlyDownloading.id;
    private static final int __ID_userId = DownloadChildPojo_.userId.id;
    private static final int __ID_canvasCode = DownloadChildPojo_.canvasCode.id;
    private static final int __ID_mediaType = DownloadChildPojo_.mediaType.id;
    private static final int __ID_mediaContentPojo = DownloadChildPojo_.mediaContentPojo.id;
    private static final int __ID_mediaMainType = DownloadChildPojo_.mediaMainType.id;

    /**
     * Binds the cursor to its transaction and native handle, using the DownloadChildPojo_ entity
     * info that describes the properties.
     */
    public DownloadChildPojoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadChildPojo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadChildPojo entity) {
        return ID_GETTER.getId(entity);
    }

    // The first collect call opens the put (flag 1), the last one completes it with the id (flag 2).
    @Override
    public long put(DownloadChildPojo entity) {
        // A string that is null is sent with property id 0 instead of its real id, so that pair is
        // skipped and nothing is written for the property; every nullable value below follows the
        // same rule.
        String parentMediaId = entity.getParentMediaId();
        int __id = parentMediaId != null ? __ID_parentMediaId : 0;
        String seasonNumber = entity.getSeasonNumber();
        int __id2 = seasonNumber != null ? __ID_seasonNumber : 0;
        String episodeId = entity.getEpisodeId();
        int __id3 = episodeId != null ? __ID_episodeId : 0;
        String episodeTitle = entity.getEpisodeTitle();
        int __id4 = episodeTitle != null ? __ID_episodeTitle : 0;
        // This call has four string slots, so the remaining strings are spread over the calls that
        // follow.
        collect400000(this.cursor, 0, 1, __id, parentMediaId, __id2, seasonNumber, __id3, episodeId, __id4, episodeTitle);

        int __id5 = __ID_duration;
        String duration = entity.getDuration();
        int __id6 = duration != null ? __id5 : 0;

        int __id7 = __ID_landScapeImageUrl;
        String landScapeImageUrl = entity.getLandScapeImageUrl();
        int __id8 = landScapeImageUrl != null ? __id7 : 0;

        int __id9 = __ID_portraitPosterUrl;
        String portraitPosterUrl = entity.getPortraitPosterUrl();
        int __id10 = portraitPosterUrl != null ? __id9  : 0;

        int __id11 = __ID_parentMediaTitle;
        String parentMediaTitle = entity.getParentMediaTitle();
        int __id12 = parentMediaTitle != null ? __id11  : 0;
        // The middle calls pass flag 0, which continues the same put without opening or closing
        // it.
        collect400000(this.cursor, 0, 0, __id6, duration, __id8,landScapeImageUrl,__id10,portraitPosterUrl,__id12,parentMediaTitle);

        int __id13 = __ID_episodeMediaUrl;
        String episodeMediaUrl = entity.getEpisodeMediaUrl();
        int __id14 = episodeMediaUrl != null ? __id13  : 0;

        int __id15 = __ID_downloadRequestEventPojo;
        String downloadRequestEventPojo = entity.getDownloadRequestEventPojo();
        int __id16 = downloadRequestEventPojo != null ? __id15  : 0;
        int __id17 = __ID_userId;
        String userId = entity.getUserId();
        int __id18 = userId != null ? __id17  : 0;
        int __id19 = __ID_canvasCode;
        String canvasCode = entity.getCanvasCode();
        int __id20 = canvasCode != null ? __id19  : 0;
        collect400000(this.cursor, 0, 0, __id14,episodeMediaUrl,__id16,downloadRequestEventPojo,__id18,userId,__id20,canvasCode);

        int __id21 = __ID_mediaType;
        String mediaType = entity.getMediaType();
        int __id22 = mediaType != null ? __id21  : 0;

        int __id23 = __ID_mediaContentPojo;
        String mediaContentPojo = entity.getMediaContentPojo();
        int __id24 = mediaContentPojo != null ? __id23  : 0;

        int __id25 = __ID_mediaMainType;
        String mediaMainType = entity.getMediaMainType();
        int __id26 = mediaMainType != null ? __id25  : 0;

        int __id27 = __ID_episodeDuration;
        Double episodeDuration = entity.getEpisodeDuration();
        // episodeDuration is boxed, so a null value also maps to id 0.
        int __id28 = episodeDuration != null ? __id27 : 0;

        // Carries the three media strings, then episodeNumber, totalDownloadedMedia and progress,
        // then groupId and the two flags sent as 1 or 0. The pairs that pass id 0 with null, 0 or
        // 0f fill slots that have no property. The __id28 != 0 test stops a null episodeDuration
        // from being unboxed and sends 0.0 under id 0 instead.
        collect313311(this.cursor, 0, 0, __id22, mediaType, __id24, mediaContentPojo, __id26, mediaMainType, 0, null, __ID_episodeNumber, entity.getEpisodeNumber(), __ID_totalDownloadedMedia, entity.getTotalDownloadedMedia(), __ID_progress, entity.getProgress(), __ID_groupId, entity.getGroupId(), __ID_isAllDownloadCompleted, entity.isAllDownloadCompleted() ? 1 : 0, __ID_isInProgress, entity.isInProgress() ? 1 : 0, 0, 0f, __id28, __id28 != 0 ? episodeDuration.doubleValue() : 0.0);
        // A new entity has a null id, which is sent as 0 so the store assigns a new id; a non-null
        // id is sent as it is, so the stored object with that id is updated.
        Long id2 = entity.getId();
        // isPause and isCurrentlyDownloading are sent as 1 or 0; the four trailing zeros fill
        // slots that carry no property.
        long id4 = collect004000(this.cursor, id2 != null ? id2.longValue() : 0, 2, __ID_isPause, entity.isPause() ? 1 : 0, __ID_isCurrentlyDownloading, entity.isCurrentlyDownloading() ? 1 : 0, 0, 0, 0, 0);
        // Writes the returned id back, so a later put of the same object updates it instead of
        // inserting a new one; setId also calls notifyPropertyChanged(0) on the entity.
        entity.setId(Long.valueOf(id4));
        return id4;
    }

}
