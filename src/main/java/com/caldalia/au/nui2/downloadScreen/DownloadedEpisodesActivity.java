/*
 * Lists the downloaded episodes of one parent title and lets the user play, pause, resume, cancel
 * or delete each one. The episodes are read from the ObjectBox child box by the PARENT_ID intent
 * extra. The list and a map keyed by episode id hold the same child objects, so handlers and
 * subscribers find an item's row by mapping the episode id to its instance and then calling
 * indexOf. Pause, resume and cancel are posted to the download service over EventBus. Cancel and
 * delete also remove the database row and local files, then recheck whether the parent still has
 * children. Progress and completion arrive as sticky EventBus events while the activity is
 * started.
 */
package com.caldalia.au.nui2.downloadScreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.AppBarRecyclerBinding3;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.DownloadPauseResumeEvent;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.downloadScreen.adapters.DownloadEpisodeAdapter;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadChildPojo_;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadParentPojo_;
import com.caldalia.au.nui2.downloadService.DownloadBackgroundService;
import com.caldalia.au.nui2.downloadService.pojos.DownloadCancelRequestEvent;
import com.caldalia.au.nui2.downloadService.pojos.DownloadEpisodePageRefreshEvent;
import com.caldalia.au.nui2.downloadService.pojos.DownloadPageRefreshEvent;
import com.caldalia.au.nui2.downloadService.pojos.DownloadRequestEvent;
import com.caldalia.au.nui2.downloadService.pojos.EpisodeProgressPojo;
import com.caldalia.au.plugins.MyAppBar;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils;

public class DownloadedEpisodesActivity extends AppCompatActivity {

    AppBarRecyclerBinding3 binding;
    /**
     * The adapter gets this same list instance, so rows change only through in-place clear, add
     * and remove on it, never by reassigning the field.
     */
    private final ArrayList<DownloadChildPojo> downloadChildPojoArrayList = new ArrayList<>();
    private Box downloadChildPojoBox;
    /**
     * Maps an episode id to the very instance stored in the list, so indexOf on a value taken from
     * here finds that episode's row.
     */
    private final HashMap<String, DownloadChildPojo> localStoreVideosVideoHashMap = new HashMap<>();
    private DownloadEpisodeAdapter downloadEpisodeAdapter;
    /**
     * Set in loadData from the PARENT_ID extra and reused to scope both the child and the parent
     * queries, so the recheck after a removal depends on loadData having run.
     */
    private String parentMediaId = "";
    private BoxStore boxStore;

    /**
     * Order matters: the box must exist before loadData queries it, and initRecyclerView must
     * create the adapter before loadData notifies it. Analytics failures are swallowed so they
     * cannot stop the screen from loading.
     */
    private void init() {
        boxStore = ((com.caldalia.au.application.Application) getApplication()).getBoxStore();
        downloadChildPojoBox = boxStore.boxFor(DownloadChildPojo.class);
        initRecyclerView();
        loadData();
        try {
            CleverTapEvent.TriggerEvent downloadedEpisodeScreen = CleverTapEvent.builder(this).
                    addScreenViewEventProperty("Download Episodes Screen").build();
            downloadedEpisodeScreen.triggerEvent();
        } catch (Exception ignore) {
        }
    }

