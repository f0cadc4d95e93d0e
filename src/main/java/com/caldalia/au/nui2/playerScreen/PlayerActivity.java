/*
 * Plays one content item full screen with ExoPlayer, with optional IMA ads, Google Cast hand-off
 * and picture-in-picture. onCreate either plays a ResponseForAllowedToWatch passed in the intent
 * or first asks the server through isAllowedToWatch; both paths meet in playURL, which builds the
 * player, ads loader and media item and starts analytics. The response is kept in a field that
 * many later helpers read, so they assume it is set and guard with try blocks. Changing the audio
 * language, video quality or episode rewrites the activity's own intent extras and calls
 * recreate(), so the new instance starts again from those extras. A 30 second timer reports
 * playback progress, and onDestroy queues a WorkManager job with the last position.
 */
package com.caldalia.au.nui2.playerScreen;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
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
import androidx.annotation.RequiresApi;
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
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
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
import com.caldalia.au.BackgroundServices.imli.ImliAudioService;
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
import com.caldalia.au.R;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.appSettingScreen.pojos.VideoQualityPojo;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Subtitles;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.VideoSourceInfo;
import com.caldalia.au.nui2.playerScreen.adapters.SeasonOrEpisodeRecViewAdapter;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import com.caldalia.au.nui2.playerScreen.pojos.NextEpisode;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import com.caldalia.au.nui2.subscriptionScreen.NewSubscriptionActivity;
import com.caldalia.au.nui2.ullu.subscriptionScreen.UlluSubscriptionActivity;
import com.caldalia.au.nui2.watchHistory.AddToContinueWatchingWorker;

import app.databinding.ListTextCoreBinding;
import app.databinding.VideoLayoutBaseBinding;
import app.player.PlayerState;
import app.subtitles.TrackLabels;
import app.subtitles.TrackOption;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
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

public class PlayerActivity extends AppCompatActivity implements GestureDetector.OnGestureListener, SessionAvailabilityListener, CastStateListener {

    public static final String MOVIE = "MOVIE";
    /**
     * Compared, ignoring case, with the content_type entry of the analytics bundle in
     * sendToVideoAnalytics to set the trailer flag of a progress event.
     */
    public static final String TRAILER = "TRAILER";
    /**
     * Tag put on a settings radio group that has nothing to offer; a group that does get buttons
     * is tagged "AVAIL" instead.
     */
    public static final String CONTENT_NOT_AVAILABLE = "CONTENT_NOT_AVAILABLE";
    /**
     * Last known orientation, refreshed in initPlayerUIControls, setEpisodes and
     * onConfigurationChanged. The lock button and the exit from picture-in-picture use it to pin
     * the screen to the matching sensor orientation.
     */
    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * The single repeating progress timer. trackProgressAndSendToAnalytics cancels any earlier one
     * before starting a new one, and onDestroy cancels it.
     */
    private Timer analyticsTimer;
    /**
     * Sent with every progress event. setCurrentAnalyticsSessionID replaces it with the current
     * time in milliseconds joined to the user id by '#'.
     */
    private String currentAnalyticsSessionID = "anonymous";
    /**
     * Last sampled position and duration in milliseconds. The analytics timer and
     * sendMovieSeekTimeToServer both write them, so the latter can still report the last sampled
     * values when mPlayer is null.
     */
    private long playerCurrentPosition = 0;
    private long playerTotalDurationMs = 0;
    /**
     * Interval between progress reports: 1000 * 30 ms, that is 30 seconds.
     */
    private final int SEND_TO_ANALYTICS_FREQUENCY = 1000 * 30;//30secs
    /**
     * Host name, ping latency and network type written by EvaluateNetworkPerformanceAsyncTask and
     * copied into each progress event. They stay empty strings until that task writes them.
     */
    private String currentHostName = "";
    private String currentHostLatency = "";
    private String currentNetworkType = "";
    private UserInfo userInfo;
    /**
     * URL given to the player by playURLWithAds. While it is still empty, a new cast session is
     * stopped instead of taking over playback.
     */
    private String currentlyStreamingUrl = "";
    private String contentTitle;
    /**
     * Authorization and media details for the item on screen, taken from the ISALLOWED_POJO extra
     * or parsed from the server reply. It can still be null while the request is in flight.
     */
    private ResponseForAllowedToWatch responseForAllowedToWatch;
    /**
     * Created in the first playURLWithAds call only, and stopped and released in onDestroy.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * Built together with mPlayer. The subtitle tab reads and changes its parameters for renderer
     * index 2.
     */
    private DefaultTrackSelector trackSelector;
    private CastContext castContext;
    private CastPlayer castPlayer;
    private FirebaseAnalytics firebaseAnalytics;
    private View leftBackward;
    private BottomSheetBehavior bottomSheetBehaviorPlayerSettings;
    private PlayerControlView mPlayerControlView;
    private MediaRouteButton mediaRouteButton;
    private AudioManager audioManager;
    private View exo_settings_button;
    private VerticalSeekBar brightnessSeekBar;
    private VerticalSeekBar volumeSeekBar;
    private View exo_season_or_episode_btn;
    private View exo_progress_bar;
    private View exoPlayPauseBtnContainer;
    private BottomSheetBehavior bottomSheetBehaviorEpisodes;
    /**
     * Set by the episode request. While it is false, handleEpisodeBottomSheet keeps the episode
     * button and sheet hidden whatever visibility it is asked for.
     */
    private boolean isEpisodesAvailable = false;
    private ArrayList<NextEpisode> episodeArrayList = new ArrayList<>();
    /**
     * Set by enterPIPMode and cleared when the activity leaves picture-in-picture. While true,
     * view-change events are skipped and a ClosePIPEvent finishes the activity.
     */
    private boolean isInPIPMode = false;
    private GestureDetector backwardGesture;
    private GestureDetector swapUpGesture;

    /**
     * Rebuilt on each playURLWithAds call. The media source factory's ads loader provider reads
     * this field each time it runs, so it gets the loader built after the factory itself.
     */
    private ImaAdsLoader imaAdsLoader;
    private boolean mBackStackLost;
    /**
     * Chooses between the ULLU endpoints and subscription screen and the default ones: any value
     * that contains ULLU, ignoring case, takes the ULLU branch.
     */
    private String canvasCode;
    private VideoLayoutBaseBinding binding;
    private ListTextCoreBinding layoutPlayerScreenSeasonWithHorizontalScrollViewBinding;


    /**
     * Starts at CanvasCode.ALL so the field is non-null before init reads the CANVAS_CODE extra.
     */
    public PlayerActivity() {
        this.canvasCode = CanvasCode.ALL.name();
    }

    /**
     * Returns null below Android O, where RemoteAction is not available. enterPIPMode calls it
     * only on O and later.
     */
    private List<RemoteAction> createPIPModeActions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final int PENDING_INTENT_REQUEST_CODE = 1;
            PendingIntent broadcastIntent = PendingIntent
                    .getBroadcast(this, PENDING_INTENT_REQUEST_CODE, new Intent(this, PipReceivers.class), AppUtils.getPendingIntentFlags(PendingIntent.FLAG_ONE_SHOT));

