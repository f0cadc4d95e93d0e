/*
 * Writes DownloadedEpisode objects into ObjectBox, spreading the ten string fields over three
 * native collect calls: four, then four, then two together with the numeric fields. getId reads
 * the key through the DownloadedEpisode_ id getter. The Factory lets the store build this cursor
 * for a transaction.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownloadedEpisodeCursor extends Cursor<DownloadedEpisode> {
    private static final DownloadedEpisode_.DownloadedEpisodeIdGetter ID_GETTER = DownloadedEpisode_.__ID_GETTER;

    /**
     * Property ids come from DownloadedEpisode_, so each put sends whatever ids that descriptor
     * declares.
     */
    private static final int __ID_parentMediaId = DownloadedEpisode_.parentMediaId.id;
    private static final int __ID_episodeId = DownloadedEpisode_.episodeId.id;
    private static final int __ID_portraitPosterUrl = DownloadedEpisode_.portraitPosterUrl.id;
    private static final int __ID_landscapePosterUrl = DownloadedEpisode_.landscapePosterUrl.id;
    private static final int __ID_title = DownloadedEpisode_.title.id;
    private static final int __ID_genre = DownloadedEpisode_.genre.id;
    private static final int __ID_description = DownloadedEpisode_.description.id;
    private static final int __ID_duration = DownloadedEpisode_.duration.id;
    private static final int __ID_fileSize = DownloadedEpisode_.fileSize.id;
    private static final int __ID_mediaContentObjectString = DownloadedEpisode_.mediaContentObjectString.id;
    private static final int __ID_mediaFileUrl = DownloadedEpisode_.mediaFileUrl.id;
    private static final int __ID_progress = DownloadedEpisode_.progress.id;
    private static final int __ID_isDownloaded = DownloadedEpisode_.isDownloaded.id;

    public DownloadedEpisodeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadedEpisode_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadedEpisode entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DownloadedEpisode entity) {
        String parentMediaId = entity.getParentMediaId();
        // A null string is paired with id 0 so the store skips that field; each string below does
        // the same.
        int __id1 = parentMediaId != null ? __ID_parentMediaId : 0;
        String episodeId = entity.getEpisodeId();
        int __id2 = episodeId != null ? __ID_episodeId : 0;
        String portraitPosterUrl = entity.getPortraitPosterUrl();
        int __id3 = portraitPosterUrl != null ? __ID_portraitPosterUrl : 0;
        String landscapePosterUrl = entity.getLandscapePosterUrl();
        int __id4 = landscapePosterUrl != null ? __ID_landscapePosterUrl : 0;

        // Opens the record with PUT_FLAG_FIRST and id 0, sending the first four strings; the calls
        // below add to it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, parentMediaId, __id2, episodeId,
                __id3, portraitPosterUrl, __id4, landscapePosterUrl);

        String title = entity.getTitle();
        int __id5 = title != null ? __ID_title : 0;
        String genre = entity.getGenre();
        int __id6 = genre != null ? __ID_genre : 0;
        String description = entity.getDescription();
        int __id7 = description != null ? __ID_description : 0;
        String duration = entity.getDuration();
        int __id8 = duration != null ? __ID_duration : 0;

        // Flag 0 is neither first nor complete, so this call only adds the next four strings to
        // the open record.
        collect400000(cursor, 0, 0, __id5, title, __id6, genre,
                __id7, description, __id8, duration);

        String mediaContentObjectString = entity.getMediaContentObjectString();
        int __id9 = mediaContentObjectString != null ? __ID_mediaContentObjectString : 0;
        String mediaFileUrl = entity.getMediaFileUrl();
        int __id10 = mediaFileUrl != null ? __ID_mediaFileUrl : 0;

        // Completes the record with the real id, the last two strings, fileSize, progress and
        // isDownloaded as 1 or 0. Unused slots are passed as id 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id9, mediaContentObjectString,
                __id10, mediaFileUrl, 0, null, 0, null, __ID_fileSize, entity.getFileSize(),
                __ID_progress, entity.getProgress(), __ID_isDownloaded, entity.isDownloaded() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Stores the returned id on the object, so a fresh episode gains its key and later puts
        // update the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Used by the store to create a cursor bound to a given transaction.
     */
    static final class Factory implements CursorFactory<DownloadedEpisode> {
        @Override
        public Cursor<DownloadedEpisode> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadedEpisodeCursor(tx, cursor, boxStore);
        }
    }
}
