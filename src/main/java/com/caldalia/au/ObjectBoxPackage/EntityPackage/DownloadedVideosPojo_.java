/*
 * Describes the DownloadedVideosPojo entity to ObjectBox: its database name, entity id 8, the
 * cursor factory, and one Property per field, with the boxed id as key. The static block builds
 * the Properties against __INSTANCE. DownloadedVideosPojoCursor copies their ids into constants,
 * so these ids decide where each value is written.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownloadedVideosPojo_ implements EntityInfo {
    public static final int __ENTITY_ID = 8;
    public static final String __DB_NAME = "DownloadedVideosPojo";
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<DownloadedVideosPojo> __ENTITY_CLASS = DownloadedVideosPojo.class;
    public static final CursorFactory __CURSOR_FACTORY = new DownloadedVideosPojoCursor.Factory();

    static final DownloadedVideosPojo_.DownloadedVideosPojoIdGetter __ID_GETTER = new DownloadedVideosPojo_.DownloadedVideosPojoIdGetter();
    public static final Property id;
    public static final Property movieId;
    public static final Property downloadedVideoUrl;
    public static final Property potraitImageUrl;
    public static final Property landScapeImageUrl;
    public static final Property movieDetails;
    public static final Property censorRating;
    public static final Property duration;
    public static final Property[] __ALL_PROPERTIES;
    public static final Property __ID_PROPERTY;
    /**
     * Declared before the static block, so it already exists when each Property takes it as owner;
     * static initializers run in text order.
     */
    public static final DownloadedVideosPojo_ __INSTANCE = new DownloadedVideosPojo_();

    static {
        // Long.class rather than long because the entity's id is a nullable Long. The arguments
        // after __INSTANCE are the position in __ALL_PROPERTIES and the property id.
        id = new Property(__INSTANCE, 0, 1, Long.class, "id", true, "id");
        movieId = new Property(__INSTANCE, 1, 2, String.class, "movieId");
        downloadedVideoUrl = new Property(__INSTANCE, 2, 3, String.class, "downloadedVideoUrl");
        potraitImageUrl = new Property(__INSTANCE, 3, 4, String.class, "potraitImageUrl");
        landScapeImageUrl = new Property(__INSTANCE, 4, 5, String.class, "landScapeImageUrl");
        movieDetails = new Property(__INSTANCE, 5, 6, String.class, "movieDetails");
        censorRating = new Property(__INSTANCE, 6, 7, String.class, "censorRating");
        // Apart from id, this is the only field that is not a String; it is declared as a
        // primitive double.
        duration = new Property(__INSTANCE, 7, 8, Double.TYPE, "duration");
        __ALL_PROPERTIES = new Property[]{id, movieId, downloadedVideoUrl, potraitImageUrl, landScapeImageUrl, movieDetails, censorRating, duration};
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
    public Class<DownloadedVideosPojo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DownloadedVideosPojo> getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID; the two must change together.
        return 8;
    }

    static final class DownloadedVideosPojoIdGetter implements IdGetter<DownloadedVideosPojo> {
        DownloadedVideosPojoIdGetter() {
        }

        /**
         * The store needs a primitive long, so an object with a null id, one never saved, reports
         * 0.
         */
        public long getId(DownloadedVideosPojo object) {
            Long id = object.getId();
            return id != null ? id : 0L;
        }
    }
}
