/*
 * Writes DownloadQueue objects into ObjectBox by splitting each object's fields across two native
 * collect calls, keyed by the property ids that DownloadQueue_ declares. getId reads the key
 * through DownloadQueue_'s id getter. The nested Factory is how the store obtains this cursor for
 * a transaction.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownloadQueueCursor extends Cursor<DownloadQueue> {
    private static final DownloadQueue_.DownloadQueueIdGetter ID_GETTER = DownloadQueue_.__ID_GETTER;

    /**
     * These ids are read once from the Property fields in DownloadQueue_, so a field's id there is
     * the id sent here.
     */
    private static final int __ID_parentMediaId = DownloadQueue_.parentMediaId.id;
    private static final int __ID_episodeMediaId = DownloadQueue_.episodeMediaId.id;
    private static final int __ID_mediaUrl = DownloadQueue_.mediaUrl.id;
    private static final int __ID_fileUrl = DownloadQueue_.fileUrl.id;
    private static final int __ID_mediaType = DownloadQueue_.mediaType.id;
    private static final int __ID_mediaTitle = DownloadQueue_.mediaTitle.id;
    private static final int __ID_retryCount = DownloadQueue_.retryCount.id;
    private static final int __ID_isDownloading = DownloadQueue_.isDownloading.id;
    private static final int __ID_groupID = DownloadQueue_.groupID.id;

    public DownloadQueueCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadQueue_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadQueue entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DownloadQueue entity) {
        String parentMediaId = entity.getParentMediaId();
        // A null string goes with property id 0, so the store writes nothing for that field; each
        // string below follows the same rule.
        int __id1 = parentMediaId != null ? __ID_parentMediaId : 0;
        String episodeMediaId = entity.getEpisodeMediaId();
        int __id2 = episodeMediaId != null ? __ID_episodeMediaId : 0;
        String mediaUrl = entity.getMediaUrl();
        int __id3 = mediaUrl != null ? __ID_mediaUrl : 0;
        String fileUrl = entity.getFileUrl();
        int __id4 = fileUrl != null ? __ID_fileUrl : 0;

        // Opens the put: PUT_FLAG_FIRST with id 0 sends the first four strings, and the next call
        // has to finish the same record.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, parentMediaId, __id2, episodeMediaId,
                __id3, mediaUrl, __id4, fileUrl);

        String mediaType = entity.getMediaType();
        int __id5 = mediaType != null ? __ID_mediaType : 0;
        String mediaTitle = entity.getMediaTitle();
        int __id6 = mediaTitle != null ? __ID_mediaTitle : 0;

        // The completing call carries the real id, the last two strings, retryCount, groupID and
        // the flag as 1 or 0. Every unused slot goes as id 0 with an empty value.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id5, mediaType,
                __id6, mediaTitle, 0, null, 0, null, __ID_retryCount,
                entity.getRetryCount(), __ID_groupID, entity.getGroupID(),
                __ID_isDownloading, entity.isDownloading() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The returned id is written back, so a newly inserted object now holds its store key and
        // a later put targets the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Reached by the store through DownloadQueue_.__CURSOR_FACTORY to build a cursor bound to a
     * given transaction.
     */
    static final class Factory implements CursorFactory<DownloadQueue> {
        @Override
        public Cursor<DownloadQueue> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadQueueCursor(tx, cursor, boxStore);
        }
    }

}
