/*
 * Describes the DownloadedEpisode entity to the ObjectBox store: its database name, entity id 3,
 * the cursor factory used to write rows, and one Property per stored field. The static block
 * builds each Property against the shared __INSTANCE, collects them in __ALL_PROPERTIES and marks
 * id as the key. The getters hand these statics to the library. Cursors read each Property's id to
 * decide where a value is written, so these numbers must stay in step with the stored model.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownloadedEpisode_ implements EntityInfo {
    public static final int __ENTITY_ID = 3;
    public static final String __DB_NAME = "DownloadedEpisode";
    public static final String __ENTITY_NAME = __DB_NAME;
    public static final Class<DownloadedEpisode> __ENTITY_CLASS = DownloadedEpisode.class;
    public static final CursorFactory __CURSOR_FACTORY = new DownloadedEpisodeCursor.Factory();

    /**
     * Reads the primitive id straight from the entity; the store treats 0 as a row not yet saved.
     */
    static final DownloadedEpisode_.DownloadedEpisodeIdGetter __ID_GETTER = new DownloadedEpisode_.DownloadedEpisodeIdGetter();
    public static final Property id;
    public static final Property parentMediaId;
    public static final Property episodeId;
    public static final Property portraitPosterUrl;
    public static final Property landscapePosterUrl;
    public static final Property title;
    public static final Property genre;
    public static final Property description;
    public static final Property duration;
    public static final Property fileSize;
    public static final Property mediaContentObjectString;
    public static final Property mediaFileUrl;
    public static final Property progress;
    public static final Property isDownloaded;
    public static final Property[] __ALL_PROPERTIES;
    public static final Property __ID_PROPERTY;
    /**
     * Static initializers run in text order, so this instance exists before the static block
     * passes it to every Property; moving it below the block would give them null.
     */
    public static final DownloadedEpisode_ __INSTANCE = new DownloadedEpisode_();

    static {
        Class type = long.class;
        // After __INSTANCE come the position in __ALL_PROPERTIES and then the property id; the
        // trailing true and "id" mark this long as the key.
        id = new Property(__INSTANCE, 0, 1, type, "id", true, "id");
        parentMediaId = new Property(__INSTANCE, 1, 2, String.class, "parentMediaId");
        // episodeId sits at position 2 but carries id 13, and mediaContentObjectString at 10
        // carries 14. Ids do not follow positions, and the id, not the position, links a field to
        // its stored property.
        episodeId = new Property(__INSTANCE, 2, 13, String.class, "episodeId");
        portraitPosterUrl = new Property(__INSTANCE, 3, 3, String.class, "portraitPosterUrl");
        landscapePosterUrl = new Property(__INSTANCE, 4, 4, String.class, "landscapePosterUrl");
        title = new Property(__INSTANCE, 5, 5, String.class, "title");
        genre = new Property(__INSTANCE, 6, 6, String.class, "genre");
        description = new Property(__INSTANCE, 7, 7, String.class, "description");
        duration = new Property(__INSTANCE, 8, 8, String.class, "duration");
        // The reused type variable makes both fileSize and progress int until it becomes boolean
        // for isDownloaded; moving a line across a reassignment silently changes its declared
        // type.
        type = Integer.TYPE;
        fileSize = new Property(__INSTANCE, 9, 9, type, "fileSize");
        mediaContentObjectString = new Property(__INSTANCE, 10, 14, String.class, "mediaContentObjectString");
        mediaFileUrl = new Property(__INSTANCE, 11, 10, String.class, "mediaFileUrl");
        progress = new Property(__INSTANCE, 12, 11, type, "progress");
        type = Boolean.TYPE;
        isDownloaded = new Property(__INSTANCE, 13, 12, type, "isDownloaded");
        // Order must match the positions given above, e.g. progress is element 12.
        __ALL_PROPERTIES = new Property[]{id, parentMediaId, episodeId, portraitPosterUrl, landscapePosterUrl, title, genre, description, duration, fileSize, mediaContentObjectString, mediaFileUrl, progress, isDownloaded};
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
    public Class<DownloadedEpisode> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DownloadedEpisode> getIdGetter() {
        return __ID_GETTER;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID; the two must change together.
        return 3;
    }

    static final class DownloadedEpisodeIdGetter implements IdGetter<DownloadedEpisode> {
        DownloadedEpisodeIdGetter() {
        }

        public long getId(DownloadedEpisode object) {
            return object.getId();
        }
    }
}
