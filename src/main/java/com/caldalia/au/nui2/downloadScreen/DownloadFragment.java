/*
 * Shows downloaded media from the ObjectBox store in a list and runs a mini download panel for the
 * current or next queued download, talking to the background download service through EventBus.
 * onCreateView loads the stored rows, builds the adapter over that same list and posts a sticky
 * page-refresh event. Since the fragment registers with EventBus only in onStart, that event and
 * any sticky progress or pause events reach the subscribers after the adapter exists. The refresh
 * subscriber rebuilds the list and the id-keyed map that the progress, pause and completion paths
 * use to find rows. Taps on rows and on the mini panel post pause, resume and cancel events, start
 * the service when it is not running, and delete stored files directly.
 */
package com.caldalia.au.nui2.downloadScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.DownloadQueueUtils;
import com.caldalia.au.CommonUtils.EventBusEvents.DownloadPauseResumeEvent;
import com.caldalia.au.application.Application;
import com.caldalia.au.nui2.downloadScreen.adapters.DownloadsPosterAdapter;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import com.caldalia.au.nui2.downloadScreen.objectboxpojos.DownloadStatus;
import com.caldalia.au.nui2.downloadService.DownloadBackgroundService;
import com.caldalia.au.nui2.downloadService.pojos.DownloadCancelRequestEvent;
import com.caldalia.au.nui2.downloadService.pojos.DownloadPageRefreshEvent;
import com.caldalia.au.nui2.downloadService.pojos.DownloadRequestEvent;
import com.caldalia.au.nui2.downloadService.pojos.EpisodeProgressPojo;
import com.caldalia.au.nui2.downloadService.pojos.ProgressPojo;
import com.caldalia.au.nui2.homeScreen.newHome.imli.player.ImliOfflinePlayerActivity;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.MediaMainType;

import app.databinding.ProgressListBaseBinding;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils;

/**
 * The mini panel's values (current download id, status, stored progress, queued request and queue
 * count) are read from the BoxStore through DownloadQueueUtils each time they are drawn, not kept
 * in fields.
 */
public class DownloadFragment extends Fragment {

    /**
     * Rows shown by the adapter. fetchAllDownloadedMedias replaces this reference before the
     * adapter is built. Later refreshes clear and refill it in place, so it stays the same
     * instance that was passed to the adapter constructor.
     */
    private ArrayList<DownloadParentPojo> downloadParentPojoArrayList = new ArrayList<>();
    /**
     * Maps a parent media id to the row object held in the list. Only the refresh handler fills
     * it, so before the first refresh a lookup returns null, indexOf(null) gives -1 and the get
     * that follows throws.
     */
    private final HashMap<String, DownloadParentPojo> localStoreVideosVideoHashMap = new HashMap<>();

    private DownloadsPosterAdapter downloadsPosterAdapter;
    /**
     * Box of stored download rows, taken from boxStore in onCreateView. Here it is read for
     * reloads and written only by deletion.
     */
    private Box<DownloadParentPojo> downloadParentPojoBox;
    ProgressListBaseBinding binding;
    /**
     * Application-wide ObjectBox store, passed to every DownloadQueueUtils query for the mini
     * panel.
     */
    private BoxStore boxStore;


    /**
     * changes the indeterminate mode of progress indicator
     *
     * @param isIndeterminate value of indeterminate mode
     */
    private void changeProgressIndeterminateMode(boolean isIndeterminate) {
        // The mode is switched while the indicator is invisible and then the indicator is shown
        // again. An exception at any step is ignored, which can leave the indicator invisible.
        try {
            binding.progressIndicator.setVisibility(View.INVISIBLE);
            binding.progressIndicator.setIndeterminate(isIndeterminate);
            binding.progressIndicator.setVisibility(View.VISIBLE);
        } catch (Exception ignore) {
        }
    }

