/*
 * Writes DownloadQueuePojo objects into ObjectBox. The property ids are read once, into static
 * fields, from the Property objects in DownloadQueuePojo_. put splits the entity over two native
 * collect calls: the first sends four strings, and the second sends the id, the remaining two
 * strings and the int and boolean values, then returns the id the store assigned. That id is set
 * back on the entity so it matches its stored record. Factory builds one cursor per transaction
 * for ObjectBox.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "DownloadQueuePojo".
 */
@SuppressWarnings("unused")
public final class DownloadQueuePojoCursor extends Cursor<DownloadQueuePojo> {
    /**
     * Shared with DownloadQueuePojo_, so getId here and the entity info agree that a null id
     * counts as 0.
     */
    private final static DownloadQueuePojo_.DownloadQueuePojoIdGetter ID_GETTER = DownloadQueuePojo_.__ID_GETTER;
    /**
     * These ids come from the third Property constructor argument in DownloadQueuePojo_ (group_ID
     * is 2, isActive is 12), so that class is initialised first.
     */
    private final static int __ID_group_ID = DownloadQueuePojo_.group_ID.id;
    private final static int __ID_downloadFilePath = DownloadQueuePojo_.downloadFilePath.id;
    private final static int __ID_is_single_media = DownloadQueuePojo_.is_single_media.id;
    private final static int __ID_downloadEventPojo = DownloadQueuePojo_.downloadEventPojo.id;
    private final static int __ID_is_parent_first_attempt = DownloadQueuePojo_.is_parent_first_attempt.id;
    private final static int __ID_download_media_type = DownloadQueuePojo_.download_media_type.id;
    private final static int __ID_is_parent_media = DownloadQueuePojo_.is_parent_media.id;
    private final static int __ID_parentMediaId = DownloadQueuePojo_.parentMediaId.id;
    private final static int __ID_episodId = DownloadQueuePojo_.episodId.id;
    private final static int __ID_downloadUrl = DownloadQueuePojo_.downloadUrl.id;
    private final static int __ID_isActive = DownloadQueuePojo_.isActive.id;

    public DownloadQueuePojoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Hands DownloadQueuePojo_.__INSTANCE to the base cursor, which ties this cursor to that
        // entity's metadata.
        super(tx, cursor, DownloadQueuePojo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadQueuePojo entity) {
        // Delegates to the shared id getter, so an entity whose id is null yields 0.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DownloadQueuePojo entity) {
        String downloadFilePath = entity.getDownloadFilePath();
        // A null string is paired with property id 0, so collect skips that slot, the same way the
        // unused 0, null pairs in the second call are skipped. A null path is therefore left
        // unwritten, not stored as an empty value.
        int __id3 = downloadFilePath != null ? __ID_downloadFilePath : 0;
        String downloadEventPojo = entity.getDownloadEventPojo();
        int __id5 = downloadEventPojo != null ? __ID_downloadEventPojo : 0;
        String download_media_type = entity.getDownload_media_type();
        int __id7 = download_media_type != null ? __ID_download_media_type : 0;
        String parentMediaId = entity.getParentMediaId();
        int __id8 = parentMediaId != null ? __ID_parentMediaId : 0;

        // First of two writes: the remaining string properties
        collect400000(cursor, 0, 1, __id3, downloadFilePath, __id5, downloadEventPojo, __id7, download_media_type, __id8, parentMediaId);

        // A null id is sent as 0, so the store treats the object as new and assigns it an id.
        Long id = entity.getId();
        String episodId = entity.getEpisodId();
        // Same null rule for the two strings left over after the first call took four.
        int __id9 = episodId != null ? __ID_episodId : 0;
        String downloadUrl = entity.getDownloadUrl();
        int __id10 = downloadUrl != null ? __ID_downloadUrl : 0;

        // Final write completes the entity and returns its assigned id
        long __assignedEntityId = collect313311(cursor, id != null ? id : 0, 2,
                __id9, episodId, __id10, downloadUrl, 0, null, 0, null,
                __ID_group_ID, entity.getGroup_ID(), __ID_is_single_media, entity.isIs_single_media() ? 1 : 0,
                __ID_is_parent_first_attempt, entity.isIs_parent_first_attempt() ? 1 : 0, __ID_is_parent_media, entity.isIs_parent_media() ? 1 : 0,
                __ID_isActive, entity.getIsActive() ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back makes the next put of this same object update its record instead of
        // inserting another.
        entity.setId(__assignedEntityId);
        return __assignedEntityId;
    }

    /**
     * Returned by DownloadQueuePojo_.getCursorFactory. ObjectBox calls it with the transaction and
     * the native cursor handle.
     */
    static final class Factory implements CursorFactory<DownloadQueuePojo> {
        @Override
        public Cursor<DownloadQueuePojo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadQueuePojoCursor(tx, cursor, boxStore);
        }
    }
}
