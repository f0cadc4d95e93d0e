/*
 * Writes DownloadedMedia objects into the ObjectBox store within one transaction. The property ids
 * from DownloadedMedia_ are copied into static ints once. put then streams the entity to the
 * native cursor in three calls: two carry four strings each, and the last carries the remaining
 * strings, every number and the key, and returns the row id. The Factory lets DownloadedMedia_
 * create a cursor on request.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownloadedMediaCursor extends Cursor<DownloadedMedia> {
    private static final DownloadedMedia_.DownloadedMediaIdGetter ID_GETTER = DownloadedMedia_.__ID_GETTER;
    private static final int __ID_parentMediaId = DownloadedMedia_.parentMediaId.id;
    private static final int __ID_portraitPosterUrl = DownloadedMedia_.portraitPosterUrl.id;
    private static final int __ID_landscapePosterUrl = DownloadedMedia_.landscapePosterUrl.id;
    private static final int __ID_title = DownloadedMedia_.title.id;
    private static final int __ID_genre = DownloadedMedia_.genre.id;
    private static final int __ID_description = DownloadedMedia_.description.id;
    private static final int __ID_duration = DownloadedMedia_.duration.id;
    private static final int __ID_fileSize = DownloadedMedia_.fileSize.id;
    private static final int __ID_mediaType = DownloadedMedia_.mediaType.id;
    private static final int __ID_mediaContentObjectString = DownloadedMedia_.mediaContentObjectString.id;
    private static final int __ID_mediaFileUrl = DownloadedMedia_.mediaFileUrl.id;
    private static final int __ID_progress = DownloadedMedia_.progress.id;
    private static final int __ID_isDownloaded = DownloadedMedia_.isDownloaded.id;
    private static final int __ID_episodeCount = DownloadedMedia_.episodeCount.id;

    public DownloadedMediaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadedMedia_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadedMedia entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DownloadedMedia entity) {
        String parentMediaId = entity.getParentMediaId();
        // A property id of 0 makes the native call skip that slot, so a null string is left out of
        // the row; e.g. a null title gives __id3 = 0 and no title value.
        int __id = parentMediaId != null ? __ID_parentMediaId : 0;
        String portraitPosterUrl = entity.getPortraitPosterUrl();
        int __id1 = portraitPosterUrl != null ? __ID_portraitPosterUrl : 0;
        String landscapePosterUrl = entity.getLandscapePosterUrl();
        int __id2 = landscapePosterUrl != null ? __ID_landscapePosterUrl : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        // Flag 1 opens the put; the key is 0L because the entity id is only passed in the final
        // call.
        Cursor.collect400000(this.cursor, 0L, 1, __id, parentMediaId, __id1, portraitPosterUrl, __id2, landscapePosterUrl, __id3, title);
        String genre = entity.getGenre();
        __id = genre != null ? __ID_genre : 0;
        String description = entity.getDescription();
        __id1 = description != null ? __ID_description : 0;
        String duration = entity.getDuration();
        __id2 = duration != null ? __ID_duration : 0;
        String mediaType = entity.getMediaType();
        __id3 = mediaType != null ? __ID_mediaType : 0;
        // Flag 0 continues the same put with four more strings.
        Cursor.collect400000(this.cursor, 0L, 0, __id, genre, __id1, description, __id2, duration, __id3, mediaType);
        String mediaContentObjectString = entity.getMediaContentObjectString();
        __id = mediaContentObjectString != null ? __ID_mediaContentObjectString : 0;
        String mediaFileUrl = entity.getMediaFileUrl();
        // mediaFileUrl reuses the __id3 variable but goes in the second string slot; the third
        // string and byte-array slots stay empty.
        __id3 = mediaFileUrl != null ? __ID_mediaFileUrl : 0;
        // Flag 2 completes the put with the entity's id (0 for a new row). The three ints go in
        // the long slots, and isDownloaded becomes 1 or 0 in the first int slot. The call returns
        // the row's id.
        long id = Cursor.collect313311(this.cursor, entity.getId(), 2, __id, mediaContentObjectString, __id3, mediaFileUrl, 0, null, 0, null, __ID_fileSize, (long)entity.getFileSize(), __ID_progress, (long)entity.getProgress(), __ID_episodeCount, (long)entity.getEpisodeCount(), __ID_isDownloaded, entity.isDownloaded() ? 1 : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back makes a later put of the same object update this row rather than
        // insert another.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<DownloadedMedia> {
        Factory() {
        }

        @Override
        public Cursor<DownloadedMedia> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadedMediaCursor(tx, cursor, boxStore);
        }
    }
}
