/*
 * Writes DownloadQueueDoamain objects to ObjectBox in a single native call that carries both
 * strings and the task id, using the property ids from DownloadQueueDoamain_. Its Factory is what
 * the store uses to open it inside a transaction, and getId reads the key through the descriptor's
 * id getter.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownloadQueueDoamainCursor extends Cursor<DownloadQueueDoamain> {
    private static final DownloadQueueDoamain_.DownloadQueueDoamainIdGetter ID_GETTER = DownloadQueueDoamain_.__ID_GETTER;

    private static final int __ID_taskId = DownloadQueueDoamain_.taskId.id;
    private static final int __ID_fileName = DownloadQueueDoamain_.fileName.id;
    private static final int __ID_posterUrl = DownloadQueueDoamain_.posterUrl.id;

    public DownloadQueueDoamainCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadQueueDoamain_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadQueueDoamain entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DownloadQueueDoamain entity) {
        String fileName = entity.getFileName();
        // A null string is sent with property id 0, so that field is left out of the record.
        int __id1 = fileName != null ? __ID_fileName : 0;
        String posterUrl = entity.getPosterUrl();
        int __id2 = posterUrl != null ? __ID_posterUrl : 0;

        // Every field fits one call, so PUT_FLAG_FIRST and PUT_FLAG_COMPLETE are combined and the
        // real id is passed at once. taskId fills a numeric slot, and the spare slots go as id 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, fileName,
                __id2, posterUrl, 0, null, 0, null, __ID_taskId,
                entity.getTaskId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Keeps the assigned id on the object, so the next put of it targets the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DownloadQueueDoamain> {
        @Override
        public Cursor<DownloadQueueDoamain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadQueueDoamainCursor(tx, cursor, boxStore);
        }
    }

}
