/*
 * Runs media downloads as an Android service. Requests arrive as EventBus events, are recorded in
 * ObjectBox as a parent row per title, a child row per episode and a queue row per video, and are
 * carried out by the Fetch library. Poster images go to Fetch straight away, while videos wait in
 * the queue table; nextDownload starts them one at a time and marks the row active until Fetch
 * reports completion, error or cancel. fetchListener routes each finished file back through the
 * extras stored on its request, counts completed files per title or episode, and posts progress
 * and refresh events for the screens. A request's GROUP_ID is shared by its Fetch downloads, its
 * queue row and its database rows, so pause, resume, cancel and error cleanup act on the whole
 * item. fetch, boxStore and the notification objects are set in onStartCommand, so code that uses
 * them relies on it having run.
 */
package com.caldalia.au.nui2.downloadService;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.DefaultFetchNotificationManager;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.MutableExtras;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.DownloadPauseResumeEvent;
import com.caldalia.au.R;
import com.caldalia.au.application.Application;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadChildPojo_;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadParentPojo_;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadQueuePojo_;
import com.caldalia.au.nui2.downloadService.pojos.DownloadCancelRequestEvent;
import com.caldalia.au.nui2.downloadService.pojos.DownloadEpisodePageRefreshEvent;
import com.caldalia.au.nui2.downloadService.pojos.DownloadPageRefreshEvent;
import com.caldalia.au.nui2.downloadService.pojos.DownloadRequestEvent;
import com.caldalia.au.nui2.downloadService.pojos.DownloadRetry;
import com.caldalia.au.nui2.downloadService.pojos.DownloadStartEvent;
import com.caldalia.au.nui2.downloadService.pojos.EpisodeProgressPojo;
import com.caldalia.au.nui2.downloadService.pojos.ProgressPojo;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils;

public class DownloadBackgroundService extends Service {

    /**
     * Log tag used by the Fetch listener and storeToLocalDatabase; several other log calls use
     * their own literal tags instead.
     */
    public static final String TAG = "FetchDownloader";
    private static int NOTIFICATION_ID = 9988;

    /**
     * Keys for the extras attached to every Fetch request. onCompleted reads them back through
     * string literals with the same text, so changing a value here means changing those literals
     * as well.
     */
    private static final String IS_SINGLE_FILE = "is_single_file";
    private static final String DOWNLOADED_FILE_PATH = "downloaded_file_path";
    private static final String DOWNLOAD_EVENT_POJO = "download_event_pojo";
    private static final String IS_PARENT_FIRST_ATTEMPT = "is_parent_first_time_attempt";
    /**
     * DOWNLOAD_MEDIA_TYPE holds one of the next three values. Only DOWNLOAD_VIDEO_TYPE changes
     * behaviour in the listener: it triggers queue row removal, notification progress and stored
     * progress; the two poster types are only passed along.
     */
    private static final String DOWNLOAD_MEDIA_TYPE = "download_media_type";
    private static final String DOWNLOAD_VIDEO_TYPE = "download_video_type";
    private static final String DOWNLOAD_LANDSCAPE_TYPE = "download_landscape_type";
    private static final String DOWNLOAD_PORTRAIT_TYPE = "download_portrait_type";
    private static final String IS_PARENT_MEDIA = "is_parent_media";

    /**
     * ObjectBox store from the Application, assigned in onStartCommand and again for each
     * DownloadRequestEvent; every table access in this class goes through it.
     */
    BoxStore boxStore;
    /**
     * A single builder is reused by nextDownload for the queue notification and by onProgress for
     * the progress notification. Both post under id 1, so each call overwrites the title, text and
     * progress set by the other.
     */
    private NotificationCompat.Builder builder;
    private Notification notification;
    private NotificationManager mNotificationManager;
    /**
     * Static so that the static cancel, pause and play helpers can reach it. It is replaced on
     * each onStartCommand and closed in onDestroy, after which the field still holds the closed
     * instance.
     */
    private static Fetch fetch;
    int sendNotificationDelay = 5;
    /**
     * Group of the most recent request: 1 until the first DownloadRequestEvent, then the epoch
     * second at which that request arrived. The posters, queue row, parent row and child row built
     * for a request take the value held here when they are built.
     */
    int GROUP_ID = 1;
    /**
     * Files per title or episode: landscape poster, portrait poster and video.
     * checkWhetherAllDownloadsCompleted compares its counters with this value minus one.
     */
    private int TOTAL_DOWNLOAD_COUNT = 3;

    /**
     * Each start builds a new OkHttp client and Fetch instance, attaches fetchListener and resumes
     * group GROUP_ID. On a freshly created service object that group is 1, so paused downloads in
     * other groups stay paused. START_STICKY asks the system to recreate the service after it is
     * killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Fetchdownloader", "Service ready");
        boxStore = ((Application) getApplication()).getBoxStore();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The notification shows "Loading..." until nextDownload sets the title of the item it
        // starts.
        builder = new NotificationCompat.Builder(this, "AtrangiiServiceChannel")
                .setSmallIcon(R.drawable.ic_launcher_background)
                .setContentTitle("Loading...")
                .setContentText("Loading...")
                .setTicker("TICKER");


        // Read and connect timeouts are both 20000 ms, that is 20 seconds, after which OkHttp
        // fails the call.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(20000L,
                        TimeUnit.MILLISECONDS)
                .connectTimeout(20000L,
                        TimeUnit.MILLISECONDS)
                .build();

        // Up to 10 downloads run at once, progress reaches onProgress about every 500 ms, and
        // downloads may use any network type. The namespace is this class's name, which keeps a
        // separate Fetch download database for this service. PARALLEL lets the OkHttp downloader
        // fetch one file in several parts.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(this).setDownloadConcurrentLimit(10)
                .enableRetryOnNetworkGain(true)
                .enableLogging(true)
                .setProgressReportingInterval(500L)
                .setGlobalNetworkType(NetworkType.ALL)
                .setHttpDownloader(new OkHttpDownloader(client, Downloader.FileDownloaderType.PARALLEL))
                .setNamespace(this.getClass().getName())
                .setNotificationManager(new DefaultFetchNotificationManager(this))
                .build();
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        // fetchListener is the only route by which completions, errors and progress reach this
        // service's database and queue logic.
        fetch.addListener(fetchListener);

        // Resumes only the group held in GROUP_ID at this moment.
        fetch.resumeGroup(GROUP_ID);

        return START_STICKY;
    }

    /**
     * Static helpers that need fetch to have been set by onStartCommand. cancelAll stops every
     * download in this Fetch namespace and leaves the queue table as it is.
     */
    public static void cancel() {
        fetch.cancelAll();
    }

    /**
     * Acts on one Fetch group and leaves the pause flags in ObjectBox unchanged, unlike the
     * DownloadPauseResumeEvent handler.
     */
    public static void pause(int group) {
        Log.d("TAG", "onAddedPAuse:" + group);
        fetch.pauseGroup(group);
    }

    public static void play(int group) {
        fetch.resumeGroup(group);
    }