            // the actions are created, but an empty list is handed to the PiP params
            RemoteAction nextAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_pip_play), "NUll", "bleh bleh", broadcastIntent);
            RemoteAction prevAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_pip_pause), "NUll", "bleh bleh", broadcastIntent);
            RemoteAction pauseAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_pip_next), "NUll", "bleh bleh", broadcastIntent);
            return new ArrayList<>();
        }
        return null;
    }

    /**
     * Hides the controller and the episode sheet before shrinking. If the device has the
     * picture-in-picture feature it enters the mode, using the params builder on O and later and
     * the no-argument call before that. It then drops the window brightness override and marks the
     * activity as in picture-in-picture. Any exception is printed and swallowed.
     */
    private void enterPIPMode() {
        try {
            if (mPlayerControlView != null) {
                mPlayerControlView.setVisibility(View.GONE);
            }
            handleEpisodeBottomSheet(View.GONE);
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                binding.playerView.setUseController(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PictureInPictureParams.Builder pipParamsBuilder = new PictureInPictureParams.Builder();
                    pipParamsBuilder.setActions(createPIPModeActions());
                    enterPictureInPictureMode(pipParamsBuilder.build());
                } else {
                    enterPictureInPictureMode();
                }
            }

            screenBrightnessOverRideOff();
            isInPIPMode = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a CleverTap event for an audio switch (isAudio true) or a subtitle switch, tagged with
     * the current item's title, slug, media id and content id. Any failure, such as a null
     * summary, is ignored so the switch itself still goes ahead.
     */
    private void fireAudioOrSubtitleLanguageChangeEvents(boolean isAudio, String language) {
        try {
            if (isAudio) {
                CleverTapEvent.builder(this)
                        .addAudioLanguageChangeEventProperty(
                                responseForAllowedToWatch.getMediaSummary().getContentTitle(),
                                responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug(),
                                responseForAllowedToWatch.getMediaSummary().getMediaId(),
                                responseForAllowedToWatch.getMediaSummary().getContentId(), language)
                        .build()
                        .triggerEvent();
            } else {
                CleverTapEvent.builder(this)
                        .addSubtitleLanguageChangeEventProperty(
                                responseForAllowedToWatch.getMediaSummary().getContentTitle(),
                                responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug(),
                                responseForAllowedToWatch.getMediaSummary().getMediaId(),
                                responseForAllowedToWatch.getMediaSummary().getContentId(), language)
                        .build()
                        .triggerEvent();
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Records a tap on a player control under the "Player Screen" label, with the same item
     * details. Errors are ignored.
     */
    private void firePlayerCTAsEvents(String buttonTapped) {
        try {

            CleverTapEvent.builder(this)
                    .addPlayerCTAsEventProperty("Player Screen", buttonTapped,
                            responseForAllowedToWatch.getMediaSummary().getContentTitle(),
                            responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug(),
                            responseForAllowedToWatch.getMediaSummary().getMediaId(),
                            responseForAllowedToWatch.getMediaSummary().getContentId())
                    .build()
                    .triggerEvent();


        } catch (Exception ignored) {

        }

    }

    /**
     * Reports an orientation change, except while in picture-in-picture, so resizing into the
     * small window is not counted as a view change.
     */
    private void firePlayerViewChangedEvents(int orientation) {
        if (isInPIPMode) {
            return;
        }
        try {

            CleverTapEvent.builder(this)
                    .addPlayerViewChangedEventProperty("Player Screen", orientation,
                            responseForAllowedToWatch.getMediaSummary().getContentTitle(),
                            responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug(),
                            responseForAllowedToWatch.getMediaSummary().getMediaId(),
                            responseForAllowedToWatch.getMediaSummary().getContentId())
                    .build()
                    .triggerEvent();

        } catch (Exception ignored) {

        }

    }

    private void fireVideoViewPercentEvent() {
        try {

            // Whole-number percentage watched: 450000 ms played of 1800000 ms gives 25. A zero
            // duration throws ArithmeticException in the long division, and the empty catch
            // absorbs it. The result is only logged.
            long percentage = (playerCurrentPosition * 100) / playerTotalDurationMs;
            Log.e("PER", "" + percentage);

        } catch (Exception ignored) {

        }
    }

    /**
     * Loads the episode list for this content and shows or hides the episode sheet from it. The
     * ULLU canvas uses the partner summary URL.
     */
    private void getEpisodesByContentId(String contentId, String mediaId) {
        String baseUrl = (canvasCode.toLowerCase().contains(CanvasCode.ULLU.name().toLowerCase())) ?
                ApiUrls.partnerContentSummaryUrl : ApiUrls.contentSummaryUrl;
        // The URL template takes the content ID, the family-safe flag, the fixed "LANDSCAPE" value and the
        // media ID, in that order.
        String url = String.format(baseUrl,
                contentId, AppUtils.getFamilySafe(this), "LANDSCAPE", mediaId);
        // On success Gson fills episodeArrayList. A non-empty list is rendered by setEpisodes, and
        // the flag is set before handleEpisodeBottomSheet runs, because that method hides
        // everything while the flag is false. An empty list hides the sheet. A null parse result
        // makes size() throw inside the try, and the previous state is kept.
        StringRequest stringRequest = new StringRequest
                (Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        try {
                            Gson gson = new Gson();
                            episodeArrayList = gson.fromJson(response, new TypeToken<ArrayList<NextEpisode>>() {
                            }.getType());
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
                    }
                }, new Response.ErrorListener() {
                    // Any request failure hides the episode controls.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            handleEpisodeBottomSheet(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }) {

            // No extra headers or form parameters are sent with this GET.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }


        };
        // The shared retry policy is applied. The FETCH_EPISODES_BY_CONTENT_ID tag labels the
        // request in the shared queue.
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).
                addToRequestQueue(stringRequest, "FETCH_EPISODES_BY_CONTENT_ID");
    }

    /**
     * Returns the audio-language sources of the current item. It returns null, never an empty
     * list, when the response, any link of the chain or the list is missing or empty, and callers
     * treat null as "no language choice".
     */
    private List<VideoSourceInfo> getLanguagesIfAny() {
        if (responseForAllowedToWatch != null &&
                responseForAllowedToWatch.getMediaSummary() != null &&
                responseForAllowedToWatch.getMediaSummary().getContentSource() != null
                && responseForAllowedToWatch.getMediaSummary().getContentSource().getVideoSourceInfo() != null
                && responseForAllowedToWatch.getMediaSummary().getContentSource().getVideoSourceInfo().size() > 0) {
            return responseForAllowedToWatch.getMediaSummary().getContentSource().getVideoSourceInfo();
        } else {
            return null;
        }
    }

    /**
     * Resume position in milliseconds from the PLAYER_POSITION extra, or 0 when it is absent.
     * playURLWithAds treats 0 as "start from the beginning".
     */
    private long getLastPlayerPositionFromIntent() {
        long position = 0;
        try {
            position = getIntent().getLongExtra("PLAYER_POSITION", 0);
        } catch (Exception e) {

        }
        return position;
    }

    /**
     * Language code from the LANG_CODE extra, or an empty string when it is missing, so callers
     * can compare it without a null check.
     */
    private String getLastSelectedLangFromIntent() {
        String langCode;
        try {
            langCode = getIntent().getStringExtra("LANG_CODE");
            if (langCode == null) {
                return "";
            } else {
                return langCode;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the current position only when the player exists, is ready and is past 0, and 0
     * otherwise. A recreate triggered while buffering therefore restarts from the beginning.
     */
    private long getLatestPlayerPosition() {
        long position = 0;
        try {
            if (mPlayer != null && mPlayer.getPlaybackState() == Player.STATE_READY) {
                if (mPlayer.getCurrentPosition() > 0) {
                    position = mPlayer.getCurrentPosition();
                }
            }
        } catch (Exception e) {

        }
        return position;
    }

    /**
     * Builds one WebVTT subtitle entry for each subtitle with a non-empty file id. Its URI is
     * ApiUrls.mediaFilesHostUrl with the file id appended, and it carries the subtitle's language
     * code. If any link of the chain is null, the catch returns whatever was added so far, which
     * may be an empty list but is never null.
     */
    private ArrayList<MediaItem.Subtitle> getSubtitlesIfAny() {
        ArrayList<MediaItem.Subtitle> subtitles = new ArrayList<>();
        try {
            for (Subtitles subtitle : responseForAllowedToWatch.getMediaSummary().getContentSource().getSubtitles()) {
                if (subtitle.getFileId() != null && !subtitle.getFileId().equalsIgnoreCase("")) {
                    subtitles.add(new MediaItem.Subtitle(Uri.parse(ApiUrls.mediaFilesHostUrl + subtitle.getFileId()), MimeTypes.TEXT_VTT, subtitle.getLanguageCode()));
                }
            }
        } catch (Exception ignored) {

        }
        return subtitles;
    }

    /**
     * Shows or hides the in-controller episode button and the episode sheet together. It uses
     * exo_season_or_episode_btn, which is assigned in initPlayerUIControls, so a call before that
     * throws NullPointerException; the callers that can run earlier wrap it in try blocks.
     */
    private void handleEpisodeBottomSheet(int viewState) {
        if (isEpisodesAvailable) {
            exo_season_or_episode_btn.setVisibility(viewState);
            binding.primaryView.setVisibility(viewState);
        } else {
            binding.primaryView.setVisibility(View.GONE);
            exo_season_or_episode_btn.setVisibility(View.GONE);
        }
    }

    private void handleOrientationSensor() {

        // After 4000 ms this lets the sensor choose any orientation, unless the activity is
        // finishing or destroyed by then, so a late run cannot act on a dead activity.
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (PlayerActivity.this == null || PlayerActivity.this.isFinishing()) {
                            return;
                        }
                        if (PlayerActivity.this.isDestroyed()) {
                            return;
                        }
                        PlayerActivity.this.setRequestedOrientation(ActivityInfo.
                                SCREEN_ORIENTATION_FULL_SENSOR);
                    }
                },
                4000);
    }

    /**
     * Reads the canvas code, then sets up Cast, Firebase analytics, the episode sheet and the
     * saved brightness, and schedules the orientation release. It must run after setContentView
     * because it uses binding.
     */
    private void init() {
        try {
            // A missing or empty CANVAS_CODE falls back to CanvasCode.ALL.
            canvasCode = getIntent().getStringExtra("CANVAS_CODE");
            if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
                canvasCode = CanvasCode.ALL.name();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            castContext = CastContext.getSharedInstance(this);
            String receiverId = "CAST_RECEIVER_APP_ID";
            castContext.setReceiverApplicationId(receiverId);

            firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            bottomSheetBehaviorEpisodes = BottomSheetBehavior.from(binding.primaryView);
            // Expanding the episode sheet pauses playback and shows the title header. Collapsing
            // it hides the header, shows the cross and resumes playback. Other states leave
            // playback alone.
            bottomSheetBehaviorEpisodes.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_EXPANDED:
                            binding.primaryView.findViewById(R.id.ivCross).setVisibility(View.GONE);
                            binding.primaryView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
                            ((TextView) binding.primaryView.findViewById(R.id.tvTitle)).setText(contentTitle);
                            if (mPlayer != null) {
                                mPlayer.setPlayWhenReady(false);
                            }

                            break;
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            binding.primaryView.findViewById(R.id.ivCross).setVisibility(View.VISIBLE);
                            binding.primaryView.findViewById(R.id.line1).setVisibility(View.GONE);
                            if (mPlayer != null) {
                                mPlayer.setPlayWhenReady(true);
                            }

                            break;
                        case BottomSheetBehavior.STATE_SETTLING:
                            break;
                        case BottomSheetBehavior.STATE_HIDDEN:
                            break;
                        case BottomSheetBehavior.STATE_DRAGGING:
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
            // Stored level on the 0 to 255 scale, defaulting to 255. A non-numeric preference
            // throws NumberFormatException, which is caught below. screenBrightness writes the
            // value back, so the later read in initPlayerUIControls normally finds a stored value
            // and does not use its own default of 100.
            int currentBrightness = Integer.parseInt(AppUtils.getPreference("Player_brightness", "255", this));
            screenBrightness(currentBrightness);
            handleOrientationSensor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the CastPlayer, registers this activity for session and cast-state callbacks, and
     * wires and tints the route button. It needs mediaRouteButton from initPlayerUIControls, which
     * playURLWithAds runs first. The button is shown unless no cast devices are available.
     */
    private void initCast() {
        if (castContext != null) {
            castPlayer = new CastPlayer(castContext);
            castPlayer.setSessionAvailabilityListener(this);
            castContext.addCastStateListener(this);

            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);
            tintMediaRouterButton(Color.WHITE);
            if (castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            } else {
                mediaRouteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up the controller's views and binds their handlers. playURLWithAds calls it for each
     * item, before togglePlayerProgressBar, which needs exoPlayPauseBtnContainer and
     * exo_progress_bar from here.
     */
    private void initPlayerUIControls() {
        mPlayerControlView = binding.playerView.findViewById(R.id.exo_controller);
        mPlayerControlView.findViewById(R.id.exo_settings);
        leftBackward = mPlayerControlView.findViewById(R.id.leftBackward);
        mPlayerControlView.findViewById(R.id.ivLiving);
        mediaRouteButton = mPlayerControlView.findViewById(R.id.mediaRouteButton);
        TextView media_title = mPlayerControlView.findViewById(R.id.media_title);
        ImageView ivResize = mPlayerControlView.findViewById(R.id.ivResize);
        View exo_prev = mPlayerControlView.findViewById(R.id.exo_rew);
        View exo_next = mPlayerControlView.findViewById(R.id.exo_ffwd);

        exo_settings_button = mPlayerControlView.findViewById(R.id.exo_settings);

        try {
            media_title.setText(responseForAllowedToWatch.getMediaSummary().getContentTitle());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The overlay's tag holds the lock state as the string "locked" or "unlocked". The handler
        // needs one of those strings there, because the cast and equalsIgnoreCase fail on a null
        // tag.
        binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                if (((String) v.getTag()).equalsIgnoreCase("locked")) {

                    // Unlocking restores the controller and lets the sensor rotate freely again.
                    binding.playerView.setUseController(true);
                    binding.playerView.showController();
                    binding.imageSecond.setImageResource(R.drawable.ic_controller_unlock);

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    firePlayerCTAsEvents("Unlock Controller");
                    v.setTag("unlocked");

                } else {
                    // Locking turns the controller off and pins rotation to the sensor variant of
                    // the current orientation. The device can still flip 180 degrees but cannot
                    // switch between portrait and landscape.
                    binding.playerView.setUseController(false);
                    binding.playerView.hideController();
                    binding.imageSecond.setImageResource(R.drawable.ic_controller_lock);

                    if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }
                    firePlayerCTAsEvents("Lock Controller");
                    v.setTag("locked");
                }
            }
        });

        // Switches between zoom and fit resize modes and loads the icon that matches the new mode.
        // It does nothing before a player exists.
        ivResize.setOnClickListener(view -> {
            if (mPlayer != null) {
                if (binding.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                    binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    Glide.with(this)
                            .load(R.drawable.ic_player_resize_mode)
                            .into(ivResize);
                } else {
                    binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    Glide.with(this)
                            .load(R.drawable.ic_player_resize_mode_zoom)
                            .into(ivResize);
                }

            }
        });

        exo_progress_bar = mPlayerControlView.findViewById(R.id.exo_buffering);
        exoPlayPauseBtnContainer = mPlayerControlView.findViewById(R.id.playPauseBtnContainer);
        brightnessSeekBar = mPlayerControlView.findViewById(R.id.brightnessSeekBar);
        volumeSeekBar = mPlayerControlView.findViewById(R.id.volumeSeekBar);
        ImageView ivBrightnessIcon = mPlayerControlView.findViewById(R.id.iv_brightness_icon);
        ImageView ivVolumeIcon = mPlayerControlView.findViewById(R.id.iv_volume_icon);
        View exo_close_button = mPlayerControlView.findViewById(R.id.exo_close);
        exo_season_or_episode_btn = mPlayerControlView.findViewById(R.id.exo_season_or_episode);


        // Seek bar position on the same 0 to 255 brightness scale. The icon changes at 50 and 180,
        // so 40 shows low, 120 medium and 200 high.
        int currentBrightness = Integer.parseInt(AppUtils.getPreference("Player_brightness", "100", this));
        brightnessSeekBar.setProgress(currentBrightness);
        if (currentBrightness < 50) {
            ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_low_24);
        } else if (currentBrightness < 180) {
            ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_medium_24);
        } else {
            ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_high_24);
        }
        // The volume bar spans the music stream's own range, so each step of progress is one
        // stream volume step.
        try {
            if (audioManager != null) {
                volumeSeekBar.setMax(audioManager.getStreamMaxVolume(
                        AudioManager.STREAM_MUSIC));
                volumeSeekBar.setProgress(audioManager.getStreamVolume(
                        AudioManager.STREAM_MUSIC));
            }
            volumeSeekBar.setVisibility(View.VISIBLE);
            updateVolumeIconAccordingToValue(volumeSeekBar, ivVolumeIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }


        exo_season_or_episode_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehaviorEpisodes != null)
                    bottomSheetBehaviorEpisodes.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        exo_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerActivity.this.onBackPressed();
            }
        });
        // The skip buttons move 10000 ms, ten seconds, from the current position and log the tap.
        exo_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.seekTo(mPlayer.getCurrentPosition() + 10000);
                firePlayerCTAsEvents("Seek Forward");
            }
        });
        exo_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.seekTo(mPlayer.getCurrentPosition() - 10000);
                firePlayerCTAsEvents("Seek Backward");
            }
        });

        exo_settings_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehaviorPlayerSettings != null)
                    bottomSheetBehaviorPlayerSettings.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // Each move applies and saves the brightness at once through screenBrightness, so the same
        // level returns next time.
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                screenBrightness(seekBar.getProgress());
                if (seekBar.getProgress() < 50) {
                    ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_low_24);
                } else if (seekBar.getProgress() < 180) {
                    ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_medium_24);
                } else {
                    ivBrightnessIcon.setImageResource(R.drawable.ic_brightness_high_24);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Sets the music stream volume directly. Flag 0 asks for no system volume panel.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                try {
                    if (audioManager != null) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                progress, 0);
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

        // Captures the orientation the controls were built in. The lock button uses it to choose
        // the pinned orientation.
        currentOrientation = getResources().getConfiguration().orientation;


    }

    /**
     * Puts the stored access token, when there is one, into the request's userId field, then
     * attaches the request to the response. onCastSessionAvailable later serializes it from there
     * into the cast item. Errors are ignored.
     */
    private void injectCustomFields(ResponseForAllowedToWatch responseForAllowedToWatch,
                                    IsAllowedToWatchRequest isAllowedToWatchRequest) {
        try {
            if (OauthTokenHelper.getToken(this) != null) {
                if (OauthTokenHelper.getToken(this).getAccessToken() != null) {
                    isAllowedToWatchRequest.setUserId(OauthTokenHelper.getToken(PlayerActivity.this).getAccessToken());
                }
            }
            responseForAllowedToWatch.setIsAllowedToWatchRequest(isAllowedToWatchRequest);

        } catch (Exception e) {

        }
    }

    /**
     * When the response asks for signed cookies and has a non-empty policy, joins the CloudFront
     * policy, signature and key pair id into one Cookie header on the factory's default request
     * properties, so every request made through that factory carries it. It runs only when the
     * player is first built.
     */
    private void injectSignedCookiesCloudfrontIfAvailable(DefaultHttpDataSourceFactory defaultHttpDataSourceFactory) {
        try {
            if (!responseForAllowedToWatch.isSignedCookies()) return;
            String cookiePolicy = responseForAllowedToWatch.getCookiePolicy();
            String cookieSignature = responseForAllowedToWatch.getCookieSignature();
            String cookieKeyPairId = responseForAllowedToWatch.getCookieKeyPairId();

            if (cookiePolicy != null && cookiePolicy.length() > 0) {
                String cookieData =
                        "CloudFront-Policy=" + cookiePolicy + ";" +
                                "CloudFront-Signature=" + cookieSignature + ";" +
                                "CloudFront-Key-Pair-Id=" + cookieKeyPairId;

                defaultHttpDataSourceFactory.getDefaultRequestProperties().set("Cookie", cookieData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether the item may be played, sending content, media, platform, network
     * type, language and size code. The ULLU canvas uses the partner endpoint. A reply is stored
     * in the field before processIsAllowedResponse decides what happens. A network error shows a
     * generic message and closes the screen.
     */
    private void isAllowedToWatch(String contentId, String mediaId, String languageCode) {
        try {
            final IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(contentId);
            isAllowedToWatchRequest.setMediaId(mediaId);
            isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType(this));
            // A null language is sent as an empty string.
            isAllowedToWatchRequest.setLanguageCode((languageCode == null) ? "" : languageCode);
            try {
                String videoSize = "" + PlayerUtils.getSelectedVideoQuality(this, getIntent());
                isAllowedToWatchRequest.setSizeCode(videoSize);

            } catch (Exception e) {
                e.printStackTrace();
            }
            String base_url = canvasCode.toLowerCase().contains(CanvasCode.ULLU.name().toLowerCase()) ?
                    ApiUrls.partnerIsAllowedWatchUrl : ApiUrls.isAllowedWatchUrl;
            // The request's toString output is parsed as the JSON body. If it is not valid JSON,
            // the JSONException reaches the outer catch and no request is queued.
            JsonObjectRequest stringRequest = new JsonObjectRequest
                    (Request.Method.POST,
                            base_url,
                            new JSONObject(isAllowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Gson gson = new Gson();
                                ResponseForAllowedToWatch responseForAllowedToWatch = gson.fromJson(response.toString(), ResponseForAllowedToWatch.class);
                                if (responseForAllowedToWatch != null) {
                                    PlayerActivity.this.responseForAllowedToWatch = responseForAllowedToWatch;
                                    injectCustomFields(PlayerActivity.this.responseForAllowedToWatch, isAllowedToWatchRequest);
                                    processIsAllowedResponse(responseForAllowedToWatch);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                Toast.makeText(PlayerActivity.this,
                                        getString(R.string.generic_error_message),
                                        Toast.LENGTH_SHORT).show();
                                finish();
                            } catch (Exception ignored) {
                            }

                        }
                    }) {
                // Adds a bearer authorization header only when an access token is stored;
                // otherwise the request goes out without one.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    if (OauthTokenHelper.getToken(PlayerActivity.this) != null) {
                        if (OauthTokenHelper.getToken(PlayerActivity.this).getAccessToken() != null)
                            params.put("authorization", "bearer " + OauthTokenHelper.getToken(PlayerActivity.this).getAccessToken());
                    }
                    return params;
                }

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

            };
            AppUtils.applyRetryPolicy(stringRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "IS_ALLOWED_TO_WATCH");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the settings sheet: it collapses the sheet, wires the close button and the tabs,
     * selects the quality tab, and hides the subtitle and language tabs when there is nothing to
     * choose. It runs on every change to STATE_READY, including after each buffering pause.
     */
    private void loadPlayerSettings() {
        bottomSheetBehaviorPlayerSettings = BottomSheetBehavior.from(binding.secondaryView);
        bottomSheetBehaviorPlayerSettings.setState(BottomSheetBehavior.STATE_COLLAPSED);
        final LinearLayout ivColorTheme = binding.secondaryView.findViewById(R.id.rl_main_playback_speed);
        final RadioGroup radioGroupQualitySelector = binding.secondaryView.findViewById(R.id.radioGroupQualitySelector);
        final RadioGroup radioGroupLanguages = binding.secondaryView.findViewById(R.id.radioGroupLanguages);
        final RadioGroup radioGroupSubtitles = binding.secondaryView.findViewById(R.id.radioGroupSubtitles);

        ImageView cross1 = binding.secondaryView.findViewById(R.id.cross1);
        cross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehaviorPlayerSettings.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        TabLayout tabLayout = binding.secondaryView.findViewById(R.id.tabLayout);
        // Clearing first keeps repeated calls from stacking tab listeners.
        tabLayout.clearOnTabSelectedListeners();
        // Tab 0 is subtitles, tab 1 audio languages and tab 2 video quality. Each tab hides the
        // other two groups and rebuilds its own from current data.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    radioGroupQualitySelector.setVisibility(View.GONE);
                    radioGroupLanguages.setVisibility(View.GONE);
                    radioGroupSubtitles.setVisibility(View.VISIBLE);
                    populateSubtitlesSelectionRadioGroup(radioGroupSubtitles);
                } else if (tab.getPosition() == 1) {
                    radioGroupQualitySelector.setVisibility(View.GONE);
                    radioGroupLanguages.setVisibility(View.VISIBLE);
                    radioGroupSubtitles.setVisibility(View.GONE);
                    populateLanguagesSelectionRadioGroup(radioGroupLanguages);
                } else if (tab.getPosition() == 2) {
                    radioGroupQualitySelector.setVisibility(View.VISIBLE);
                    radioGroupLanguages.setVisibility(View.GONE);
                    radioGroupSubtitles.setVisibility(View.GONE);
                    try {
                        PlayerActivity.this.populateQualitySelectionRadioGroup(radioGroupQualitySelector);
                    } catch (Exception ignored) {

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
        // Selecting the quality tab fires onTabSelected and fills its group. When that tab is
        // already selected, TabLayout reports a reselection instead, and the listener ignores it.
        tabLayout.getTabAt(2).select();

        // The tab strip is the layout's first child. Its child 1 is the language tab and its child
        // 0 the subtitle tab.
        if (getLanguagesIfAny() != null) {
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1).setVisibility((View.VISIBLE));
        } else {
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1).setVisibility((View.GONE));
        }
        if (getSubtitlesIfAny().size() > 0) {
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0).setVisibility((View.VISIBLE));
        } else {
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0).setVisibility((View.GONE));
        }


    }

    /**
     * Logs an ad event to Firebase with the item's slug, title, id, type, episode and season,
     * language and ad flag, plus the user's login and subscription states. Missing optional values
     * become "NA" or "0".
     */
    private void logAdsEvent(String eventName) {

        try {
            Bundle bundle = new Bundle();
            bundle.putString("MEDIA_SLUG", responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug());
            bundle.putString("CONTENT_TITLE", responseForAllowedToWatch.getMediaSummary().getContentTitle());
            bundle.putString("CONTENT_ID", responseForAllowedToWatch.getMediaSummary().getContentId());
            bundle.putString("ITEM_TYPE", responseForAllowedToWatch.getMediaSummary().getContentRelation() == null ? "NA"
                    : responseForAllowedToWatch.getMediaSummary().getContentRelation().getContentType());
            bundle.putString("LOGIN_STATE", (AppUtils.isLoggedIn(this)) ? "LOGGED_IN" : "NOT_LOGGED_IN");
            bundle.putString("EPISODE_NUMBER", responseForAllowedToWatch.getMediaSummary().getEpisodeNumber() == null ? "0"
                    : responseForAllowedToWatch.getMediaSummary().getEpisodeNumber() + "");
            bundle.putString("SEASON_NUMBER", responseForAllowedToWatch.getMediaSummary().getSeasonNumber() != null
                    ? responseForAllowedToWatch.getMediaSummary().getSeasonNumber() + "" : "0");
            bundle.putString("LANGUAGE", responseForAllowedToWatch.getLanguage() != null
                    ? responseForAllowedToWatch.getLanguage() : "NA");
            bundle.putString("SHOW_ADS", responseForAllowedToWatch.isShowAds() ? "YES" : "NO");
            bundle.putString("SUBSCRIPTION_STATE", (AppUtils.isSubscribed(this)) ? "SUBSCRIBED" : "NON_SUBSCRIBED");
            firebaseAnalytics.logEvent(eventName,
                    bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs Firebase's view-item event, then starts a new analytics session id and restarts the
     * progress timer with the same bundle. sendToVideoAnalytics reads the group_id, item_id,
     * item_name, item_variant, content_type and number keys back from it.
     */
    private void logPlayContent() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", responseForAllowedToWatch.getMediaSummary().getMediaId());
            bundle.putString("item_id", responseForAllowedToWatch.getMediaSummary().getContentId());
            bundle.putString("item_name", responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug());
            bundle.putString("item_variant", responseForAllowedToWatch.getMediaSummary().getContentTitle());
            bundle.putString("content_type", "mediaType");
            bundle.putString("EPISODE_NUMBER", responseForAllowedToWatch.getMediaSummary().getEpisodeNumber() == null ? "0"
                    : responseForAllowedToWatch.getMediaSummary().getEpisodeNumber() + "");
            bundle.putString("SEASON_NUMBER", responseForAllowedToWatch.getMediaSummary().getSeasonNumber() != null
                    ? responseForAllowedToWatch.getMediaSummary().getSeasonNumber() + "" : "0");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM,
                    bundle);
            setCurrentAnalyticsSessionID();
            trackProgressAndSendToAnalytics(bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom CONTENT_PLAYED event with the same fields that logAdsEvent uses.
     */
    private void logPlayContentCustom() {

        try {
            Bundle bundle = new Bundle();
            bundle.putString("MEDIA_SLUG", responseForAllowedToWatch.getMediaSummary().getMediaTitleSlug());
            bundle.putString("CONTENT_TITLE", responseForAllowedToWatch.getMediaSummary().getContentTitle());
            bundle.putString("CONTENT_ID", responseForAllowedToWatch.getMediaSummary().getContentId());
            bundle.putString("ITEM_TYPE", responseForAllowedToWatch.getMediaSummary().getContentRelation() == null ? "NA"
                    : responseForAllowedToWatch.getMediaSummary().getContentRelation().getContentType());
            bundle.putString("LOGIN_STATE", (AppUtils.isLoggedIn(this)) ? "LOGGED_IN" : "NOT_LOGGED_IN");
            bundle.putString("EPISODE_NUMBER", responseForAllowedToWatch.getMediaSummary().getEpisodeNumber() == null ? "0"
                    : responseForAllowedToWatch.getMediaSummary().getEpisodeNumber() + "");
            bundle.putString("SEASON_NUMBER", responseForAllowedToWatch.getMediaSummary().getSeasonNumber() != null
                    ? responseForAllowedToWatch.getMediaSummary().getSeasonNumber() + "" : "0");
            bundle.putString("LANGUAGE", responseForAllowedToWatch.getLanguage() != null
                    ? responseForAllowedToWatch.getLanguage() : "NA");
            bundle.putString("SHOW_ADS", responseForAllowedToWatch.isShowAds() ? "YES" : "NO");
            bundle.putString("SUBSCRIPTION_STATE", (AppUtils.isSubscribed(this)) ? "SUBSCRIBED" : "NON_SUBSCRIBED");
            firebaseAnalytics.logEvent("CONTENT_PLAYED",
                    bundle);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the ad tag only when ads are enabled and the URL is non-empty and starts with "http".
     * In every other case playback starts with a null tag, which means no ads.
     */
    private void playURL(ResponseForAllowedToWatch responseForAllowedToWatch) {
        if (responseForAllowedToWatch.isShowAds() && responseForAllowedToWatch.getAdsUrl() != null
                && responseForAllowedToWatch.getAdsUrl().length() > 0) {
            if (responseForAllowedToWatch.getAdsUrl().startsWith("http")) {
                playURLWithAds(responseForAllowedToWatch, responseForAllowedToWatch.getAdsUrl());
            } else {
                playURLWithAds(responseForAllowedToWatch, null);
            }
        } else {
            playURLWithAds(responseForAllowedToWatch, null);
        }
    }

    /**
     * Starts playback of the response's file URL. The player, track selector and HTTP stack are
     * built only while mPlayer is null. The ads loader, media item, controls, cast player and
     * analytics are set up again on every call.
     */
    private void playURLWithAds(ResponseForAllowedToWatch responseForAllowedToWatch, String addsUrl) {
        // The URL is kept for casting and the title for the episode sheet header.
        String url = responseForAllowedToWatch.getFileURL();
        this.currentlyStreamingUrl = url;
        this.contentTitle = responseForAllowedToWatch.getMediaSummary().getContentTitle();
        initPlayerUIControls();
        togglePlayerProgressBar(true);

        Uri uri = Uri.parse(url);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();


        // The previous ads loader is released and its overlay views removed before the new media
        // item is built.
        releaseAdsLoader();

        // The item carries the stream URI, the ad tag (null for none) and any WebVTT subtitles as
        // side-loaded tracks.
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setAdTagUri(addsUrl).setSubtitles(getSubtitlesIfAny()).build();

        if (mPlayer == null) {

            String userAgent = Util.getUserAgent(this, this.getApplicationContext().getApplicationInfo().packageName);
            // The final true allows redirects between HTTP and HTTPS.
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory)
                    .setAdsLoaderProvider(adsConfiguration -> imaAdsLoader)
                    .setAdViewProvider(binding.playerView);

            injectSignedCookiesCloudfrontIfAvailable(dataSourceFactory);
            trackSelector = new DefaultTrackSelector(this);
            // The custom media source factory loads through the HTTP factory, with any signed
            // cookies added by the call above, and lets IMA place ads in the player view.
            mPlayer = new SimpleExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector).build();

            mPlayer.addVideoListener(new VideoListener() {
                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                }
            });

            // Every STATE_READY rebuilds the settings sheet and hides the spinner. Buffering shows
            // the spinner in place of the play/pause button.
            mPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY) {
                        loadPlayerSettings();
                        togglePlayerProgressBar(false);
                    } else if (state == Player.STATE_BUFFERING) {

                        togglePlayerProgressBar(true);
                    }


                }
            });
            // Playback starts by itself once the item is prepared.
            mPlayer.setPlayWhenReady(true);
            binding.playerView.setPlayer(mPlayer);

            try {
                // Shows a hint when the selected quality is the default size code.
                if (PlayerUtils.getSelectedVideoQuality(this, getIntent()) == PlayerUtils.defaultVideoQualitySizeCode) {
                    PlayerQualityInfoToast.showNormal(this, getString(R.string.auto_player_quality_info));
                }
            } catch (Exception e) {

            }

        }

        // While an ad plays, the lock overlay is hidden. It comes back when an ad ends or fails,
        // when the content completes, or on an ad error.
        imaAdsLoader = new ImaAdsLoader.Builder(this)
                .setDebugModeEnabled(false)
                .setVideoAdPlayerCallback(new VideoAdPlayer.VideoAdPlayerCallback() {
                    @Override
                    public void onPlay(AdMediaInfo adMediaInfo) {
                        binding.frameLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onVolumeChanged(AdMediaInfo adMediaInfo, int i) {

                    }

                    @Override
                    public void onPause(AdMediaInfo adMediaInfo) {

                    }

                    @Override
                    public void onResume(AdMediaInfo adMediaInfo) {

                    }

                    @Override
                    public void onLoaded(AdMediaInfo adMediaInfo) {

                    }

                    @Override
                    public void onEnded(AdMediaInfo adMediaInfo) {
                        binding.frameLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(AdMediaInfo adMediaInfo) {
                        binding.frameLayout.setVisibility(View.VISIBLE);
                        logAdsEvent("ADS_LOAD_VIDEO_ONERROR");
                    }

                    @Override
                    public void onBuffering(AdMediaInfo adMediaInfo) {

                    }

                    @Override
                    public void onContentComplete() {
                        binding.frameLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate) {

                    }
                }).setAdErrorListener(new AdErrorEvent.AdErrorListener() {
                    @Override
                    public void onAdError(AdErrorEvent adErrorEvent) {
                        binding.frameLayout.setVisibility(View.VISIBLE);
                        logAdsEvent("ADS_LOAD_ONADERROR");
                    }
                }).setAdEventListener(new AdEvent.AdEventListener() {
                    @Override
                    public void onAdEvent(AdEvent adEvent) {
                        if (adEvent.getType() == AdEvent.AdEventType.AD_BREAK_FETCH_ERROR) {
                            logAdsEvent("ADS_LOAD_AD_BREAK_FETCH_ERROR");
                        }
                        if (adEvent.getType() == AdEvent.AdEventType.CLICKED) {
                            logAdsEvent("ADS_CLICKED");
                        }
                        if (adEvent.getType() == AdEvent.AdEventType.LOADED) {
                            logAdsEvent("ADS_LOADED");
                        }
                        if (adEvent.getType() == AdEvent.AdEventType.STARTED) {
                            logAdsEvent("ADS_STARTED");
                        }
                    }
                })
                .build();
        // The ads loader gets the player before the item is set and prepared.
        imaAdsLoader.setPlayer(mPlayer);
        mPlayer.setMediaItem(mediaItem);
        // The resume position is applied before prepare, so loading starts at that point.
        if (getLastPlayerPositionFromIntent() > 0) {
            mPlayer.seekTo(getLastPlayerPositionFromIntent());
        }
        mPlayer.prepare();
        initCast();
        // Firebase and Custom analytics
        logPlayContent();
        logPlayContentCustom();
        EventBus.getDefault().post(new QOSParamsUpdateEvent());

        // Episode controls follow the controller's visibility, but only once the episode sheet
        // behavior exists.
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
        showFloatingButton(responseForAllowedToWatch);

    }

    /**
     * Fills the language group from the response's video sources. Each button is labelled with its
     * language, tagged with its code, and checked when it matches LANG_CODE. Without sources, the
     * group is only tagged as not available.
     */
    private void populateLanguagesSelectionRadioGroup(RadioGroup radioGroupLanguages) {
        radioGroupLanguages.removeAllViews();
        List<VideoSourceInfo> videoSourceInfoList = getLanguagesIfAny();
        if (videoSourceInfoList != null) {
            radioGroupLanguages.setTag("AVAIL");
            LinearLayout.LayoutParams rprms = new RadioGroup.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rprms.setMargins(0, 0, 0, AppUtils.dpToPx(15));
            // The listener is removed while buttons are added and checked, so restoring the
            // current choice does not trigger a recreate.
            radioGroupLanguages.setOnCheckedChangeListener(null);
            for (int i = 0; i < videoSourceInfoList.size(); i++) {
                VideoSourceInfo videoSourceInfo = videoSourceInfoList.get(i);

                RadioButton radioButton = new RadioButton(this);
                radioButton.setLayoutParams(rprms);
                radioButton.setText(videoSourceInfo.getLanguage());
                radioButton.setTextColor(getResources().getColor(R.color.iphone_color));
                radioButton.setTag(videoSourceInfo.getLanguageCode());
                radioGroupLanguages.addView(radioButton);

                boolean isDefault = getLastSelectedLangFromIntent().equalsIgnoreCase(videoSourceInfo.getLanguageCode());
                radioButton.setChecked(isDefault);
            }
            // Choosing a language records the current position, writes the new code and the ids
            // into the intent, and recreates the activity. Removing ISALLOWED_POJO makes the new
            // instance ask the server again with that language.
            radioGroupLanguages.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    RadioButton rb = radioGroup.findViewById(i);
                    if (rb != null) {
                        String languageCode = (String) rb.getTag();
                        fireAudioOrSubtitleLanguageChangeEvents(true, languageCode + "");
                        String contentId = responseForAllowedToWatch.getMediaSummary().getContentId();
                        String mediaId = responseForAllowedToWatch.getMediaSummary().getMediaId();
                        getIntent().removeExtra("ISALLOWED_POJO");
                        getIntent().removeExtra("LANG_CODE");
                        getIntent().removeExtra("PLAYER_POSITION");
                        getIntent().putExtra("PLAYER_POSITION", getLatestPlayerPosition());
                        getIntent().putExtra("LANG_CODE", languageCode);
                        getIntent().putExtra("CONTENT_ID", contentId);
                        getIntent().putExtra("MEDIA_ID", mediaId);
                        recreate();
                    }
                }
            });
        } else {
            radioGroupLanguages.setTag(CONTENT_NOT_AVAILABLE);
        }

    }

    /**
     * When isMessage is true, playback is allowed. Otherwise the error code picks the reaction.
     * Subscription and region problems open the subscription screen and close the player. A
     * missing login opens the login screen and closes. Geo blocking and generic errors show a
     * message and leave the screen open. A null error code throws NullPointerException, which the
     * response handler in isAllowedToWatch catches.
     */
    private void processIsAllowedResponse(ResponseForAllowedToWatch responseForAllowedToWatch) {
        if (responseForAllowedToWatch.isMessage()) {
            playURL(responseForAllowedToWatch);
        } else {
            if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
                Toast.makeText(this, getString(R.string.content_region_block_error_message), Toast.LENGTH_SHORT).show();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
                showSubscribeDialog(CommonEnums.SKIP_FINISHED.toString());
                finish();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
                Toast.makeText(this, "Kindly Login to continue..", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, LoginOrRegistrationActivityNew.class));
                finish();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
                showSubscribeDialog(CommonEnums.SKIP_FINISHED.toString());
                finish();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
                Toast.makeText(this, getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
                Toast.makeText(this, getString(R.string.region_subscription_error_message), Toast.LENGTH_SHORT).show();
                showSubscribeDialog(CommonEnums.SKIP_FINISHED.toString());
                finish();
            } else {
                Toast.makeText(this, getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Releases the IMA loader and clears the field, so a second call does nothing. It also removes
     * the views the ads left in the player overlay.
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

    /**
     * Detaches the session listener before release, so no cast callbacks reach this activity
     * afterwards.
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

    /**
     * Saves the level, then sets the window brightness as a fraction of 255: 128 gives about 0.50
     * and 255 gives 1.0.
     */
    private void screenBrightness(int brightnessValue) {
        AppUtils.savePreference("Player_brightness", "" + brightnessValue, this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = brightnessValue / (float) 255;
        getWindow().setAttributes(lp);
    }

    /**
     * A value of -1 removes the override, so the window follows the system brightness. The saved
     * preference is left as it is.
     */
    private void screenBrightnessOverRideOff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = -1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Queues a continue-watching update with the last position and duration in whole seconds. It
     * does nothing when there is no response, no watch history id or no access token, or while an
     * ad is playing. onDestroy calls it before releasing the player, so mPlayer can still be read.
     */
    private void sendMovieSeekTimeToServer() {
        try {
            if (responseForAllowedToWatch == null) {
                return;
            }
            if (responseForAllowedToWatch.getWatchHistoryId() == null || responseForAllowedToWatch.getWatchHistoryId().length() == 0) {
                return;
            }
            if (OauthTokenHelper.getToken(PlayerActivity.this) == null) {
                return;
            }
            if (OauthTokenHelper.getToken(PlayerActivity.this).getAccessToken() == null) {
                return;
            }
            if (mPlayer != null && mPlayer.isPlayingAd()) {
                return;
            }
            if (mPlayer != null) {
                // Refreshes the sampled values from the player when it still exists; otherwise the
                // timer's last samples are sent.
                playerCurrentPosition = mPlayer.getCurrentPosition();
                playerTotalDurationMs = mPlayer.getDuration();

            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", responseForAllowedToWatch.getWatchHistoryId());
                // Negative values, such as the unset duration ExoPlayer returns before it knows
                // the length, are sent as 0. A position of 125500 ms is sent as seekTime 125.
                if (playerCurrentPosition < 0) {
                    playerCurrentPosition = 0;
                }
                if (playerTotalDurationMs < 0) {
                    playerTotalDurationMs = 0;
                }
                jsonObject.put("seekTime", playerCurrentPosition / 1000);
                jsonObject.put("totalTime", playerTotalDurationMs / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The work carries the JSON body, the canvas code and the bearer header. The
            // connected-network constraint holds the job until a connection is available, so it
            // can complete after the activity is gone.
            Data data = new Data.Builder().
                    putString("MovieSeekTimePojo", jsonObject.toString()).
                    putString("CanvasCode", canvasCode).
                    putString("auth", "bearer " + OauthTokenHelper.getToken(PlayerActivity.this).getAccessToken()).
                    build();
            Constraints constraints = new Constraints.Builder().
                    setRequiredNetworkType(NetworkType.CONNECTED).
                    build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AddToContinueWatchingWorker.class).
                    setInputData(data).
                    setConstraints(constraints).
                    build();
            WorkManager.getInstance(this).enqueue(request);
        } catch (Exception ignored) {

        }
    }

    /**
     * The session id is the current time in milliseconds and the stored user id joined by '#'.
     * Without a stored user, or without an id, it is "anonymous".
     */
    private void setCurrentAnalyticsSessionID() {
        userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this), UserInfo.class);
        if (userInfo != null && userInfo.getId() != null) {
            currentAnalyticsSessionID = (System.currentTimeMillis() + "#" + userInfo.getId());
        } else {
            currentAnalyticsSessionID = ("anonymous");
        }
    }

    /**
     * Rebuilds the episode list from scratch: a header reading "Episodes" and a recycler laid out
     * horizontally in landscape and vertically otherwise. onConfigurationChanged calls it again,
     * so the direction follows rotation.
     */
    private void setEpisodes(ArrayList<NextEpisode> episodeArrayList1) {
        currentOrientation = getResources().getConfiguration().orientation;
        LinearLayout episodesLinearLayout = binding.primaryView.findViewById(R.id.seasonOrEpisodeContainer);
        episodesLinearLayout.removeAllViews();
        layoutPlayerScreenSeasonWithHorizontalScrollViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.list_text_core, null, false);
        layoutPlayerScreenSeasonWithHorizontalScrollViewBinding.textView.setText("Episodes");
        SeasonOrEpisodeRecViewAdapter adapter = new SeasonOrEpisodeRecViewAdapter(
                episodeArrayList1, currentOrientation, canvasCode, new SeasonOrEpisodeRecViewAdapter.OnEpisodeOptionsClick() {
            // Picking an episode collapses the sheet, keeps the media id and the language, puts in
            // the episode's content id and recreates. PLAYER_POSITION is removed, so the new
            // episode starts from 0.
            @Override
            public void onClick(NextEpisode episode) {
                try {
                    if (bottomSheetBehaviorEpisodes != null) {
                        bottomSheetBehaviorEpisodes.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    String contentId = episode.getContentId();
                    String mediaId = responseForAllowedToWatch.getMediaSummary().getMediaId();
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
            layoutPlayerScreenSeasonWithHorizontalScrollViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(PlayerActivity.this, LinearLayoutManager.HORIZONTAL, false));
        } else {
            layoutPlayerScreenSeasonWithHorizontalScrollViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(PlayerActivity.this, LinearLayoutManager.VERTICAL, false));
        }

        layoutPlayerScreenSeasonWithHorizontalScrollViewBinding.recyclerView.setAdapter(adapter);
        episodesLinearLayout.addView(layoutPlayerScreenSeasonWithHorizontalScrollViewBinding.getRoot());
    }

    /**
     * The close icon inside the episode sheet collapses it, which also resumes playback through
     * the sheet callback set in init.
     */
    private void setListeners() {
        binding.primaryView.findViewById(R.id.cross1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehaviorEpisodes.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * Opens the subscription screen for the current canvas. The non-ULLU screen receives the
     * canvas code as an extra.
     */
    private void showSubscribeDialog(String event) {
        if (canvasCode.toLowerCase().contains(CanvasCode.ULLU.name().toLowerCase())) {
            startActivity(new Intent(this, UlluSubscriptionActivity.class));
        } else {
            Intent intent = new Intent(this, NewSubscriptionActivity.class);
            intent.putExtra("CANVAS_CODE", canvasCode);
            startActivity(intent);
        }
    }

    private void stopCastPlayer() {
        try {
            if (castPlayer != null) {
                castPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the cast icon and installs it as the route button's indicator. Errors leave the
     * button's existing icon.
     */
    private void tintMediaRouterButton(int tintColor) {
        try {
            Drawable icon = AppUtils.getCastIcon(this);
            DrawableCompat.setTint(
                    icon,
                    tintColor
            );
            mediaRouteButton.setRemoteIndicatorDrawable(icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the play/pause container and the buffering spinner. It needs initPlayerUIControls to
     * have run first.
     */
    private void togglePlayerProgressBar(boolean loading) {
        if (loading) {
            exoPlayPauseBtnContainer.setVisibility(View.GONE);
            exo_progress_bar.setVisibility(View.VISIBLE);
        } else {
            exoPlayPauseBtnContainer.setVisibility(View.VISIBLE);
            exo_progress_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the progress timer: the first tick comes after 1 ms, then one every 30 seconds. Each
     * tick moves to the UI thread, where the player is used. A report is sent for each player,
     * local or cast, that is set to play and is ready.
     */
    private void trackProgressAndSendToAnalytics(final Bundle bundle) {

        if (analyticsTimer != null) {
            analyticsTimer.cancel();
        }
        this.analyticsTimer = new Timer();
        this.analyticsTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                try {
                    // Only a player that is set to play and is ready counts, so time spent paused
                    // or buffering is not reported.
                    if (mPlayer != null && mPlayer.getPlayWhenReady() && mPlayer.getPlaybackState() == Player.STATE_READY) {
                        playerCurrentPosition = mPlayer.getCurrentPosition();
                        playerTotalDurationMs = mPlayer.getDuration();
                        sendToVideoAnalytics(playerCurrentPosition, bundle);
                        fireVideoViewPercentEvent();
                    }
                    if (castPlayer != null && castPlayer.getPlayWhenReady() && castPlayer.getPlaybackState() == Player.STATE_READY) {
                        playerCurrentPosition = castPlayer.getCurrentPosition();
                        playerTotalDurationMs = castPlayer.getDuration();
                        sendToVideoAnalytics(playerCurrentPosition, bundle);
                        fireVideoViewPercentEvent();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                });
            }
        }, 1, SEND_TO_ANALYTICS_FREQUENCY);

    }

    /**
     * The icon thresholds are 30% and 80% of the bar's maximum. With a maximum of 15, progress
     * below 4.5 shows the off icon, below 12 the down icon, and 12 or more the up icon.
     */
    private void updateVolumeIconAccordingToValue(SeekBar seekBar, ImageView ivVolume) {

        double seekBarMedium = seekBar.getMax() * 0.3;
        double seekBarHigh = seekBar.getMax() * 0.8;

        if (seekBar.getProgress() < seekBarMedium) {
            ivVolume.setImageResource(R.drawable.ic_volume_off_24);
        } else if (seekBar.getProgress() < seekBarHigh) {
            ivVolume.setImageResource(R.drawable.ic_volume_down_24);
        } else {
            ivVolume.setImageResource(R.drawable.ic_volume_up_24);
        }


    }

    /**
     * When AppUtils.isPipEnabled is false, Back just closes the player. Otherwise, devices with
     * the picture-in-picture feature shrink into it instead of leaving, and other devices use the
     * default Back handling.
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

    /**
     * Moves playback to the cast device. If nothing is streaming yet, the cast player is stopped
     * and released. Otherwise the controller switches to the cast player, the skip buttons are
     * hidden, and an HLS item built from the same file URL starts at the local player's position
     * while the local player pauses.
     */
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
            mPlayerControlView.findViewById(R.id.exo_rew).setVisibility(View.GONE);
            mPlayerControlView.findViewById(R.id.exo_ffwd).setVisibility(View.GONE);

            // The metadata title carries the JSON form of the stored authorization request, not a
            // display title.
            MediaItem mediaItem = new MediaItem.Builder()
                    .setMediaMetadata(new MediaMetadata.Builder()
                            .setTitle(new Gson().toJson(responseForAllowedToWatch.getIsAllowedToWatchRequest()))
                            .build())
                    .setUri(responseForAllowedToWatch.getFileURL())
                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                    .build();

            castPlayer.setMediaItem(mediaItem, mPlayer.getCurrentPosition());
            mPlayer.setPlayWhenReady(false);
            castPlayer.setPlayWhenReady(true);
            castPlayer.prepare();
        } catch (Exception e) {

        }
    }

    /**
     * Hands playback back to the local player at the position the cast player reached, shows the
     * skip buttons again, and stops the cast player.
     */
    @Override
    public void onCastSessionUnavailable() {
        try {
            Log.e("CAST", "DISCONNECTED");
            mPlayerControlView.setPlayer(mPlayer);
            mPlayerControlView.findViewById(R.id.exo_rew).setVisibility(View.VISIBLE);
            mPlayerControlView.findViewById(R.id.exo_ffwd).setVisibility(View.VISIBLE);
            mPlayer.setPlayWhenReady(true);
            mPlayer.seekTo(castPlayer.getCurrentPosition());
            stopCastPlayer();
        } catch (Exception e) {

        }
    }

    /**
     * Shows the route button whenever any cast device is present and hides it when none is.
     */
    @Override
    public void onCastStateChanged(int state) {
        if (state == CastState.NO_DEVICES_AVAILABLE) {
            mediaRouteButton.setVisibility(View.GONE);
        } else {
            if (mediaRouteButton.getVisibility() == View.GONE) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the episode list for the new orientation and reports the change. Errors are printed
     * and ignored.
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
     * Sets up a full-screen window, then checks the intent: without a CONTENT_ID or MEDIA_ID extra
     * the activity finishes at once. Otherwise it runs init, starts the episode request, and then
     * either plays straight from an ISALLOWED_POJO extra that has a file URL or asks the server
     * first. When ImliAudioService is running, PlayerState's repeat flag is turned off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Hide the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.
                FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.app_black));
        // prevent screenshots

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.video_layout_base);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        Intent mIntent = getIntent();
        if (mIntent != null) {
            String contentId = mIntent.getStringExtra("CONTENT_ID");

            String mediaId = mIntent.getStringExtra("MEDIA_ID");
            String mediaTitle = mIntent.getStringExtra("MEDIA_TITLE");
            String languageCode = mIntent.getStringExtra("LANG_CODE");

            // An extra of the wrong type is ignored, and the server path is taken.
            if (mIntent.getSerializableExtra("ISALLOWED_POJO") != null) {
                try {
                    responseForAllowedToWatch = (ResponseForAllowedToWatch) mIntent.getSerializableExtra("ISALLOWED_POJO");
                } catch (Exception ignored) {

                }
            }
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
            if (contentTitle == null) {
                contentTitle = "";
            }
            getEpisodesByContentId(contentId, mediaId);
            ResponseForAllowedToWatch responseForAllowedToWatch1 = responseForAllowedToWatch;
            if (responseForAllowedToWatch1 != null && responseForAllowedToWatch1.getFileURL() != null) {
                playURL(responseForAllowedToWatch1);
            } else {
                isAllowedToWatch(contentId, mediaId,languageCode);
            }

        } else {
            finish();
        }
        try {
            if (AppUtils.isServiceRunning(ImliAudioService.class, this)) {
                PlayerState.getInstance().setRepeat(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The order matters: the seek time is queued while mPlayer can still report its position. Then
     * the ads loader, cast player and local player are released and the timer is stopped.
     */
    @Override
    protected void onDestroy() {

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

    /**
     * On entering, only the controller is hidden. On leaving, the lock state saved in the overlay
     * tag is restored. Locked keeps the controller off and pins the orientation. Unlocked shows
     * the controller, unless an ad is playing, and frees rotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        try {
            if (isInPictureInPictureMode) {
                // Hide the full-screen UI (controls, etc.) while in picture-in-picture mode.
                binding.playerView.hideController();
            } else {
                isInPIPMode = false;
                // Restore the full-screen UI.
                if (((String) binding.frameLayout.getTag()).equalsIgnoreCase("locked")) {

                    binding.playerView.setUseController(false);
                    binding.playerView.hideController();

                    if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }

                } else {
                    binding.playerView.setUseController(true);
                    try {
                        if (!mPlayer.isPlayingAd()) {
                            binding.playerView.showController();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    firePlayerCTAsEvents("Unlock Controller");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    /**
     * Resumes playback on return and pairs with onStop, which pauses. An activity in
     * picture-in-picture is paused but not stopped, so playback keeps running there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null && !mPlayer.getPlayWhenReady()) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * EventBus delivers events to this activity only between onStart and onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        if (mPlayer != null && mPlayer.getPlayWhenReady()) {
            mPlayer.setPlayWhenReady(false);
        }
        super.onStop();
    }

    /**
     * Pressing Home or switching apps calls this, so the player drops into picture-in-picture
     * instead of going to the background.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        enterPIPMode();
    }

    /**
     * A ClosePIPEvent finishes the activity only while it is in picture-in-picture; otherwise it
     * is ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void pipEvents(final ClosePIPEvent closePIPEvent) {
        try {
            if (isInPIPMode) {
                finish();
            }
        } catch (final Exception e) {

        }
    }

    /**
     * Lists every quality from VideoQualityPojo, tags each button with its key, and checks the one
     * whose key matches the current size code. Choosing another quality puts its size code into
     * VIDEO_QUALITY, keeps the position and recreates. isAllowedToWatch in the new instance then
     * builds its size code from that intent.
     */
    public void populateQualitySelectionRadioGroup(RadioGroup rgQualitySelector) {
        rgQualitySelector.setTag(CONTENT_NOT_AVAILABLE);
        LinearLayout.LayoutParams rprms = new RadioGroup.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rprms.setMargins(0, 0, 0, AppUtils.dpToPx(15));
        rgQualitySelector.removeAllViews();
        // The listener is detached while buttons are built and checked, so restoring the current
        // choice cannot trigger a recreate.
        rgQualitySelector.setOnCheckedChangeListener(null);


        ArrayList<VideoQualityPojo> videoQualities = VideoQualityPojo.getVideoQualities();

        for (int i = 0; i < videoQualities.size(); i++) {
            VideoQualityPojo vlt = videoQualities.get(i);

            String label = vlt.getVideoQuality();

            RadioButton radioButton = new RadioButton(this);
            radioButton.setLayoutParams(rprms);
            radioButton.setText(label);
            radioButton.setTextColor(getResources().getColor(R.color.iphone_color));
            radioButton.setTag(vlt.getKey());
            rgQualitySelector.addView(radioButton);
        }
        try {
            for (int i = 0; i < rgQualitySelector.getChildCount(); i++) {
                if (rgQualitySelector.getChildAt(i) instanceof RadioButton) {
                    RadioButton bt = (RadioButton) rgQualitySelector.getChildAt(i);
                    if (bt.getTag().toString().equalsIgnoreCase(PlayerUtils.getKeyBySizeCode(PlayerUtils.getSelectedVideoQuality(this, getIntent())))) {
                        bt.setChecked(true);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rgQualitySelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = radioGroup.findViewById(i);
                if (null != rb) {
                    String payload = rb.getTag().toString();
                    String contentId = responseForAllowedToWatch.getMediaSummary().getContentId();
                    String mediaId = responseForAllowedToWatch.getMediaSummary().getMediaId();
                    getIntent().removeExtra("ISALLOWED_POJO");
                    getIntent().removeExtra("PLAYER_POSITION");
                    getIntent().removeExtra("VIDEO_QUALITY");
                    getIntent().putExtra("PLAYER_POSITION", getLatestPlayerPosition());
                    getIntent().putExtra("CONTENT_ID", contentId);
                    getIntent().putExtra("MEDIA_ID", mediaId);
                    getIntent().putExtra("VIDEO_QUALITY", PlayerUtils.getSizeCodeFromKey(payload));

                    recreate();
                }
            }
        });

    }

    /**
     * Lists the text tracks the player found, plus a final "Disable subtitles" entry, and checks
     * the active one. It needs trackSelector and the mapped track info, so it only works once the
     * player has prepared. The tab listener reaches it after STATE_READY.
     */
    public void populateSubtitlesSelectionRadioGroup(RadioGroup radioGroupSubtitles) {
        radioGroupSubtitles.setTag(CONTENT_NOT_AVAILABLE);
        LinearLayout.LayoutParams rprms = new RadioGroup.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rprms.setMargins(0, 0, 0, AppUtils.dpToPx(15));
        radioGroupSubtitles.removeAllViews();

        // renderer index 2 is the text renderer
        final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        final TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(2);
        final DefaultTrackSelector.Parameters trackSelectorParameters = trackSelector.getParameters();
        final DefaultTrackSelector.SelectionOverride selectionOverride = trackSelectorParameters.getSelectionOverride(2, trackGroups);
        final TrackGroupArray finalTrackGroups = mappedTrackInfo.getTrackGroups(2);
        // With no text groups, the radio group keeps the not-available tag and shows no buttons.
        if (finalTrackGroups.length == 0) {
            return;
        }
        ArrayList<TrackOption> tracks = new ArrayList<>();

        for (int groupIndex = 0; groupIndex < finalTrackGroups.length; groupIndex++) {
            TrackGroup group = finalTrackGroups.get(groupIndex);

            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                Format format = group.getFormat(trackIndex);

                // Only text formats that have a language become options.
                if (MimeTypes.isText(format.sampleMimeType) && !TextUtils.isEmpty(format.language)) {
                    TrackOption track = new TrackOption(
                            trackIndex, groupIndex, TrackLabels.describeFormat(finalTrackGroups.get(groupIndex).getFormat(trackIndex)));
                    tracks.add(track);
                }
            }
        }

        tracks.add(new TrackOption(-1 /*trackIndex*/, -1 /*groupIndex*/, "Disable subtitles"));
        // By default the last entry, "Disable subtitles", is checked. For example, with two tracks
        // and no override, index 2 is checked.
        int ind = tracks.size() - 1;

        if (selectionOverride != null) {
            // If a selection exists then we're not in adaptive mode, so there's exactly one group.
            ind = TrackLabels.indexOfTrack(tracks, selectionOverride.groupIndex, selectionOverride.tracks[0]);
        }

        String[] finalSelectionValues = TrackLabels.getTrackLabels(tracks);
        radioGroupSubtitles.setOnCheckedChangeListener(null);

        for (int i = 0; i < finalSelectionValues.length; i++) {

            String label = finalSelectionValues[i];

            RadioButton radioButton = new RadioButton(this);
            radioButton.setLayoutParams(rprms);
            radioButton.setText(label);
            radioButton.setTextColor(getResources().getColor(R.color.iphone_color));
            // The tag is the option's index in tracks and finalSelectionValues, which share the
            // same order.
            radioButton.setTag("" + i);
            radioGroupSubtitles.addView(radioButton);
            boolean isDefault = ind == i;
            radioButton.setChecked(isDefault);
            radioGroupSubtitles.setTag("AVAIL");
        }
        radioGroupSubtitles.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = radioGroup.findViewById(i);
                if (rb != null) {
                    String e = (String) rb.getTag();
                    int which = Integer.parseInt(e);
                    try {
                        fireAudioOrSubtitleLanguageChangeEvents(false, tracks.get(which).getLabel());
                    } catch (Exception ignored) {

                    }

                    // Disabling clears the overrides and turns renderer 2 off. Any other choice
                    // maps its label back to a group and track, turns the renderer on again, and
                    // overrides the selection with that single track.
                    final DefaultTrackSelector.ParametersBuilder builder = trackSelectorParameters.buildUpon();
                    if (finalSelectionValues[which].equalsIgnoreCase("Disable subtitles")) {
                        builder.clearSelectionOverrides(2);
                        builder.setRendererDisabled(2, true);
                    } else {
                        TrackOption track = TrackLabels.findTrackByLabel(finalTrackGroups, tracks, finalSelectionValues[which]);
                        DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(track.getGroupIndex(), track.getTrackIndex());
                        builder.clearSelectionOverrides(2);
                        builder.setRendererDisabled(2, false);
                        builder.setSelectionOverride(2, finalTrackGroups, override);
                    }
                    trackSelector.setParameters(builder);
                }
            }
        });


    }

    /**
     * Receives QOSParamsUpdateEvent, which is posted after playback starts and after each
     * successful progress report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(QOSParamsUpdateEvent event) {

    }

    /**
     * Posts a PLAY progress event to ApiUrls.addNewEventUrl, built from the bundle logPlayContent
     * filled, the stored user and the network measurements. Nothing is sent when no user is stored
     * or the user has no id. The seek time goes in whole seconds, and the language falls back to
     * "hi" when LANG_CODE is absent.
     */
    public void sendToVideoAnalytics(long currentSeekTime, Bundle bundle) {
        String media_id = bundle.getString("group_id");
        String media_title = bundle.getString("item_name");
        String video_id = bundle.getString("item_id");
        String variant_title = bundle.getString("item_variant");
        String mediaType = bundle.getString("content_type");
        String episodeNo = bundle.getString("EPISODE_NUMBER");
        String SeasonNo = bundle.getString("SEASON_NUMBER");
        String language = getIntent().getStringExtra("LANG_CODE");
        String fu = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this);
        if (fu.length() == 0) {
            return;
        }
        Gson gson = new Gson();
        UserInfo info = gson.fromJson(fu, UserInfo.class);
        if (info == null || info.getId() == null) {
            return;
        }
        AnalyticsPojo pojo = new AnalyticsPojo();
        pojo.setUn(info.getUsername());
        pojo.setUi(info.getId());
        pojo.setFn(info.getFullName());
        pojo.setMi(media_id);
        pojo.setVi(video_id);
        pojo.setLa(language == null ? "hi" : language);
        pojo.setEt("PLAY");
        pojo.setSt((currentSeekTime / 1000) + "");
        pojo.setPl("ANDROID");
        pojo.setMt(media_title);
        pojo.setVt(variant_title);
        pojo.setSn(SeasonNo + "");
        pojo.setEn(episodeNo + "");
        pojo.setV("v2");
        pojo.setHt(currentHostName);
        pojo.setLt(currentHostLatency);
        pojo.setNt(currentNetworkType);
        pojo.setSi(currentAnalyticsSessionID);

        // The trailer flag is true only when the bundle's content_type equals TRAILER, ignoring
        // case.
        if (mediaType != null) {
            pojo.setIt(mediaType.equalsIgnoreCase(TRAILER));
        } else {
            pojo.setIt(false);
        }


        final String requestBody = gson.toJson(pojo);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiUrls.addNewEventUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("IMLIAnalytics", "SENT");
                        EventBus.getDefault().post(new QOSParamsUpdateEvent());

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("IMLIAnalytics", error.toString());
                    }
                }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            // The body is the Gson JSON of the event, encoded as UTF-8.
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();

                return params;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                Log.e("VOLLY ERROR", volleyError.toString());
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                return super.parseNetworkResponse(response);
            }
        };
        VolleySingleton.getInstance(this).
                addToRequestQueue(stringRequest, "ADD_RECENTLY_WATCHED");

    }

    /**
     * Shows the floating link button only when the summary's hasExtenalLink is "yes" and a second
     * external URL is present; tapping it opens that URL with ACTION_VIEW. The button is hidden
     * and unbound first, so a new item never keeps an old link.
     */
    public void showFloatingButton(final ResponseForAllowedToWatch responseForAllowedToWatch) {
        try {
            binding.imageFirst.setVisibility(View.GONE);
            binding.imageFirst.setOnClickListener(null);
            if (responseForAllowedToWatch.getMediaSummary() == null) {
                return;
            }
            if (responseForAllowedToWatch.getMediaSummary().getHasExtenalLink() != null && responseForAllowedToWatch.getMediaSummary().getHasExtenalLink().equalsIgnoreCase("yes")) {
                if (responseForAllowedToWatch.getMediaSummary().getExternalUrlTwo() != null && responseForAllowedToWatch.getMediaSummary().getExternalUrlTwo().length() != 0) {
                    binding.imageFirst.setVisibility(View.VISIBLE);
                    binding.imageFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(responseForAllowedToWatch.getMediaSummary().getExternalUrlTwo()));
                                PlayerActivity.this.startActivity(browserIntent);
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Callbacks of GestureDetector.OnGestureListener. Each one reports the event as not consumed,
     * and none of them changes playback.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Measures the streaming host in the background. It extracts the host name from
     * currentlyStreamingUrl, pings it, and stores the host, average latency and network type in
     * the activity's fields. It holds the activity through a WeakReference and writes only while
     * the activity is alive and not finishing. The JSON string it returns is always an empty
     * object.
     */
    private static class EvaluateNetworkPerformanceAsyncTask extends AsyncTask<String, String, String> {

        String url;
        private WeakReference<PlayerActivity> activityReference;

        /**
         * The URL is copied at construction, so later changes to the activity's field do not
         * affect this run.
         */
        private EvaluateNetworkPerformanceAsyncTask(PlayerActivity playerActivity) {
            this.url = playerActivity.currentlyStreamingUrl;
            activityReference = new WeakReference<>(playerActivity);
        }

        /**
         * Returns the activity, or null when it has been collected or is finishing.
         */
        public <T> PlayerActivity getInstance(WeakReference<PlayerActivity> reference) {
            if (reference == null || reference.get() == null || reference.get().isFinishing()) {
                return null;
            } else {
                return reference.get();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonObject = new JSONObject();
            Matcher matcher = null;
            String hostName = "";
            try {
                String regex = "(http[s]?:\\/\\/)?([^\\/\\s]+\\/)(.*)";
                Pattern pattern = Pattern.compile(regex);
                matcher = pattern.matcher(url);

                PlayerActivity instance = getInstance(activityReference);
                if (instance != null) {
                    while (matcher.find()) {
                        instance.currentHostName = matcher.group(2);
                        instance.currentHostName = instance.currentHostName.replace("/", "");
                        hostName = instance.currentHostName;
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                PlayerActivity instance = getInstance(activityReference);
                if (instance != null) {
                    instance.currentHostName = "unknown";
                }

            }
            try {
                // The ping output is cut after the first "=", then after the first "/", then up to
                // the next "/". For "x = 1.0/2.0/3.0 ms" this yields "2.0". parseDouble rejects
                // anything that is not a number, and any failure stores "-1".
                String evaluatedLatency = AppUtils.pingHost(hostName, "3");
                String splitVal = evaluatedLatency.substring(evaluatedLatency.indexOf("="), evaluatedLatency.length()).trim();
                splitVal = splitVal.substring(splitVal.indexOf('/') + 1, splitVal.length()).trim();
                splitVal = splitVal.substring(0, splitVal.indexOf('/'));
                Double d = Double.parseDouble(splitVal);
                PlayerActivity instance = getInstance(activityReference);
                if (instance != null) {
                    instance.currentHostLatency = splitVal;
                }
            } catch (Exception e) {
                e.printStackTrace();
                PlayerActivity instance = getInstance(activityReference);
                if (instance != null) {
                    instance.currentHostLatency = "-1";
                }

            }


            try {
                PlayerActivity instance = getInstance(activityReference);
                if (instance != null) {
                    // The network type falls back to "unknown" on failure.
                    instance.currentNetworkType = AppUtils.getNetworkType(instance);
                }

            } catch (Exception e) {
                PlayerActivity instance = getInstance(activityReference);
                if (instance != null) {
                    instance.currentNetworkType = "unknown";
                }

                e.printStackTrace();
            }


            return jsonObject.toString();
        }

        @Override
        protected void onPostExecute(String jsonResult) {

        }
    }

}
