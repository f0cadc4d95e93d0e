package com.caldalia.au.CommonUtils;

import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadStatus;
import com.caldalia.au.nui2.downloadService.pojos.DownloadRequestEvent;
import com.google.gson.Gson;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only view of the video download queue that DownloadBackgroundService keeps in ObjectBox
 * (DownloadQueuePojo rows). The queue runs first in, first out: rows in the order they were put
 * (ascending id); the service starts the head and flags it active, one at a time. A download is
 * named by its group id, the id the service and the pause/resume/cancel events use. Pause state
 * and progress live on the film's DownloadParentPojo or the episode's DownloadChildPojo.
 */
public final class DownloadQueueUtils {

    private DownloadQueueUtils() {
    }

    /**
     * True while any video is waiting or downloading.
     */
    public static boolean hasPendingDownloads(BoxStore boxStore) {
        return boxStore.boxFor(DownloadQueuePojo.class).count() > 0;
    }

    /**
     * Rows in the queue, the active one included.
     */
    public static int getQueuedDownloadCount(BoxStore boxStore) {
        return (int) boxStore.boxFor(DownloadQueuePojo.class).count();
    }

    /**
     * Group id of the download in progress (running or paused), or 0 when none is active.
     */
    public static int getCurrentDownloadId(BoxStore boxStore) {
        for (DownloadQueuePojo row : queueInOrder(boxStore)) {
            if (row.getIsActive()) {
                return row.getGroup_ID();
            }
        }
        return 0;
    }

    /**
     * The request at the head of the queue (the one running, or the next to start), or null when
     * the queue is empty.
     */
    public static DownloadRequestEvent getQueuedDownloadRequest(BoxStore boxStore) {
        List<DownloadQueuePojo> rows = queueInOrder(boxStore);
        return rows.isEmpty() ? null : parse(rows.get(0).getDownloadEventPojo());
    }

    /**
     * The request queued under this group id, or null when it is no longer queued.
     */
    public static DownloadRequestEvent getDownloadRequestEvent(BoxStore boxStore, int groupId) {
        DownloadQueuePojo row = findRow(boxStore, groupId);
        return row == null ? null : parse(row.getDownloadEventPojo());
    }

    /**
     * PAUSE or DOWNLOADING for the queued download with this group id, or null when it is not
     * queued or its film/episode entry is gone.
     */
    public static DownloadStatus getDownloadStatus(BoxStore boxStore, int groupId) {
        DownloadQueuePojo row = findRow(boxStore, groupId);
        if (row == null) {
            return null;
        }
        if (row.isIs_single_media()) {
            DownloadParentPojo parent = findParent(boxStore, row.getParentMediaId());
            return parent == null ? null : (parent.isPause() ? DownloadStatus.PAUSE : DownloadStatus.DOWNLOADING);
        }
        DownloadChildPojo child = findChild(boxStore, row.getEpisodId());
        return child == null ? null : (child.isPause() ? DownloadStatus.PAUSE : DownloadStatus.DOWNLOADING);
    }

    /**
     * Percent downloaded (0 to 100) of the queued download with this group id; 0 when unknown.
     */
    public static int getDownloadProgress(BoxStore boxStore, int groupId) {
        DownloadQueuePojo row = findRow(boxStore, groupId);
        if (row == null) {
            return 0;
        }
        if (row.isIs_single_media()) {
            DownloadParentPojo parent = findParent(boxStore, row.getParentMediaId());
            return parent == null ? 0 : parent.getProgress();
        }
        DownloadChildPojo child = findChild(boxStore, row.getEpisodId());
        return child == null ? 0 : child.getProgress();
    }

    private static List<DownloadQueuePojo> queueInOrder(BoxStore boxStore) {
        List<DownloadQueuePojo> rows = new ArrayList<>(boxStore.boxFor(DownloadQueuePojo.class).getAll());
        Collections.sort(rows, (a, b) -> Long.compare(idOf(a), idOf(b)));
        return rows;
    }

    private static long idOf(DownloadQueuePojo row) {
        return row.getId() == null ? Long.MAX_VALUE : row.getId();
    }

    /**
     * The row with this group id; when two share it, the active one, else the oldest.
     */
    private static DownloadQueuePojo findRow(BoxStore boxStore, int groupId) {
        DownloadQueuePojo found = null;
        for (DownloadQueuePojo row : queueInOrder(boxStore)) {
            if (row.getGroup_ID() != groupId) {
                continue;
            }
            if (row.getIsActive()) {
                return row;
            }
            if (found == null) {
                found = row;
            }
        }
        return found;
    }

    private static DownloadParentPojo findParent(BoxStore boxStore, String parentMediaId) {
        if (parentMediaId == null) {
            return null;
        }
        for (DownloadParentPojo parent : boxStore.boxFor(DownloadParentPojo.class).getAll()) {
            if (parentMediaId.equalsIgnoreCase(parent.getParentMediaId())) {
                return parent;
            }
        }
        return null;
    }

    private static DownloadChildPojo findChild(BoxStore boxStore, String episodeId) {
        if (episodeId == null) {
            return null;
        }
        for (DownloadChildPojo child : boxStore.boxFor(DownloadChildPojo.class).getAll()) {
            if (episodeId.equalsIgnoreCase(child.getEpisodeId())) {
                return child;
            }
        }
        return null;
    }

    private static DownloadRequestEvent parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, DownloadRequestEvent.class);
        } catch (Exception e) {
            return null;
        }
    }
}
