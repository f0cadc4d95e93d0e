/*
 * Describes the DownloadedMedia entity to ObjectBox: its database name, entity id 2, the
 * DownloadedMediaCursor factory, and one Property per stored field, with id as key. The static
 * block builds the Properties against __INSTANCE and collects them in __ALL_PROPERTIES.
 * DownloadedMediaCursor copies each Property's id into its own constants, so the ids here decide
 * where put writes every value.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownloadedMedia_ implements EntityInfo {
    public static final int __ENTITY_ID = 2;
    public static final String __DB_NAME = "DownloadedMedia";
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<DownloadedMedia> __ENTITY_CLASS = DownloadedMedia.class;
    public static final CursorFactory __CURSOR_FACTORY = new DownloadedMediaCursor.Factory();

    /**
     * Returns the entity's primitive id; a DownloadedMedia that has never been stored reports 0.
     */
    static final DownloadedMedia_.DownloadedMediaIdGetter __ID_GETTER = new DownloadedMedia_.DownloadedMediaIdGetter();
    public static final Property id;
    public static final Property parentMediaId;
    public static final Property portraitPosterUrl;
    public static final Property landscapePosterUrl;
    public static final Property title;
    public static final Property genre;
    public static final Property description;
    public static final Property duration;
    public static final Property fileSize;
    public static final Property mediaType;
    public static final Property mediaContentObjectString;
    public static final Property mediaFileUrl;
    public static final Property progress;
    public static final Property isDownloaded;
    public static final Property episodeCount;
    public static final Property[] __ALL_PROPERTIES;
    public static final Property __ID_PROPERTY;
    /**
     * Created before the static block because static initializers run in text order; every
     * Property below takes it as its owner.
     */
    public static final DownloadedMedia_ __INSTANCE = new DownloadedMedia_();

    static {
        Class type = long.class;
        // After __INSTANCE come the position in __ALL_PROPERTIES and then the property id; true
        // and "id" mark the key.
        id = new Property(__INSTANCE, 0, 1, type, "id", true, "id");
        parentMediaId = new Property(__INSTANCE, 1, 2, String.class, "parentMediaId");
        // Ids skip 3 after parentMediaId, and mediaContentObjectString at position 10 carries 16,
        // so ids do not track positions; changing one points the field at a different stored
        // property.
        portraitPosterUrl = new Property(__INSTANCE, 2, 4, String.class, "portraitPosterUrl");
        landscapePosterUrl = new Property(__INSTANCE, 3, 5, String.class, "landscapePosterUrl");
        title = new Property(__INSTANCE, 4, 6, String.class, "title");
        genre = new Property(__INSTANCE, 5, 7, String.class, "genre");
        description = new Property(__INSTANCE, 6, 8, String.class, "description");
        duration = new Property(__INSTANCE, 7, 9, String.class, "duration");
        // From here type is int for fileSize and progress until it turns boolean for isDownloaded;
        // mediaType passes String.class directly and is unaffected.
        type = Integer.TYPE;
        fileSize = new Property(__INSTANCE, 8, 10, type, "fileSize");
        mediaType = new Property(__INSTANCE, 9, 11, String.class, "mediaType");
        mediaContentObjectString = new Property(__INSTANCE, 10, 16, String.class, "mediaContentObjectString");
        mediaFileUrl = new Property(__INSTANCE, 11, 12, String.class, "mediaFileUrl");
        progress = new Property(__INSTANCE, 12, 13, type, "progress");
        type = Boolean.TYPE;
        isDownloaded = new Property(__INSTANCE, 13, 14, type, "isDownloaded");
        // Passes Integer.TYPE directly, since type was just set to boolean and using it would
        // declare episodeCount boolean.
        episodeCount = new Property(__INSTANCE, 14, 15, Integer.TYPE, "episodeCount");
        // Element order matches the positions above, e.g. episodeCount is last at 14.
        __ALL_PROPERTIES = new Property[]{id, parentMediaId, portraitPosterUrl, landscapePosterUrl, title, genre, description, duration, fileSize, mediaType, mediaContentObjectString, mediaFileUrl, progress, isDownloaded, episodeCount};
        __ID_PROPERTY = id;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadedMedia> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DownloadedMedia> getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID; the two must change together.
        return 2;
    }

    static final class DownloadedMediaIdGetter implements IdGetter<DownloadedMedia> {
        DownloadedMediaIdGetter() {
        }

        public long getId(DownloadedMedia object) {
            return object.getId();
        }
    }
}
