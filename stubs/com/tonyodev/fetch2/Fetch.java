/*
 * Stand-in for Fetch2 (not served here): the download manager. Fetch.Impl.getInstance builds one
 * that really downloads each request's URL to its file (HttpURLConnection on a background
 * executor), keeps its downloads in memory, and reports to its listeners on the main thread.
 * Query and enqueue results come back through a Func on the main thread too.
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

import java.util.List;

import kotlin.Pair;

public interface Fetch {

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    /** Adds the requests and starts them; func receives each request with Error.NONE or why it was refused. */
    Fetch enqueue(List<? extends Request> requests, Func<List<Pair<Request, Error>>> func);

    Fetch pauseGroup(int groupId);

    Fetch resumeGroup(int groupId);

    Fetch cancelGroup(int groupId);

    Fetch cancelAll();

    /** Forgets the download (its file stays on disk), stopping it first if it is running. */
    Fetch remove(int id);

    Fetch removeGroup(int groupId);

    /** Starts a failed or cancelled download again. */
    Fetch retry(int id);

    Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func);

    Fetch getDownloadsInGroupWithStatus(int groupId, List<Status> statuses, Func<List<Download>> func);

    boolean isClosed();

    /** Stops every running download without callbacks and releases the instance. */
    void close();

    final class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
