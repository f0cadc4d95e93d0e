/*
 * Plays one live stream in a full-screen activity, with a settings sheet, an episodes sheet,
 * casting and picture-in-picture. onCreate reads the content and media ids from the intent. It
 * then either plays the entitlement response passed in the intent or POSTs an is-allowed request
 * and plays what comes back. responseForAllowedToWatch is the shared state that playback, casting,
 * analytics and language or episode switching all read. Switching language or episode rewrites the
 * intent extras and calls recreate(), so the extras carry state into the next instance. Analytics
 * run on a 30-second timer, and onDestroy logs a stop event and queues a WorkManager job with the
 * last position.
 */
package com.caldalia.au.nui2.liveMediaScreen;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.CommonEnums;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.ExoplayerUtils.PipReceivers;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.PosterActivityNew.Pojos.AnalyticsPojo;
import com.caldalia.au.NUI.PosterActivityNew.Pojos.QOSParamsUpdateEvent;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Subtitles;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.VideoSourceInfo;
import com.caldalia.au.nui2.playerScreen.adapters.SeasonOrEpisodeRecViewAdapter;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import com.caldalia.au.nui2.playerScreen.pojos.NextEpisode;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import com.caldalia.au.nui2.subscriptionScreen.NewSubscriptionActivity;
import com.caldalia.au.nui2.watchHistory.AddToContinueWatchingWorker;

