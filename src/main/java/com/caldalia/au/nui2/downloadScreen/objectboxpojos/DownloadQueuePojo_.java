/*
 * Describes the DownloadQueuePojo entity to ObjectBox: its store name, entity id 6, a cursor
 * factory that makes DownloadQueuePojoCursor, an id getter, and twelve Property objects with
 * ordinals 0 to 11 and property ids 1 to 12. DownloadQueuePojoCursor reads each property's id
 * field from here to label the values it writes, so changing a property id here changes what the
 * cursor sends. The interface getters return these static objects directly.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

/**
 * Properties for entity "DownloadQueuePojo".
 */
public final class DownloadQueuePojo_ implements io.objectbox.EntityInfo<DownloadQueuePojo> {
    public static final Class<DownloadQueuePojo> __ENTITY_CLASS = DownloadQueuePojo.class;
    public static final String __DB_NAME = "DownloadQueuePojo";
    /**
     * Entity number in the store's model; DownloadParentPojo_ uses 7.
     */
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "DownloadQueuePojo";
    public static final io.objectbox.internal.CursorFactory<DownloadQueuePojo> __CURSOR_FACTORY = new DownloadQueuePojoCursor.Factory();
    static final DownloadQueuePojoIdGetter __ID_GETTER = new DownloadQueuePojoIdGetter();
    /**
     * Has to come before the Property fields, which pass it to their constructors. Otherwise
     * static initialisation would give them null.
     */
    public final static DownloadQueuePojo_ __INSTANCE = new DownloadQueuePojo_();

    /**
     * The true argument makes this the primary key. The value is stored as a long, and the id
     * getter maps a null Long to 0.
     */
    public final static io.objectbox.Property id = new io.objectbox.Property(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    /**
     * Ordinal 1 and property id 2. The cursor takes 2 from this object's id field when it writes
     * group_ID.
     */
    public final static io.objectbox.Property group_ID = new io.objectbox.Property(__INSTANCE, 1, 2, int.class, "group_ID");
    public final static io.objectbox.Property downloadFilePath = new io.objectbox.Property(__INSTANCE, 2, 3, String.class, "downloadFilePath");
    public final static io.objectbox.Property is_single_media = new io.objectbox.Property(__INSTANCE, 3, 4, boolean.class, "is_single_media");
    public final static io.objectbox.Property downloadEventPojo = new io.objectbox.Property(__INSTANCE, 4, 5, String.class, "downloadEventPojo");
    public final static io.objectbox.Property is_parent_first_attempt = new io.objectbox.Property(__INSTANCE, 5, 6, boolean.class, "is_parent_first_attempt");
    public final static io.objectbox.Property download_media_type = new io.objectbox.Property(__INSTANCE, 6, 7, String.class, "download_media_type");
    public final static io.objectbox.Property is_parent_media = new io.objectbox.Property(__INSTANCE, 7, 8, boolean.class, "is_parent_media");
    public final static io.objectbox.Property parentMediaId = new io.objectbox.Property(__INSTANCE, 8, 9, String.class, "parentMediaId");
    public final static io.objectbox.Property episodId = new io.objectbox.Property(__INSTANCE, 9, 10, String.class, "episodId");
    public final static io.objectbox.Property downloadUrl = new io.objectbox.Property(__INSTANCE, 10, 11, String.class, "downloadUrl");
    /**
     * Last property, with ordinal 11 and id 12. A new property would take the next numbers and
     * need an entry in the array below.
     */
    public final static io.objectbox.Property isActive = new io.objectbox.Property(__INSTANCE, 11, 12, boolean.class, "isActive");

    /**
     * Ordered by ordinal so that each property's position matches its second constructor argument.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        group_ID,
        downloadFilePath,
        is_single_media,
        downloadEventPojo,
        is_parent_first_attempt,
        download_media_type,
        is_parent_media,
        parentMediaId,
        episodId,
        downloadUrl,
        isActive
    };

    public final static io.objectbox.Property __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property[] getAllProperties() {
        // Returns the static array itself, so every caller shares it.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DownloadQueuePojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DownloadQueuePojo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadQueuePojo> getEntityClass() {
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

    /**
     * Used both by getIdGetter and, through __ID_GETTER, by DownloadQueuePojoCursor.getId.
     */
    static final class DownloadQueuePojoIdGetter implements io.objectbox.internal.IdGetter<DownloadQueuePojo> {
        @Override
        public long getId(DownloadQueuePojo object) {
            Long id = object.getId();
            // A null id is reported as 0, meaning the object is not stored yet.
            return id != null ? id : 0;
        }
    }
}
