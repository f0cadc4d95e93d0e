/*
 * Writes a NotificationPojo into ObjectBox in two native collect calls, using the property ids
 * defined in NotificationPojo_, and reads ids back through that class's id getter. The Factory is
 * what NotificationPojo_ hands to the store so it can build this cursor for a transaction.
 */
package com.caldalia.au.nui2.notification.pojos;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor class for entity "NotificationPojo". Do not touch.
 */
public final class NotificationPojoCursor extends Cursor<NotificationPojo> {
    private static final NotificationPojo_.NotificationPojoIdGetter ID_GETTER = NotificationPojo_.__ID_GETTER;


    private final static int __ID_title = NotificationPojo_.title.id;
    private final static int __ID_body = NotificationPojo_.body.id;
    private final static int __ID_isRead = NotificationPojo_.isRead.id;
    private final static int __ID_notificationType = NotificationPojo_.notificationType.id;
    private final static int __ID_data = NotificationPojo_.data.id;

    public NotificationPojoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NotificationPojo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NotificationPojo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(NotificationPojo entity) {
        String title = entity.title;
        // A property id of 0 tells the collect call to skip that slot, so null strings are left
        // out rather than stored.
        int __id1 = title != null ? __ID_title : 0;
        String body = entity.body;
        int __id2 = body != null ? __ID_body : 0;
        String notificationType = entity.notificationType;
        int __id4 = notificationType != null ? __ID_notificationType : 0;
        String data = entity.data;
        int __id5 = data != null ? __ID_data : 0;

        // The first call opens the put with the four strings. The second completes it with isRead
        // as 1 or 0 and the entity id, and returns the id the store kept. For example, an entity
        // with id 0 is new and gets a fresh id, which is written back into entity.id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, title, __id2, body, __id4, notificationType, __id5, data);

        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_isRead, entity.isRead ? 1 : 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory {
        @Override
        public Cursor<NotificationPojo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NotificationPojoCursor(tx, cursor, boxStore);
        }
    }

}
