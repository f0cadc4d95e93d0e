/*
 * Describes the DownloadParentPojo entity to ObjectBox through the EntityInfo interface: its store
 * name, its entity id, the cursor factory used to build cursors for it, the id getter, and one
 * Property per persisted field with its ordinal, property id, Java type and name. The properties
 * run from id to mediaMainType, with ordinals 0 to 22 and property ids 1 to 23. The getters hand
 * back these static objects, so ObjectBox and query code share one instance of each. The entity id
 * and property ids have to match the ones the store's model records for this entity.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

/**
 * Properties for entity "DownloadParentPojo".
 */
public final class DownloadParentPojo_ implements io.objectbox.EntityInfo<DownloadParentPojo> {
    public static final Class<DownloadParentPojo> __ENTITY_CLASS = DownloadParentPojo.class;
    public static final String __DB_NAME = "DownloadParentPojo";
    /**
     * Entity id in the store's model. DownloadQueuePojo_ uses 6, so each entity has its own
     * number.
     */
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "DownloadParentPojo";
    /**
     * ObjectBox calls getCursorFactory to obtain this factory and uses it to create the cursor
     * that reads and writes this entity inside a transaction.
     */
    public static final io.objectbox.internal.CursorFactory<DownloadParentPojo> __CURSOR_FACTORY = new DownloadParentPojoCursor.Factory();
    static final DownloadParentPojoIdGetter __ID_GETTER = new DownloadParentPojoIdGetter();
    /**
     * Declared before the Property fields because each of them passes __INSTANCE to its
     * constructor. If this line moved below them, static initialisation would hand those
     * properties a null entity.
     */
    public final static DownloadParentPojo_ __INSTANCE = new DownloadParentPojo_();

    /**
     * Arguments are entity, ordinal, property id, Java type, name, an id flag and the database
     * name. The true flag marks the primary key. Its type is Long, so an unsaved object can hold
     * null, which the id getter reports as 0.
     */
    public final static io.objectbox.Property id = new io.objectbox.Property(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public final static io.objectbox.Property parentMediaId = new io.objectbox.Property(__INSTANCE, 1, 2, String.class, "parentMediaId");
    public final static io.objectbox.Property parentLandscapePosterUrl = new io.objectbox.Property(__INSTANCE, 2, 3, String.class, "parentLandscapePosterUrl");
    public final static io.objectbox.Property parentPortraitPosterUrl = new io.objectbox.Property(__INSTANCE, 3, 4, String.class, "parentPortraitPosterUrl");
    public final static io.objectbox.Property genresList = new io.objectbox.Property(__INSTANCE, 4, 5, String.class, "genresList");
    public final static io.objectbox.Property parentMediaTitle = new io.objectbox.Property(__INSTANCE, 5, 6, String.class, "parentMediaTitle");
    /**
     * Declared as boxed Double, so the stored duration may be null, unlike the primitive int and
     * boolean properties.
     */
    public final static io.objectbox.Property duration = new io.objectbox.Property(__INSTANCE, 6, 7, Double.class, "duration");
    public final static io.objectbox.Property seasonCount = new io.objectbox.Property(__INSTANCE, 7, 8, String.class, "seasonCount");
    public final static io.objectbox.Property episodeCount = new io.objectbox.Property(__INSTANCE, 8, 9, String.class, "episodeCount");
    public final static io.objectbox.Property mediaFileUrl = new io.objectbox.Property(__INSTANCE, 9, 10, String.class, "mediaFileUrl");
    /**
     * Primitive int, so progress is always present and defaults to 0 on the Java side.
     */
    public final static io.objectbox.Property progress = new io.objectbox.Property(__INSTANCE, 10, 11, int.class, "progress");
    public final static io.objectbox.Property singleMedia = new io.objectbox.Property(__INSTANCE, 11, 12, boolean.class, "singleMedia");
    public final static io.objectbox.Property isDownloadCompleted = new io.objectbox.Property(__INSTANCE, 12, 13, boolean.class, "isDownloadCompleted");
    public final static io.objectbox.Property groupDownloadId = new io.objectbox.Property(__INSTANCE, 13, 14, int.class, "groupDownloadId");
    public final static io.objectbox.Property downloadRequestEventPojo = new io.objectbox.Property(__INSTANCE, 14, 15, String.class, "downloadRequestEventPojo");
    public final static io.objectbox.Property totalDownloadMediaCountSingleMedia = new io.objectbox.Property(__INSTANCE, 15, 16, int.class, "totalDownloadMediaCountSingleMedia");
    public final static io.objectbox.Property isPause = new io.objectbox.Property(__INSTANCE, 16, 17, boolean.class, "isPause");
    public final static io.objectbox.Property isCurrentlyDownloading = new io.objectbox.Property(__INSTANCE, 17, 18, boolean.class, "isCurrentlyDownloading");
    public final static io.objectbox.Property userId = new io.objectbox.Property(__INSTANCE, 18, 19, String.class, "userId");
    public final static io.objectbox.Property canvasCode = new io.objectbox.Property(__INSTANCE, 19, 20, String.class, "canvasCode");
    public final static io.objectbox.Property mediaType = new io.objectbox.Property(__INSTANCE, 20, 21, String.class, "mediaType");
    public final static io.objectbox.Property mediaContentPojo = new io.objectbox.Property(__INSTANCE, 21, 22, String.class, "mediaContentPojo");
    public final static io.objectbox.Property mediaMainType = new io.objectbox.Property(__INSTANCE, 22, 23, String.class, "mediaMainType");

    /**
     * Listed in ordinal order 0 to 22, matching the second constructor argument of each property.
     * A new property has to be added both as a field and here.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        parentMediaId,
        parentLandscapePosterUrl,
        parentPortraitPosterUrl,
        genresList,
        parentMediaTitle,
        duration,
        seasonCount,
        episodeCount,
        mediaFileUrl,
        progress,
        singleMedia,
        isDownloadCompleted,
        groupDownloadId,
        downloadRequestEventPojo,
        totalDownloadMediaCountSingleMedia,
        isPause,
        isCurrentlyDownloading,
        userId,
        canvasCode,
        mediaType,
        mediaContentPojo,
        mediaMainType
    };

    /**
     * Alias of id, returned by getIdProperty so callers can find the key without scanning the
     * array.
     */
    public final static io.objectbox.Property __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property[] getAllProperties() {
        // Returns the shared static array itself and not a copy, so writing into it alters the
        // metadata for every caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DownloadParentPojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DownloadParentPojo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadParentPojo> getEntityClass() {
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
     * Adapts the entity's nullable Long id to the primitive long that ObjectBox expects.
     */
    static final class DownloadParentPojoIdGetter implements io.objectbox.internal.IdGetter<DownloadParentPojo> {
        @Override
        public long getId(DownloadParentPojo object) {
            Long id = object.getId();
            // A null id becomes 0, which ObjectBox treats as an object not yet stored. For
            // example, a new DownloadParentPojo with id null reports 0.
            return id != null ? id : 0;
        }
    }
}