    /**
     * Binding is not supported; the service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Handles a new download request. A title with no stored parent is added as a parent. For a
     * title already stored, single media is refused, and a series episode is added only when no
     * child row has its episodeId. nextDownload runs in every case, so a refused duplicate can
     * still start the next queued video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadRequestEvent event) {
        ToastUtils.showSuccess(this, getString(R.string.download_initiated));
        // GROUP_ID becomes whole seconds since the epoch, so two requests arriving in the same
        // second share one Fetch group, and pausing or cancelling that group reaches both.
        GROUP_ID = Integer.parseInt(System.currentTimeMillis() / 1000 + "");
        boxStore = ((Application) getApplication()).getBoxStore();
        Box parentBox = boxStore.boxFor(DownloadParentPojo.class);
        Box childBox = boxStore.boxFor(DownloadChildPojo.class);
        QueryBuilder queryBuilderParent = parentBox.query();
        QueryBuilder queryBuilderChild = childBox.query();
        // Matching is case-insensitive, so ids that differ only in letter case count as the same
        // title.
        queryBuilderParent.equal(DownloadParentPojo_.parentMediaId, event.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
        DownloadParentPojo existingPojo = (DownloadParentPojo) queryBuilderParent.build().findFirst();
        if (existingPojo == null) {
            addToDownloadQueue(event, false, parentBox);
        } else {
            if (event.isSingleMedia()) {
                ToastUtils.showError(this, getString(R.string.download_exists));
            } else {
                // Episode duplicates are checked by episodeId across all child rows, not only
                // within this parent.
                queryBuilderChild.equal(DownloadChildPojo_.episodeId, event.getEpisodeId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                DownloadChildPojo childPojoExisting = (DownloadChildPojo) queryBuilderChild.build().findFirst();
                if (childPojoExisting == null) {
                    addToDownloadQueue(event, true, parentBox);
                } else {
                    ToastUtils.showError(this, getString(R.string.download_exists));
                }
            }
        }

        // addToDownloadQueue writes the queue row inside a Fetch callback rather than before it
        // returns, so this call may run before that row exists; onCompleted, onError and
        // onCancelled all call nextDownload again.
        nextDownload();
    }

    /**
     * Starts at most one video at a time. An isActive queue row means a video is already with
     * Fetch, so nothing happens. Otherwise the first row from getAll is marked active and sent to
     * Fetch, and an empty queue takes the service out of the foreground. This class never sets
     * isActive back to false; the active row leaves only by removal, in onCompleted or
     * cancelAndRemoveAllDownloads.
     */
    private void nextDownload() {

        Box queueBox = boxStore.boxFor(DownloadQueuePojo.class);
        DownloadQueuePojo activeQueue = (DownloadQueuePojo) queueBox.query().equal(DownloadQueuePojo_.isActive, true)
                .build().findFirst();

        if (activeQueue != null) {
            //There is something downloading
            return;
        } else {
            if (queueBox.getAll().size() > 0) {
                DownloadQueuePojo contentPojo = (DownloadQueuePojo) queueBox.getAll().get(0);

                DownloadRequestEvent requestEvent = new Gson().fromJson(contentPojo.getDownloadEventPojo(), DownloadRequestEvent.class);
                // Example: parent "Show" with episode "Pilot" gives the title "Show (Pilot)"; a
                // null or empty episode title gives just "Show".
                if (requestEvent.getEpisodeTitle() != null && !requestEvent.getEpisodeTitle().equalsIgnoreCase("")) {
                    builder.setContentTitle(requestEvent.getParentMediaTitle() + " (" + requestEvent.getEpisodeTitle() + ")");
                } else {
                    builder.setContentTitle(requestEvent.getParentMediaTitle());
                }
                // The count includes the row about to start, so a single waiting row shows "1 In
                // Queue". Progress stays indeterminate until onProgress replaces it with a
                // percentage.
                builder.setContentText(queueBox.getAll().size() + " In Queue");
                builder.setProgress(100, 0, true);
                notification = builder.build();
                mNotificationManager.notify(1, notification);

                // The row is saved as active before the request goes to Fetch, so a nextDownload
                // from another callback returns early instead of starting a second video.
                contentPojo.setIsActive(true);
                queueBox.put(contentPojo);
                requestForDownloadVideo((DownloadQueuePojo) queueBox.getAll().get(0));

            } else {
                stopForeground(true);
            }
        }


    }

    /**
     * Sends one queued video to Fetch. The status lookup's result is not read; the request is
     * simply built inside its callback. The request joins the row's own group, so pause and cancel
     * by group reach it, and DataID carries the queue row id that onCompleted uses to delete the
     * row.
     */
    private void requestForDownloadVideo(DownloadQueuePojo pojo) {
        List<Status> statusList = new ArrayList<>();
        statusList.add(Status.ADDED);
        statusList.add(Status.DOWNLOADING);
        statusList.add(Status.NONE);
        statusList.add(Status.QUEUED);
        fetch.getDownloadsInGroupWithStatus(pojo.getGroup_ID(), statusList, (downloads) -> {
            List<Request> requests = new ArrayList<>();

            //Video Request Configuration

            Request videoRequest = new Request(pojo.getDownloadUrl(), pojo.getDownloadFilePath());
            videoRequest.setGroupId(pojo.getGroup_ID());
            // HIGH priority puts the video ahead of the poster requests, which keep Fetch's
            // default priority.
            videoRequest.setPriority(Priority.HIGH);
            MutableExtras extrasVideo = new MutableExtras();
            extrasVideo.putString(DOWNLOADED_FILE_PATH, pojo.getDownloadFilePath());
            // The extras mirror the queue row's flags, so onCompleted and onProgress can find the
            // right parent or child without reading the queue table.
            extrasVideo.putBoolean(IS_SINGLE_FILE, pojo.isIs_single_media());
            extrasVideo.putString(DOWNLOAD_EVENT_POJO, pojo.getDownloadEventPojo());
            extrasVideo.putBoolean(IS_PARENT_FIRST_ATTEMPT, pojo.isIs_parent_first_attempt());
            extrasVideo.putString(DOWNLOAD_MEDIA_TYPE, DOWNLOAD_VIDEO_TYPE);
            extrasVideo.putBoolean(IS_PARENT_MEDIA, pojo.isIs_parent_media());
            extrasVideo.putLong("DataID", pojo.getId());
            videoRequest.setExtras(extrasVideo);
            requests.add(videoRequest);
            // The success callback only reads the size of the list it receives and discards it.
            fetch.enqueue(requests, (enqueued) -> enqueued.size());
        });
    }

