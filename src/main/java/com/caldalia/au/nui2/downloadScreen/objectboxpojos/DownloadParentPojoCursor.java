/*
 * Writes DownloadParentPojo objects into ObjectBox by packing their fields into a fixed sequence
 * of collect calls on the cursor handle. Property ids are copied once from DownloadParentPojo_
 * into static constants. put then sends the strings four at a time and the numbers, flags and
 * duration in one mixed call. It ends with a call carrying the key and the last flag, whose return
 * value is the stored id. That id is written back onto the entity, so the caller's object matches
 * the store after put.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownloadParentPojoCursor extends Cursor<DownloadParentPojo> {
    /**
     * Shared id getter from the entity info; getId delegates to it, while put reads the entity's
     * getId directly.
     */
    private static final DownloadParentPojo_.DownloadParentPojoIdGetter ID_GETTER = DownloadParentPojo_.__ID_GETTER;


    /**
     * Cached once when the class loads, so put does not read the Property objects on every write.
     */
    private final static int __ID_parentMediaId = DownloadParentPojo_.parentMediaId.id;
    private final static int __ID_parentLandscapePosterUrl = DownloadParentPojo_.parentLandscapePosterUrl.id;
    private final static int __ID_parentPortraitPosterUrl = DownloadParentPojo_.parentPortraitPosterUrl.id;
    private final static int __ID_genresList = DownloadParentPojo_.genresList.id;
    private final static int __ID_parentMediaTitle = DownloadParentPojo_.parentMediaTitle.id;
    private final static int __ID_duration = DownloadParentPojo_.duration.id;
    private final static int __ID_seasonCount = DownloadParentPojo_.seasonCount.id;
    private final static int __ID_episodeCount = DownloadParentPojo_.episodeCount.id;
    private final static int __ID_mediaFileUrl = DownloadParentPojo_.mediaFileUrl.id;
    private final static int __ID_progress = DownloadParentPojo_.progress.id;
    private final static int __ID_singleMedia = DownloadParentPojo_.singleMedia.id;
    private final static int __ID_isDownloadCompleted = DownloadParentPojo_.isDownloadCompleted.id;
    private final static int __ID_groupDownloadId = DownloadParentPojo_.groupDownloadId.id;
    private final static int __ID_downloadRequestEventPojo = DownloadParentPojo_.downloadRequestEventPojo.id;
    private final static int __ID_totalDownloadMediaCountSingleMedia = DownloadParentPojo_.totalDownloadMediaCountSingleMedia.id;
    private final static int __ID_isPause = DownloadParentPojo_.isPause.id;
    private final static int __ID_isCurrentlyDownloading = DownloadParentPojo_.isCurrentlyDownloading.id;
    private final static int __ID_userId = DownloadParentPojo_.userId.id;
    private final static int __ID_canvasCode = DownloadParentPojo_.canvasCode.id;
    private final static int __ID_mediaType = DownloadParentPojo_.mediaType.id;
    private final static int __ID_mediaContentPojo = DownloadParentPojo_.mediaContentPojo.id;
    private final static int __ID_mediaMainType = DownloadParentPojo_.mediaMainType.id;

    public DownloadParentPojoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Hands the entity info singleton and the cursor handle it received to the base class.
        super(tx, cursor, DownloadParentPojo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadParentPojo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the object within its box
     */
    @Override
    public final long put(DownloadParentPojo entity) {
        String parentMediaId = entity.getParentMediaId();
        // A null value gets property id 0, which makes the collect call skip that slot; for
        // example, a null genresList makes __id4 0, and nothing is written for it.
        int __id1 = parentMediaId != null ? __ID_parentMediaId : 0;
        String parentLandscapePosterUrl = entity.getParentLandscapePosterUrl();
        int __id2 = parentLandscapePosterUrl != null ? __ID_parentLandscapePosterUrl : 0;
        String parentPortraitPosterUrl = entity.getParentPortraitPosterUrl();
        int __id3 = parentPortraitPosterUrl != null ? __ID_parentPortraitPosterUrl : 0;
        String genresList = entity.getGenresList();
        int __id4 = genresList != null ? __ID_genresList : 0;

        // flag 1 marks the first call of a put sequence
        collect400000(cursor, 0, 1, __id1, parentMediaId, __id2, parentLandscapePosterUrl, __id3, parentPortraitPosterUrl, __id4, genresList);

        String parentMediaTitle = entity.getParentMediaTitle();
        int __id5 = parentMediaTitle != null ? __ID_parentMediaTitle : 0;
        String seasonCount = entity.getSeasonCount();
        int __id6 = seasonCount != null ? __ID_seasonCount : 0;
        String episodeCount = entity.getEpisodeCount();
        int __id7 = episodeCount != null ? __ID_episodeCount : 0;
        String mediaFileUrl = entity.getMediaFileUrl();
        int __id8 = mediaFileUrl != null ? __ID_mediaFileUrl : 0;
        // Passes flag 0 because this call neither opens nor closes the sequence begun above.
        collect400000(cursor, 0, 0, __id5, parentMediaTitle, __id6, seasonCount, __id7, episodeCount, __id8, mediaFileUrl);

        String downloadRequestEventPojo = entity.getDownloadRequestEventPojo();
        int __id9 = downloadRequestEventPojo != null ? __ID_downloadRequestEventPojo : 0;
        String userId = entity.getUserId();
        int __id10 = userId != null ? __ID_userId : 0;
        String canvasCode = entity.getCanvasCode();
        int __id11 = canvasCode != null ? __ID_canvasCode : 0;
        String mediaType = entity.getMediaType();
        int __id12 = mediaType != null ? __ID_mediaType : 0;
        collect400000(cursor, 0, 0, __id9, downloadRequestEventPojo, __id10, userId, __id11, canvasCode, __id12, mediaType);

        String mediaContentPojo = entity.getMediaContentPojo();
        int __id13 = mediaContentPojo != null ? __ID_mediaContentPojo : 0;
        String mediaMainType = entity.getMediaMainType();
        int __id14 = mediaMainType != null ? __ID_mediaMainType : 0;

        Double duration = entity.getDuration();
        int __id15 = duration != null ? __ID_duration : 0;


        // Carries two strings, then two empty slots marked by id 0. Next come progress,
        // groupDownloadId and totalDownloadMediaCountSingleMedia as numbers, and singleMedia,
        // isDownloadCompleted and isPause as 1 or 0. One unused slot follows, and duration comes
        // last. The number and flag slots always carry real ids because primitives cannot be null,
        // while a null duration sends 0 as both id and value.
        collect313311(cursor, 0, 0,
                __id13, mediaContentPojo, __id14, mediaMainType, 0, null, 0, null,
                __ID_progress, entity.getProgress(), __ID_groupDownloadId, entity.getGroupDownloadId(),
                __ID_totalDownloadMediaCountSingleMedia, entity.getTotalDownloadMediaCountSingleMedia(),
                __ID_singleMedia, entity.isSingleMedia() ? 1 : 0,
                __ID_isDownloadCompleted, entity.isDownloadCompleted() ? 1 : 0,
                __ID_isPause, entity.isPause() ? 1 : 0,
                0, 0, __id15, __id15 != 0 ? duration : 0);

        // A new entity has a null id, sent as 0 so the store assigns one; an existing id such as 7
        // is sent as 7, and that stored object is overwritten.
        Long id = entity.getId();
        // flag 2 completes the put sequence
        long collect004000 = collect004000(cursor, id != null ? id : 0, 2,
                __ID_isCurrentlyDownloading, entity.isCurrentlyDownloading() ? 1 : 0,
                0, 0, 0, 0          , 0, 0);

        // Writes the returned id back; because setId calls notifyPropertyChanged, each put
        // triggers a change callback on the entity.
        entity.setId(collect004000);

        return collect004000;
    }

    /**
     * Builds a new cursor around each transaction and cursor handle passed to createCursor.
     */
    static final class Factory implements CursorFactory<DownloadParentPojo> {
        @Override
        public Cursor<DownloadParentPojo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadParentPojoCursor(tx, cursor, boxStore);
        }
    }
}
