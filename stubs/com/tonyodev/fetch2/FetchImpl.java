/*
 * Stand-in for Fetch2 (not served here): the working Fetch behind Fetch.Impl.getInstance. Each
 * download runs on a fixed pool of downloadConcurrentLimit threads: a GET through the configured
 * downloader, written to the request's file (resumed with a Range request after a pause), with
 * onProgress at most once per progress interval, then onCompleted or onError. Pause, resume,
 * cancel, remove and retry change the in-memory record and tell the listeners; every callback is
 * posted to the main thread.
 */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tonyodev.fetch2core.Extras;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;

final class FetchImpl implements Fetch {

    private static final String TAG = "Fetch";
    private static final Set<Status> WAITING = EnumSet.of(Status.ADDED, Status.QUEUED);
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final FetchConfiguration config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Downloads live only in this map and are lost when the process ends. Fetch keeps its
     * downloads in a database across restarts.
     */
    private final Map<Integer, Record> downloads = new LinkedHashMap<>();
    private final ExecutorService executor;
    private volatile boolean closed;

    FetchImpl(FetchConfiguration config) {
        this.config = config;
        int threads = config.downloadConcurrentLimit;
        // Higher priority first, then first come first served.
        this.executor = new ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS,
                new PriorityBlockingQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "fetch-" + config.namespace);
                    thread.setDaemon(true);
                    return thread;
                });
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
    }

    /** One download: the request, its state, and a stop request a running worker looks at. */
    private static final class Record {
        final int id;
        final String url;
        final String file;
        final int group;
        final Priority priority;
        final Extras extras;
        final long created = System.currentTimeMillis();
        Status status = Status.ADDED;
        long downloaded;
        long total = -1L;
        volatile Status stopAs;

        Record(Request request) {
            id = request.getId();
            url = request.getUrl();
            file = request.getFile();
            group = request.getGroupId();
            priority = request.getPriority();
            extras = request.getExtras().copy();
        }

        Snapshot snapshot() {
            return new Snapshot(id, group, extras, total, downloaded, created);
        }
    }

    private static final class Snapshot implements Download {
        private final int id;
        private final int group;
        private final Extras extras;
        private final long total;
        private final long downloaded;
        private final long created;

        Snapshot(int id, int group, Extras extras, long total, long downloaded, long created) {
            this.id = id;
            this.group = group;
            this.extras = extras;
            this.total = total;
            this.downloaded = downloaded;
            this.created = created;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public int getGroup() {
            return group;
        }

        @Override
        public Extras getExtras() {
            return extras;
        }

        @Override
        public long getTotal() {
            return total;
        }

        @Override
        public int getProgress() {
            if (total <= 0) {
                return total == 0 ? 100 : -1;
            }
            return (int) Math.min(100L, downloaded * 100L / total);
        }

        @Override
        public long getCreated() {
            return created;
        }

        @Override
        public String toString() {
            return "Download(id=" + id + ", group=" + group + ", progress=" + getProgress() + ")";
        }
    }

    /** A queued worker; the executor's priority queue orders these. */
    private final class Job implements Runnable, Comparable<Job> {
        final Record record;
        final long order = SEQUENCE.incrementAndGet();

        Job(Record record) {
            this.record = record;
        }

        @Override
        public void run() {
            download(record);
        }

        @Override
        public int compareTo(Job other) {
            int byPriority = other.record.priority.ordinal() - record.priority.ordinal();
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }
    }

    // ---- listeners and callbacks ----

    private interface Callback {
        void call(FetchListener listener);
    }

    private void notifyListeners(Callback callback) {
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) {
                callback.call(listener);
            }
        });
    }

    private void log(String message) {
        if (config.loggingEnabled) {
            Log.d(TAG, "[" + config.namespace + "] " + message);
        }
    }

    private void checkOpen() {
        // A closed instance throws IllegalStateException here. Fetch throws its own
        // FetchException.
        if (closed) {
            throw new IllegalStateException("This Fetch instance (namespace " + config.namespace
                    + ") has been closed");
        }
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        checkOpen();
        listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        checkOpen();
        listeners.remove(listener);
        return this;
    }

    // ---- enqueue and queries ----

    @Override
    public Fetch enqueue(List<? extends Request> requests, Func<List<Pair<Request, Error>>> func) {
        checkOpen();
        List<Pair<Request, Error>> results = new ArrayList<>();
        synchronized (this) {
            for (Request request : requests) {
                Record existing = downloads.get(request.getId());
                if (existing != null && (WAITING.contains(existing.status)
                        || existing.status == Status.DOWNLOADING)) {
                    results.add(new Pair<>(request, Error.REQUEST_WITH_ID_ALREADY_EXIST));
                    continue;
                }
                Record record = new Record(request);
                downloads.put(record.id, record);
                results.add(new Pair<>(request, Error.NONE));
                Snapshot added = record.snapshot();
                log("added " + record.id + " " + record.url + " -> " + record.file);
                notifyListeners(l -> l.onAdded(added));
                record.status = Status.QUEUED;
                // waitingOnNetwork is always false in this stub, because it never holds a download
                // back for the network. Fetch passes true when a download is queued only to wait
                // for the right network.
                notifyListeners(l -> l.onQueued(added, false));
                executor.execute(new Job(record));
            }
        }
        if (func != null) {
            mainHandler.post(() -> func.call(results));
        }
        return this;
    }

    @Override
    public Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func) {
        return getDownloads(null, EnumSet.of(status), func);
    }

    @Override
    public Fetch getDownloadsInGroupWithStatus(int groupId, List<Status> statuses, Func<List<Download>> func) {
        Set<Status> wanted = statuses.isEmpty() ? EnumSet.noneOf(Status.class) : EnumSet.copyOf(statuses);
        return getDownloads(groupId, wanted, func);
    }

    private Fetch getDownloads(Integer groupId, Set<Status> statuses, Func<List<Download>> func) {
        checkOpen();
        List<Download> found = new ArrayList<>();
        synchronized (this) {
            for (Record record : downloads.values()) {
                if ((groupId == null || record.group == groupId) && statuses.contains(record.status)) {
                    found.add(record.snapshot());
                }
            }
        }
        mainHandler.post(() -> func.call(found));
        return this;
    }

    // ---- control ----

    private synchronized List<Record> inGroup(int groupId) {
        List<Record> found = new ArrayList<>();
        for (Record record : downloads.values()) {
            if (record.group == groupId) {
                found.add(record);
            }
        }
        return found;
    }

    @Override
    public Fetch pauseGroup(int groupId) {
        checkOpen();
        synchronized (this) {
            for (Record record : inGroup(groupId)) {
                if (WAITING.contains(record.status)) {
                    record.status = Status.PAUSED;
                    Snapshot paused = record.snapshot();
                    notifyListeners(l -> l.onPaused(paused));
                } else if (record.status == Status.DOWNLOADING) {
                    record.stopAs = Status.PAUSED;
                }
            }
        }
        return this;
    }

    @Override
    public Fetch resumeGroup(int groupId) {
        checkOpen();
        synchronized (this) {
            for (Record record : inGroup(groupId)) {
                if (record.status == Status.DOWNLOADING && record.stopAs == Status.PAUSED) {
                    // Paused and resumed before the worker noticed: it simply carries on.
                    record.stopAs = null;
                } else if (record.status == Status.PAUSED) {
                    record.status = Status.QUEUED;
                    Snapshot resumed = record.snapshot();
                    notifyListeners(l -> l.onResumed(resumed));
                    notifyListeners(l -> l.onQueued(resumed, false));
                    executor.execute(new Job(record));
                }
            }
        }
        return this;
    }

    private void cancel(Record record) {
        if (WAITING.contains(record.status) || record.status == Status.PAUSED) {
            record.status = Status.CANCELLED;
            Snapshot cancelled = record.snapshot();
            notifyListeners(l -> l.onCancelled(cancelled));
        } else if (record.status == Status.DOWNLOADING) {
            record.stopAs = Status.CANCELLED;
        }
    }

    @Override
    public Fetch cancelGroup(int groupId) {
        checkOpen();
        synchronized (this) {
            for (Record record : inGroup(groupId)) {
                cancel(record);
            }
        }
        return this;
    }

    @Override
    public Fetch cancelAll() {
        checkOpen();
        synchronized (this) {
            for (Record record : new ArrayList<>(downloads.values())) {
                cancel(record);
            }
        }
        return this;
    }

    private void remove(Record record) {
        downloads.remove(record.id);
        if (record.status == Status.DOWNLOADING) {
            record.stopAs = Status.REMOVED;
        } else {
            record.status = Status.REMOVED;
            Snapshot removed = record.snapshot();
            notifyListeners(l -> l.onRemoved(removed));
        }
    }

    @Override
    public Fetch remove(int id) {
        checkOpen();
        synchronized (this) {
            Record record = downloads.get(id);
            if (record != null) {
                remove(record);
            }
        }
        return this;
    }

    @Override
    public Fetch removeGroup(int groupId) {
        checkOpen();
        synchronized (this) {
            for (Record record : inGroup(groupId)) {
                remove(record);
            }
        }
        return this;
    }

    @Override
    public Fetch retry(int id) {
        checkOpen();
        synchronized (this) {
            Record record = downloads.get(id);
            if (record != null && (record.status == Status.FAILED || record.status == Status.CANCELLED)) {
                record.status = Status.QUEUED;
                Snapshot queued = record.snapshot();
                notifyListeners(l -> l.onQueued(queued, false));
                executor.execute(new Job(record));
            }
        }
        return this;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        listeners.clear();
        executor.shutdownNow();
        log("closed");
    }

    // ---- the worker ----

    private void download(Record record) {
        long fromByte;
        synchronized (this) {
            if (closed || record.status != Status.QUEUED) {
                return;
            }
            record.status = Status.DOWNLOADING;
            record.stopAs = null;
            File target = new File(record.file);
            // A paused download goes on from what is on disk; anything else starts over.
            fromByte = record.downloaded > 0 && target.length() == record.downloaded ? record.downloaded : 0L;
            record.downloaded = fromByte;
        }
        log("downloading " + record.id + " from byte " + fromByte);
        HttpURLConnection connection = null;
        try {
            if (!(fromByte > 0 && record.total > 0 && fromByte >= record.total)) {
                connection = config.httpDownloader.connect(record.url, fromByte);
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    fail(record, Error.HTTP_NOT_FOUND, new IOException("HTTP 404 for " + record.url));
                    return;
                }
                if (code < 200 || code > 299) {
                    fail(record, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code + " for " + record.url));
                    return;
                }
                boolean append = fromByte > 0 && code == HttpURLConnection.HTTP_PARTIAL;
                if (!append) {
                    fromByte = 0L;
                }
                long length = connection.getContentLengthLong();
                synchronized (this) {
                    record.downloaded = fromByte;
                    record.total = length >= 0 ? fromByte + length : -1L;
                }
                File target = new File(record.file);
                File parent = target.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    fail(record, Error.FILE_NOT_CREATED, new IOException("Cannot create " + parent));
                    return;
                }
                copy(record, connection, target, append, fromByte);
            }
            finish(record);
        } catch (UnknownHostException e) {
            fail(record, Error.UNKNOWN_HOST, e);
        } catch (SocketTimeoutException e) {
            fail(record, Error.CONNECTION_TIMED_OUT, e);
        } catch (IOException | RuntimeException e) {
            fail(record, Error.UNKNOWN, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void copy(Record record, HttpURLConnection connection, File target, boolean append,
                      long fromByte) throws IOException {
        long interval = config.progressReportingIntervalMillis;
        long startedAt = System.nanoTime();
        long lastReport = Long.MIN_VALUE;
        byte[] buffer = new byte[16 * 1024];
        try (InputStream in = connection.getInputStream();
             OutputStream out = new FileOutputStream(target, append)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (record.stopAs != null || closed) {
                    return;
                }
                out.write(buffer, 0, read);
                Snapshot progress;
                synchronized (this) {
                    record.downloaded += read;
                    progress = record.snapshot();
                }
                long now = System.nanoTime();
                if (lastReport == Long.MIN_VALUE || (now - lastReport) / 1_000_000L >= interval) {
                    lastReport = now;
                    long elapsedMillis = Math.max(1L, (now - startedAt) / 1_000_000L);
                    long bytesPerSecond = (record.downloaded - fromByte) * 1000L / elapsedMillis;
                    long eta = record.total > 0 && bytesPerSecond > 0
                            ? (record.total - record.downloaded) * 1000L / bytesPerSecond : -1L;
                    notifyListeners(l -> l.onProgress(progress, eta, bytesPerSecond));
                }
            }
        }
    }

    /** Ends a worker's run: stopped as asked, or completed. */
    private void finish(Record record) {
        if (closed) {
            return;
        }
        Snapshot done;
        Status outcome;
        synchronized (this) {
            outcome = record.stopAs != null ? record.stopAs : Status.COMPLETED;
            record.stopAs = null;
            record.status = outcome;
            if (outcome == Status.COMPLETED && record.total < 0) {
                record.total = record.downloaded;
            }
            done = record.snapshot();
        }
        log(outcome + " " + record.id);
        switch (outcome) {
            case PAUSED:
                notifyListeners(l -> l.onPaused(done));
                break;
            case CANCELLED:
                notifyListeners(l -> l.onCancelled(done));
                break;
            case REMOVED:
                notifyListeners(l -> l.onRemoved(done));
                break;
            default:
                notifyListeners(l -> l.onCompleted(done));
                break;
        }
    }

    private void fail(Record record, Error error, Throwable cause) {
        if (closed) {
            return;
        }
        if (record.stopAs != null) {
            // Stopped on purpose while the connection was failing: report the stop instead.
            finish(record);
            return;
        }
        Snapshot failed;
        synchronized (this) {
            record.status = Status.FAILED;
            failed = record.snapshot();
        }
        Log.w(TAG, "download " + record.id + " failed: " + error, cause);
        notifyListeners(l -> l.onError(failed, error, cause));
    }
}