    private void initRecyclerView() {
        downloadEpisodeAdapter = new DownloadEpisodeAdapter(downloadChildPojoArrayList, new DownloadEpisodeAdapter.OnOptionClickListener() {
            @Override
            public void onPauseClicked(DownloadChildPojo downloadChildPojo, int position) {

                // The clicked object is mapped back by episode id to the list's own instance
                // before the pause flag is set; the adapter position is used only to redraw that
                // row.
                int pojoPosition = downloadChildPojoArrayList.indexOf(localStoreVideosVideoHashMap.get(downloadChildPojo.getEpisodeId()));
                downloadChildPojoArrayList.get(pojoPosition).setPause(true);
                downloadEpisodeAdapter.notifyItemChanged(position);
                // The final true marks this as a pause in the event sent to the download service.
                EventBus.getDefault().post(new DownloadPauseResumeEvent(downloadChildPojo.getGroupId(), downloadChildPojo.getDownloadRequestEventPojo(), true));
            }

            @Override
            public void onResumeClicked(DownloadChildPojo downloadChildPojo, int position) {
                int pojoPosition = downloadChildPojoArrayList.indexOf(localStoreVideosVideoHashMap.get(downloadChildPojo.getEpisodeId()));
                downloadChildPojoArrayList.get(pojoPosition).setPause(false);
                downloadEpisodeAdapter.notifyItemChanged(position);

                try {
                    // The background service is started if it is not already running before the
                    // resume event is posted; a failure to start is only logged.
                    if (!AppUtils.isServiceRunning(DownloadBackgroundService.class, getApplicationContext()))
                        startService(new Intent(getApplicationContext(), DownloadBackgroundService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                EventBus.getDefault().post(new DownloadPauseResumeEvent(downloadChildPojo.getGroupId(), downloadChildPojo.getDownloadRequestEventPojo(), false));
            }

            @Override
            public void onCancelClicked(DownloadChildPojo downloadChildPojo, int position) {
                // The cancel request is posted before the database row and the files are removed.
                EventBus.getDefault().post(new DownloadCancelRequestEvent(downloadChildPojo.getGroupId(), downloadChildPojo.getDownloadRequestEventPojo(), false));

                BoxStore boxStore = ((com.caldalia.au.application.Application) getApplication()).getBoxStore();
                Box<DownloadChildPojo> downloadChildPojoBox = boxStore.boxFor(DownloadChildPojo.class);
                Box<DownloadParentPojo> downloadParentPojoBox = boxStore.boxFor(DownloadParentPojo.class);
                // Removal from the database uses the clicked object's database id, while removal
                // from the list goes through the map by episode id.
                downloadChildPojoBox.remove(downloadChildPojo.getId());

                DownloadChildPojo childPojo = localStoreVideosVideoHashMap.get(downloadChildPojo.getEpisodeId());
                downloadChildPojoArrayList.remove(childPojo);

                // Each stored path is deleted only when it is set and the file exists; delete
                // results are not checked.
                if (childPojo.getEpisodeMediaUrl() != null) {
                    File file = new File(childPojo.getEpisodeMediaUrl());
                    if (file.exists()) file.delete();
                }

                if (childPojo.getPortraitPosterUrl() != null){
                    File file = new File(childPojo.getPortraitPosterUrl());
                    if (file.exists()) file.delete();
                }

                if (childPojo.getLandScapeImageUrl() != null){
                    File file = new File(childPojo.getLandScapeImageUrl());
                    if (file.exists()) file.delete();
                }

                // A full refresh is used because a row was removed and every position after it
                // shifts.
                downloadEpisodeAdapter.notifyDataSetChanged();
                // Runs after the row is removed, so the recount sees only the remaining children;
                // it may close this screen.
                verifyAndDeleteParentIfAllChildrenAreDeleted();

            }

            @Override
            public void onPosterClickListener(DownloadChildPojo downloadChildPojo) {
                // Only fully downloaded episodes open the player; any other episode shows a
                // pending notice instead.
                if (downloadChildPojo.isAllDownloadCompleted()) {

                    try {
                        CleverTapEvent.TriggerEvent watchDownloadedContentEvent = CleverTapEvent.builder(DownloadedEpisodesActivity.this)
                                .addDownloadedContentPlayEventProperty(false,downloadChildPojo.getParentMediaTitle(),downloadChildPojo.getEpisodeTitle())
                                .build();
                        watchDownloadedContentEvent.triggerEvent();
                    }catch (Exception c){
                    }

                    Intent intent = new Intent(DownloadedEpisodesActivity.this, DownloadedPlayerActivity.class);
                    // Passes the local media path under the extra key that
                    // DownloadedPlayerActivity reads.
                    intent.putExtra("DOWNLOAD_FILE_URL", downloadChildPojo.getEpisodeMediaUrl());
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(DownloadedEpisodesActivity.this, DownloadedEpisodesActivity.this.getString(R.string.download_completion_pending));
                }
            }

            @Override
            public void onDeleteClicked(DownloadChildPojo downloadChildPojo, int position) {
                // The title is captured before removal so it can be used in the confirmation
                // toast.
                String title = downloadChildPojo.getEpisodeTitle();
                try {
                    CleverTapEvent.TriggerEvent downloadDeleteEvent = CleverTapEvent.builder(DownloadedEpisodesActivity.this)
                            .addDownloadDeleteEventProperty(false,downloadChildPojo.getParentMediaTitle(), downloadChildPojo.getEpisodeTitle())
                            .build();
                    downloadDeleteEvent.triggerEvent();
                }catch (Exception ignore){
                }

                // Does the same removal as cancel but posts nothing to the service. Any exception
                // skips the remaining steps and is only logged.
                try {
                    BoxStore boxStore = ((com.caldalia.au.application.Application) getApplication()).getBoxStore();
                    Box<DownloadChildPojo> downloadChildPojoBox = boxStore.boxFor(DownloadChildPojo.class);
                    Box<DownloadParentPojo> downloadParentPojoBox = boxStore.boxFor(DownloadParentPojo.class);
                    downloadChildPojoBox.remove(downloadChildPojo.getId());

                    DownloadChildPojo childPojo = localStoreVideosVideoHashMap.get(downloadChildPojo.getEpisodeId());
                    downloadChildPojoArrayList.remove(childPojo);

                    if (childPojo.getEpisodeMediaUrl() != null) {
                        File file = new File(childPojo.getEpisodeMediaUrl());
                        if (file.exists()) file.delete();
                    }

                    if (childPojo.getPortraitPosterUrl() != null){
                        File file = new File(childPojo.getPortraitPosterUrl());
                        if (file.exists()) file.delete();
                    }

                    if (childPojo.getLandScapeImageUrl() != null){
                        File file = new File(childPojo.getLandScapeImageUrl());
                        if (file.exists()) file.delete();
                    }

                    downloadEpisodeAdapter.notifyDataSetChanged();
                    ToastUtils.showToast(DownloadedEpisodesActivity.this, title + " deleted.");
                    verifyAndDeleteParentIfAllChildrenAreDeleted();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.recyclerView.setAdapter(downloadEpisodeAdapter);
    }

    private void loadData() {
        // The list is cleared before it is refilled so that a reload does not duplicate rows.
        downloadChildPojoArrayList.clear();
        parentMediaId = getIntent().getStringExtra("PARENT_ID");

        QueryBuilder<DownloadChildPojo> downloadChildPojoQueryBuilder = downloadChildPojoBox.query();
        // Matches parentMediaId case-insensitively, the same rule the recheck uses.
        Query<DownloadChildPojo> downloadChildPojoQuery = downloadChildPojoQueryBuilder.equal(DownloadChildPojo_.parentMediaId, parentMediaId, QueryBuilder.StringOrder.CASE_INSENSITIVE).build();
        ArrayList<DownloadChildPojo> childModels = new ArrayList<>(downloadChildPojoQuery.find());


        for (int i = 0; i < childModels.size(); i++) {
            localStoreVideosVideoHashMap.put(childModels.get(i).getEpisodeId(), childModels.get(i));
            // The list receives the instance just stored in the map, so both point at one object.
            // If two children share an episode id, the map keeps the later one but the list gets
            // both.
            downloadChildPojoArrayList.add(localStoreVideosVideoHashMap.get(childModels.get(i).getEpisodeId()));

            // The app bar title is taken from the first row before sorting; errors here are
            // ignored.
            if (i == 0) {
                try {
                    binding.appBar.setTitle(downloadChildPojoArrayList.get(i).getParentMediaTitle());
                } catch (Exception ignore) {
                }
            }
        }
        // The sort uses DownloadChildPojo's own natural ordering.
        Collections.sort(downloadChildPojoArrayList);
        downloadEpisodeAdapter.notifyDataSetChanged();
        binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onPressed() {
                finish();
            }
        });
    }

    /**
     * Queries the database again instead of using the list. With no children left, it deletes the
     * parent's poster files and row and closes the screen. Otherwise it stores the remaining count
     * on the parent. In either case it posts a sticky refresh for this parent.
     */
    private void verifyAndDeleteParentIfAllChildrenAreDeleted() {
        QueryBuilder<DownloadChildPojo> downloadChildPojoQueryBuilder = downloadChildPojoBox.query();
        Query<DownloadChildPojo> downloadChildPojoQuery = downloadChildPojoQueryBuilder.equal(DownloadChildPojo_.parentMediaId, parentMediaId, QueryBuilder.StringOrder.CASE_INSENSITIVE).build();
        List<DownloadChildPojo> childPojos = downloadChildPojoQuery.find();

        Box<DownloadParentPojo> downloadParentPojoBox = boxStore.boxFor(DownloadParentPojo.class);
        QueryBuilder<DownloadParentPojo> downloadParentPojoQueryBuilder = downloadParentPojoBox.query();
        Query<DownloadParentPojo> downloadParentPojoQuery = downloadParentPojoQueryBuilder.equal(DownloadParentPojo_.parentMediaId, parentMediaId, QueryBuilder.StringOrder.CASE_INSENSITIVE).build();
        DownloadParentPojo downloadParentPojo = downloadParentPojoQuery.findFirst();

        // If no children remain and no parent row is found, nothing is removed and the screen
        // stays open.
        if (childPojos.size() == 0) {
            if (downloadParentPojo != null) {
                try {
                    if (downloadParentPojo.getParentLandscapePosterUrl() != null){
                        File file = new File(downloadParentPojo.getParentLandscapePosterUrl());
                        if (file.exists()) file.delete();
                    }
                    if (downloadParentPojo.getParentPortraitPosterUrl() != null){
                        File file = new File(downloadParentPojo.getParentPortraitPosterUrl());
                        if (file.exists()) file.delete();
                    }
                } catch (Exception ignore) {
                }
                downloadParentPojoBox.remove(downloadParentPojo);
                finish();
            }
        } else {
            //update parent pojo episode count
            try {
                QueryBuilder<DownloadChildPojo> downloadChildPojoQueryBuilderForParentUpdate = downloadChildPojoBox.query();
                if (downloadParentPojo != null) {
                    // The count is taken from a new query by the parent's own parentMediaId and
                    // stored as a string; for example, three remaining children store "3".
                    downloadParentPojo.setEpisodeCount(downloadChildPojoQueryBuilderForParentUpdate.equal(DownloadChildPojo_.parentMediaId, downloadParentPojo.getParentMediaId(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().find().size() + "");
                    downloadParentPojoBox.put(downloadParentPojo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The event is sticky, so a subscriber that registers later still receives the latest
        // refresh.
        EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(parentMediaId, "", false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before init, because initRecyclerView and loadData both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.app_bar_recycler);
        init();
    }

    /**
     * Sticky and main-thread: the latest progress event is delivered on registration, and the list
     * is touched only on the UI thread. Only video-file progress is stored on the matching row.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sendProgress(EpisodeProgressPojo pojo) {
        if (pojo.isVideoFile()) {
            DownloadRequestEvent downloadRequestEvent = pojo.getDownloadRequestEvent();
            int pojoPosition = downloadChildPojoArrayList.indexOf(localStoreVideosVideoHashMap.get(downloadRequestEvent.getEpisodeId()));
            downloadChildPojoArrayList.get(pojoPosition).setProgress(pojo.getProgress());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadEpisodePageRefreshEvent event) {
        // The event's episode media id is looked up through the map, the same way the click
        // handlers find their rows.
        int pojoPosition = downloadChildPojoArrayList.indexOf(localStoreVideosVideoHashMap.get(event.getEpisodeMediaId()));
        downloadChildPojoArrayList.get(pojoPosition).setAllDownloadCompleted(true);
        // The sticky event is removed once handled so it is not delivered again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity is registered only between onStart and onStop, so events posted while it is
        // stopped reach it only if they are sticky.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
