/*
 * Describes the NotificationPojo entity to ObjectBox: its class, names, entity id, each stored
 * property, and how to read an object's id and build its cursor. Queries and
 * NotificationPojoCursor both use the static Property fields here, and put writes against their
 * ids.
 */
package com.caldalia.au.nui2.notification.pojos;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "NotificationPojo".
 */
public final class NotificationPojo_ implements EntityInfo<NotificationPojo> {

    public static final Class<NotificationPojo> __ENTITY_CLASS = NotificationPojo.class;

    public static final String __DB_NAME = "NotificationPojo";
    public static final String __ENTITY_NAME = "NotificationPojo";

    public static final int __ENTITY_ID = 4;

    public static final CursorFactory<NotificationPojo> __CURSOR_FACTORY = new NotificationPojoCursor.Factory();
    static final NotificationPojoIdGetter __ID_GETTER = new NotificationPojoIdGetter();
    /**
     * __INSTANCE must be created before the Property fields below. Static fields initialise in
     * text order and each Property is given __INSTANCE, so moving this line lower would pass null.
     */
    public static final NotificationPojo_ __INSTANCE = new NotificationPojo_();

    static final class NotificationPojoIdGetter implements IdGetter<NotificationPojo> {
        @Override
        public long getId(NotificationPojo object) {
            // An id of 0 is what put treats as an object not yet stored.
            return object.id;
        }
    }

    /**
     * The arguments are entity, ordinal, property id, Java type and name, plus the id flag and
     * stored name for id. Ordinals 0 to 5 match positions in __ALL_PROPERTIES, and the cursor
     * reads the property ids, e.g. title.id is 2.
     */
    public final static Property<NotificationPojo> id = new Property<NotificationPojo>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<NotificationPojo> title = new Property<NotificationPojo>(__INSTANCE, 1, 2, String.class, "title");
    public final static Property<NotificationPojo> body = new Property<NotificationPojo>(__INSTANCE, 2, 3, String.class, "body");

    public final static Property<NotificationPojo> isRead = new Property<NotificationPojo>(__INSTANCE, 3, 4, boolean.class, "isRead");
    public final static Property<NotificationPojo> notificationType = new Property<NotificationPojo>(__INSTANCE, 4, 5, String.class, "notificationType");
    public final static Property<NotificationPojo> data = new Property<NotificationPojo>(__INSTANCE, 5, 6, String.class, "data");

    @SuppressWarnings("unchecked")
    public final static Property<NotificationPojo>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            body,
            isRead,
            notificationType,
            data
    };

    public final static Property<NotificationPojo> __ID_PROPERTY = id;

    @Override
    public Property<NotificationPojo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NotificationPojo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NotificationPojo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NotificationPojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<NotificationPojo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }


}