    /**
     * For single media this creates the parent row, two poster requests and one queue row for the
     * video. For a series, the parent row is created and the episode is handled by
     * addChildDownloadsToDownloadListQueue. Only posters go into requests; videos always wait in
     * the queue for nextDownload.
     */
    private void addToDownloadQueue(DownloadRequestEvent event, boolean isChild, Box parentBox) {
        // The work below runs inside the status query's callback, whose download list is not read.
        // GROUP_ID is read when the callback runs, not when this method is called.
        List<Status> statusList = new ArrayList<>();
        statusList.add(Status.ADDED);
        statusList.add(Status.DOWNLOADING);
        statusList.add(Status.NONE);
        statusList.add(Status.QUEUED);
        fetch.getDownloadsInGroupWithStatus(GROUP_ID, statusList, (downloads) -> {
            List<Request> requests = new ArrayList<>();

            // Posted sticky, so a screen that registers later still learns that a download
            // started.
            EventBus.getDefault().postSticky(new DownloadStartEvent());

            // Every file goes into the app's internal files directory.
            File storagePath = getApplicationContext().getFilesDir();
            String parentId = event.getParentMediaId();
            String episodeId = event.getEpisodeId();
            // The whole event is stored as JSON on every request and row. Later handlers rebuild
            // it with Gson and use parentMediaId and episodeId to find the parent and child rows.
            String parentRequestEventPojo = new Gson().toJson(event);

            if (isChild) {
                addChildDownloadsToDownloadListQueue(event.getEpisodeId(), event, requests, isChild, parentBox);
            } else {
                //It is Parent Media Type

                DownloadParentPojo pojo = new DownloadParentPojo();
                pojo.setGroupDownloadId(GROUP_ID);
                pojo.setDownloadRequestEventPojo(new Gson().toJson(event));
                pojo.setParentMediaTitle(event.getParentMediaTitle());
                pojo.setParentMediaId(event.getParentMediaId());
                pojo.setSingleMedia(event.isSingleMedia());
                // The genre list is kept as a JSON string.
                pojo.setGenresList(new Gson().toJson(event.getGenreList()));

                // Each group of setters sits in its own try, so an exception in one group does not
                // stop the row from being saved; the remaining fields of that group simply stay
                // unset.
                try {
                    pojo.setUserId(event.getUserId());
                    pojo.setCanvasCode(event.getCanvasCode());
                    pojo.setMediaType(event.getMediaType());
                } catch (Exception e) {
                    // Do Nothing
                }
                try {
                    pojo.setMediaMainType(event.getMediaMainType());
                } catch (Exception e) {
                    // Do Nothing
                }
                try {
                    pojo.setMediaContentPojo(event.getMediaContentPojo());
                } catch (Exception e) {
                    // Do Nothing
                }

                // Names take the form <files dir>/<millis>_<parentId>_pot.jpg and .jpg. The two
                // separate currentTimeMillis calls may give different times, and the timestamp
                // keeps a repeat download of the same title from reusing a poster file name.
                String potPath = storagePath.getPath() + "/" + System.currentTimeMillis() + "_" + event.getParentMediaId() + "_pot.jpg";
                String landPath = storagePath.getPath() + "/" + System.currentTimeMillis() + "_" + event.getParentMediaId() + ".jpg";

                // The poster "Url" fields hold these local file paths, which the cleanup code
                // later deletes.
                pojo.setParentLandscapePosterUrl(landPath);
                pojo.setParentPortraitPosterUrl(potPath);

                //Add Portrait and lanscape image to queue
                Request landscapeRequest = new Request(event.getParentLandScapePosterId(), landPath);
                landscapeRequest.setGroupId(GROUP_ID);
                MutableExtras extrasLandscape = new MutableExtras();
                extrasLandscape.putString(DOWNLOADED_FILE_PATH, landPath);
                extrasLandscape.putBoolean(IS_SINGLE_FILE, event.isSingleMedia());
                extrasLandscape.putString(DOWNLOAD_EVENT_POJO, parentRequestEventPojo);
                extrasLandscape.putBoolean(IS_PARENT_FIRST_ATTEMPT, true);
                extrasLandscape.putString(DOWNLOAD_MEDIA_TYPE, DOWNLOAD_LANDSCAPE_TYPE);
                extrasLandscape.putBoolean(IS_PARENT_MEDIA, true);
                landscapeRequest.setExtras(extrasLandscape);
                requests.add(landscapeRequest);

                Request portraitRequest = new Request(event.getParentPortraitPosterId(), potPath);
                portraitRequest.setGroupId(GROUP_ID);
                MutableExtras extrasPortrait = new MutableExtras();
                extrasPortrait.putString(DOWNLOADED_FILE_PATH, potPath);
                extrasPortrait.putBoolean(IS_SINGLE_FILE, event.isSingleMedia());
                extrasPortrait.putString(DOWNLOAD_EVENT_POJO, parentRequestEventPojo);
                extrasPortrait.putBoolean(IS_PARENT_FIRST_ATTEMPT, true);
                extrasPortrait.putString(DOWNLOAD_MEDIA_TYPE, DOWNLOAD_PORTRAIT_TYPE);
                extrasPortrait.putBoolean(IS_PARENT_MEDIA, true);
                portraitRequest.setExtras(extrasPortrait);
                requests.add(portraitRequest);

                // Single media: the video path carries no timestamp, so downloading the same title
                // again targets video_<parentId>.mp4 once more. The parent row is saved before the
                // queue row exists, so onProgress and storeToLocalDatabase can find it by
                // parentMediaId.
                if (event.isSingleMedia()) {
                    String randomMedstat = storagePath.getPath() + "/video_" + event.getParentMediaId() + ".mp4";
                    pojo.setMediaFileUrl(randomMedstat);
                    pojo.setDuration(event.getDuration());
                    parentBox.put(pojo);

                    Box downqueue = boxStore.boxFor(DownloadQueuePojo.class);
                    DownloadQueuePojo queuePojo = new DownloadQueuePojo();
                    queuePojo.setGroup_ID(GROUP_ID);
                    queuePojo.setDownload_media_type(DOWNLOAD_VIDEO_TYPE);
                    queuePojo.setDownloadEventPojo(new Gson().toJson(event));
                    queuePojo.setDownloadFilePath(randomMedstat);
                    queuePojo.setIs_parent_first_attempt(true);
                    queuePojo.setIs_parent_media(true);
                    queuePojo.setIs_single_media(event.isSingleMedia());
                    queuePojo.setParentMediaId(event.getParentMediaId());
                    queuePojo.setEpisodId("");
                    // The queue row holds everything requestForDownloadVideo needs; no Fetch
                    // request for the video exists until nextDownload picks this row.
                    queuePojo.setDownloadUrl(event.getMediaFileDownloadUrl());

                    downqueue.put(queuePojo);

                } else {
                    //Not a single media: queue this episode under the parent
                    pojo.setDownloadCompleted(true);
                    // A series parent is marked complete at once, because completion is tracked
                    // per episode in child rows. The logout cleanup removes only incomplete
                    // parents, so a series parent is left for
                    // verifyAndDeleteParentIfAllChildrensAreDeleted to remove.
                    parentBox.put(pojo);

                    addChildDownloadsToDownloadListQueue(episodeId, event, requests, isChild, parentBox);

                }
            }

            // Only poster requests are in this list; the video was written to the queue table
            // instead. For a new series the list holds four posters, two for the parent and two
            // for the episode.
            fetch.enqueue(requests, (enqueued) -> enqueued.size());

        });
    }

