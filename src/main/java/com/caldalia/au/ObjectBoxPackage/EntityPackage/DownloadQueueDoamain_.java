/*
 * Describes DownloadQueueDoamain to ObjectBox: its names, entity id, four Property definitions,
 * and the cursor factory and id getter the store uses to write and key objects.
 * DownloadQueueDoamainCursor reads the property ids declared here. Each EntityInfo getter simply
 * returns one of the static fields.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownloadQueueDoamain_ implements EntityInfo<DownloadQueueDoamain> {

    public static final String __DB_NAME = "DownloadQueueDoamain";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "DownloadQueueDoamain";

    public static final Class<DownloadQueueDoamain> __ENTITY_CLASS = DownloadQueueDoamain.class;

    public static final CursorFactory<DownloadQueueDoamain> __CURSOR_FACTORY = new DownloadQueueDoamainCursor.Factory();

    static final DownloadQueueDoamainIdGetter __ID_GETTER = new DownloadQueueDoamainIdGetter();

    /**
     * It must stay above the Property fields, which pass it as their owner. Static fields start in
     * text order, so moving it below them would give them null.
     */
    public final static DownloadQueueDoamain_ __INSTANCE = new DownloadQueueDoamain_();

    /**
     * The arguments are the owner, the position in __ALL_PROPERTIES, the property id the cursor
     * sends, the Java type and the name. The trailing true and name mark this as the id property.
     */
    public final static Property<DownloadQueueDoamain> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DownloadQueueDoamain> taskId = new Property<>(__INSTANCE, 1, 2, int.class, "taskId");

    public final static Property<DownloadQueueDoamain> fileName = new Property<>(__INSTANCE, 2, 3, String.class, "fileName");

    public final static Property<DownloadQueueDoamain> posterUrl = new Property<>(__INSTANCE, 3, 4, String.class, "posterUrl");

    /**
     * Listed in the same order as each Property's position argument, 0 through 3.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DownloadQueueDoamain>[] __ALL_PROPERTIES = new Property[]{
            id,
            taskId,
            fileName,
            posterUrl
    };

    /**
     * Same object as id, returned by getIdProperty.
     */
    public final static Property<DownloadQueueDoamain> __ID_PROPERTY = id;

    @Override
    public Property<DownloadQueueDoamain>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DownloadQueueDoamain> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadQueueDoamain> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DownloadQueueDoamain> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DownloadQueueDoamain> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key through the entity's own getter; DownloadQueueDoamainCursor.getId goes through
     * this instance.
     */
    static final class DownloadQueueDoamainIdGetter implements IdGetter<DownloadQueueDoamain> {
        @Override
        public long getId(DownloadQueueDoamain object) {
            return object.getId();
        }
    }

}
