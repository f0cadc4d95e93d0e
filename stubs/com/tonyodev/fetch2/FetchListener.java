/*
 * Stand-in for Fetch2 (not served here): the callbacks Fetch makes on the main thread as
 * downloads change state.
 */
package com.tonyodev.fetch2;

public interface FetchListener {

    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);
}