    /**
     * Adds one episode: two poster requests into requests, one queue row for its video, and the
     * DownloadChildPojo row. It then raises the parent's episodeCount.
     */
    private void addChildDownloadsToDownloadListQueue(String episodeId, DownloadRequestEvent event, List<Request> requests, boolean isChild, Box parentBox) {

        Box childBox = boxStore.boxFor(DownloadChildPojo.class);

        File storagePath = getApplicationContext().getFilesDir();

        //Create 3 files to download
        String potPath = storagePath.getPath() + "/" + System.currentTimeMillis() + "_" + event.getEpisodeId() + "_pot.jpg";
        String landPath = storagePath.getPath() + "/" + System.currentTimeMillis() + "_" + event.getEpisodeId() + ".jpg";
        // Poster names use event.getEpisodeId() while the video name uses the episodeId argument;
        // both callers pass the event's episode id, so the two match.
        String randomMedstat = storagePath.getPath() + "/video_" + episodeId + ".mp4";

        Request landscapeRequest = new Request(event.getLandScapePosterId(), landPath);
        landscapeRequest.setGroupId(GROUP_ID);
        MutableExtras extrasLandscape = new MutableExtras();
        extrasLandscape.putString(DOWNLOADED_FILE_PATH, landPath);
        extrasLandscape.putBoolean(IS_SINGLE_FILE, event.isSingleMedia());
        extrasLandscape.putString(DOWNLOAD_EVENT_POJO, new Gson().toJson(event));
        // Episode posters carry IS_PARENT_MEDIA false, so their completions count toward the
        // child's three files in storeToLocalDatabase.
        extrasLandscape.putBoolean(IS_PARENT_FIRST_ATTEMPT, false);
        extrasLandscape.putString(DOWNLOAD_MEDIA_TYPE, DOWNLOAD_LANDSCAPE_TYPE);
        extrasLandscape.putBoolean(IS_PARENT_MEDIA, false);
        landscapeRequest.setExtras(extrasLandscape);
        requests.add(landscapeRequest);

        Request portraitRequest = new Request(event.getPortraitPosterId(), potPath);
        portraitRequest.setGroupId(GROUP_ID);
        MutableExtras extrasPortrait = new MutableExtras();
        extrasPortrait.putString(DOWNLOADED_FILE_PATH, potPath);
        extrasPortrait.putBoolean(IS_SINGLE_FILE, event.isSingleMedia());
        extrasPortrait.putString(DOWNLOAD_EVENT_POJO, new Gson().toJson(event));
        extrasPortrait.putBoolean(IS_PARENT_FIRST_ATTEMPT, false);
        extrasPortrait.putString(DOWNLOAD_MEDIA_TYPE, DOWNLOAD_PORTRAIT_TYPE);
        extrasPortrait.putBoolean(IS_PARENT_MEDIA, false);
        portraitRequest.setExtras(extrasPortrait);
        requests.add(portraitRequest);

        //The video file is not requested here; it goes to the download queue

        Box downqueue = boxStore.boxFor(DownloadQueuePojo.class);
        DownloadQueuePojo queuePojo = new DownloadQueuePojo();
        queuePojo.setGroup_ID(GROUP_ID);
        queuePojo.setDownload_media_type(DOWNLOAD_VIDEO_TYPE);
        queuePojo.setDownloadEventPojo(new Gson().toJson(event));
        queuePojo.setDownloadFilePath(randomMedstat);
        queuePojo.setIs_parent_first_attempt(false);
        queuePojo.setIs_parent_media(false);
        queuePojo.setIs_single_media(event.isSingleMedia());
        queuePojo.setEpisodId(episodeId);
        queuePojo.setParentMediaId(event.getParentMediaId());
        queuePojo.setDownloadUrl(event.getMediaFileDownloadUrl());

        // The queue row is written here, while the posters added to requests are enqueued by the
        // caller only after this method returns.
        downqueue.put(queuePojo);

        DownloadChildPojo child = new DownloadChildPojo();
        child.setParentMediaId(event.getParentMediaId());
        child.setEpisodeId(event.getEpisodeId());
        child.setEpisodeTitle(event.getEpisodeTitle());
        // The season number is stored as text, so 2 becomes "2".
        child.setSeasonNumber(event.getSeasonNumber() + "");
        child.setEpisodeNumber(event.getEpisodeNumber());
        child.setLandScapeImageUrl(landPath);
        child.setGroupId(GROUP_ID);
        child.setDownloadRequestEventPojo(new Gson().toJson(event));
        child.setPortraitPosterUrl(potPath);
        child.setEpisodeMediaUrl(randomMedstat);
        child.setParentMediaTitle(event.getParentMediaTitle());
        child.setEpisodeDuration(event.getDuration());

        try {
            child.setUserId(event.getUserId());
            child.setCanvasCode(event.getCanvasCode());
            child.setMediaType(event.getMediaType());
        } catch (Exception e) {
            // Do Nothing
        }

        try {
            child.setMediaMainType(event.getMediaMainType());
        } catch (Exception e) {
            // Do Nothing
        }

        try {
            child.setMediaContentPojo(event.getMediaContentPojo());
        } catch (Exception e) {
            // Do Nothing
        }

        // The child row is saved before the parent count is raised, so a failure in the count
        // update below does not lose the child.
        childBox.put(child);

        try {
            QueryBuilder qbCheckParentExists = parentBox.query();
            qbCheckParentExists.equal(DownloadParentPojo_.parentMediaId, event.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            DownloadParentPojo pojo = (DownloadParentPojo) qbCheckParentExists.build().findFirst();
            if (pojo != null) {
                // The episode count is kept as a string: null or empty becomes "1", and "4"
                // becomes "5". A value that is not a number throws in parseInt and is caught
                // below; in that case the parent stays unchanged and no refresh event is posted.
                if (pojo.getEpisodeCount() != null && !pojo.getEpisodeCount().equalsIgnoreCase("")) {
                    int count = Integer.parseInt(pojo.getEpisodeCount());
                    count++;
                    pojo.setEpisodeCount("" + count);
                } else {
                    pojo.setEpisodeCount("1");
                }
                parentBox.put(pojo);

                // Posted sticky, so the downloads screen receives the new episode count even if it
                // registers later.
                EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(pojo.getParentMediaId(), "", false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isFromLogoutEvent, every queued download is dropped and every unfinished parent and
     * child row is deleted along with its files. Otherwise only the item's Fetch group and its
     * queue row are cancelled and removed here, and an analytics event is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadCancelRequestEvent event) {
        /*
            1. Tell Fetch Library to Cancel
            2. Deactivate QueuePojo
            3. Remove corresponding Children and Parent which are not downloaded yet
        */
        if (event.isFromLogoutEvent()) {
            //No Parent or Child Passed. Cancel all downloads in the Queue.
            cancelAndRemoveAllDownloads(event.getGroupId(), new DownloadRequestEvent(), true);

            //REMOVE FROM PARENT POJO
            Box parentDB = boxStore.boxFor(DownloadParentPojo.class);
            // Series parents were saved with isDownloadCompleted true, so this query finds only
            // single-media titles still downloading; series parents are removed through their
            // children further below.
            List<DownloadParentPojo> allNotDownloadedParent = parentDB.query().equal(DownloadParentPojo_.isDownloadCompleted, false).build().find();
            for (int i = 0; i < allNotDownloadedParent.size(); i++) {
                //Remove from db and remove files from disk.
                DownloadParentPojo currentItem = allNotDownloadedParent.get(i);
                parentDB.remove(currentItem);

                // Each path is checked for null and existence before deletion, and the boolean
                // result of delete is not read.
                if (currentItem.getMediaFileUrl() != null) {
                    File file = new File(currentItem.getMediaFileUrl());
                    if (file.exists()) {
                        file.delete();
                    }
                }

                if (currentItem.getParentPortraitPosterUrl() != null) {
                    File file = new File(currentItem.getParentPortraitPosterUrl());
                    if (file.exists()) {
                        file.delete();
                    }
                }

                if (currentItem.getParentLandscapePosterUrl() != null) {
                    File file = new File(currentItem.getParentLandscapePosterUrl());
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            Box childDB = boxStore.boxFor(DownloadChildPojo.class);
            // Episodes not fully downloaded are removed along with their video and poster files.
            List<DownloadChildPojo> allNotDownloadedChild = childDB.query().equal(DownloadChildPojo_.isAllDownloadCompleted, false).build().find();

            for (int i = 0; i < allNotDownloadedChild.size(); i++) {
                //Remove child and remove files from disk.
                DownloadChildPojo currentItem = allNotDownloadedChild.get(i);
                childDB.remove(currentItem);
                if (currentItem.getEpisodeMediaUrl() != null) {
                    File file = new File(currentItem.getEpisodeMediaUrl());
                    if (file.exists()) {
                        file.delete();
                    }
                }

                if (currentItem.getPortraitPosterUrl() != null) {
                    File file = new File(currentItem.getPortraitPosterUrl());
                    if (file.exists()) {
                        file.delete();
                    }
                }

                if (currentItem.getLandScapeImageUrl() != null) {
                    File file = new File(currentItem.getLandScapeImageUrl());
                    if (file.exists()) {
                        file.delete();
                    }
                }

                // This runs after the child has been removed, so if it was the parent's last
                // child, the parent is deleted together with its poster files.
                verifyAndDeleteParentIfAllChildrensAreDeleted(childDB, currentItem);
            }
        } else {
            //Tell Fetch Library to Cancel
            DownloadRequestEvent downloadRequest;

            downloadRequest = new Gson().fromJson(event.getDownloadRequestEventPojo(), DownloadRequestEvent.class);

            // Cancels and removes the item's whole Fetch group, then its queue row. When Fetch
            // reports the cancel, fetchListener.onCancelled calls nextDownload so the next queued
            // video can start.
            cancelAndRemoveAllDownloads(event.getGroupId(), downloadRequest, false);

            // Analytics failures are swallowed so they never interrupt the cancel.
            try {
                CleverTapEvent.builder(getApplicationContext())
                        .addDownloadCancelEventProperty(downloadRequest.isSingleMedia(),
                                downloadRequest.getParentMediaTitle(),
                                downloadRequest.getEpisodeTitle())
                        .build().triggerEvent();
            } catch (Exception e) {
                // Do Nothing
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //Try Retrying the failed downloads
    public void onEvent(DownloadRetry retryEvent) {
        // Retries run only while fetch exists and is still open, since onDestroy closes it but
        // leaves the static reference in place.
        if (fetch != null && !fetch.isClosed()) {
            fetch.getDownloadsWithStatus(Status.FAILED, (downloads) -> {
                for (Download download : downloads) {
                    long createdAt = download.getCreated();
                    //Only downloads created within the last 6 hours
                    if (System.currentTimeMillis() - createdAt < (60 * 60 * 1000 * 6)) {
                        // The total must exceed 1,000,000 bytes; any failed download whose total
                        // is not above that stays failed.
                        if (download.getTotal() > (1000 * 1000)) {//Only files over 1MB
                            // retry reuses the same download id, so its stored extras still guide
                            // onCompleted and onProgress.
                            fetch.retry(download.getId());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sticky subscriber, so a pause or resume posted before this service registers is delivered at
     * registration. Both cases act on the whole Fetch group and on the flag of a single row: the
     * parent for single media, or the child found by episodeId.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadPauseResumeEvent event) {
        DownloadRequestEvent downloadRequest = new Gson().fromJson(event.getDownloadRequestEventPojo(), DownloadRequestEvent.class);
        try {
            if (event.isPauseRequest()) {
                CleverTapEvent.builder(getApplicationContext())
                        .addDownloadPauseEventProperty(downloadRequest.isSingleMedia(),
                                downloadRequest.getParentMediaTitle(),
                                downloadRequest.getEpisodeTitle())
                        .build().triggerEvent();
            } else {
                CleverTapEvent.builder(getApplicationContext())
                        .addDownloadResumeEventProperty(downloadRequest.isSingleMedia(),
                                downloadRequest.getParentMediaTitle(),
                                downloadRequest.getEpisodeTitle())
                        .build().triggerEvent();
            }
        } catch (Exception e) {
            // Do Nothing
        }


        if (event.isPauseRequest()) {
            // pauseGroup stops every download sharing the group, posters included.
            fetch.pauseGroup(event.getGroupId());

            if (downloadRequest.isSingleMedia()) {
                Box parentBox = boxStore.boxFor(DownloadParentPojo.class);
                QueryBuilder qbParent = parentBox.query();
                qbParent.equal(DownloadParentPojo_.parentMediaId, downloadRequest.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                DownloadParentPojo pojoParent = (DownloadParentPojo) qbParent.build().findFirst();
                if (pojoParent != null) {
                    pojoParent.setPause(true);
                    parentBox.put(pojoParent);
                }

            } else {
                Box childBox = boxStore.boxFor(DownloadChildPojo.class);
                QueryBuilder qbParent = childBox.query();
                qbParent.equal(DownloadChildPojo_.episodeId, downloadRequest.getEpisodeId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                DownloadChildPojo pojoChild = (DownloadChildPojo) qbParent.build().findFirst();
                if (pojoChild != null) {
                    pojoChild.setPause(true);
                    childBox.put(pojoChild);
                }
            }

            // Pausing leaves the foreground and removes notification 1. onProgress posts that
            // notification again once video progress resumes.
            stopForeground(true);
            mNotificationManager.cancel(1);

        } else {
            // Resuming does not re-enter the foreground or repost the queue notification here;
            // notification 1 returns with the next video progress in onProgress.
            fetch.resumeGroup(event.getGroupId());
            if (downloadRequest.isSingleMedia()) {
                Box parentBox = boxStore.boxFor(DownloadParentPojo.class);
                QueryBuilder qbParent = parentBox.query();
                qbParent.equal(DownloadParentPojo_.parentMediaId, downloadRequest.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                DownloadParentPojo pojoParent = (DownloadParentPojo) qbParent.build().findFirst();
                if (pojoParent != null) {
                    pojoParent.setPause(false);
                    parentBox.put(pojoParent);
                }

            } else {
                Box childBox = boxStore.boxFor(DownloadChildPojo.class);
                QueryBuilder qbParent = childBox.query();
                qbParent.equal(DownloadChildPojo_.episodeId, downloadRequest.getEpisodeId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                DownloadChildPojo pojoChild = (DownloadChildPojo) qbParent.build().findFirst();
                if (pojoChild != null) {
                    pojoChild.setPause(false);
                    childBox.put(pojoChild);
                }
            }
        }
        // Removing the sticky copy after handling stops EventBus from delivering the same pause or
        // resume again at the next registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Receives callbacks for every download of this Fetch instance. Most only log, while
     * onCompleted, onCancelled, onError and onProgress drive the database and the one-at-a-time
     * video queue. Each download's extras, set when its Request was built, tell these handlers
     * which title, episode and file type it is.
     */
    private final FetchListener fetchListener = new AbstractFetchListener() {

        @Override
        public void onAdded(Download download) {
            Log.e(TAG, "onAdded:" + download.getId());
        }

        @Override
        public void onQueued(Download download, boolean b) {
            try {
                Log.e(TAG, "onQueued:" + download.getExtras().getString("title", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPaused(Download download) {
            Log.e(TAG, "onPaused:" + download.getGroup());
        }

        @Override
        public void onResumed(Download download) {
            Log.e(TAG, "onResumed:" + download.getGroup());
            Log.e(TAG, "onResumed:" + download.getGroup());
        }

        @Override
        public void onDeleted(Download download) {
            Log.e(TAG, "onDeleted:" + download.getId());
        }

        @Override
        public void onRemoved(Download download) {
            Log.e(TAG, "onRemoved:" + download.getId());
        }

        @Override
        public void onCompleted(Download download) {
            // Clears all of the app's notifications whenever any file finishes, posters included,
            // so the queue notification with id 1 disappears too.
            if (mNotificationManager != null) {
                mNotificationManager.cancelAll();
            }

            Log.e("download data 1234", download.getExtras().getString("download_event_pojo", ""));
            try {
                Log.e(TAG, "onCompleted:" + download.getId());
                try {

                    //Parse Json to custom pojo
                    DownloadRequestEvent eventRequestPojo = new Gson().fromJson(download.getExtras().getString("download_event_pojo", ""), DownloadRequestEvent.class);
                    boolean isParentFirstAttempt = download.getExtras().getBoolean("is_parent_first_time_attempt", false);
                    String downloadedFilePath = download.getExtras().getString("downloaded_file_path", "");
                    boolean isSingleFile = download.getExtras().getBoolean("is_single_file", false);
                    String download_media_type = download.getExtras().getString("download_media_type", "");
                    boolean isParentMedia = download.getExtras().getBoolean("is_parent_media", false);

                    // Only a video completion removes its queue row, by DataID, the row id stored
                    // when requestForDownloadVideo built the request; the default is 0 when
                    // absent. Removing the row clears the active marker, so nextDownload below can
                    // start the next video.
                    if (download_media_type.equalsIgnoreCase(DOWNLOAD_VIDEO_TYPE)) {
                        Box downqueue = boxStore.boxFor(DownloadQueuePojo.class);


                        long videoDatabasId = download.getExtras().getLong("DataID", 0L);

                        downqueue.remove(videoDatabasId);

                        try {
                            CleverTapEvent.builder(getApplicationContext())
                                    .addDownloadSuccessEventProperty(eventRequestPojo.isSingleMedia(),
                                            eventRequestPojo.getParentMediaTitle(),
                                            eventRequestPojo.getEpisodeTitle())
                                    .build().triggerEvent();
                        } catch (Exception e) {
                            // Do Nothing
                        }

                        // fetch.remove drops Fetch's record of the download without deleting the
                        // downloaded file, which stays at its path.
                        fetch.remove(download.getId());
                    }


                    // Every completion, posters and videos alike, goes to storeToLocalDatabase,
                    // which counts it toward the title or episode.
                    storeToLocalDatabase(isParentFirstAttempt, isSingleFile, isParentMedia, downloadedFilePath, eventRequestPojo, download_media_type, download);


                    // Called after every completion; while another queue row is still active it
                    // returns without doing anything.
                    nextDownload();

                } catch (Exception e) {
                    // An exception anywhere above skips the remaining steps, nextDownload
                    // included, and is only printed.
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancelled(Download download) {
            Log.e(TAG, "onCancelled:" + download.getId());
            Toast.makeText(DownloadBackgroundService.this, DownloadBackgroundService.this.getString(R.string.fetch_cancelled), Toast.LENGTH_SHORT).show();
            nextDownload();
        }

        @Override
        public void onError(Download download, Error error, Throwable throwable) {
            // Any failed file, poster or video, ends its whole item: the group is cancelled and
            // removed from Fetch, the queue row and the saved parent or child row are deleted with
            // their files, and the next queued video is started.
            DownloadRequestEvent downloadRequest = new Gson().fromJson(download.getExtras().getString(DOWNLOAD_EVENT_POJO, ""), DownloadRequestEvent.class);
            // The event comes from the failed download's extras. A series' parent poster carries
            // the event of the episode requested with it, so that episode's queue and child rows
            // are the ones removed.
            cancelAndRemoveAllDownloads(download.getGroup(), downloadRequest, false);

            //Delete the saved data and files of that download.
            deleteDataOnError(downloadRequest);

            Log.e(TAG, "onError:" + download.getId() + " error:" + error.toString());
            // The toast shows the parent title followed by " - Download Failed".
            ToastUtils.showError(DownloadBackgroundService.this, downloadRequest.getParentMediaTitle() + " - Download Failed");
            try {
                CleverTapEvent.builder(getApplicationContext())
                        .addDownloadFailedEventProperty(downloadRequest.isSingleMedia(),
                                downloadRequest.getParentMediaTitle(),
                                downloadRequest.getEpisodeTitle(), error.toString())
                        .build().triggerEvent();
            } catch (Exception e) {
                // Do Nothing
            }
            nextDownload();
            // The super call comes last, after all the cleanup above.
            super.onError(download, error, throwable);
        }

        @Override
        public void onProgress(Download download, long l, long l1) {
            Log.e(TAG, "onProgress:" + download.getProgress());
            boolean isParentMedia = download.getExtras().getBoolean(IS_PARENT_MEDIA, false);
            String download_media_type = download.getExtras().getString(DOWNLOAD_MEDIA_TYPE, "");
            boolean isVideo = download_media_type.equalsIgnoreCase(DOWNLOAD_VIDEO_TYPE);
            DownloadRequestEvent event = new Gson().fromJson(download.getExtras().getString(DOWNLOAD_EVENT_POJO, ""), DownloadRequestEvent.class);
            if (isVideo) {
                builder.setContentTitle(event.getParentMediaTitle());
                builder.setContentText("");
                builder.setProgress(100, download.getProgress(), false);
                mNotificationManager.notify(1, builder.build());
            }

            // Example: 0, 2, ... 98 pass, while 37 and 100 do not; a negative value such as -1
            // gives -1 % 2 == -1 and is skipped as well. Reaching 100 is left to onCompleted.
            if (download.getProgress() % 2 == 0 && download.getProgress() != 100) {

                //Post Progress Message via eventbus to display progress
                if (event.isSingleMedia()) {
                    if (isVideo) {
                        Box parentBox = boxStore.boxFor(DownloadParentPojo.class);
                        QueryBuilder qb = parentBox.query();
                        qb.equal(DownloadParentPojo_.parentMediaId, event.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                        DownloadParentPojo pojo = (DownloadParentPojo) qb.build().findFirst();
                        boolean isFirstTime = false;
                        // isFirstTime is true only when the row exists and its
                        // currentlyDownloading flag is false. The start analytics event therefore
                        // fires once, until checkWhetherAllDownloadsCompleted clears the flag on
                        // completion.
                        if (pojo != null && !pojo.isCurrentlyDownloading()) {
                            isFirstTime = true;
                        }
                        if (isFirstTime) {
                            pojo.setCurrentlyDownloading(true);
                            try {
                                CleverTapEvent.builder(getApplicationContext())
                                        .addDownloadStartEventProperty("Download Screen", true,
                                                event.getParentMediaTitle(), null)
                                        .build().triggerEvent();
                            } catch (Exception e) {
                                // Do Nothing
                            }
                        }

                        if (pojo != null) {
                            pojo.setProgress(download.getProgress());

                        }
                        if (pojo != null) {
                            parentBox.put(pojo);
                        }
                    }
                    // Posted for posters and the video alike; ProgressPojo carries isVideo and the
                    // download's group.
                    EventBus.getDefault().post(new ProgressPojo(download.getProgress(), event, isVideo, download.getGroup()));
                } else {
                    if (isVideo) {
                        Box childBox = boxStore.boxFor(DownloadChildPojo.class);
                        QueryBuilder qb = childBox.query();
                        qb.equal(DownloadChildPojo_.episodeId, event.getEpisodeId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                        // The child is found by episodeId alone.
                        DownloadChildPojo pojo2 = (DownloadChildPojo) qb.build().findFirst();
                        boolean isFirstTime = false;
                        if (pojo2 != null && !pojo2.isCurrentlyDownloading()) {
                            isFirstTime = true;
                        }
                        if (isFirstTime) {
                            pojo2.setCurrentlyDownloading(true);
                            try {
                                CleverTapEvent.builder(getApplicationContext())
                                        .addDownloadStartEventProperty("Download Screen", false,
                                                event.getParentMediaTitle(), event.getEpisodeTitle())
                                        .build().triggerEvent();
                            } catch (Exception e) {
                                // Do Nothing
                            }
                        }

                        if (pojo2 != null) {
                            pojo2.setProgress(download.getProgress());

                        }
                        if (pojo2 != null) {
                            childBox.put(pojo2);
                        }
                    }
                    // EpisodeProgressPojo carries the progress, the event and isVideo, but no
                    // group.
                    EventBus.getDefault().post(new EpisodeProgressPojo(download.getProgress(), event, isVideo));
                }
            }
        }

    };

    /**
     * Registering here lets request, cancel, retry and pause events reach this instance; onDestroy
     * unregisters.
     */
    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before closing Fetch, so event handlers stop calling into the instance being
        // closed.
        EventBus.getDefault().unregister(this);
        if (fetch != null) {
            fetch.removeListener(fetchListener);
            // The static field still holds the closed instance afterwards, which the retry handler
            // checks with isClosed.
            fetch.close();
        }
        super.onDestroy();
    }

    /**
     * Check whether external storage is mounted.
     */
    public static boolean externalMemoryAvailable() {
        // True only when the state equals MEDIA_MOUNTED; a read-only mount gives false.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Get the available size of external memory, 0 if it is not mounted.
     */
    public static long getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // The int block values are stored in longs first, so the product is computed in long
            // and does not overflow. For example, 1,000,000 available blocks of 4096 bytes give
            // 4,096,000,000 bytes, above int's maximum.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return 0;
        }
    }

    /**
     * Get the available size of internal memory.
     */
    public static long getAvailableInternalMemorySize() {
        // Measures the data partition the same way, with no mount check.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * True only for a running service whose class name matches exactly and that is in the
     * foreground. Only the first 50 services the system returns are examined, and each name is
     * logged.
     */
    private boolean isServiceRunning(String serviceClassName) {
        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(50);

        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            Log.e("tttt", runningServiceInfo.service.getClassName());
            if (runningServiceInfo.service.getClassName().equals(serviceClassName) && runningServiceInfo.foreground) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the failed item's saved row and files: the parent for single media, otherwise the
     * child found by episodeId and, if it was the last child, its parent. Any exception, including
     * one from a null request, is printed and skips the refresh event.
     */
    private void deleteDataOnError(DownloadRequestEvent downloadRequest) {
        //Depending on whether parent or child request, delete data and files
        try {
            if (downloadRequest.isSingleMedia()) {
                //Parent Download
                Box parentBox = boxStore.boxFor(DownloadParentPojo.class);
                QueryBuilder qb = parentBox.query();
                qb.equal(DownloadParentPojo_.parentMediaId, downloadRequest.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                DownloadParentPojo pojo = (DownloadParentPojo) qb.build().findFirst();

                if (pojo != null) {

                    File file;
                    if (pojo.getMediaFileUrl() != null) {
                        file = new File(pojo.getMediaFileUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    if (pojo.getParentPortraitPosterUrl() != null) {
                        file = new File(pojo.getParentPortraitPosterUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    if (pojo.getParentLandscapePosterUrl() != null) {
                        file = new File(pojo.getParentLandscapePosterUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    parentBox.remove(pojo);
                }


            } else {
                Box childBox = boxStore.boxFor(DownloadChildPojo.class);
                QueryBuilder qb = childBox.query();
                qb.equal(DownloadChildPojo_.episodeId, downloadRequest.getEpisodeId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                DownloadChildPojo pojo = (DownloadChildPojo) qb.build().findFirst();

                if (pojo != null) {

                    File file;
                    if (pojo.getEpisodeMediaUrl() != null) {
                        file = new File(pojo.getEpisodeMediaUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    if (pojo.getPortraitPosterUrl() != null) {
                        file = new File(pojo.getPortraitPosterUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    if (pojo.getLandScapeImageUrl() != null) {
                        file = new File(pojo.getLandScapeImageUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    // The child is removed before the check, so the count of remaining children
                    // excludes it.
                    childBox.remove(pojo);

                    verifyAndDeleteParentIfAllChildrensAreDeleted(childBox, pojo);
                }
            }

            // Posted sticky with empty ids, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(new DownloadPageRefreshEvent("", "", Boolean.FALSE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With isCancelAllDownloads, every queue row is removed and each row's group goes to fetch.I
     * and removeGroup; downloadRequest is not read in that case. Otherwise only
     * lastDownloadingGroup and the first queue row matching the media are removed: by
     * parentMediaId for single media, by episodId for episodes.
     */
    private void cancelAndRemoveAllDownloads(int lastDownloadingGroup, DownloadRequestEvent downloadRequest, boolean isCancelAllDownloads) {

        if (isCancelAllDownloads) {
            Box downqueue = boxStore.boxFor(DownloadQueuePojo.class);
            // The list is read before removeAll, so the groups are still known after the table is
            // emptied.
            List<DownloadQueuePojo> listQueuPojo = downqueue.getAll();
            downqueue.removeAll();
            for (int i = 0; i < listQueuPojo.size(); i++) {
                DownloadQueuePojo pojo = listQueuPojo.get(i);
                fetch.cancelGroup(pojo.getGroup_ID());
                fetch.removeGroup(pojo.getGroup_ID());
            }
        } else {
            // Cancel, then remove: the group's downloads stop and their records leave Fetch. Files
            // are not deleted here; deleteDataOnError and the logout cleanup do that.
            fetch.cancelGroup(lastDownloadingGroup);
            fetch.removeGroup(lastDownloadingGroup);
            Box downqueue = boxStore.boxFor(DownloadQueuePojo.class);
            if (downloadRequest.isSingleMedia()) {
                QueryBuilder qbDownQueue = downqueue.query();
                qbDownQueue.equal(DownloadQueuePojo_.parentMediaId, downloadRequest.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                // findFirst removes at most one row, matched case-insensitively on the id.
                DownloadQueuePojo pojoQ = (DownloadQueuePojo) qbDownQueue.build().findFirst();
                if (pojoQ != null) {
                    downqueue.remove(pojoQ);
                }
            } else {
                QueryBuilder qbDownQueue = downqueue.query();
                qbDownQueue.equal(DownloadQueuePojo_.episodId, downloadRequest.getEpisodeId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                DownloadQueuePojo pojoQ = (DownloadQueuePojo) qbDownQueue.build().findFirst();
                if (pojoQ != null) {
                    downqueue.remove(pojoQ);
                }
            }
        }

    }

    /**
     * Must be called after currentItem has been removed from childBox; otherwise the item counts
     * itself and the parent is never deleted. With no children left, the parent's two poster files
     * and its row are removed. The parent's media file path is not used here, because series
     * parents never set one.
     */
    private void verifyAndDeleteParentIfAllChildrensAreDeleted(Box childBox, DownloadChildPojo currentItem) {

        //for every downloads, check whether any entry exists in downloadChild.
        // If no entry, then remove from parent table too.

        QueryBuilder qb = childBox.query();
        qb.equal(DownloadChildPojo_.parentMediaId, currentItem.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
        List<DownloadChildPojo> checkingList = qb.build().find();

        Box parentBox = boxStore.boxFor(DownloadParentPojo.class);
        QueryBuilder qbParent = parentBox.query();

        if (checkingList.size() == 0) {
            qbParent.equal(DownloadParentPojo_.parentMediaId, currentItem.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            DownloadParentPojo pojoParent = (DownloadParentPojo) qbParent.build().findFirst();
            if (pojoParent != null) {
                try {

                    File file;

                    if (pojoParent.getParentLandscapePosterUrl() != null) {
                        file = new File(pojoParent.getParentLandscapePosterUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    if (pojoParent.getParentPortraitPosterUrl() != null) {
                        file = new File(pojoParent.getParentPortraitPosterUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    // Do Nothing
                }

                // The row is removed even when a file deletion throws, since the catch covers only
                // the file steps.
                parentBox.remove(pojoParent);
            }
        }
    }

    /*
     * isSingleFile - selects whether the parent count or the episode count is updated
     *
     * Check Whether All media files for that particular download are completed or not
     * if Completed, then update the completed flag
     * */
    private void storeToLocalDatabase(boolean isParentFirstTimeAttempt, boolean isSingleFile, boolean isParentMediaType, String downloadedFilePath,
                                      DownloadRequestEvent eventRequestPojo, String mediaTypeDownloaded, Download download) {

        Log.e(TAG, "onStore:" + isSingleFile + " .. " + downloadedFilePath);

        Box parentDownloadStore = boxStore.boxFor(DownloadParentPojo.class);
        Box childDownloadStore = boxStore.boxFor(DownloadChildPojo.class);
        QueryBuilder qbParent = parentDownloadStore.query();
        QueryBuilder qbChild = childDownloadStore.query();
        qbParent.equal(DownloadParentPojo_.parentMediaId, eventRequestPojo.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
        DownloadParentPojo parentPojo = (DownloadParentPojo) qbParent.build().findFirst();

        // Single media: every file, posters and video, counts toward the parent. Series: episode
        // files count toward the child found by episodeId, while the parent's own posters
        // (isParentMediaType true) are not counted at all.
        if (isSingleFile) {
            checkWhetherAllDownloadsCompleted(parentPojo, new DownloadChildPojo(), true, parentDownloadStore, childDownloadStore, downloadedFilePath);
        } else {
            if (!isParentMediaType) {
                qbChild.equal(DownloadChildPojo_.episodeId, eventRequestPojo.getEpisodeId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                DownloadChildPojo childPojo = (DownloadChildPojo) qbChild.build().findFirst();
                checkWhetherAllDownloadsCompleted(parentPojo, childPojo, false, parentDownloadStore, childDownloadStore, downloadedFilePath);
            }
        }

    }

    /**
     * The stored counter records earlier completions. With TOTAL_DOWNLOAD_COUNT 3, the first file
     * moves it from 0 to 1, the second from 1 to 2, and the third finds 2 and marks the item
     * complete without incrementing. The order of the three files does not matter.
     */
    private void checkWhetherAllDownloadsCompleted(DownloadParentPojo parent, DownloadChildPojo child, boolean isSingleType, Box parentDownloadStore
            , Box childDownloadStore, String downloadedFilePath) {

        if (isSingleType) {
            if (parent.getTotalDownloadMediaCountSingleMedia() == (TOTAL_DOWNLOAD_COUNT - 1)) {
                //All 3 files downloaded (landscape, portrait and Video)
                parent.setDownloadCompleted(true);
                parent.setCurrentlyDownloading(false);
                parentDownloadStore.put(parent);
                // The event carries the path of whichever file completed last, which may be a
                // poster rather than the video.
                EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(parent.getParentMediaId(), downloadedFilePath, true));
            } else {
                int newCount = parent.getTotalDownloadMediaCountSingleMedia() + 1;
                parent.setTotalDownloadMediaCountSingleMedia(newCount);
                // The parent is kept incomplete while the count is still rising.
                parent.setDownloadCompleted(false);
                parentDownloadStore.put(parent);
            }
        } else {
            if (child.getTotalDownloadedMedia() == (TOTAL_DOWNLOAD_COUNT - 1)) {
                //All 3 files downloaded (landscape, portrait and Video)

                //Find total count of episodes downloaded and set it

                QueryBuilder qb = childDownloadStore.query();
                qb.equal(DownloadChildPojo_.parentMediaId, parent.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                List<DownloadChildPojo> allChildList = qb.build().find();

                // The episode count becomes the number of child rows for this parent, finished or
                // not; for example, three stored episodes give "3" when one of them finishes.
                parent.setEpisodeCount(allChildList.size() + "");

                child.setAllDownloadCompleted(true);
                child.setCurrentlyDownloading(false);
                parentDownloadStore.put(parent);
                childDownloadStore.put(child);
                // Posted only when the episode completes; the DownloadPageRefreshEvent below
                // follows every episode file.
                EventBus.getDefault().postSticky(new DownloadEpisodePageRefreshEvent(parent.getParentMediaId(), "", false, child.getEpisodeId()));
            } else {
                int newCount = child.getTotalDownloadedMedia() + 1;
                child.setTotalDownloadedMedia(newCount);
                childDownloadStore.put(child);
            }
            EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(parent.getParentMediaId(), "", false));
        }

    }

}
