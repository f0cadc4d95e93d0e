/*
 * Writes DownloadedVideosPojo objects into the ObjectBox store within one transaction. put sends
 * the first four strings in an opening call. A completing call then carries the two remaining
 * strings, the key and duration, and returns the row id, which is stored back on the entity.
 * Factory builds instances for DownloadedVideosPojo_.
 */
package com.caldalia.au.ObjectBoxPackage.EntityPackage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownloadedVideosPojoCursor extends Cursor<DownloadedVideosPojo> {
    private static final DownloadedVideosPojo_.DownloadedVideosPojoIdGetter ID_GETTER = DownloadedVideosPojo_.__ID_GETTER;
    private static final int __ID_movieId = DownloadedVideosPojo_.movieId.id;
    private static final int __ID_downloadedVideoUrl = DownloadedVideosPojo_.downloadedVideoUrl.id;
    private static final int __ID_potraitImageUrl = DownloadedVideosPojo_.potraitImageUrl.id;
    private static final int __ID_landScapeImageUrl = DownloadedVideosPojo_.landScapeImageUrl.id;
    private static final int __ID_movieDetails = DownloadedVideosPojo_.movieDetails.id;
    private static final int __ID_censorRating = DownloadedVideosPojo_.censorRating.id;
    private static final int __ID_duration = DownloadedVideosPojo_.duration.id;

    public DownloadedVideosPojoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadedVideosPojo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadedVideosPojo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DownloadedVideosPojo entity) {
        String movieId = entity.getMovieId();
        // A null string gives property id 0, which makes the native call skip that value rather
        // than store it.
        int __id = movieId != null ? __ID_movieId : 0;
        String downloadedVideoUrl = entity.getDownloadedVideoUrl();
        int __id1 = downloadedVideoUrl != null ? __ID_downloadedVideoUrl : 0;
        String potraitImageUrl = entity.getPotraitImageUrl();
        int __id2 = potraitImageUrl != null ? __ID_potraitImageUrl : 0;
        String landScapeImageUrl = entity.getLandScapeImageUrl();
        int __id3 = landScapeImageUrl != null ? __ID_landScapeImageUrl : 0;
        Cursor.collect400000(this.cursor, 0L, 1, __id, movieId, __id1, downloadedVideoUrl, __id2, potraitImageUrl, __id3, landScapeImageUrl);
        // The boxed id may be null; it becomes 0L in the final call, which the store takes as a
        // new row.
        Long id = entity.getId();
        String movieDetails = entity.getMovieDetails();
        __id = movieDetails != null ? __ID_movieDetails : 0;
        String censorRating = entity.getCensorRating();
        __id3 = censorRating != null ? __ID_censorRating : 0;
        // Flag 2 completes the put. Every byte-array, long, int and float slot is zero-padded, and
        // duration goes in the last, double slot.
        long id1 = Cursor.collect313311(this.cursor, id != null ? id : 0L, 2, __id, movieDetails, __id3, censorRating, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, __ID_duration, entity.getDuration());
        // Replaces a null or zero id with the assigned one, so the next put of this object updates
        // the same row.
        entity.setId(id1);
        return id1;
    }

    static final class Factory implements CursorFactory<DownloadedVideosPojo> {
        Factory() {
        }

        @Override
        public Cursor<DownloadedVideosPojo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadedVideosPojoCursor(tx, cursor, boxStore);
        }
    }
}
