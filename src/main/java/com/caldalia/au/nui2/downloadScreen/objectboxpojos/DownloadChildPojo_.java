/*
 * Describes the DownloadChildPojo entity to ObjectBox: its store name, entity id, twenty-five
 * typed properties, key property, id getter and the cursor factory used to read and write its
 * objects. Every member is a static constant built once when the class loads. The interface
 * getters only return these constants, so all callers share the same Property objects. Static
 * initialisers run in source order, and the declarations rely on that order: __INSTANCE comes
 * before the properties, which come before __ALL_PROPERTIES and __ID_PROPERTY.
 */
package com.caldalia.au.nui2.downloadScreen.objectboxpojos;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownloadChildPojo_ implements EntityInfo<DownloadChildPojo> {

    public static final String __DB_NAME = "DownloadChildPojo";

    /**
     * Reported to the store through getEntityId; nothing else in this class reads it.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "DownloadChildPojo";

    public static final Class<DownloadChildPojo> __ENTITY_CLASS = DownloadChildPojo.class;

    /**
     * One shared factory for DownloadChildPojoCursor, returned unchanged by every getCursorFactory
     * call.
     */
    public static final CursorFactory<DownloadChildPojo> __CURSOR_FACTORY = new DownloadChildPojoCursor.Factory();

    /**
     * Stateless, so one instance serves every getIdGetter call; it is package-private rather than
     * public.
     */
    static final DownloadChildPojoIdGetter __ID_GETTER = new DownloadChildPojoIdGetter();

    /**
     * Must stay above the property fields: each Property is built with __INSTANCE as its owner, so
     * moving this line below them would pass null to their constructors.
     */
    public final static DownloadChildPojo_ __INSTANCE = new DownloadChildPojo_();

    /**
     * Each Property takes the owner, its position in __ALL_PROPERTIES, a property id, the Java
     * type and the name. Positions run from 0 to 24, and each id is the position plus one; for
     * example, progress is position 13 with id 14. Only this one passes true to mark itself as the
     * key, with its stored name also id.
     */
    public final static io.objectbox.Property<DownloadChildPojo> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static io.objectbox.Property<DownloadChildPojo> parentMediaId =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "parentMediaId");

    public final static io.objectbox.Property<DownloadChildPojo> seasonNumber =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "seasonNumber");

    public final static io.objectbox.Property<DownloadChildPojo> episodeNumber =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, int.class, "episodeNumber");

    public final static io.objectbox.Property<DownloadChildPojo> episodeId =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "episodeId");

    public final static io.objectbox.Property<DownloadChildPojo> episodeTitle =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "episodeTitle");

    public final static io.objectbox.Property<DownloadChildPojo> duration =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "duration");

    public final static io.objectbox.Property<DownloadChildPojo> landScapeImageUrl =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "landScapeImageUrl");

    public final static io.objectbox.Property<DownloadChildPojo> portraitPosterUrl =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "portraitPosterUrl");

    public final static io.objectbox.Property<DownloadChildPojo> parentMediaTitle =
            new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "parentMediaTitle");

    public final static io.objectbox.Property<DownloadChildPojo> episodeMediaUrl =
            new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "episodeMediaUrl");

    public final static io.objectbox.Property<DownloadChildPojo> totalDownloadedMedia =
            new io.objectbox.Property<>(__INSTANCE, 11, 12, int.class, "totalDownloadedMedia");

    public final static io.objectbox.Property<DownloadChildPojo> isAllDownloadCompleted =
            new io.objectbox.Property<>(__INSTANCE, 12, 13, boolean.class, "isAllDownloadCompleted");

    public final static io.objectbox.Property<DownloadChildPojo> progress =
            new io.objectbox.Property<>(__INSTANCE, 13, 14, int.class, "progress");

    /**
     * Typed as the boxed Double, unlike the int-typed numeric properties, so this value can be
     * absent.
     */
    public final static io.objectbox.Property<DownloadChildPojo> episodeDuration =
            new io.objectbox.Property<>(__INSTANCE, 14, 15, Double.class, "episodeDuration");

    public final static io.objectbox.Property<DownloadChildPojo> downloadRequestEventPojo =
            new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "downloadRequestEventPojo");

    public final static io.objectbox.Property<DownloadChildPojo> groupId =
            new io.objectbox.Property<>(__INSTANCE, 16, 17, int.class, "groupId");

    public final static io.objectbox.Property<DownloadChildPojo> isInProgress =
            new io.objectbox.Property<>(__INSTANCE, 17, 18, boolean.class, "isInProgress");

    public final static io.objectbox.Property<DownloadChildPojo> isPause =
            new io.objectbox.Property<>(__INSTANCE, 18, 19, boolean.class, "isPause");

    public final static io.objectbox.Property<DownloadChildPojo> isCurrentlyDownloading =
            new io.objectbox.Property<>(__INSTANCE, 19, 20, boolean.class, "isCurrentlyDownloading");

    public final static io.objectbox.Property<DownloadChildPojo> userId =
            new io.objectbox.Property<>(__INSTANCE, 20, 21, String.class, "userId");

    public final static io.objectbox.Property<DownloadChildPojo> canvasCode =
            new io.objectbox.Property<>(__INSTANCE, 21, 22, String.class, "canvasCode");

    public final static io.objectbox.Property<DownloadChildPojo> mediaType =
            new io.objectbox.Property<>(__INSTANCE, 22, 23, String.class, "mediaType");

    public final static io.objectbox.Property<DownloadChildPojo> mediaContentPojo =
            new io.objectbox.Property<>(__INSTANCE, 23, 24, String.class, "mediaContentPojo");

    public final static io.objectbox.Property<DownloadChildPojo> mediaMainType =
            new io.objectbox.Property<>(__INSTANCE, 24, 25, String.class, "mediaMainType");

    /**
     * Entries must follow each property's position argument, 0 through 24, because this array is
     * what getAllProperties returns. It must also be declared after every property, or its slots
     * would still be null when it is built.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DownloadChildPojo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            parentMediaId,
            seasonNumber,
            episodeNumber,
            episodeId,
            episodeTitle,
            duration,
            landScapeImageUrl,
            portraitPosterUrl,
            parentMediaTitle,
            episodeMediaUrl,
            totalDownloadedMedia,
            isAllDownloadCompleted,
            progress,
            episodeDuration,
            downloadRequestEventPojo,
            groupId,
            isInProgress,
            isPause,
            isCurrentlyDownloading,
            userId,
            canvasCode,
            mediaType,
            mediaContentPojo,
            mediaMainType
    };

    /**
     * Aliases id, the only property constructed with the key flag set, so getIdProperty always
     * agrees with that flag.
     */
    public final static io.objectbox.Property<DownloadChildPojo> __ID_PROPERTY = id;


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadChildPojo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public io.objectbox.Property<DownloadChildPojo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<DownloadChildPojo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<DownloadChildPojo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadChildPojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Turns the entity's boxed id into a primitive. A null id becomes 0, which ObjectBox treats as
     * an object not yet put; a stored id such as 42 comes back as 42.
     */
    static final class DownloadChildPojoIdGetter implements IdGetter<DownloadChildPojo> {
        @Override
        public long getId(DownloadChildPojo object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