    /**
     * The row is removed from the list and the adapter at position first. Then the stored entry is
     * loaded by id and removed from the box, and the media file and both poster files are deleted
     * when their paths are set and the files exist. Because the list removal comes first, a later
     * failure, such as a null entry from get, still drops the row; the exception is only printed.
     */
    private void deleteMediaWithExistingFilesAndRefreshPage(Long mediaObjectBoxId, int position) {
        try {
            downloadParentPojoArrayList.remove(position);
            downloadsPosterAdapter.notifyItemRemoved(position);
            DownloadParentPojo downloadParentPojo = downloadParentPojoBox.get(mediaObjectBoxId);
            final String parentMediaTitle = downloadParentPojo.getParentMediaTitle();
            downloadParentPojoBox.remove(downloadParentPojo);
            if (downloadParentPojo.getMediaFileUrl() != null) {
                final File mediaFile = new File(downloadParentPojo.getMediaFileUrl());
                if (mediaFile.exists()) {
                    mediaFile.delete();
                }
            }

            if (downloadParentPojo.getParentPortraitPosterUrl() != null) {
                final File portraitPosterUrl = new File(downloadParentPojo.getParentPortraitPosterUrl());
                if (portraitPosterUrl.exists()) {
                    portraitPosterUrl.delete();
                }
            }

            if (downloadParentPojo.getParentLandscapePosterUrl() != null) {
                final File landscapePosterUrl = new File(downloadParentPojo.getParentLandscapePosterUrl());
                if (landscapePosterUrl.exists()) {
                    landscapePosterUrl.delete();
                }
            }
            // postSticky also delivers the refresh event at once to this fragment's refresh
            // subscriber while it is registered. The event stays stored for later registrations
            // until a subscriber removes it.
            ToastUtils.showToast(requireContext(), parentMediaTitle + " deleted.");
            EventBus.getDefault().postSticky(new DownloadPageRefreshEvent("", "", false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads all downloaded media from ObjectBox into the list and logs each entry.
     */

    private void fetchAllDownloadedMedias() {
        // A new list is assigned here, so this must run before initRecyclerView for the adapter to
        // receive it. The map is not filled here, so id lookups only work after the refresh
        // handler has run.
        ArrayList<DownloadParentPojo> responseList = new ArrayList<>(downloadParentPojoBox.getAll());
        downloadParentPojoArrayList = responseList;

        for (DownloadParentPojo item : downloadParentPojoArrayList) {
            Log.e("DownloadedData", new Gson().toJson(item));
        }
    }

    /**
     * Rebuilds the mini panel from the store. The panel shows only when downloads are pending.
     * With no active download (id 0 or below), it names the next queued request and hides the
     * image. Otherwise it sets the image from the stored status and fills the progress and text
     * from the active request.
     */
    private void initMiniDownloadWindow() {
        binding.rightLayout.setVisibility(DownloadQueueUtils.hasPendingDownloads(boxStore) ? View.VISIBLE : View.GONE);

        int downloadingId = DownloadQueueUtils.getCurrentDownloadId(boxStore);
        if (downloadingId <= 0) {
            // ie., no download in progress
            final DownloadRequestEvent downloadRequestEvent = DownloadQueueUtils.getQueuedDownloadRequest(boxStore);
            if (downloadRequestEvent != null) {
                // A single-media request shows the parent title; an episode request shows the
                // episode title.
                binding.titleView.setText(
                        downloadRequestEvent.isSingleMedia()
                                ? downloadRequestEvent.getParentMediaTitle()
                                : downloadRequestEvent.getEpisodeTitle()
                );
                // When no queued request is found, the panel keeps its earlier text, while its
                // visibility still follows hasPendingDownloads.
                binding.subtitleView.setText(DownloadQueueUtils.getQueuedDownloadCount(boxStore) + " In Download Queue");
                binding.imageView.setVisibility(View.GONE);
            }
            return;
        }

        final DownloadRequestEvent downloadRequestEvent = DownloadQueueUtils.getDownloadRequestEvent(boxStore, downloadingId);
        final DownloadStatus downloadStatus = DownloadQueueUtils.getDownloadStatus(boxStore, downloadingId);
        if (downloadRequestEvent != null && downloadStatus != null) {
            binding.imageView.setVisibility(View.VISIBLE);
            // A paused download shows the play drawable and an active one shows the pause
            // drawable, so the image matches the action the next toggle takes.
            binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(
                    getResources(),
                    (downloadStatus == DownloadStatus.PAUSE) ? R.drawable.splash_play : R.drawable.splash_pause,
                    null
            ));

            // The progress comes from the store for this download id, not from the list rows.
            updateMiniDownloadView(downloadRequestEvent, DownloadQueueUtils.getDownloadProgress(boxStore, downloadingId));
        }
    }

    /**
     * initialise the adapter and set in the recycler view
     */

    private void initRecyclerView() {



        // Each callback gets the tapped row and its adapter position. Delete and cancel both end
        // in the same local deletion. Pause and resume set the row's flag and post an event.
        downloadsPosterAdapter = new DownloadsPosterAdapter(downloadParentPojoArrayList, new DownloadsPosterAdapter.OnOptionClickListener() {
            // The analytics event fires first, and any failure in it is ignored so the deletion
            // still runs.
            @Override
            public void onDeleteClicked(DownloadParentPojo downloadParentPojo, int position) {
                try {
                    final CleverTapEvent.TriggerEvent cleverTapEvent = CleverTapEvent
                            .builder(requireContext())
                            .addDownloadDeleteEventProperty(
                                    true,
                                    downloadParentPojo.getParentMediaTitle(),
                                    null
                            ).build();

                    cleverTapEvent.triggerEvent();
                } catch (Exception ignore) {
                }

                deleteMediaWithExistingFilesAndRefreshPage(downloadParentPojo.getId(), position);
            }

            @Override
            public void onCancelClicked(DownloadParentPojo downloadParentPojo, int position) {
                // The cancel request is posted before the local deletion. It carries the group
                // download id and the request value stored on the row.
                EventBus.getDefault().post(new DownloadCancelRequestEvent(
                        downloadParentPojo.getGroupDownloadId(),
                        downloadParentPojo.getDownloadRequestEventPojo(),
                        false
                ));
                // Same as delete
                deleteMediaWithExistingFilesAndRefreshPage(downloadParentPojo.getId(), position);
            }

            @Override
            public void onPauseClicked(DownloadParentPojo downloadParentPojo, int position) {
                // Find the position in ArrayList and update it

                final int index = downloadParentPojoArrayList.indexOf(localStoreVideosVideoHashMap.get(downloadParentPojo.getParentMediaId()));
                // Mark as pause
                downloadParentPojoArrayList.get(index).setPause(true);
                // Notify the adapter
                downloadsPosterAdapter.notifyItemChanged(position);

                // need to pass a DownloadPauseResumeEvent
                EventBus.getDefault().post(new DownloadPauseResumeEvent(downloadParentPojo.getGroupDownloadId(),
                        downloadParentPojo.getDownloadRequestEventPojo(), true));
            }

            @Override
            public void onResumeClicked(DownloadParentPojo downloadParentPojo, int position) {
                // Find the position in ArrayList and update it
                final int index = downloadParentPojoArrayList.indexOf(localStoreVideosVideoHashMap.get(downloadParentPojo.getParentMediaId()));
                // Mark as resumed
                downloadParentPojoArrayList.get(index).setPause(false);
                // Notify the adapter
                downloadsPosterAdapter.notifyItemChanged(position);

                // The service is started first when it is not running. A failure there is printed,
                // and the resume event is still posted.
                try {
                    if (!AppUtils.isServiceRunning(DownloadBackgroundService.class, getActivity().getApplicationContext())) {
                        requireActivity().startService(new Intent(getActivity().getApplicationContext(), DownloadBackgroundService.class));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // With the pause flag false, this fragment's own subscriber switches the mini
                // panel image to the pause drawable.
                EventBus.getDefault().post(new DownloadPauseResumeEvent(downloadParentPojo.getGroupDownloadId(),
                        downloadParentPojo.getDownloadRequestEventPojo(), false));
            }

            @Override
            public void onPosterClickListener(boolean isPosterPlay, DownloadParentPojo downloadParentPojo) {
                // When isPosterPlay is false, the episode list opens for the parent id. When it is
                // true, the item plays only if its download is complete; otherwise a not-playable
                // toast is shown.
                if (!isPosterPlay) {
                    navigateToDownloadedEpisodeActivity(downloadParentPojo.getParentMediaId());
                } else {
                    if (downloadParentPojo.isDownloadCompleted()) {
                        try {
                            final CleverTapEvent.TriggerEvent cleverTapEvent = CleverTapEvent
                                    .builder(requireContext())
                                    .addDownloadedContentPlayEventProperty(
                                            true,
                                            downloadParentPojo.getParentMediaTitle(),
                                            null
                                    ).build();

                            cleverTapEvent.triggerEvent();
                        } catch (Exception ignore) {
                        }

                        try {
                            // Audio items, matched case-insensitively against the AUDIO enum name,
                            // open ImliOfflinePlayerActivity and return. Any other type, or a
                            // failure while building or starting that intent, falls through to
                            // playDownloadedMedia.
                            if (downloadParentPojo.getMediaMainType() != null && downloadParentPojo.getMediaMainType().equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                                Intent playerIntent = new Intent(getActivity(), ImliOfflinePlayerActivity.class);
                                playerIntent.putExtra("DOWNLOAD_FILE_URL", downloadParentPojo.getMediaFileUrl());
                                // A failure while adding the content or poster extras is ignored,
                                // and the player still starts with only the file path.
                                try {
                                    playerIntent.putExtra("MEDIA_CONTENT", downloadParentPojo.getMediaContentPojo());
                                    playerIntent.putExtra("MEDIA_POSTER_URL", downloadParentPojo.getParentLandscapePosterUrl());
                                } catch (Exception ignore) {
                                }
                                startActivity(playerIntent);
                                return;
                            }
                        } catch (Exception ignore) {
                        }
                        playDownloadedMedia(downloadParentPojo.getMediaFileUrl());
                    } else {
                        ToastUtils.showToast(getContext(), getString(R.string.str_currently_not_playable));
                    }
                }
            }
        });

        try {
            // Turning off change animations lets notifyItemChanged, used for progress and pause
            // updates, rebind the row without the default change animation. A null animator is
            // skipped.
            final SimpleItemAnimator itemAnimator =
                    (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.setSupportsChangeAnimations(false);
            }
        } catch (NullPointerException ignore) {
        }
        binding.recyclerView.setAdapter(downloadsPosterAdapter);
    }

    /**
     * Always returns false, so this check never clears the reloaded list in the refresh handler.
     */
    private boolean isDownloadsToBeHidden() {
        return false;
    }

    /**
     * Opens DownloadedEpisodesActivity with the parent media id under the PARENT_ID extra.
     */
    private void navigateToDownloadedEpisodeActivity(String parentMediaId) {
        Intent in = new Intent(getActivity(), DownloadedEpisodesActivity.class);
        in.putExtra("PARENT_ID", parentMediaId);
        startActivity(in);
    }

    /**
     * Plays non-audio items. The local file path goes under DOWNLOAD_FILE_URL, the same key the
     * audio player intent uses.
     */
    private void playDownloadedMedia(String videoUrl) {
        Intent in = new Intent(getActivity(), DownloadedPlayerActivity.class);
        in.putExtra("DOWNLOAD_FILE_URL", videoUrl);
        startActivity(in);
    }

    /**
     * Called from onCreateView. Starts the download service when it is not running, then makes
     * leftLayout a pause/resume toggle for the download the store marks as current.
     */
    private void setListeners() {
        // If service isn't running start it
        // If it is running no need to do this
        try {
            if (!AppUtils.isServiceRunning(DownloadBackgroundService.class, getActivity().getApplicationContext())) {
                requireActivity().startService(new Intent(getActivity().getApplicationContext(), DownloadBackgroundService.class));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        binding.leftLayout.setOnClickListener(view -> {
            int downloadingId = DownloadQueueUtils.getCurrentDownloadId(boxStore);
            // With no current download (id 0 or below), or with a missing request or status, the
            // tap does nothing.
            if (downloadingId <= 0) return;
            final DownloadRequestEvent downloadRequestEvent = DownloadQueueUtils.getDownloadRequestEvent(boxStore, downloadingId);
            final DownloadStatus downloadStatus = DownloadQueueUtils.getDownloadStatus(boxStore, downloadingId);

            if (downloadRequestEvent == null || downloadStatus == null) {
                return;
            }

            // Determines whether to pause or resume
            if (downloadStatus == DownloadStatus.PAUSE) {
                try {
                    if (!AppUtils.isServiceRunning(DownloadBackgroundService.class, getActivity().getApplicationContext()))
                        requireActivity().startService(new Intent(getActivity().getApplicationContext(), DownloadBackgroundService.class));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                updateAdapterCell(downloadRequestEvent, false);
                EventBus.getDefault().post(new DownloadPauseResumeEvent(downloadingId, new Gson().toJson(downloadRequestEvent), false));
            } else {
                updateAdapterCell(downloadRequestEvent, true);
                EventBus.getDefault().post(new DownloadPauseResumeEvent(downloadingId, new Gson().toJson(downloadRequestEvent), true));
            }
        });
    }

    /**
     * Sets the pause flag on the row for the request's parent media id and redraws it by its list
     * index. Any exception, including one from index -1 for an unmapped id, is printed and
     * ignored.
     */
    private void updateAdapterCell(DownloadRequestEvent downloadRequestEvent, boolean isPause) {
        try {
            // Find the position in ArrayList and update it
            final int index = downloadParentPojoArrayList.indexOf(localStoreVideosVideoHashMap.get(downloadRequestEvent.getParentMediaId()));
            // Update the pause state
            downloadParentPojoArrayList.get(index).setPause(isPause);
            // Notify the adapter
            downloadsPosterAdapter.notifyItemChanged(index);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the mini panel and draws its progress. A progress of 0 makes the indicator
     * indeterminate. For example, 40 makes it determinate, animates the bar to 40 and shows the
     * image. The title is the parent title, replaced by the episode title when the request is not
     * single-media.
     */
    private void updateMiniDownloadView(DownloadRequestEvent downloadRequestEvent, int progress) {
        binding.rightLayout.setVisibility(View.VISIBLE);

        if (progress == 0) {
            changeProgressIndeterminateMode(true);
        } else {
            changeProgressIndeterminateMode(false);
            binding.progressIndicator.setProgressCompat(progress, true);
            binding.imageView.setVisibility(View.VISIBLE);
        }

        // The queue count is read again from the store on every progress update.
        binding.subtitleView.setText(DownloadQueueUtils.getQueuedDownloadCount(boxStore) + " In Download Queue");
        binding.titleView.setText(downloadRequestEvent.getParentMediaTitle());
        if (!downloadRequestEvent.isSingleMedia()) {
            binding.titleView.setText(downloadRequestEvent.getEpisodeTitle());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.progress_list_base, container, false);

        boxStore = ((Application) requireActivity().getApplication()).getBoxStore();
        downloadParentPojoBox = boxStore.boxFor(DownloadParentPojo.class);

        // Order matters here. The binding, store and box must exist before setListeners and the
        // loaders use them, and the adapter is built from the list that fetchAllDownloadedMedias
        // has just assigned.
        setListeners();
        fetchAllDownloadedMedias();
        initRecyclerView();

        // Posted sticky before onStart registers the fragment, so the refresh subscriber gets it
        // on registration, after the adapter exists.
        EventBus.getDefault().postSticky(new DownloadPageRefreshEvent("", "", false, false));

        try {
            CleverTapEvent.TriggerEvent cleverTapEvent = CleverTapEvent.builder(requireContext()).addScreenViewEventProperty("Download Screen").build();
            cleverTapEvent.triggerEvent();
        } catch (Exception ignored) {
        }

        return binding.getRoot();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(final DownloadPauseResumeEvent event) {
        DownloadRequestEvent downloadRequestEvent =
                new Gson().fromJson(event.getDownloadRequestEventPojo(), DownloadRequestEvent.class);

        if (event.isPauseRequest()) {
            binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(
                    getResources(), R.drawable.splash_play, null));
        } else {
            binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(
                    getResources(), R.drawable.splash_pause, null));
        }
    }

    @Override
    public void onResume() {
        // The mini panel is rebuilt from the store on every resume. Events posted without sticky
        // while the fragment was unregistered are not replayed.
        super.onResume();

        // update mini download view
        initMiniDownloadWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any stored sticky events to the four subscribers.
        // Unregistering in onStop stops the main-thread UI updates while the fragment is not
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Listens for download progress and updates the matching list item and the mini download view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sendProgress(ProgressPojo progressPojo) {
        // Only progress for video files is applied: the row gets the progress value and is marked
        // as currently downloading. An unmapped parent id gives index -1, and the exception from
        // get is caught and printed.
        try {
            if (progressPojo.isVideoFile()) {
                final DownloadRequestEvent downloadRequestEvent = progressPojo.getDownloadRequestEvent();
                // Find the position in ArrayList and update it
                final int index = downloadParentPojoArrayList.indexOf(localStoreVideosVideoHashMap.get(downloadRequestEvent.getParentMediaId()));
                downloadParentPojoArrayList.get(index).setProgress(progressPojo.getProgress());
                downloadParentPojoArrayList.get(index).setCurrentlyDownloading(true);

                updateMiniDownloadView(downloadRequestEvent, progressPojo.getProgress());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(final DownloadPageRefreshEvent event) {
        if (event == null) return;

        try {
            // The event is removed from the sticky store first so it is not replayed at the next
            // onStart. The index is found before branching but is used only on the
            // background-service path.
            EventBus.getDefault().removeStickyEvent(event);

            // Find the index and update it for ArrayList

            final int index = downloadParentPojoArrayList.indexOf(localStoreVideosVideoHashMap.get(event.getParentMediaId()));
            // A background-service event marks the mapped row complete and stores the finished
            // file path. Any other event reloads every row from the box.
            if (event.isFromBackgroundService()) {
                downloadParentPojoArrayList.get(index).setDownloadCompleted(true); // mark as complete
                downloadParentPojoArrayList.get(index).setMediaFileUrl(event.getMediaUrl()); // set the media url
            } else {
                // The list is cleared and refilled in place, each row added through the map, so
                // the list and the map hold the same objects. Putting by id replaces an older
                // object stored for the same id. Reversing flips the order getAll returned: box
                // rows A, B, C become list C, B, A.
                downloadParentPojoArrayList.clear();
                ArrayList<DownloadParentPojo> arrayList = new ArrayList<>(downloadParentPojoBox.getAll());
                for (int i = 0; i < arrayList.size(); i++) {
                    localStoreVideosVideoHashMap.put(arrayList.get(i).getParentMediaId(), arrayList.get(i));
                    downloadParentPojoArrayList.add(localStoreVideosVideoHashMap.get(arrayList.get(i).getParentMediaId()));
                }

                Collections.reverse(downloadParentPojoArrayList);
                if (isDownloadsToBeHidden()) {
                    downloadParentPojoArrayList.clear();
                }

                // contentLayout shows only when the list has no rows.
                if (downloadParentPojoArrayList.size() == 0) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.contentLayout.setVisibility(View.GONE);
                }

                downloadsPosterAdapter.notifyDataSetChanged();

            }

            // Panel visibility is worked out again from the store on both paths.
            binding.rightLayout.setVisibility(
                    DownloadQueueUtils.hasPendingDownloads(boxStore) ? View.VISIBLE : View.GONE
            );

            // On reset, the panel shows the next queued request with the bar at zero in
            // indeterminate mode and no image. If nothing is queued, the panel keeps its old text.
            if (event.isNeedToResetMiniDownloadView()) {
                final DownloadRequestEvent downloadRequestEvent = DownloadQueueUtils.getQueuedDownloadRequest(boxStore);
                if (downloadRequestEvent != null) {
                    binding.titleView.setText(
                            downloadRequestEvent.isSingleMedia()
                                    ? downloadRequestEvent.getParentMediaTitle()
                                    : downloadRequestEvent.getEpisodeTitle()
                    );
                    binding.subtitleView.setText(DownloadQueueUtils.getQueuedDownloadCount(boxStore) + " In Download Queue");
                    binding.imageView.setVisibility(View.GONE);
                    binding.progressIndicator.setProgressCompat(0, true);
                    changeProgressIndeterminateMode(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens for episode download progress and updates the mini download view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sendProgress(EpisodeProgressPojo resultEpisode) {
        // Episode progress updates only the mini panel, and only for video files; the list rows
        // are not changed.
        if (resultEpisode.isVideoFile()) {
            final DownloadRequestEvent downloadRequestEvent = resultEpisode.getDownloadRequestEvent();
            updateMiniDownloadView(downloadRequestEvent, resultEpisode.getProgress());
        }
    }
}