import app.databinding.LivePlayerBinding;
import app.databinding.ListTextCoreBinding;
import app.subtitles.TrackLabels;
import app.subtitles.TrackOption;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LivePlayerActivity extends AppCompatActivity implements GestureDetector.OnGestureListener,
        SessionAvailabilityListener,
        CastStateListener {

    /**
     * Parsed from the saved user-details preference by initUserDetails, and only when an OAuth
     * token exists; setCurrentAnalyticsSessionID reads it to build the session id.
     */
    private UserInfo userInfo;
    private boolean isLoggedin;
    /**
     * sendToVideoAnalytics compares the bundle's content_type against TRAILER, case-insensitively,
     * to set the trailer flag.
     */
    public static final String TRAILER = "TRAILER";
    public static final String MOVIE = "MOVIE";
    /**
     * Radio-group tag while a settings group has no buttons; the populate methods replace it with
     * "AVAIL" once buttons are added.
     */
    public static final String CONTENT_NOT_AVAILABLE = "CONTENT_NOT_AVAILABLE";
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Replaced on each logPlayContent call after the old timer is cancelled, and cancelled again
     * in onDestroy.
     */
    private Timer analyticsTimer;
    /**
     * Stays "anonymous" until setCurrentAnalyticsSessionID runs; every analytics post sends it.
     */
    private String currentAnalyticsSessionID = "anonymous";
    /**
     * playURLWithAds recreates this for every call. The media source factory's provider lambda
     * reads the field each time it is asked, so it hands out the newest loader rather than the one
     * present when the factory was built.
     */
    private ImaAdsLoader imaAdsLoader;
    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer mPlayer;
    private PlayerControlView mPlayerControlView;
    private View exoPlayPauseBtnContainer;
    private View exo_season_or_episode_btn, exo_settings_button;
    private View exo_progress_bar;
    private VerticalSeekBar brightnessSeekBar, volumeSeekBar;
    private AudioManager audioManager;
    /**
     * Written by the analytics timer and by sendMovieSeekTimeToServer, in milliseconds; the latter
     * converts both values to seconds before queuing them.
     */
    private long playerCurrentPosition = 0;
    private long playerTotalDurationMs = 0;
    /**
     * Period of the analytics TimerTask in milliseconds: 30 * 1000 = 30000.
     */
    private final int SEND_TO_ANALYTICS_FREQUENCY = 30 * 1000;
    /**
     * Filled by EvaluateNetworkPerformanceAsyncTask from a background thread and sent as host,
     * latency and network type with each analytics event.
     */
    private String currentHostName = "", currentHostLatency = "", currentNetworkType = "";
    /**
     * Empty until playURLWithAds runs; onCastSessionAvailable checks for empty to decide whether
     * there is anything to hand to the cast device.
     */
    private String currentlyStreamingUrl = "";
    /**
     * Gate read by handleEpisodeBottomSheet; set only from the episodes response.
     */
    private boolean isEpisodesAvailable = false;
    /**
     * Kept so onConfigurationChanged can rebuild the episode list for the new orientation without
     * refetching.
     */
    private ArrayList<NextEpisode> episodeArrayList = new ArrayList<>();
    /**
     * True after enterPIPMode and false again in onPictureInPictureModeChanged; it suppresses
     * view-changed events, and ClosePIPEvent finishes the activity only while it is true.
     */
    private boolean isInPIPMode = false;
    private View exo_go_live_btn;
    /**
     * Falls back to CanvasCode.ALL when the intent has no usable CANVAS_CODE; it is passed to the
     * subscription screen and the episodes adapter.
     */
    private String canvasCode = CanvasCode.ALL.name();
    private boolean mBackStackLost;

    private View leftBackward;
    private ListTextCoreBinding layoutPlayerScreenSeasonWithHorizontalScrollViewBinding;
    private BottomSheetBehavior bottomSheetBehaviorPlayerSettings;
    private BottomSheetBehavior bottomSheetBehaviorEpisodes;
    /**
     * Entitlement and stream details. It comes from the ISALLOWED_POJO extra or the is-allowed
     * response and stays null until one of them arrives, so most readers wrap their use in
     * try/catch.
     */
    private ResponseForAllowedToWatch responseForAllowedToWatch;
    private String contentTitle;
    private LivePlayerBinding binding;
    /**
     * On API 26 and above this returns a new list with no entries, so the picture-in-picture
     * window gets no custom actions. Below that it returns null. enterPIPMode calls it only from
     * its API 26 branch.
     */
    private List<RemoteAction> createPIPModeActions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            PendingIntent broadcast = PendingIntent.getBroadcast(this, 1,
                    new Intent(this, PipReceivers.class), AppUtils.getPendingIntentFlags(PendingIntent.FLAG_ONE_SHOT));

            // forward
            new RemoteAction(
                    Icon.createWithResource(this, R.drawable.icon_next),
                    "NUll", "bleh bleh", broadcast);

            // play
            new RemoteAction(
                    Icon.createWithResource(this, R.drawable.icon_play),
                    "NUll", "bleh bleh", broadcast);

            //rewind
            new RemoteAction(
                    Icon.createWithResource(this, R.drawable.icon_previous),
                    "NUll", "bleh bleh", broadcast);

            List<RemoteAction> arrayList = new ArrayList<>();

            return arrayList;
        } else {
            return null;
        }

    }

    /*
    Call this to enter PIP mode
    Will not work if user device doesn't support PIP
     */
    private void enterPIPMode() {

        try {

            if(mPlayerControlView!=null){
                mPlayerControlView.setVisibility(View.GONE);
            }

            handleEpisodeBottomSheet(View.GONE);


            int version = Build.VERSION.SDK_INT;

            // Without this feature, enterPictureInPictureMode is not attempted; brightness is
            // still reset and the flag still set.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                binding.playerView.setUseController(true);

                // The params builder exists only from API 26; older devices use the no-argument
                // call.
                if (version >= Build.VERSION_CODES.O) {
                    PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();

                    // set the pip actions.
                    builder.setActions(createPIPModeActions());

                    // finally enter the pip mode.
                    enterPictureInPictureMode(builder.build());
                } else {
                    enterPictureInPictureMode();
                }
            }

            // Clears the window brightness override so the small window follows the system
            // setting; the saved Player_brightness preference is left as it was.
            screenBrightnessOverRideOff();

            isInPIPMode = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isChangeInAudio picks the audio or the subtitle event property. Any failure is swallowed,
     * including a null response or media summary, so an analytics problem cannot interrupt the
     * language change that called it.
     */
    private void fireAudioOrSubtitleLanguageChangeEvents(boolean isChangeInAudio, String languageName) {

        try {

            if (isChangeInAudio) {
                CleverTapEvent.builder(this)
                        .addAudioLanguageChangeEventProperty(
                                responseForAllowedToWatch.getMediaSummary().getContentTitle(),
                                responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug(),
                                responseForAllowedToWatch.getMediaSummary().getMediaId(),
                                responseForAllowedToWatch.getMediaSummary().getContentId(), languageName)
                        .build().triggerEvent();
            } else {
                CleverTapEvent.builder(this)
                        .addSubtitleLanguageChangeEventProperty(
                                responseForAllowedToWatch.getMediaSummary().getContentTitle(),
                                responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug(),
                                responseForAllowedToWatch.getMediaSummary().getMediaId(),
                                responseForAllowedToWatch.getMediaSummary().getContentId(), languageName)
                        .build().triggerEvent();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends a player CTA event whose action label comes from the caller, such as "Lock Controller"
     * or "Seek Forward", along with the current title, slug and ids.
     */
    private void firePlayerCTAsEvents(String action) {

        try {
            CleverTapEvent.builder(this)
                    .addPlayerCTAsEventProperty("Player Screen",
                            action,

                            responseForAllowedToWatch.getMediaSummary().getContentTitle(),
                            responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug(),
                            responseForAllowedToWatch.getMediaSummary().getMediaId(),
                            responseForAllowedToWatch.getMediaSummary().getContentId())
                    .build().triggerEvent();
        } catch (Exception e) {

        }
    }

    private void firePlayerViewChangedEvents(int currentOrientation) {
        // Configuration changes that arrive while in picture-in-picture are not logged as view
        // changes.
        if (isInPIPMode) {
            return;
        }
        try {
            CleverTapEvent.builder(this)
                    .addPlayerViewChangedEventProperty("Player Screen",
                            currentOrientation,
                            responseForAllowedToWatch.getMediaSummary().getContentTitle(),
                            responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug(),
                            responseForAllowedToWatch.getMediaSummary().getMediaId(),
                            responseForAllowedToWatch.getMediaSummary().getContentId())
                    .build().triggerEvent();
        } catch (Exception e) {

        }
    }

    /**
     * Called by the analytics timer only while a player is ready and playing. The inner try lets
     * the Firebase event still be logged, with content_type only, when responseForAllowedToWatch
     * is null.
     */
    private void fireVideoViewPercentEvent() {
        try {
            Bundle bundle = new Bundle();

            try {
                bundle.putString("content_type", "LIVE_STREAMING_PLAYING");

                bundle.putString("LiveVariant", responseForAllowedToWatch.getFileURL());

            } catch (Exception e) {

            }
            mFirebaseAnalytics.logEvent("ViewLive_playing", bundle);

        } catch (Exception e) {

        }
    }


    /**
     * Fetches the episode list for this content. A non-empty JSON array shows the episodes button
     * and sheet, and an empty one or a network error hides them. If Gson returns null, as it does
     * for an empty body, size() throws; the catch leaves the earlier episode state unchanged.
     */
    private void getEpisodesByContentId(String contentId, String mediaId) {


        // Fills the URL template with, in order, the content id, the family-safe flag, the literal
        // "LANDSCAPE" and the media id.
        String finalURLToCall = String.format(ApiUrls.contentSummaryUrl,
                contentId,
                AppUtils.getFamilySafe(LivePlayerActivity.this),
                "LANDSCAPE",
                mediaId
                );

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                finalURLToCall,
                response -> {
                    try {

                        Type type = new TypeToken<ArrayList<NextEpisode>>() {
                        }.getType();
                        episodeArrayList = new Gson().fromJson(response, type);

                        if (episodeArrayList.size() > 0) {
                            setEpisodes(episodeArrayList);
                            isEpisodesAvailable = true;
                            handleEpisodeBottomSheet(View.VISIBLE);
                        } else {
                            isEpisodesAvailable = false;
                            handleEpisodeBottomSheet(View.GONE);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {

            try {
                handleEpisodeBottomSheet(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }) {
            // Sends no extra headers or form params; the request carries no authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Add the request to the RequestQueue.
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(LivePlayerActivity.this).addToRequestQueue(stringRequest, "FETCH_EPISODES_BY_CONTENT_ID");


    }

    /**
     * Applies the requested visibility only when episodes exist; otherwise both views are forced
     * GONE whatever the argument. For example, the controller appearing with an empty list passes
     * VISIBLE and both still end GONE. It needs initPlayerUIControls to have set
     * exo_season_or_episode_btn.
     */
    private void handleEpisodeBottomSheet(int visibilityGoneOrVisible) {

        if (isEpisodesAvailable) {
            this.exo_season_or_episode_btn.setVisibility(visibilityGoneOrVisible);
            this.binding.episodesBottomSheet.setVisibility(visibilityGoneOrVisible);

        } else {
            this.binding.episodesBottomSheet.setVisibility(View.GONE);
            this.exo_season_or_episode_btn.setVisibility(View.GONE);

        }

    }

    /*
    After a 4 second delay, let the sensor choose any of the four orientations.
     */
    private void handleOrientationSensor() {

        // Runs on the main looper after 4000 ms. It checks isFinishing and isDestroyed first so a
        // closed activity does not get an orientation request.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LivePlayerActivity.this != null && !LivePlayerActivity.this.isFinishing()) {
                    if (!LivePlayerActivity.this.isDestroyed()) {
                        LivePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }
                }
            }
        }, 4000);
    }

    /**
     * Updated by initPlayerUIControls, setEpisodes and onConfigurationChanged. The lock button
     * uses it to pick a fixed orientation, and setEpisodes uses it to pick the list direction.
     */
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Must run after the binding is set in onCreate, because it attaches the episodes sheet
     * behaviour to a bound view. A throw at any step skips the steps after it, including the
     * delayed orientation unlock.
     */
    private void init() {

        try {

            try {
                canvasCode = getIntent().getStringExtra("CANVAS_CODE");
                if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
                    canvasCode = CanvasCode.ALL.name();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            castContext = CastContext.getSharedInstance(this);
            castContext.setReceiverApplicationId("YOUR_CAST_RECEIVER_APP_ID");
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            initUserDetails();
            bottomSheetBehaviorEpisodes = BottomSheetBehavior.from(binding.episodesBottomSheet);

            // Collapsing shows the tab label row and resumes playback; expanding shows the episode
            // list with the title and pauses. Dragging, settling and hidden states change nothing.
            bottomSheetBehaviorEpisodes.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_COLLAPSED: {
                            binding.episodesBottomSheet.findViewById(R.id.tvEpisodeTabLabels).setVisibility(View.VISIBLE);
                            binding.episodesBottomSheet.findViewById(R.id.clEpisodesContainer).setVisibility(View.GONE);
                            if (mPlayer != null)
                                mPlayer.setPlayWhenReady(true);
                            break;
                        }
                        case BottomSheetBehavior.STATE_EXPANDED: {
                            binding.episodesBottomSheet.findViewById(R.id.tvEpisodeTabLabels).setVisibility(View.GONE);
                            binding.episodesBottomSheet.findViewById(R.id.clEpisodesContainer).setVisibility(View.VISIBLE);
                            ((TextView) binding.episodesBottomSheet.findViewById(R.id.tvEpisodeNameForBottomSheetTitle)).setText(contentTitle);
                            if (mPlayer != null)
                                mPlayer.setPlayWhenReady(false);
                            break;
                        }
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            // The default "255" gives 255 / 255f = 1.0, full brightness. A non-numeric saved value
            // throws NumberFormatException into the outer catch, and handleOrientationSensor is
            // then not scheduled.
            int currentBrightnessToSet = Integer.parseInt(AppUtils.getPreference("Player_brightness", "255", LivePlayerActivity.this));
            screenBrightness(currentBrightnessToSet);
            handleOrientationSensor();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private CastContext castContext;
    private CastPlayer castPlayer;

    @Override
    public void onCastSessionAvailable() {
        try {

            Log.e("CAST", "CONNETED");

            if (currentlyStreamingUrl.isEmpty()) {
                stopCastPlayer();
                releaseCastPlayer();
                return;
            }

            mPlayerControlView.setPlayer(castPlayer);

            //forward rewind
            mPlayerControlView.findViewById(R.id.exo_rew).setVisibility(View.GONE);
            mPlayerControlView.findViewById(R.id.exo_ffwd).setVisibility(View.GONE);

            Gson g = new Gson();

            // The item's title is the is-allowed request serialized as JSON, so the receiver gets
            // the request fields as metadata. The MIME type is fixed to HLS (M3U8).
            MediaItem mediaItem = new MediaItem.Builder()
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(g.toJson(responseForAllowedToWatch.getIsAllowedToWatchRequest())).build())
                    .setUri(responseForAllowedToWatch.getFileURL())
                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                    .build();

            // Starts the remote item at the local player's position, then pauses local playback so
            // only one device plays.
            castPlayer.setMediaItem(mediaItem, mPlayer.getCurrentPosition());

            mPlayer.setPlayWhenReady(false);
            castPlayer.setPlayWhenReady(true);
            castPlayer.prepare();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCastSessionUnavailable() {
        try {

            Log.e("CAST", "DISCONNECTED");

            mPlayerControlView.setPlayer(mPlayer);

            // forward rewind
            mPlayerControlView.findViewById(R.id.exo_rew).setVisibility(View.VISIBLE);
            mPlayerControlView.findViewById(R.id.exo_ffwd).setVisibility(View.VISIBLE);
            mPlayer.setPlayWhenReady(true);
            mPlayer.seekTo(castPlayer.getCurrentPosition());
            stopCastPlayer();
        } catch (Exception e) {

        }
    }

    private MediaRouteButton mediaRouteButton;

    /**
     * Does nothing when init failed to get a CastContext. Called from playURLWithAds, so every
     * playback start creates a new CastPlayer. It needs mediaRouteButton, which
     * initPlayerUIControls assigns just before.
     */
    private void initCast() {

        if (castContext != null) {
            // create the player
            castPlayer = new CastPlayer(castContext);
            castPlayer.setSessionAvailabilityListener(this);
            castContext.addCastStateListener(this);

            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);
            tintMediaRouterButton(Color.WHITE);

            // Shows the cast button for any state other than NO_DEVICES_AVAILABLE, including
            // devices found but not connected.
            if (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE)
                mediaRouteButton.setVisibility(View.VISIBLE);
            else
                mediaRouteButton.setVisibility(View.GONE);
        }
    }

    private void stopCastPlayer() {
        try {
            if (castPlayer != null)
                castPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the session listener before release so the released player reports no further
     * session changes to this activity.
     */
    private void releaseCastPlayer() {
        try {
            if (castPlayer != null) {
                castPlayer.setSessionAvailabilityListener(null);
                castPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCastStateChanged(int newState) {
        if (newState == CastState.NO_DEVICES_AVAILABLE)
            mediaRouteButton.setVisibility(View.GONE);
        else {
            if (mediaRouteButton.getVisibility() == View.GONE) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on every STATE_READY, so it rebuilds the settings sheet each time. Tab 0 is subtitles,
     * tab 1 languages and tab 2 quality. Each tab shows only its radio group and refills it from
     * current data when selected.
     */
    private void loadPlayerSettings() {

        bottomSheetBehaviorPlayerSettings = BottomSheetBehavior.from(binding.settingsBottomSheet);
        bottomSheetBehaviorPlayerSettings.setState(BottomSheetBehavior.STATE_COLLAPSED);

        LinearLayout bottomSheetContainer = binding.settingsBottomSheet.findViewById(R.id.bottom_sheet_swipeable_container);


        RadioGroup radioGroupQualitySelector = binding.settingsBottomSheet.findViewById(R.id.radioGroupQualitySelector);
        RadioGroup radioGroupLanguages = binding.settingsBottomSheet.findViewById(R.id.radioGroupLanguages);
        RadioGroup radioGroupSubtitles = binding.settingsBottomSheet.findViewById(R.id.radioGroupSubtitles);


        // close bottom sheet when cross btn clicked
        ImageView ivClose = binding.settingsBottomSheet.findViewById(R.id.activity_player_music_screen_item_ic_close);
        ivClose.setOnClickListener(v -> {
            bottomSheetBehaviorPlayerSettings.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });

        // setup the bottom sheet listeners

        TabLayout tabLayout = binding.settingsBottomSheet.findViewById(R.id.tlBottomSheetContainer);
        // Clearing first keeps repeated calls from stacking several tab listeners.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    radioGroupQualitySelector.setVisibility(View.GONE);
                    radioGroupLanguages.setVisibility(View.GONE);
                    radioGroupSubtitles.setVisibility(View.VISIBLE);
                    populateSubtitlesSelectionRadioGroup(radioGroupSubtitles);
                } else {
                    if (tab.getPosition() == 1) {
                        radioGroupQualitySelector.setVisibility(View.GONE);
                        radioGroupLanguages.setVisibility(View.VISIBLE);
                        radioGroupSubtitles.setVisibility(View.GONE);
                        populateLanguagesSelectionRadioGroup(radioGroupLanguages);

                    } else {
                        if (tab.getPosition() == 2) {
                            radioGroupQualitySelector.setVisibility(View.VISIBLE);
                            radioGroupLanguages.setVisibility(View.GONE);
                            radioGroupSubtitles.setVisibility(View.GONE);
                            populateQualitySelectionRadioGroup(radioGroupQualitySelector);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Selecting the quality tab fires onTabSelected and fills the quality group. If tab 2 is
        // already selected, TabLayout reports a reselect, whose handler is empty, and the group
        // keeps its earlier contents.
        tabLayout.getTabAt(2).select();

        List<VideoSourceInfo> videoSourceInfoList = getLanguagesIfAny();
        if (videoSourceInfoList != null) {
            // The TabLayout's first child holds the tab views. Child 1, the languages tab, is
            // shown only when the response lists video sources.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            vg.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            vg.getChildAt(1).setVisibility(View.GONE);

        }

        List<MediaItem.Subtitle> subtitlesList = getSubtitlesIfAny();
        // getSubtitlesIfAny returns a list in every case, so this size check cannot meet null.
        // Child 0, the subtitles tab, hides when the list is empty.
        if (subtitlesList.size() > 0) {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            vg.getChildAt(0).setVisibility(View.VISIBLE);
        } else {
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            vg.getChildAt(0).setVisibility(View.GONE);

        }

    }

    /**
     * Method to populate the quality radio group with values
     */
    public void populateQualitySelectionRadioGroup(RadioGroup radioGroup) {


        radioGroup.setTag(CONTENT_NOT_AVAILABLE);

        ViewGroup.MarginLayoutParams lp = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, AppUtils.dpToPx(15));

        radioGroup.removeAllViews();

        // getCurrentMappedTrackInfo returns null before tracks are known, and the lines below
        // dereference it without a check.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                trackSelector.getCurrentMappedTrackInfo();


        final int rendererIndex = 0;
        int index = rendererIndex;
        TrackGroupArray mappedTrackGroup = mappedTrackInfo.getTrackGroups(rendererIndex);
        DefaultTrackSelector.Parameters trackSelectorParameters = trackSelector.getParameters();
        DefaultTrackSelector.SelectionOverride override = trackSelectorParameters.getSelectionOverride(index, mappedTrackGroup);
        int selectedGroupIndex = 0;
        int[] selectedTracks = null;
        // Without an override, group 0 is listed and nothing is forced, which is what the Auto
        // entry stands for.
        if (override != null) {
            selectedGroupIndex = override.groupIndex;
            selectedTracks = override.tracks;
        }

        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        // With no video groups the method returns, and the group keeps its CONTENT_NOT_AVAILABLE
        // tag and no buttons.
        if (trackGroups.length == 0) {
            return;
        }

        int groupIndex = selectedGroupIndex;
        TrackGroup group = trackGroups.get(groupIndex);
        String[] trackNames = null;
        trackNames = new String[group.length + 1];
        for (int i = 0; i < group.length; i++) {
            Format trackFormat = group.getFormat(i);
            String role = TrackLabels.describeFormat(trackFormat);
            String labels = TrackLabels.qualityLabel(role);
            trackNames[i] = labels;
        }

        // with no override the last entry ("Auto quality") is the selected one
        int selectedIndex = selectedTracks == null ? group.length : selectedTracks[0];
        int finalSelectedIndex = selectedIndex;
        trackNames[trackNames.length - 1] = "Auto quality";
        String[] finalSelectionValues = trackNames;


        // Detached while buttons are checked in code, so the initial setChecked calls do not apply
        // an override.
        radioGroup.setOnCheckedChangeListener(null);
        for (int i = 0; i < trackNames.length; i++) {
            String language = trackNames[i];

            RadioButton rb = new RadioButton(LivePlayerActivity.this);
            rb.setLayoutParams(lp);
            rb.setText(language);
            rb.setTextColor(getResources().getColor(R.color.white));
            // The tag is the button's index as a string; the listener parses it back to index both
            // trackNames and the group's tracks.
            rb.setTag("" + i);
            radioGroup.addView(rb);
            rb.setChecked(finalSelectedIndex == i);

        }
        radioGroup.setTag("AVAIL");
        int finalGroupIndex = groupIndex;

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    String tag = (String) checkedRadioButton.getTag();
                    int index = Integer.parseInt(tag);
                    // Builds from the parameters captured when this group was filled, not from
                    // trackSelector's current ones, and applies the result as the whole new
                    // parameter set.
                    DefaultTrackSelector.Parameters parameters = trackSelectorParameters;
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
                    String language = finalSelectionValues[index];
                    // The Auto entry clears overrides for renderer 0 so adaptive selection takes
                    // over; any other entry replaces them with a single-track override on the
                    // listed group.
                    if (language.equalsIgnoreCase("Auto quality")) {
                        parametersBuilder.clearSelectionOverrides(rendererIndex);
                    } else {
                        DefaultTrackSelector.SelectionOverride selectionOverride =
                                new DefaultTrackSelector.SelectionOverride(finalGroupIndex, index);

                        parametersBuilder.clearSelectionOverrides(rendererIndex);
                        parametersBuilder.setSelectionOverride(
                                rendererIndex, trackGroups, selectionOverride);
                    }
                    trackSelector.setParameters(parametersBuilder);

                }
            }
        });


    }


    /**
     * Lists the response's video sources by language, with each button tagged with its language
     * code. The button whose code matches LANG_CODE from the intent, compared case-insensitively,
     * is checked; with no LANG_CODE, none is. A null source list leaves the group empty and tagged
     * CONTENT_NOT_AVAILABLE.
     */
    private void populateLanguagesSelectionRadioGroup(RadioGroup radioGroup) {

        radioGroup.removeAllViews();

        List<VideoSourceInfo> videoSourceInfoList = getLanguagesIfAny();
        if (videoSourceInfoList != null) {


            radioGroup.setTag("AVAIL");

            ViewGroup.MarginLayoutParams lp = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, AppUtils.dpToPx(15));


            radioGroup.setOnCheckedChangeListener(null);
            for (int i = 0; i < videoSourceInfoList.size(); i++) {
                VideoSourceInfo videoSourceInfo = videoSourceInfoList.get(i);

                RadioButton rb = new RadioButton(LivePlayerActivity.this);
                rb.setLayoutParams(lp);
                rb.setText(videoSourceInfo.getLanguage());
                rb.setTextColor(getResources().getColor(R.color.white));
                rb.setTag(videoSourceInfo.getLanguageCode());
                radioGroup.addView(rb);
                rb.setChecked(getLastSelectedLangFromIntent().equalsIgnoreCase(videoSourceInfo.getLanguageCode()));

            }


            // A language change restarts the activity instead of switching tracks. ISALLOWED_POJO
            // is dropped so onCreate requests entitlement again with the new LANG_CODE, and
            // PLAYER_POSITION carries the current position into the new instance's seek.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton rb = (RadioButton) group.findViewById(checkedId);
                    if (rb != null) {
                        String langCode = (String) rb.getTag();
                        fireAudioOrSubtitleLanguageChangeEvents(true, "" + langCode);
                        String contentId = responseForAllowedToWatch.getMediaSummary().getContentId();
                        String mediaId = responseForAllowedToWatch.getMediaSummary().getMediaId();

                        getIntent().removeExtra("ISALLOWED_POJO");
                        getIntent().removeExtra("LANG_CODE");
                        getIntent().removeExtra("PLAYER_POSITION");
                        // getLatestPlayerPosition returns 0 unless the player is ready, and 0
                        // makes playURLWithAds skip the seek after recreate.
                        getIntent().putExtra("PLAYER_POSITION", getLatestPlayerPosition());
                        getIntent().putExtra("LANG_CODE", langCode);
                        getIntent().putExtra("CONTENT_ID", contentId);
                        getIntent().putExtra("MEDIA_ID", mediaId);
                        recreate();

                    }


                }
            });

        } else {
            radioGroup.setTag(CONTENT_NOT_AVAILABLE);
        }

    }


    /**
     * Lists text tracks from renderer 2 across all its groups and adds a final "Disable subtitles"
     * entry. The tag is set to CONTENT_NOT_AVAILABLE first, and the same needs apply as for the
     * quality group: mapped track info must exist, and an empty renderer returns early.
     */
    public void populateSubtitlesSelectionRadioGroup(RadioGroup radioGroup) {


        radioGroup.setTag(CONTENT_NOT_AVAILABLE);


        ViewGroup.MarginLayoutParams lp = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, AppUtils.dpToPx(15));

        radioGroup.removeAllViews();

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                trackSelector.getCurrentMappedTrackInfo();

        final int rendererIndex = 2;
        int index = rendererIndex;
        TrackGroupArray mappedTrackGroup = mappedTrackInfo.getTrackGroups(rendererIndex);
        DefaultTrackSelector.Parameters trackSelectorParameters = trackSelector.getParameters();
        DefaultTrackSelector.SelectionOverride override = trackSelectorParameters.getSelectionOverride(index, mappedTrackGroup);
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        if (trackGroups.length == 0) {
            return;
        }


        ArrayList<TrackOption> allItems = new ArrayList<TrackOption>();

        // Only tracks whose MIME type is text and whose language is non-empty are listed. Each
        // TrackOption records its track and group index so a selection can be turned back into an
        // override.
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                Format format = group.getFormat(trackIndex);
                if (MimeTypes.isText(format.sampleMimeType)) {
                    if (!TextUtils.isEmpty(format.language)) {
                        allItems.add(
                                new TrackOption(
                                        trackIndex,
                                        groupIndex,
                                        TrackLabels.describeFormat(group.getFormat(trackIndex))
                                )
                        );
                    }
                }
            }
        }
        // The -1, -1 indexes mark the entry that matches no real track; the listener recognises it
        // by its label.
        allItems.add(
                new TrackOption(
                        -1,
                        -1,
                        "Disable subtitles"
                )
        );


        // Defaults to the last entry, Disable. For example, English and French tracks in groups 0
        // and 1 give [English, French, Disable], and index 2 is checked unless an override points
        // at one of the tracks.
        int selectedIndex = allItems.size() - 1;
        if (override != null) { // If there's a selection override for this renderer, find the corresponding item.
            selectedIndex = TrackLabels.indexOfTrack(allItems, override.groupIndex, override.tracks[0]);
        }

        String[] titles = TrackLabels.getTrackLabels(allItems);
        String[] finalSelectionValues = titles;
        radioGroup.setOnCheckedChangeListener(null);
        for (int i = 0; i < titles.length; i++) {
            String language = titles[i];

            RadioButton rb = new RadioButton(LivePlayerActivity.this);
            rb.setLayoutParams(lp);
            rb.setText(language);
            rb.setTextColor(getResources().getColor(R.color.white));
            rb.setTag("" + i);
            radioGroup.addView(rb);
            rb.setChecked(selectedIndex == i);
            // Set inside the loop, but the Disable entry guarantees at least one pass, so the
            // group always ends tagged AVAIL when this point is reached.
            radioGroup.setTag("AVAIL");

        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    String tag = (String) checkedRadioButton.getTag();
                    int index = Integer.parseInt(tag);
                    try {
                        // The event is wrapped in its own try so an analytics failure cannot stop
                        // the track change below.
                        fireAudioOrSubtitleLanguageChangeEvents(false, allItems.get(index).getLabel());
                    } catch (Exception e) {
                    }
                    DefaultTrackSelector.Parameters parameters = trackSelectorParameters;
                    DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
                    String language = finalSelectionValues[index];
                    // Disabling both clears overrides and turns the text renderer off; choosing a
                    // track turns the renderer back on before setting the override, otherwise a
                    // renderer disabled earlier would stay off.
                    if (language.equalsIgnoreCase("Disable subtitles")) {
                        parametersBuilder.clearSelectionOverrides(rendererIndex);
                        parametersBuilder.setRendererDisabled(rendererIndex, true);
                    } else {
                        TrackOption selectionItem = TrackLabels.findTrackByLabel(trackGroups, allItems, finalSelectionValues[index]);
                        DefaultTrackSelector.SelectionOverride selectionOverride =
                                new DefaultTrackSelector.SelectionOverride(selectionItem.getGroupIndex(), selectionItem.getTrackIndex());

                        parametersBuilder.clearSelectionOverrides(rendererIndex);
                        parametersBuilder.setRendererDisabled(rendererIndex, false);
                        parametersBuilder.setSelectionOverride(
                                rendererIndex, trackGroups, selectionOverride);
                    }
                    trackSelector.setParameters(parametersBuilder);


                }
            }
        });


    }


    /**
     * Returns null, never an empty list, when any link in the chain is missing or the list is
     * empty, so callers only test for null.
     */
    private List<VideoSourceInfo> getLanguagesIfAny() {
        if (responseForAllowedToWatch != null && responseForAllowedToWatch.getMediaSummary() != null &&
                responseForAllowedToWatch.getMediaSummary().getContentSource() != null &&
                responseForAllowedToWatch.getMediaSummary().getContentSource().getVideoSourceInfo() != null &&
                responseForAllowedToWatch.getMediaSummary().getContentSource().getVideoSourceInfo().size() > 0) {
            return responseForAllowedToWatch.getMediaSummary().getContentSource().getVideoSourceInfo();
        } else {
            return null;
        }
    }

    /**
     * Builds one WebVTT subtitle per entry with a non-empty file id, addressed as mediaFilesUrl
     * plus that id and tagged with its language code. An exception, such as a null response or
     * subtitle list, returns whatever was collected before it, possibly nothing.
     */
    private ArrayList<MediaItem.Subtitle> getSubtitlesIfAny() {
        ArrayList<MediaItem.Subtitle> subtitleList = new ArrayList<>();
        try {
            for (Subtitles subtitles : responseForAllowedToWatch.getMediaSummary().getContentSource().getSubtitles()) {
                if (subtitles.getFileId() != null && !subtitles.getFileId().equalsIgnoreCase("")) {
                    subtitleList.add(new MediaItem.Subtitle(
                            Uri.parse(ApiUrls.mediaFilesUrl + subtitles.getFileId()),
                            "text/vtt", subtitles.getLanguageCode()));
                }
            }
        } catch (Exception e) {

        }
        return subtitleList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.clt_tabLayout_roseBg));


        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Must come before init and setListeners, since both reach views through the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.live_player);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (getIntent() != null) {
            String contentId = getIntent().getStringExtra("CONTENT_ID");
            String mediaId = getIntent().getStringExtra("MEDIA_ID");
            String title = getIntent().getStringExtra("MEDIA_TITLE");
            String langCode = getIntent().getStringExtra("LANG_CODE"); // might return null
            if(getIntent().getSerializableExtra("ISALLOWED_POJO")!=null){
                try {
                    this.responseForAllowedToWatch = (ResponseForAllowedToWatch) getIntent().getSerializableExtra("ISALLOWED_POJO");
                }catch (Exception e) {

                }
            }

            // finish() does not end onCreate, so the return is needed to stop the setup below from
            // running without ids.
            if (contentId == null || contentId.length() == 0) {
                finish();
                return;
            }

            if (mediaId == null || mediaId.length() == 0) {
                finish();
                return;
            }

            init();
            setListeners();

            contentTitle = title == null ? "" : title;

            // The episode request runs in parallel with playback setup; its callback touches views
            // that initPlayerUIControls assigns, and a throw there is caught inside the callback.
            getEpisodesByContentId(contentId, mediaId);

            if(responseForAllowedToWatch!=null && responseForAllowedToWatch.getFileURL()!=null){
                playURL(responseForAllowedToWatch);
            }else{
                // play the video.
                isAllowedToWatch(contentId, mediaId, langCode);
            }




        } else {
            finish();
        }


    }


    /**
     * Ads play only when the response allows them and gives a non-empty ad URL starting with
     * "http", which also covers "https". Any other value plays the stream with no ad tag.
     */
    private void playURL(ResponseForAllowedToWatch data) {

        if (data.isShowAds() && data.getAdsUrl() != null && data.getAdsUrl().length() > 0) {
            if (data.getAdsUrl().startsWith("http")) {
                playURLWithAds(data, data.getAdsUrl());
            } else {
                playURLWithAds(data, null);
            }
        } else {
            playURLWithAds(data, null);
        }

    }

    /**
     * Starts or restarts playback of the response's file URL. The player and its data source are
     * built once per activity instance; later calls reuse it, swap the media item and build a new
     * ads loader. initPlayerUIControls must run before togglePlayerProgressBar, because that
     * method uses views the first one looks up.
     */
    private void playURLWithAds(ResponseForAllowedToWatch responseForAllowedToWatch, String adServerURL) {

        String finalURL = responseForAllowedToWatch.getFileURL();
        currentlyStreamingUrl = finalURL;
        initPlayerUIControls();
        togglePlayerProgressBar(true);
        Uri uri = Uri.parse(finalURL);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        // The previous loader is released before a new item is set so no old ad session stays
        // attached to the player or its overlay.
        releaseAdsLoader();

        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(uri)
                .setAdTagUri(adServerURL)
                .setSubtitles(getSubtitlesIfAny())
                .build();

        if (mPlayer == null) {

            DefaultMediaSourceFactory defaultMediaSourceFactory;
            String userAgent = Util.getUserAgent(this, getApplicationContext().getApplicationInfo().packageName);
            // Uses the app's user agent, the bandwidth meter as transfer listener, 8000 ms connect
            // and read timeouts, and allows redirects between http and https.
            DefaultHttpDataSourceFactory
                    dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, 8000, 8000, true);


            defaultMediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory)
                    .setAdsLoaderProvider(unusedAdTagUri -> imaAdsLoader)
                    .setAdViewProvider(binding.playerView);

            // Adds the cookie header to the factory's default request properties, so every
            // manifest and segment request carries it. This happens only when the player is first
            // built.
            injectSignedCookiesCloudfrontIfAvailable(dataSourceFactory);

            trackSelector = new DefaultTrackSelector(this);

            mPlayer = new SimpleExoPlayer.Builder(this)
                    .setMediaSourceFactory(defaultMediaSourceFactory)
                    .setTrackSelector(trackSelector)
                    .build();


            mPlayer.addListener(new Player.EventListener() {

                @Override
                public void onPlaybackStateChanged(int state) {

                    // Each STATE_READY rebuilds the settings sheet from the current tracks and
                    // hides the spinner; BUFFERING shows it again. Other states leave the spinner
                    // as it is.
                    if (state == Player.STATE_READY) {
                        loadPlayerSettings();
                        togglePlayerProgressBar(false);

                    } else if (state == Player.STATE_BUFFERING) {
                        /*
                        When the video starts buffering, make sure we show the progressbar
                         */
                        togglePlayerProgressBar(true);
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    try {
                        // A BehindLiveWindowException means playback fell outside the available
                        // live window. Seeking to the default position, the live edge, and
                        // preparing again resumes playback; other errors go to the interface's
                        // default handler.
                        if (error != null && error.getCause() instanceof BehindLiveWindowException) {
                            // If behind, seek to the live point.
                            mPlayer.seekToDefaultPosition();
                            mPlayer.prepare();
                            return;
                        }
                    } catch (Exception e) {

                    }
                    Player.EventListener.super.onPlayerError(error);
                }

                @Override
                public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
                    Player.EventListener.super.onTimelineChanged(timeline, reason);
                }
            });

            mPlayer.setPlayWhenReady(true);

            binding.playerView.setPlayer(mPlayer);


        }

        // Create the ads loader when it's needed.
        imaAdsLoader = new ImaAdsLoader.Builder(this).build();
        imaAdsLoader.setPlayer(mPlayer);

        mPlayer.setMediaItem(mediaItem);
        // A position carried over from a language change resumes there; 0 or absent starts at the
        // stream's default position.
        if(getLastPlayerPositionFromIntent()>0){
            mPlayer.seekTo(getLastPlayerPositionFromIntent());
        }
        mPlayer.prepare();

        initCast();
        logPlayContent();
        EventBus.getDefault().post(new QOSParamsUpdateEvent());

        // The episodes button and sheet follow the controller's visibility, still gated by whether
        // episodes exist.
        binding.playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {

                if (bottomSheetBehaviorEpisodes != null) {

                    if (visibility == View.VISIBLE) {
                        handleEpisodeBottomSheet(View.VISIBLE);
                    } else {
                        handleEpisodeBottomSheet(View.GONE);
                    }
                }

            }
        });

        // Refreshes the external-link button for the response being played.
        this.showFloatingButton(responseForAllowedToWatch);
    }

    /**
     * Saves the 0–255 seek bar value as a string and applies it as a 0–1 window brightness. For
     * example, 128 becomes 128 / 255f ≈ 0.502.
     */
    private void screenBrightness(int i) {
        AppUtils.savePreference("Player_brightness", i + "", this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = i / 255f;
        getWindow().setAttributes(lp);
    }

    private void screenBrightnessOverRideOff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // -1 is the window value for no override, so the system brightness applies again.
        lp.screenBrightness = -1;
        getWindow().setAttributes(lp);
    }


    /**
     * If signed cookies are sent, inject them into the data source as a Cookie request header.
     */
    private void injectSignedCookiesCloudfrontIfAvailable(DefaultHttpDataSourceFactory dataSourceFactory) {

        try {
            if (!responseForAllowedToWatch.isSignedCookies()) {
                return;
            }

            // get cookies
            String policy = responseForAllowedToWatch.getCookiePolicy();
            String signature = responseForAllowedToWatch.getCookieSignature();
            String keyPairId = responseForAllowedToWatch.getCookieKeyPairId();

            if (policy != null && policy.length() > 0) {
                // create cookie string
                String cookieString = "CloudFront-Policy=" + policy + ";"
                        + "CloudFront-Signature=" + signature + ";"
                        + "CloudFront-Key-Pair-Id=" + keyPairId;
                dataSourceFactory.getDefaultRequestProperties().set("Cookie", cookieString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also nulls the field and clears the overlay frame so no ad views from the released loader
     * stay on screen.
     */
    private void releaseAdsLoader() {
        try {
            if (imaAdsLoader != null) {
                imaAdsLoader.release();
                imaAdsLoader = null;
                binding.playerView.getOverlayFrameLayout().removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {

        // Collapsing through the close icon also resumes playback through the sheet callback set
        // in init.
        binding.episodesBottomSheet.findViewById(R.id.activity_player_music_screen_item_ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBehaviorEpisodes.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });


    }

    /**
     * Opens the subscription screen with the current canvas code; callers finish this activity
     * afterwards where they need to.
     */
    private void showSubscribeDialog(String msg) {
        Intent intent = new Intent(this, NewSubscriptionActivity.class);
        intent.putExtra("CANVAS_CODE", canvasCode);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Resumes playback that onStop paused when the user comes back.
        if (mPlayer != null && !mPlayer.getPlayWhenReady()) {
            mPlayer.setPlayWhenReady(true);

        }
    }


    @Override
    protected void onStop() {
        // Pairs with the register call in onStart, so EventBus events reach this activity only
        // between onStart and onStop.
        EventBus.getDefault().unregister(this);

        if (mPlayer != null && mPlayer.getPlayWhenReady()) {
            mPlayer.setPlayWhenReady(false);
        }

        super.onStop();
    }


    /*
    Enters PIP mode when the device supports it, otherwise falls back to the default back behaviour.
     */
    @Override
    public void onBackPressed() {

        if (!AppUtils.isPipEnabled(this)) {
            finish();
            return;
        }
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            enterPIPMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        enterPIPMode();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Leaving PiP restores the controller hidden by enterPIPMode. Entering needs no work here
        // because enterPIPMode already did it.
        if (!isInPictureInPictureMode) {
            isInPIPMode = false;
            if (mPlayerControlView != null) {
                mPlayerControlView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Works out the stream's host name, the ping latency to it and the network type, and writes
     * them straight into the activity's fields from the background thread. It holds the activity
     * only through a weak reference and copies the stream URL at construction.
     */
    private static class EvaluateNetworkPerformanceAsyncTask extends AsyncTask<String, String, String> {

        private WeakReference<LivePlayerActivity> activityReference;
        String url = "";

        // only retain a weak reference to the activity
        private EvaluateNetworkPerformanceAsyncTask(LivePlayerActivity context) {
            url = context.currentlyStreamingUrl;
            activityReference = new WeakReference<>(context);

        }

        /**
         * Gives back the activity only while it is still referenced and not finishing; otherwise
         * null, and every write in doInBackground is skipped.
         */
        public <T> LivePlayerActivity getInstance(WeakReference<LivePlayerActivity> context) {
            if (context != null) {
                if (context.get() != null) {
                    if (!context.get().isFinishing()) {
                        return context.get();
                    }
                }
            }
            return null;
        }

        @Override
        protected String doInBackground(String... params) {

            // Nothing is added to this object, so the task's result is always the text "{}".
            JSONObject jsonObject = new JSONObject();
            String hostName = "";

            try {
                //Host
                String pattern = "(http[s]?:\\/\\/)?([^\\/\\s]+\\/)(.*)";
                Pattern r = Pattern.compile(pattern);

                // Now create matcher object.
                Matcher m = r.matcher(url);
                LivePlayerActivity actObj = getInstance(activityReference);

                if (actObj != null) {

                    // Each match overwrites the host, so the last match wins. When nothing
                    // matches, hostName stays empty and the activity's field keeps its previous
                    // value.
                    while (m.find()) {
                        actObj.currentHostName = m.group(2);
                        actObj.currentHostName = actObj.currentHostName.replace("/", "");
                        hostName = actObj.currentHostName;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

                LivePlayerActivity actObj = getInstance(activityReference);

                if (actObj != null) {
                    actObj.currentHostName = "unknown";
                }

            }

            try {
                /*latency*/
                String pingOutput = AppUtils.pingHost(hostName, "3");
                // Takes the text from the first '=', then the part after the first '/', then the
                // part up to the next '/'. For "= 1.2/3.4/5.6 ms" the latency is "3.4".
                pingOutput = pingOutput.substring(pingOutput.indexOf("="), pingOutput.length()).trim();
                pingOutput = pingOutput.substring(pingOutput.indexOf('/') + 1, pingOutput.length()).trim();
                String latency = pingOutput.substring(0, pingOutput.indexOf('/'));
                // The parse only checks the result is numeric. A non-numeric value, or output with
                // no '=' or '/', throws, and the latency is recorded as "-1".
                Double.parseDouble(latency);

                LivePlayerActivity actObj = getInstance(activityReference);

                if (actObj != null) {
                    actObj.currentHostLatency = latency;
                }
            } catch (Exception e) {
                e.printStackTrace();

                LivePlayerActivity actObj = getInstance(activityReference);

                if (actObj != null) {
                    actObj.currentHostLatency = "-1";
                }
            }

            try {

                LivePlayerActivity actObj = getInstance(activityReference);

                if (actObj != null) {
                    // A failure here records "unknown" instead, so the analytics fields always get
                    // a value when the activity is still alive.
                    actObj.currentNetworkType = AppUtils.getNetworkType(actObj);
                }
            } catch (Exception e) {

                LivePlayerActivity actObj = getInstance(activityReference);

                if (actObj != null) {
                    actObj.currentNetworkType = "unknown";
                }
                e.printStackTrace();
            }

            return jsonObject.toString();
        }

        @Override
        protected void onPostExecute(String result) {

        }

    }


    /*
     * Logs the live stream start event and starts periodic analytics.
     * */
    private void logPlayContent() {

        try {

            Bundle bundle = new Bundle();

            try {

                bundle.putString("content_type", "LIVE_STREAMING");

                bundle.putString("LiveVariant", responseForAllowedToWatch.getFileURL());

            } catch (Exception e) {

            }


            mFirebaseAnalytics.logEvent("ViewLive_started", bundle);


            setCurrentAnalyticsSessionID();

            trackProgressAndSendToAnalytics(bundle);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gson returns null for an empty preference string, so a token with no saved user details
     * still leaves userInfo null while marking the user logged in.
     */
    private void initUserDetails() {

        if (OauthTokenHelper.getToken(this) != null) {
            userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this), UserInfo.class);
            isLoggedin = true;
        } else {
            isLoggedin = false;
        }
    }

    /*
    Set tracebility for the requests.
     */
    private void setCurrentAnalyticsSessionID() {
        if (userInfo != null && userInfo.getId() != null) {
            currentAnalyticsSessionID = System.currentTimeMillis() + "#" + userInfo.getId();
        } else {
            currentAnalyticsSessionID = "anonymous";
        }
    }

    /*
    Sends the playback progress to analytics every 30 seconds while playing.
     */
    private void trackProgressAndSendToAnalytics(Bundle bundle) {

        // cancel and existing timers
        if (analyticsTimer != null) {
            analyticsTimer.cancel();
        }

        // init new timer
        analyticsTimer = new Timer();

        analyticsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(() -> {
                try {
                    // Reports only while playback is requested and the player is READY, so paused
                    // or buffering time is not sent.
                    if (mPlayer != null) {
                        if (mPlayer.getPlayWhenReady()) {
                            if (mPlayer.getPlaybackState() == Player.STATE_READY) {
                                playerCurrentPosition = mPlayer.getCurrentPosition();
                                playerTotalDurationMs = mPlayer.getDuration();
                                sendToVideoAnalytics(playerCurrentPosition, bundle);
                                fireVideoViewPercentEvent();
                            }
                        }
                    }


                    // While casting, the local player is paused by onCastSessionAvailable, so only
                    // this block reports. After a session ends the cast player is stopped and no
                    // longer READY.
                    if (castPlayer != null) {
                        if (castPlayer.getPlayWhenReady()) {
                            if (castPlayer.getPlaybackState() == Player.STATE_READY) {
                                playerCurrentPosition = castPlayer.getCurrentPosition();
                                playerTotalDurationMs = castPlayer.getDuration();
                                sendToVideoAnalytics(playerCurrentPosition, bundle);
                                fireVideoViewPercentEvent();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                });
            }
        }, 1L, SEND_TO_ANALYTICS_FREQUENCY);

    }

    /**
     * Looks up the custom controller's views and wires their listeners. It runs on every
     * playURLWithAds call, so listeners are set again each time. It also records the current
     * orientation for the lock button.
     */
    private void initPlayerUIControls() {

        mPlayerControlView = binding.playerView.findViewById(R.id.exo_controller);

        mPlayerControlView.findViewById(R.id.exo_settings);

        leftBackward = mPlayerControlView.findViewById(R.id.media_route_live_container);
        View exo_next_btn = mPlayerControlView.findViewById(R.id.exo_next);
        mediaRouteButton = (MediaRouteButton) mPlayerControlView.findViewById(R.id.media_route_button);


        TextView exo_position = mPlayerControlView.findViewById(R.id.exo_position);
        ImageView ivRatioButton = mPlayerControlView.findViewById(R.id.ivRatio);
        View exo_rew_btn = mPlayerControlView.findViewById(R.id.exo_rew);
        View exo_fwd_btn = mPlayerControlView.findViewById(R.id.exo_ffwd);


        exo_settings_button = mPlayerControlView.findViewById(R.id.exo_settings);
        exo_go_live_btn = mPlayerControlView.findViewById(R.id.go_live_btn);
        binding.lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lock button's tag holds its state. Locking hides the controller and fixes
                // orientation to the sensor variant of the current one, for example sensor
                // landscape when in landscape; unlocking brings back full sensor rotation.
                String tag = (String) view.getTag();
                if (tag.equalsIgnoreCase("locked")) {
                    binding.playerView.setUseController(true);
                    binding.playerView.showController();
                    binding.ivLock.setImageResource(R.drawable.ic_lock_closed);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    firePlayerCTAsEvents("Unlock Controller");
                    view.setTag("unlocked");
                } else {
                    binding.playerView.setUseController(false);
                    binding.playerView.hideController();
                    binding.ivLock.setImageResource(R.drawable.ic_lock_open);
                    if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }
                    firePlayerCTAsEvents("Lock Controller");
                    view.setTag("locked");
                }
            }

        });

        // For a live stream the default position is the live edge, so this jumps back to live
        // after a pause or rewind.
        exo_go_live_btn.setOnClickListener(goLiveView -> {
            try {
                if (mPlayer != null)
                    mPlayer.seekToDefaultPosition();
            } catch (Exception ignore) {
            }

        });
        // Toggles between zoom (crop) and fit resize modes and swaps the icon to match; it does
        // nothing before a player exists.
        ivRatioButton.setOnClickListener(resizeClickView -> {
            if (mPlayer != null) {
                if (binding.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                    binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    Glide.with(LivePlayerActivity.this).load(R.drawable.exo_default_controls_resize_fit).into(ivRatioButton);

                } else {
                    binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    Glide.with(LivePlayerActivity.this).load(R.drawable.exo_default_controls_crop).into(ivRatioButton);
                }
            }

        });

        exo_progress_bar = mPlayerControlView.findViewById(R.id.exo_progress_bar);
        exoPlayPauseBtnContainer = mPlayerControlView.findViewById(R.id.exo_play_pause_container);
        brightnessSeekBar = mPlayerControlView.findViewById(R.id.seekBar1);
        volumeSeekBar = mPlayerControlView.findViewById(R.id.seekBar2);


        ImageView ivBrightnessIcon = mPlayerControlView.findViewById(R.id.ivBrightnessIcon);
        ImageView ivVolumeIcon = mPlayerControlView.findViewById(R.id.ivVolumeIcon);

        View exo_back_btn = mPlayerControlView.findViewById(R.id.exo_back_btn);

        exo_season_or_episode_btn = mPlayerControlView.findViewById(R.id.exo_season_episode_btn);

        // Set before the seek bar listener is attached, so this initial progress does not write
        // the preference back or change window brightness.
        int currentBrightness = Integer.parseInt(AppUtils.getPreference("Player_brightness", "100", LivePlayerActivity.this));
        brightnessSeekBar.setProgress(currentBrightness);

        // Icon bands: below 50 is low, 50 to 179 is medium, 180 and above is high. For example,
        // the default 100 shows medium.
        if (currentBrightness < 50) {
            ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_low);
        } else if (currentBrightness < 180) {
            ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_medium);
        } else {
            ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_high);
        }

        try {
            if (audioManager != null) {

                // The volume bar uses the music stream's own scale, one step per volume index, so
                // its progress can be passed straight to setStreamVolume.
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // max volume of music stream
                volumeSeekBar.setMax(maxVolume);
                volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            }

            volumeSeekBar.setVisibility(View.VISIBLE);
            updateVolumeIconAccordingToValue(volumeSeekBar, ivVolumeIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // wire the season selection btn click
        exo_season_or_episode_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehaviorEpisodes != null) {
                    bottomSheetBehaviorEpisodes.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });


        exo_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        exo_fwd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips by 10000 ms from the local player's position; while casting, these buttons
                // are hidden by onCastSessionAvailable.
                mPlayer.seekTo(mPlayer.getCurrentPosition() + 10 * 1000);
                firePlayerCTAsEvents("Seek Forward");
            }
        });

        exo_rew_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPlayer.seekTo(mPlayer.getCurrentPosition() - 10 * 1000);
                firePlayerCTAsEvents("Seek Backward");

            }
        });
        exo_settings_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetBehaviorPlayerSettings != null) {
                    bottomSheetBehaviorPlayerSettings.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        /* Set the listeners to the seek bar to change brightness */
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, whether from a drag or set in code, saves the value and
                // applies brightness at once.
                screenBrightness(seekBar.getProgress());
                if (seekBar.getProgress() < 50) {
                    ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_low);
                } else if (seekBar.getProgress() < 180) {
                    ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_medium);
                } else {
                    ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_high);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                try {

                    if (audioManager != null) {

                        // Flag 0 changes volume without showing the system volume panel.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    }
                    updateVolumeIconAccordingToValue(seekBar, ivVolumeIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        currentOrientation = getResources().getConfiguration().orientation;
    }

    /**
     * Starts from a hidden button with no listener, so a response without an external link cannot
     * keep an earlier one. The button is shown only when hasExtenalLink is "yes" in any case and
     * the second external URL is non-empty. A click that no app can handle is swallowed.
     */
    public void showFloatingButton(ResponseForAllowedToWatch video) {
        try {
            binding.externalLinkButton.setVisibility(View.GONE);
            binding.externalLinkButton.setOnClickListener(null);

            if (video.getMediaSummary() == null) {
                return;
            }

            if (video.getMediaSummary().getHasExtenalLink() != null) {
                if (video.getMediaSummary().getHasExtenalLink() != null &&
                        video.getMediaSummary().getHasExtenalLink().equalsIgnoreCase("yes") &&
                        video.getMediaSummary().getExternalUrlTwo() != null
                        && video.getMediaSummary().getExternalUrlTwo().length() != 0) {
                    binding.externalLinkButton.setVisibility(View.VISIBLE);
                    binding.externalLinkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {
                                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.getMediaSummary().getExternalUrlTwo()));
                                startActivity(appIntent);
                            } catch (Exception ae) {

                            }


                        }
                    });
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Stores the is-allowed request on the response so onCastSessionAvailable can send it to the
     * receiver. When a token exists, the access token is put in the request's user id field first.
     */
    private void injectCustomFields(ResponseForAllowedToWatch watchDataObject, IsAllowedToWatchRequest isAllowedToWatchRequest) {

        try {
            if (OauthTokenHelper.getToken(this) != null && OauthTokenHelper.getToken(this).getAccessToken() != null) {
                isAllowedToWatchRequest.setUserId(OauthTokenHelper.getToken(this).getAccessToken());
            }
            watchDataObject.setIsAllowedToWatchRequest(isAllowedToWatchRequest);
        } catch (Exception e) {

        }
    }

    /**
     * POSTs the request as JSON, using the request's toString() as the body; if that text is not
     * valid JSON, the JSONException is caught and no request is sent. Success stores the response
     * and hands it to processIsAllowedResponse; a network error shows a toast and closes the
     * activity.
     */
    private void isAllowedToWatch(String contentId, String mediaId, String languageCode) {

        try {

            IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();

            isAllowedToWatchRequest.setContentId(contentId);
            isAllowedToWatchRequest.setMediaId(mediaId);
            isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType(this));
            isAllowedToWatchRequest.setLanguageCode((languageCode == null ? "" : languageCode));


            String url = ApiUrls.isAllowedWatchUrl;
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, new JSONObject(isAllowedToWatchRequest.toString()),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                ResponseForAllowedToWatch data = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                                if (data != null) {
                                    responseForAllowedToWatch = data;
                                    injectCustomFields(responseForAllowedToWatch, isAllowedToWatchRequest);
                                    processIsAllowedResponse(data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    try {
                        Toast.makeText(LivePlayerActivity.this, getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();
                        finish();

                    } catch (Exception e) {

                    }

                }

            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The authorization header is added only when a token with an access token
                    // exists; otherwise the request goes without one.
                    if (OauthTokenHelper.getToken(LivePlayerActivity.this) != null && OauthTokenHelper.getToken(LivePlayerActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(LivePlayerActivity.this).getAccessToken());
                    }
                    return headers;
                }

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }
            };

            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "IS_ALLOWED_TO_WATCH");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays when isMessage is true and otherwise branches on the error code. Subscription
     * problems, a region mismatch and a missing login leave for another screen and finish this
     * one. Geo-blocking, GENERIC and unknown codes only show a toast and leave the activity open
     * without playback. A null error code throws to the caller's catch.
     */
    private void processIsAllowedResponse(ResponseForAllowedToWatch data) {
        // play video and show ads
        if (data.isMessage()) {
            // play the video file
            playURL(data);
        } else {
            if (data.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
                // show geo blocked message
                Toast.makeText(this, getString(R.string.geoblocked_error_message), Toast.LENGTH_SHORT).show();
            } else if (data.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
                showSubscribeDialog(CommonEnums.SKIP_FINISHED.toString());
                finish();
            } else if (data.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
                Toast.makeText(this, "Kindly Login to continue..", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, LoginOrRegistrationActivityNew.class));
                finish();
            } else if (data.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
                showSubscribeDialog(CommonEnums.SKIP_FINISHED.toString());
                finish();
            } else if (data.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
                // show the generic error.
                Toast.makeText(this, getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();

            } else if (data.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
                Toast.makeText(this, getString(R.string.invalid_subscription_message), Toast.LENGTH_SHORT).show();
                showSubscribeDialog(CommonEnums.SKIP_FINISHED.toString());
                finish();
            } else {
                Toast.makeText(this, getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Tints the cast icon from AppUtils and installs it as the route button's indicator; needs
     * mediaRouteButton to be assigned.
     */
    private void tintMediaRouterButton(int colour) {

        try {

            // get the actual media route
            Drawable mediaRouteDrawable = AppUtils.getCastIcon(this);

            // tint it.
            DrawableCompat.setTint(mediaRouteDrawable, colour);

            // set the tint
            mediaRouteButton.setRemoteIndicatorDrawable(mediaRouteDrawable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Thresholds are 30% and 80% of the bar's max. With a max of 15, lower is 4.5 and higher is
     * 12: 0 to 4 shows low, 5 to 11 medium, and 12 to 15 high.
     */
    private void updateVolumeIconAccordingToValue(SeekBar seekBar, ImageView ivVolumeIcon) {

        double lower = seekBar.getMax() * 0.3;
        double higher = seekBar.getMax() * 0.8;

        if (seekBar.getProgress() < lower) {
            ivVolumeIcon.setImageResource(R.drawable.ic_speaker_low);
        } else if (seekBar.getProgress() < higher) {
            ivVolumeIcon.setImageResource(R.drawable.ic_speaker_medium);
        } else {
            ivVolumeIcon.setImageResource(R.drawable.ic_speaker_high);
        }

    }

    /**
     * Swaps the play/pause container and the spinner so only one is visible; both views come from
     * initPlayerUIControls.
     */
    private void togglePlayerProgressBar(boolean show) {
        if (show) {
            // show the progressbar
            exoPlayPauseBtnContainer.setVisibility(View.GONE);
            exo_progress_bar.setVisibility(View.VISIBLE);
        } else {
            // hide the progressbar
            exoPlayPauseBtnContainer.setVisibility(View.VISIBLE);
            exo_progress_bar.setVisibility(View.GONE);
        }
    }


    /**
     * Sends video play time analytics to the server
     */

    public void sendToVideoAnalytics(long currentTime, Bundle firebaseBundle) {

        String group_id = firebaseBundle.getString("group_id");
        String item_name = firebaseBundle.getString("item_name");
        String item_id = firebaseBundle.getString("item_id");
        String item_variant = firebaseBundle.getString("item_variant");
        // With the bundle from logPlayContent only content_type is set, so the group, item and
        // variant values are null, and season and episode become the text "null" through string
        // concatenation.
        String trailerOrMovie = firebaseBundle.getString("content_type");
        String episodeNumber = firebaseBundle.getString("EPISODE_NUMBER");
        String seasonNumber = firebaseBundle.getString("SEASON_NUMBER");

        String lang = getIntent().getStringExtra("LANG_CODE");

        final String stats = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", LivePlayerActivity.this);

        if (stats.length() == 0) {
            return;
        }

        UserInfo user = new Gson().fromJson(stats, UserInfo.class);

        if (user == null || user.getId() == null) {
            return;
        }

        AnalyticsPojo analyticsPojo = new AnalyticsPojo();

        analyticsPojo.setUn(user.getUsername());
        analyticsPojo.setUi(user.getId());
        analyticsPojo.setFn(user.getFullName());
        analyticsPojo.setMi(group_id);
        analyticsPojo.setVi(item_id);
        // Language falls back to "hi" when the intent has no LANG_CODE.
        analyticsPojo.setLa(lang == null ? "hi" : lang);
        analyticsPojo.setEt("PLAY");
        // Position in whole seconds as text: 95400 ms becomes "95".
        analyticsPojo.setSt(currentTime / 1000 + "");
        analyticsPojo.setPl("ANDROID");
        analyticsPojo.setMt(item_name);
        analyticsPojo.setVt(item_variant);
        analyticsPojo.setSn(seasonNumber + "");
        analyticsPojo.setEn(episodeNumber + "");
        analyticsPojo.setV("v2");
        analyticsPojo.setHt(currentHostName);
        analyticsPojo.setLt(currentHostLatency);
        analyticsPojo.setNt(currentNetworkType);
        analyticsPojo.setSi(currentAnalyticsSessionID);
        // The trailer flag is true only when content_type equals TRAILER; "LIVE_STREAMING" gives
        // false.
        if (trailerOrMovie != null)
            analyticsPojo.setIt(trailerOrMovie.equalsIgnoreCase(TRAILER));
        else
            analyticsPojo.setIt(false);

        final String requestBody = new Gson().toJson(analyticsPojo);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.addNewEventUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("PlayerAnalytics", "SENT");
                // Posts a QOS update on each successful send; the onMessage subscriber in this
                // activity handles it with no action.
                EventBus.getDefault().post(new QOSParamsUpdateEvent());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("PlayerAnalytics", error.toString());
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // The JSON body is sent as UTF-8 bytes to match the content type above.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return null;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                Log.e("VOLLY ERROR", volleyError.toString());
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response parseNetworkResponse(NetworkResponse response) {

                return super.parseNetworkResponse(response);
            }
        };

        VolleySingleton.getInstance(LivePlayerActivity.this).addToRequestQueue(stringRequest, "ADD_RECENTLY_WATCHED");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(QOSParamsUpdateEvent event) {

    }

    /**
     * Rebuilds the episodes sheet from scratch on each call, removing old views first: the list
     * scrolls horizontally in landscape and vertically otherwise. Choosing an episode collapses
     * the sheet and restarts the activity for that content id.
     */
    private void setEpisodes(ArrayList<NextEpisode> episodesDAOs) {

        currentOrientation = getResources().getConfiguration().orientation;


        LinearLayout llSeasonAndEpisodeTabContainer = binding.episodesBottomSheet.findViewById(R.id.llSeasonAndEpisodeTabContainer);

        llSeasonAndEpisodeTabContainer.removeAllViews();

        String tabLabel = "Episodes";
        layoutPlayerScreenSeasonWithHorizontalScrollViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.list_text_core, null, false);
        layoutPlayerScreenSeasonWithHorizontalScrollViewBinding.textView.setText(tabLabel);


        SeasonOrEpisodeRecViewAdapter layoutPlayerScreenSeasonRecyclerViewItemBinding = new SeasonOrEpisodeRecViewAdapter(episodesDAOs, currentOrientation, canvasCode, new SeasonOrEpisodeRecViewAdapter.OnEpisodeOptionsClick() {
            @Override
            public void onClick(NextEpisode episodeObject) {
                try {

                    if (bottomSheetBehaviorEpisodes != null) {
                        bottomSheetBehaviorEpisodes.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }

                    String contentId = episodeObject.getContentId();
                    String mediaId = responseForAllowedToWatch.getMediaSummary().getMediaId();
                    // Dropping ISALLOWED_POJO and PLAYER_POSITION makes the new episode go through
                    // a fresh entitlement check and start at its default position. LANG_CODE is
                    // kept, and MEDIA_ID is taken from the current response.
                    getIntent().removeExtra("ISALLOWED_POJO");
                    getIntent().removeExtra("PLAYER_POSITION");
                    getIntent().putExtra("CONTENT_ID", contentId);
                    getIntent().putExtra("MEDIA_ID", mediaId);
                    recreate();
                } catch (Exception e) {

                }
            }
        });


        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutPlayerScreenSeasonWithHorizontalScrollViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        } else {

            layoutPlayerScreenSeasonWithHorizontalScrollViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }

        layoutPlayerScreenSeasonWithHorizontalScrollViewBinding.recyclerView.setAdapter(layoutPlayerScreenSeasonRecyclerViewItemBinding);
        llSeasonAndEpisodeTabContainer.addView(layoutPlayerScreenSeasonWithHorizontalScrollViewBinding.getRoot());

    }

    /**
     * The seek time is queued first, while the player can still report its position; the ads
     * loader, cast player, cast listener, player and timer are released afterwards.
     */
    @Override
    protected void onDestroy() {

        /*
          Before the activity dies, send the current player position to the server
           */
        sendMovieSeekTimeToServer();


        releaseAdsLoader();
        releaseCastPlayer();
        if (castContext != null) {
            castContext.removeCastStateListener(this);
        }

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();

        }

        if (analyticsTimer != null) {
            analyticsTimer.cancel();
        }

        super.onDestroy();
    }

    /*
    Logs the stop event and queues the current player position for continue watching.
     */
    private void sendMovieSeekTimeToServer() {


        try {
            Bundle bundle = new Bundle();

            try {
                bundle.putString("content_type", "LIVE_STREAMING_STOPPED");

                bundle.putString("LiveVariant", responseForAllowedToWatch.getFileURL());

            } catch (Exception e) {

            }
            mFirebaseAnalytics.logEvent("ViewLive_stopped", bundle);

        } catch (Exception e) {

        }

        try {
            if (responseForAllowedToWatch == null) {
                return;
            } else {
                if (responseForAllowedToWatch.getWatchHistoryId() == null || responseForAllowedToWatch.getWatchHistoryId().length() == 0) {
                    return;
                }
            }

            if (OauthTokenHelper.getToken(this) == null) {
                return;
            }

            if (OauthTokenHelper.getToken(LivePlayerActivity.this).getAccessToken() == null) {
                return;
            }
            // don't save the position while an ad is playing
            if (mPlayer != null && mPlayer.isPlayingAd()) {
                return;
            }

            if (mPlayer != null) {
                playerCurrentPosition = mPlayer.getCurrentPosition();
                playerTotalDurationMs = mPlayer.getDuration();
            }

            JSONObject pojo = new JSONObject();

            try {
                pojo.put("id", responseForAllowedToWatch.getWatchHistoryId());
                // Clamping matters for live streams: getDuration returns a negative unset value
                // when the length is unknown, and that becomes 0 here.
                if (playerCurrentPosition < 0) {
                    playerCurrentPosition = 0;
                }
                if (playerTotalDurationMs < 0) {
                    playerTotalDurationMs = 0;
                }
                // Sent in whole seconds: 125400 ms becomes 125.
                pojo.put("seekTime", playerCurrentPosition / 1000L);
                pojo.put("totalTime", playerTotalDurationMs / 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }


            Data data = new Data.Builder()
                    .putString("MovieSeekTimePojo", pojo.toString())
                    .putString("auth", "bearer " + OauthTokenHelper.getToken(LivePlayerActivity.this).getAccessToken())
                    .build();

            // only run when a network connection is available
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest movieSeekTimeOrDurationWorkRequest = new OneTimeWorkRequest.Builder(AddToContinueWatchingWorker.class)
                    .setInputData(data)
                    .setConstraints(constraints)
                    .build();

            WorkManager.getInstance(LivePlayerActivity.this).enqueue(movieSeekTimeOrDurationWorkRequest);


        } catch (Exception e) {

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered here and unregistered in onStop, so the activity receives events only while
        // visible.
        EventBus.getDefault().register(this);

    }

    /**
     * A close request is acted on only while the activity is in picture-in-picture mode; otherwise
     * it is ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void pipEvents(ClosePIPEvent event) {

        try{
            if(isInPIPMode){
                finish();
            }
        }catch (Exception e){

        }

    }

    /**
     * Rebuilds the episode list so its scroll direction matches the new orientation, then logs the
     * view change, which is skipped while in PiP.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            currentOrientation = newConfig.orientation;
            setEpisodes(episodeArrayList);
            firePlayerViewChangedEvents(currentOrientation);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GestureDetector callbacks: each returns false or does nothing, so none consumes a gesture.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Returns empty instead of null so equalsIgnoreCase in the language list can be called
     * directly.
     */
    private String getLastSelectedLangFromIntent() {

        try {
            String langCode = getIntent().getStringExtra("LANG_CODE");
            return langCode == null ? "" : langCode;
        } catch (Exception e) {
            return "";
        }

    }
    /**
     * Returns 0 when the extra is absent; playURLWithAds seeks only for values above 0.
     */
    private long getLastPlayerPositionFromIntent() {

        try {
            return getIntent().getLongExtra("PLAYER_POSITION", 0L);
        } catch (Exception e) {
            return 0L;
        }

    }

    /**
     * Returns the position only when the player is READY and past 0. Otherwise it returns 0, so a
     * language change made during buffering restarts at the live edge instead of an old position.
     */
    private long getLatestPlayerPosition() {

        try {

            if (mPlayer != null) {
                if (mPlayer.getPlaybackState() == Player.STATE_READY) {
                    if (mPlayer.getCurrentPosition() > 0) {
                        return mPlayer.getCurrentPosition();
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } catch (Exception e) {

            return 0;
        }

    }

}
