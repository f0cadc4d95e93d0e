/*
 * Describes DownloadQueue to ObjectBox: its names, entity id, ten Property definitions, the cursor
 * factory and the id getter. DownloadQueueCursor takes its property ids from the fields here. The
 * store reaches all of them through the EntityInfo getters, each of which returns a static field.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownloadQueue_ implements EntityInfo<DownloadQueue> {
    public static final String __DB_NAME = "DownloadQueue";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "DownloadQueue";

    public static final Class<DownloadQueue> __ENTITY_CLASS = DownloadQueue.class;

    public static final CursorFactory<DownloadQueue> __CURSOR_FACTORY = new DownloadQueueCursor.Factory();

    static final DownloadQueueIdGetter __ID_GETTER = new DownloadQueueIdGetter();

    /**
     * Must be set before the Property fields that take it as owner; static fields start in text
     * order, so placed after them they would receive null.
     */
    public final static DownloadQueue_ __INSTANCE = new DownloadQueue_();

    /**
     * The arguments are owner, position, property id, type and name, and true marks the key
     * property.
     */
    public final static Property<DownloadQueue> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DownloadQueue> parentMediaId = new Property<>(__INSTANCE, 1, 2, String.class, "parentMediaId");

    public final static Property<DownloadQueue> episodeMediaId = new Property<>(__INSTANCE, 2, 3, String.class, "episodeMediaId");

    public final static Property<DownloadQueue> mediaUrl = new Property<>(__INSTANCE, 3, 4, String.class, "mediaUrl");

    /**
     * Positions and property ids run separately. fileUrl sits at position 4 but carries id 17, and
     * the five fields after it carry 9, 13, 14, 15 and 16. The cursor sends these ids, not the
     * positions.
     */
    public final static Property<DownloadQueue> fileUrl = new Property<>(__INSTANCE, 4, 17, String.class, "fileUrl");

    public final static Property<DownloadQueue> mediaType = new Property<>(__INSTANCE, 5, 9, String.class, "mediaType");

    public final static Property<DownloadQueue> mediaTitle = new Property<>(__INSTANCE, 6, 13, String.class, "mediaTitle");

    public final static Property<DownloadQueue> retryCount = new Property<>(__INSTANCE, 7, 14, int.class, "retryCount");

    public final static Property<DownloadQueue> isDownloading = new Property<>(__INSTANCE, 8, 15, boolean.class, "isDownloading");

    public final static Property<DownloadQueue> groupID = new Property<>(__INSTANCE, 9, 16, int.class, "groupID");

    /**
     * Kept in position order 0 through 9, matching each Property's second argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DownloadQueue>[] __ALL_PROPERTIES = new Property[]{
            id,
            parentMediaId,
            episodeMediaId,
            mediaUrl,
            fileUrl,
            mediaType,
            mediaTitle,
            retryCount,
            isDownloading,
            groupID
    };

    /**
     * Same object as id, returned by getIdProperty.
     */
    public final static Property<DownloadQueue> __ID_PROPERTY = id;

    @Override
    public Property<DownloadQueue>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DownloadQueue> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadQueue> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DownloadQueue> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DownloadQueue> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the key from the entity's getter; DownloadQueueCursor.getId delegates to this
     * instance.
     */
    static final class DownloadQueueIdGetter implements IdGetter<DownloadQueue> {

        @Override
        public long getId(DownloadQueue object) {
            return object.getId();
        }
    }
}
