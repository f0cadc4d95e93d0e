/*
 * Plays a single audio title, looked up by a slug from the launching intent, through a background
 * audio service, and shows the playback controls for it. onCreate fetches the media details; the
 * response fills the screen, loads related titles and the watch-list state, and hands video titles
 * to MediaLandingActivity instead. Starting playback goes through an optional age warning, then a
 * server permission check, then playMedia, which starts or reuses the service and begins playback.
 * The service reports back through the PlaybackListener callbacks, which drive the play/pause
 * buttons, loading view, seek bar and time labels. mPlayer, mConnection, mediaDetailsResponse,
 * responseForAllowedToWatch and contentID are shared by these steps, and on destroy the position
 * is queued for upload before the service is unbound.
 */
package com.caldalia.au.nui2.homeScreen.newHome.imli.player;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.dialogs.CensorWarningDialog;
import app.dialogs.LoginSheet;
import app.dialogs.SubscribeDialog;
import app.databinding.ProgressRecyclerBindingBase;
import app.player.PlayerState;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Charsets;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.BackgroundServices.imli.ImliAudioService;
import com.caldalia.au.BackgroundServices.imli.PlaybackController;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.AuthUtils;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.downloadService.pojos.DownloadCurrentSelected;
import com.caldalia.au.nui2.downloadService.pojos.DownloadRequestEvent;
import com.caldalia.au.nui2.homeScreen.newHome.imli.adapters.ImliMoreLikeThisRecViewAdapter;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.MediaMainType;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import com.caldalia.au.nui2.subscriptionScreen.NewSubscriptionActivity;
import com.caldalia.au.nui2.watchHistory.AddToContinueWatchingWorker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import imageloader.ImageLoader;
import toast.ToastUtils;

public class ImliPlayerActivity extends AppCompatActivity implements PlaybackController.PlaybackListener {
    /**
     * The one connection this activity holds to the audio service. bindService and playMedia
     * unbind and replace it before binding again, and onDestroy unbinds and clears it.
     */
    private ServiceConnection mConnection;
    /**
     * Starts as an ImliAudioService built directly with new, not obtained through binding.
     * onServiceConnected replaces it with the bound service, and it is set to null on disconnect
     * and in onDestroy, so callers check it for null first.
     */
    private PlaybackController mPlayer = new ImliAudioService();
    private ProgressRecyclerBindingBase binding;
    /**
     * titleYearSlug comes from the intent and keys the details request. mediaID and contentID are
     * sent to the permission endpoints, and contentID switches between the main content and the
     * first trailer.
     */
    private String titleYearSlug, mediaID, contentID;
    /**
     * isNewMedia comes from the IS_NEW_MEDIA extra and defaults to true; when true, the details
     * response tears down any running service. isTrailer records whether the last confirmed
     * playback request was for the trailer.
     */
    private boolean isNewMedia = true, isTrailer = false;
    private PlaybackStatsListener playbackStatsListener;
    /**
     * Holds the last result of checkIsAllowedToWatch, including denials. It is passed to the
     * service with each playback and supplies the watch-history id for sendMovieSeekTimeToServer.
     * Download checks use their own local copy and never change it.
     */
    private ResponseForAllowedToWatch responseForAllowedToWatch;
    private MediaDetailsResponse mediaDetailsResponse;
    /**
     * The speed shown as selected in the speed dialog. It is read back from the service when
     * rebinding, so it matches a speed chosen in an earlier session.
     */
    private float playBackSpeed = 1f;
    /**
     * Stays "DEFAULT" unless the details response carries a non-empty canvas code. It is passed to
     * the subscription screen.
     */
    private String canvasCode = "DEFAULT";


    /**
     * Reattaches to an audio service that is already running, without starting playback, so the
     * buttons and speed label reflect what the service is doing. When no service runs, it just
     * shows the play button.
     */
    private void bindService() {
        try {
            if (AppUtils.isServiceRunning(ImliAudioService.class,this)) {
                // Drops any earlier connection first, so that at most one binding is held and an
                // old callback cannot overwrite mPlayer later.
                if (mConnection != null) {
                    try {
                        unbindService(mConnection);
                    } catch (Exception ede) {
                    }
                    mConnection = null;
                }
                mConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        // The binder is the service's own AudioBinder. getService hands back the
                        // live instance, and registering this activity as listener makes state and
                        // progress callbacks reach the UI.
                        ImliAudioService.AudioBinder mLocalBinder = (ImliAudioService.AudioBinder) service;
                        mPlayer = mLocalBinder.getService();
                        mPlayer.addListener2(ImliPlayerActivity.this);
                        if (mPlayer != null) {
                            // Mirrors the service's current state, because a session started
                            // earlier may still be playing when this screen opens.
                            if (mPlayer.isPlaying()) {
                                binding.playButton.setVisibility(View.GONE);
                                binding.pauseButton.setVisibility(View.VISIBLE);
                            } else {
                                binding.playButton.setVisibility(View.VISIBLE);
                                binding.pauseButton.setVisibility(View.GONE);
                            }

                            try {
                                // The label shows the float as is, so a speed of 1.5 appears as
                                // "1.5x".
                                playBackSpeed = mPlayer.getPlaybackSpeed();
                                binding.playbackSpeedText.setText(mPlayer.getPlaybackSpeed() + "x");
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        mPlayer = null;
                    }
                };
                Intent intent = new Intent(this, ImliAudioService.class);
                // Flag value 1 is Context.BIND_AUTO_CREATE, but this branch only runs when the
                // service is already running.
                bindService(intent, mConnection, 1);
            } else {
                binding.playButton.setVisibility(View.VISIBLE);
                binding.pauseButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the resume position passed by the launcher, in the same units as the player's
     * seekTo. A missing extra gives 0, and 0 means start from the beginning.
     */
    private long getLastPlayerPositionFromIntent() {
        try {
            return getIntent().getLongExtra("PLAYER_POSITION", 0);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Starts playback of the given file URL for the main content. If no service is running, it
     * starts and binds one, and playback begins in onServiceConnected. Otherwise it drives the
     * already bound mPlayer directly, which relies on bindService having replaced the initial
     * instance.
     */
    private void playMedia(String url) {
        try {
            try {
                // Keeps playback history and has an empty callback. It reaches the service only
                // through the start-and-bind branch below.
                playbackStatsListener = new PlaybackStatsListener(true, (eventTime, playbackStats) -> {
                });
            } catch (Exception es) {
                es.printStackTrace();
            }
            if (!AppUtils.isServiceRunning(ImliAudioService.class,this)) {
                if (mConnection != null) {
                    try {
                        unbindService(mConnection);
                    } catch (Exception ede) {
                    }
                    mConnection = null;
                }
                mConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        ImliAudioService.AudioBinder mLocalBinder = (ImliAudioService.AudioBinder) service;
                        mPlayer = mLocalBinder.getService();
                        mPlayer.addListener2(ImliPlayerActivity.this);
                        // Permission is handed over right after startPlayback, and the resume seek
                        // follows, so it applies to the content just loaded.
                        mPlayer.startPlayback(mediaDetailsResponse.getMainContent(), url);
                        mPlayer.setWatchPermission(responseForAllowedToWatch);
                        try {
                            if (getLastPlayerPositionFromIntent() > 0) {
                                mPlayer.seekTo(getLastPlayerPositionFromIntent());
                                // Removing the extra stops a later playMedia call in this activity
                                // from seeking back to the same resume point.
                                getIntent().removeExtra("PLAYER_POSITION");
                            }
                        } catch (Exception es) {
                        }
                        try {
                            mPlayer.setStatsListener(playbackStatsListener);
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        mPlayer = null;
                        try {
                            playbackStatsListener = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                Intent intent = new Intent(this, ImliAudioService.class);
                // Starting the service as well as binding it keeps the service alive after this
                // activity unbinds. Audio can therefore continue when the screen closes.
                startService(intent);
                bindService(intent, mConnection, 1);
                // The seek happens in onServiceConnected once the service is bound
                return;
            } else {
                mPlayer.startPlayback(mediaDetailsResponse.getMainContent(), url);
                mPlayer.setWatchPermission(responseForAllowedToWatch);
            }
            // Resume seek for the already running service. The extra is left in place here.
            try {
                if (getLastPlayerPositionFromIntent() > 0) {
                    mPlayer.seekTo(getLastPlayerPositionFromIntent());
                }
            } catch (Exception es) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues an upload of the current position for continue-watching. It returns early when there
     * is no permission response, when its watch-history id is empty, or when there is no access
     * token, so nothing is sent for content never authorised.
     */
    private void sendMovieSeekTimeToServer() {
        try {

            if (responseForAllowedToWatch == null) {
                return;
            }

            if (responseForAllowedToWatch.getWatchHistoryId() == null || responseForAllowedToWatch.getWatchHistoryId().length() == 0) {
                return;
            }

            if (OauthTokenHelper.getToken(this) == null) {
                return;
            } else if (OauthTokenHelper.getToken(this).getAccessToken() == null) {
                return;
            }

            // With no service, 0/0 is reported. Negative values are clamped, and milliseconds
            // become whole seconds. For example, position 125400 and duration 3600000 send
            // seekTime 125 and totalTime 3600.
            long position = 0, duration = 0;
            if (mPlayer != null) {
                position = mPlayer.getPosition();
                duration = mPlayer.getDuration();
            }

            JSONObject object = new JSONObject();
            try {
                object.put("id", responseForAllowedToWatch.getWatchHistoryId());
                if (duration < 0) {
                    duration = 0;
                }
                object.put("seekTime", (position < 0 ? 0 : position) / 1000);
                object.put("totalTime", duration / 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The JSON body and the bearer header travel as worker input, because the worker can
            // run after this activity is gone.
            Data source = new Data.Builder()
                    .putString("MovieSeekTimePojo", object.toString())
                    .putString("auth", "bearer " + OauthTokenHelper.getToken(this).getAccessToken())
                    .build();

            // The CONNECTED constraint makes WorkManager hold the job until a network is
            // available, so a save made offline is delivered later rather than lost.
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest work =
                    new OneTimeWorkRequest.Builder(AddToContinueWatchingWorker.class)
                            .setInputData(source)
                            .setConstraints(constraints)
                            .build();
            WorkManager.getInstance(this).enqueue(work);

        } catch (Exception e) {

        }
    }

    private void init() {

        // Spins the view a full turn around its own centre every 1500 ms, repeating forever, as
        // the loading indicator.
        Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotate.setStartOffset(0);
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);

        binding.rotatingView.startAnimation(rotate);

        try {
            // Reconnects to a service left running by an earlier session, before any user action.
            bindService();
        } catch (Exception e) {
        }

        try {
            if (AuthUtils.hasAuthToken(this)) {
                binding.loginPromptLayout.setVisibility(View.GONE);
            } else {
                binding.loginPromptLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Asks the server whether the selected item may be downloaded in the given size code. It sends
     * content and media ids, platform, current network type and an empty language code. On
     * approval, it stores the response on the selection and builds a single or episode download
     * event.
     */
    private void fetchIsAllowedToDownloadUrl(DownloadCurrentSelected downloadCurrentSelected, int format) {
        try {
            IsAllowedToWatchRequest request = new IsAllowedToWatchRequest();
            request.setContentId(downloadCurrentSelected.getContentId());
            request.setMediaId(downloadCurrentSelected.getMediaId());
            request.setPlatform("ANDROID_PLAY");
            request.setnType(AppUtils.getNetworkType(this));
            request.setLanguageCode("");
            // The format int is sent as text, so the download button's 0 goes out as "0".
            request.setSizeCode(format + "");


            // The body comes from parsing request.toString() as JSON. If that string is not a JSON
            // object, the JSONException reaches the outer catch and no request is queued.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.isAllowedDownloadUrl, new JSONObject(request.toString()),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // This local response shadows the field, so a download check never
                                // changes the playback permission used elsewhere.
                                ResponseForAllowedToWatch responseForAllowedToWatch = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                                if (responseForAllowedToWatch != null) {
                                    if (processIsAllowedResponse(responseForAllowedToWatch)) {
                                        downloadCurrentSelected.setResponseForAllowedToWatch(responseForAllowedToWatch);
                                        if (downloadCurrentSelected.isSingleMedia()) {
                                            requestForDownloadSingleMovie(downloadCurrentSelected);
                                        } else {
                                            requestForDownloadMultiTypeMovies(downloadCurrentSelected);
                                        }
                                    }
                                } else {
                                    ToastUtils.showToast(ImliPlayerActivity.this, getString(R.string.something_went_wrong_please_try_again));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                ToastUtils.showToast(ImliPlayerActivity.this, getString(R.string.something_went_wrong_please_try_again));
                                String str = new String(error.networkResponse.data, Charsets.UTF_8);
                            } catch (Exception e) {
                            }
                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    if (OauthTokenHelper.getToken(ImliPlayerActivity.this) != null) {
                        if (OauthTokenHelper.getToken(ImliPlayerActivity.this).getAccessToken() != null) {
                            params.put("authorization", "bearer " + OauthTokenHelper.getToken(ImliPlayerActivity.this).getAccessToken());
                        }
                    }
                    return params;
                }

            };

            AppUtils.applyRetryPolicy(jsonObjectRequest);
            // Queued under the same tag as checkIsAllowedToWatch.
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "IS_ALLOWED_TO_WATCH");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and posts a download event for one episode of a multi-part title. Parent fields come
     * from the loaded details' main content, and episode fields come from the selection's episode
     * and season. Both of those must be set, or the method throws.
     */
    private void requestForDownloadMultiTypeMovies(DownloadCurrentSelected downloadCurrentSelected) {
        DownloadRequestEvent downloadRequestEvent = new DownloadRequestEvent();
        downloadRequestEvent.setMediaFileDownloadUrl(downloadCurrentSelected.getResponseForAllowedToWatch().getFileURL());
        downloadRequestEvent.setParentMediaId(downloadCurrentSelected.getMediaId());
        downloadRequestEvent.setGenreList(mediaDetailsResponse.getGenreTags());

        Content content_1 = mediaDetailsResponse.getMainContent();
        downloadRequestEvent.setParentMediaTitle(content_1.getContentMetaData().getTitle());
        downloadRequestEvent.setParentLandScapePosterId(AppUtils.getPosterUrl(content_1.getContentMetaData().getPosters(), "LANDSCAPE"));
        downloadRequestEvent.setParentPortraitPosterId(AppUtils.getPosterUrl(content_1.getContentMetaData().getPosters(), "PORTRAIT"));

        Content content = downloadCurrentSelected.getEpisode().getMainContent();
        downloadRequestEvent.setMediaContentPojo(new Gson().toJson(content));
        downloadRequestEvent.setSingleMedia(false);
        downloadRequestEvent.setLandScapePosterId(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "LANDSCAPE"));
        downloadRequestEvent.setPortraitPosterId(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "PORTRAIT"));
        downloadRequestEvent.setSeasonNumber(downloadCurrentSelected.getSeasons().getSeasonNumber());
        downloadRequestEvent.setEpisodeId(content.getId());
        downloadRequestEvent.setEpisodeTitle(content.getContentMetaData().getTitle());
        downloadRequestEvent.setEpisodeNumber(downloadCurrentSelected.getEpisode().getEpisodeNumber());
        // intValue followed by widening to double drops any fractional minutes.
        downloadRequestEvent.setDuration((double) content.getContentMetaData().getDurationInMinutes().intValue());
        try {
            // The user id is optional. A missing user info or id leaves it unset instead of
            // failing the download.
            UserInfo userInfo = AppUtils.getUserInfo(this);
            if (userInfo != null) {
                if (userInfo.getId() != null) {
                    downloadRequestEvent.setUserId(userInfo.getId());
                }
            }
        } catch (Exception e) {
        }
        downloadRequestEvent.setMediaType(mediaDetailsResponse.getMediaType());
        downloadRequestEvent.setCanvasCode(mediaDetailsResponse.getCanvasCode());
        try {
            // An empty or missing main type falls back to AUDIO, the type this screen plays.
            if (mediaDetailsResponse != null && mediaDetailsResponse.getMediaMainType() != null && !mediaDetailsResponse.getMediaMainType().equalsIgnoreCase("")) {
                downloadRequestEvent.setMediaMainType(mediaDetailsResponse.getMediaMainType());
            } else {
                downloadRequestEvent.setMediaMainType(MediaMainType.AUDIO.name());
            }
        } catch (Exception e) {
        }
        // The download itself is handled by whichever EventBus subscriber receives this event.
        EventBus.getDefault().post(downloadRequestEvent);
    }

    private void setListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Resumes when the service already has content or a position past zero. Otherwise it takes
        // the full start path with age warning and permission check, which fetches a fresh file
        // URL.
        binding.playButton.setOnClickListener(v -> {
            try {
                if (mPlayer != null) {
                    if (mPlayer.getCurrentContent() != null || mPlayer.getPosition() > 0) {
                        mPlayer.play();
                    } else {
                        showCensorWarningDialogAndContinuePlayback(false);
                    }
                } else {
                    showCensorWarningDialogAndContinuePlayback(false);
                }
            } catch (Exception e) {
            }
        });

        binding.pauseButton.setOnClickListener(v -> {
            try {
                if (mPlayer != null) {
                    mPlayer.pause();
                }
            } catch (Exception e) {
            }
        });

        binding.forwardButton.setOnClickListener(v -> {
            try {
                if (mPlayer != null) {
                    // Skips 15 000 ms, that is 15 seconds, and resumes play even if playback was
                    // paused.
                    mPlayer.seekTo(mPlayer.getPosition() + (1000 * 15));
                    mPlayer.play();
                }
            } catch (Exception e) {
            }
        });

        binding.rewindButton.setOnClickListener(v -> {
            try {
                if (mPlayer != null) {
                    // Steps back 15 seconds, also resuming play.
                    mPlayer.seekTo(mPlayer.getPosition() - (1000 * 15));
                    mPlayer.play();
                }
            } catch (Exception e) {
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    if (mPlayer != null) {
                        // Progress uses the same units as the max set in onUpdateProgress, which
                        // is the media length, so it can be passed to seekTo directly.
                        mPlayer.seekTo(seekBar.getProgress());
                        mPlayer.play();
                    }
                } catch (Exception e) {
                }
            }
        });

        binding.trailerButton.setOnClickListener(v -> {
            // Offered only when at least one trailer exists. The first entry is the one played.
            if (mediaDetailsResponse != null && mediaDetailsResponse.getTrailersAndExtras() != null && mediaDetailsResponse.getTrailersAndExtras().size() > 0) {
                try {
                    showCensorWarningDialogAndContinuePlayback(true);
                } catch (Exception es) {
                }
            } else {
                ToastUtils.showToast(this, "Trailer not available !!");
            }
        });

        binding.startPlaybackButton.setOnClickListener(v -> {
            try {
                showCensorWarningDialogAndContinuePlayback(false);
            } catch (Exception es) {
            }
        });

        binding.playbackSpeedButton.setOnClickListener(v -> {
            // The dialog opens on the current speed. playBackSpeed is assigned before the service
            // call, so it keeps the choice even if that call throws. In that case the label does
            // not change.
            AlertDialogForPlaybackSpeed alertDialogForPlaybackSpeed = new AlertDialogForPlaybackSpeed(ImliPlayerActivity.this, R.style.TransparentDialog, playBackSpeed, new AlertDialogForPlaybackSpeed.OnOptionClick() {
                @Override
                public void onValueChangeListener(float selectedSpeed) {
                    try {
                        playBackSpeed = selectedSpeed;
                        mPlayer.setPlaybackSpeed(playBackSpeed);

                        binding.playbackSpeedText.setText(selectedSpeed + "x");
                    } catch (Exception e) {
                    }
                }
            });
            alertDialogForPlaybackSpeed.show();
        });

        binding.downloadButton.setOnClickListener(v -> {
            // The screen's own download button always requests the single-media path with size
            // code 0.
            DownloadCurrentSelected downloadCurrentSelected = new DownloadCurrentSelected(true);
            downloadCurrentSelected.setSingleMedia(true);
            downloadCurrentSelected.setMediaId(mediaID);
            downloadCurrentSelected.setContentId(contentID);
            fetchIsAllowedToDownloadUrl(downloadCurrentSelected, 0);
        });

        binding.shareButton.setOnClickListener(v -> {
            shareLink();
        });

        binding.removeFavButton.setOnClickListener(v -> {
            // Both watch-list buttons use the loaded media id. Their callbacks swap the two
            // buttons through updateFav.
            deleteWatchLaterList(mediaDetailsResponse.getId());
        });
        binding.addFavButton.setOnClickListener(v -> {
            insertInWatchLaterList(mediaDetailsResponse.getId());
        });
    }

    /**
     * Builds a deep link carrying the title slug and the AUDIO main type, then asks Firebase
     * Dynamic Links for a short form. On success it opens a share chooser whose text includes the
     * title and the short link; on failure it shows a toast.
     */
    private void shareLink() {
        try {
            String link = "https://app.example?titleYearSlug=" + mediaDetailsResponse.getTitleYearSlug() + "&mediaMainType=" + MediaMainType.AUDIO.name();
            Content content = mediaDetailsResponse.getMainContent();
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(link))
                    .setDomainUriPrefix("https://links.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.caldalia.au")
                                    .setMinimumVersion(1)
                                    .build())
                    .setGoogleAnalyticsParameters(
                            new DynamicLink.GoogleAnalyticsParameters.Builder()
                                    .setSource("DeepLink")
                                    .setMedium("Social")
                                    .setCampaign("Deeplink-Share-Via")
                                    .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                        // The listener is registered with this activity, so the Tasks API removes
                        // it when the activity stops and the chooser is not opened for a screen
                        // that went away.
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            if (task.isSuccessful()) {
                                // Short link created
                                Uri shortLink = task.getResult().getShortLink();
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                String shareBody = "Download the Sample app and Listen ( " + content.getContentMetaData().getTitle() + " ) \n" + shortLink.toString();
                                String shareSub = "Sample";
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            } else {
                                ToastUtils.showToast(ImliPlayerActivity.this, getString(R.string.something_went_wrong_please_try_again));
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_imli_player);
        try {
            // A missing or empty slug closes the screen at once, because every later request needs
            // it.
            titleYearSlug = getIntent().getStringExtra("TITLE_YEAR_SLUG");
            isNewMedia = getIntent().getBooleanExtra("IS_NEW_MEDIA", true);
        } catch (Exception e) {
            finish();
            return;
        }

        if (titleYearSlug == null || titleYearSlug.equalsIgnoreCase("")) {
            finish();
            return;
        }
        // The request is only queued here. Volley delivers the response on the main thread after
        // onCreate returns, so init and setListeners have already run when it arrives.
        fetchMediaDetailsByTitleYearSlug(titleYearSlug);

        init();
        setListeners();

    }

    /**
     * Loads the title's details and sets up the screen from them. Video titles are redirected to
     * the media landing screen. For new media, any running audio service is stopped, and a resume
     * position from the intent triggers an immediate permission check and playback. Any exception
     * while handling the response closes the screen.
     */
    private void fetchMediaDetailsByTitleYearSlug(String titleYearSlug) {

        // The related-titles section stays hidden until fetchMoreLikeThis returns a non-empty
        // list.
        binding.moreLikeThisLayout.setVisibility(View.GONE);

        // The URL template takes the family-safe setting first and the slug second.
        String url = String.format(ApiUrls.mediaByTitleYearSlugUrl, AppUtils.getFamilySafe(this), titleYearSlug);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            mediaDetailsResponse = new Gson().fromJson(response, MediaDetailsResponse.class);
                            try {
                                // An empty or missing canvas code leaves the default, so the
                                // subscription screen always receives a value.
                                canvasCode = mediaDetailsResponse.getCanvasCode();
                                if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
                                    canvasCode = "DEFAULT";
                                }
                            } catch (Exception e) {
                            }
                            try {
                                if (mediaDetailsResponse.getMediaMainType() != null) {
                                    if (mediaDetailsResponse.getMediaMainType().equalsIgnoreCase(MediaMainType.VIDEO.name())) {
                                        Intent mediaLanding = new Intent(ImliPlayerActivity.this, MediaLandingActivity.class);
                                        mediaLanding.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
                                        startActivity(mediaLanding);
                                        // finish() only schedules closing, so the handler
                                        // returns here for this response.
                                        finish();
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                            }

                            mediaID = mediaDetailsResponse.getId();
                            fetchMoreLikeThis();
                            // The watch-list check is keyed by the slug passed to this method, not
                            // by the media id.
                            checkStatusWatchLaterList(titleYearSlug);

                            binding.titleText.setText(mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
                            binding.descriptionText.setText(mediaDetailsResponse.getMainContent().getContentMetaData().getDescription());

                            try {
                                // Cast names are joined with ", ", for example "A, B, C". A null
                                // list throws and just leaves the label as it was.
                                binding.castText.setText(TextUtils.join(", ", mediaDetailsResponse.getMainContent().getContentMetaData().getCast()));
                            } catch (Exception e) {
                            }

                            try {
                                String url = AppUtils.getPosterUrl(mediaDetailsResponse.getMainContent().getContentMetaData().getPosters(), "SQUARE");
                                ImageLoader.with(ImliPlayerActivity.this).load(url).applyDefaults().placeholder(R.drawable.ic_default).into(binding.posterImage);
                            } catch (Exception e) {
                            }

                            if (isNewMedia) {

                                try {
                                    // Ending the previous session means releasing the player,
                                    // unbinding, clearing shuffle and stopping the service. Once
                                    // stopped, the service no longer counts as running, and the
                                    // next playMedia takes the start-and-bind path with the new
                                    // content.
                                    mPlayer.release();
                                    try {
                                        unbindService(mConnection);
                                    } catch (Exception e) {

                                    }
                                    PlayerState.getInstance().setShuffle(false);
                                    ImliPlayerActivity.this.stopService(new Intent(ImliPlayerActivity.this, ImliAudioService.class));

                                } catch (Exception e) {
                                }
                                binding.loadingView.setVisibility(View.GONE);
                                binding.controlsLayout.setVisibility(View.VISIBLE);

                                binding.playButton.setVisibility(View.VISIBLE);
                                binding.pauseButton.setVisibility(View.GONE);

                                mediaID = mediaDetailsResponse.getId();
                                contentID = mediaDetailsResponse.getMainContent().getId();

                                try {
                                    // A resume position means the launcher wants playback to
                                    // continue, so contentID is taken from the CONTENT_ID extra
                                    // and the permission check starts without a tap.
                                    if (getLastPlayerPositionFromIntent() > 0) {
                                        contentID = getIntent().getStringExtra("CONTENT_ID");
                                        checkIsAllowedToWatch();
                                    }
                                } catch (Exception e) {
                                }

                                // Falls back to the main content when no usable CONTENT_ID was
                                // supplied.
                                if (contentID == null || contentID.equalsIgnoreCase("")) {
                                    contentID = mediaDetailsResponse.getMainContent().getId();
                                }

                            } else {
                                // For media already playing, only the controls are shown; their
                                // state came from bindService in init.
                                binding.controlsLayout.setVisibility(View.VISIBLE);
                                binding.loadingView.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // Any failure to load details, including a network error, closes the
                            // screen after the toast.
                            Toast.makeText(ImliPlayerActivity.this, "No media found", Toast.LENGTH_SHORT).show();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };

        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "GET_MEDIA_BY_TITLE_YEAR_SLUG");
    }

    /**
     * Requests related titles for the loaded media and shows them when any come back. The search
     * text is one genre tag picked at random, so with three tags any of indexes 0 to 2 may be used
     * and results can differ between visits. With no tags, the text is empty.
     */
    private void fetchMoreLikeThis() {
        try {
            JSONObject object = new JSONObject();
            if (mediaDetailsResponse.getGenreTags() != null) {
                int tagSize = mediaDetailsResponse.getGenreTags().size();
                object.put("tagText", tagSize > 0 ? mediaDetailsResponse.getGenreTags().get(new Random().nextInt(tagSize)) : "");
            } else {
                object.put("tagText", "");
            }
            object.put("familySafe", AppUtils.getFamilySafe(this));
            object.put("imageOrientation", "SQUARE");
            object.put("platform", "ANDROID_PLAY");
            object.put("isPayPerView", mediaDetailsResponse.getPayPerView());
            // The slug is sent as the reference title for similarity.
            object.put("moreLike", mediaDetailsResponse.getTitleYearSlug());

            // The URL template is filled with an empty string.
            String url = String.format(ApiUrls.searchMediaFirstPageUrl, "");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                PageableResponse moreLikeThisMediaResponse = new Gson().fromJson(response.toString(),
                                        new TypeToken<PageableResponse<MoreLikeThisMediaResponse>>() {
                                        }.getType());

                                // An empty page leaves the section hidden. Request errors are
                                // ignored, with the same result.
                                if (moreLikeThisMediaResponse.getContent().size() > 0) {
                                    loadMoreLikeThis(moreLikeThisMediaResponse.getContent());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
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

            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_MORE_LIKE_THIS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and posts a download event for a standalone title. Parent and content fields both
     * come from the main content, and no season or episode is set.
     */
    public void requestForDownloadSingleMovie(DownloadCurrentSelected downloadCurrentSelected) {
        DownloadRequestEvent downloadRequestEvent = new DownloadRequestEvent();
        downloadRequestEvent.setMediaFileDownloadUrl(downloadCurrentSelected.getResponseForAllowedToWatch().getFileURL());
        downloadRequestEvent.setParentMediaId(downloadCurrentSelected.getMediaId());
        downloadRequestEvent.setGenreList(mediaDetailsResponse.getGenreTags());

        Content content = mediaDetailsResponse.getMainContent();
        downloadRequestEvent.setMediaContentPojo(new Gson().toJson(content));

        downloadRequestEvent.setParentMediaTitle(content.getContentMetaData().getTitle());
        downloadRequestEvent.setParentLandScapePosterId(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "LANDSCAPE"));
        downloadRequestEvent.setParentPortraitPosterId(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "PORTRAIT"));

        downloadRequestEvent.setSingleMedia(true);
        // intValue followed by widening to double drops any fractional minutes.
        downloadRequestEvent.setDuration((double) content.getContentMetaData().getDurationInMinutes().intValue());
        try {
            UserInfo userInfo = AppUtils.getUserInfo(this);
            if (userInfo != null) {
                if (userInfo.getId() != null) {
                    downloadRequestEvent.setUserId(userInfo.getId());
                }
            }
        } catch (Exception e) {
        }
        downloadRequestEvent.setMediaType(mediaDetailsResponse.getMediaType());
        downloadRequestEvent.setCanvasCode(mediaDetailsResponse.getCanvasCode());
        try {
            if (mediaDetailsResponse != null && mediaDetailsResponse.getMediaMainType() != null && !mediaDetailsResponse.getMediaMainType().equalsIgnoreCase("")) {
                downloadRequestEvent.setMediaMainType(mediaDetailsResponse.getMediaMainType());
            } else {
                downloadRequestEvent.setMediaMainType(MediaMainType.AUDIO.name());
            }
        } catch (Exception e) {
        }
        // Posted on the default EventBus, like the episode variant.
        EventBus.getDefault().post(downloadRequestEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Runs before unbinding, because it reads position and duration from mPlayer, which is
            // cleared just below.
            sendMovieSeekTimeToServer();
        } catch (Exception e) {
        }

        try {
            // Unbinding does not stop a service that was also started, so audio keeps playing in
            // the background after this screen closes.
            if (mConnection != null) {
                unbindService(mConnection);
                mConnection = null;
            }
            mPlayer.removeListener(this);
            mPlayer = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void onChangeMedia(Content content) {

    }

    @Override
    public void onPlayBackStateChanged(int state) {

        // Buffering swaps the controls for the loading view, and ready swaps them back. States not
        // listed here, such as idle, leave the UI unchanged.
        switch (state) {
            case Player.STATE_BUFFERING:
                try {
                    binding.controlsLayout.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                break;
            case Player.STATE_READY:
                try {
                    binding.controlsLayout.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                break;
            case Player.STATE_ENDED:
                try {
                    binding.controlsLayout.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.playButton.setVisibility(View.VISIBLE);
                    binding.pauseButton.setVisibility(View.GONE);
                    // At the end, the player is moved to 0 and paused, so the play button's resume
                    // branch replays from the start.
                    mPlayer.seekTo(0);
                    mPlayer.pause();
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onReleasePlayer() {

    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        // Driven by the service, so the buttons also follow changes made outside this screen.
        if (isPlaying) {
            binding.playButton.setVisibility(View.GONE);
            binding.pauseButton.setVisibility(View.VISIBLE);
        } else {
            binding.playButton.setVisibility(View.VISIBLE);
            binding.pauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdateProgress(long playingPosition, long playingLength) {

        // Ignores reports where the length is below the position, such as a negative length while
        // it is still unknown. The seek bar max therefore never sits below its progress.
        if (playingLength < playingPosition) {
            return;
        }
        binding.seekBar.setMax((int) playingLength);
        // Position and length go to the seek bar as int. The boolean argument animates the move.
        binding.seekBar.setProgress((int) playingPosition, true);
        // Show position and length as hh:mm:ss
        try {
            // Converts milliseconds to hh:mm:ss. For example, 3725000 gives 3725 seconds: hour 1,
            // minute 62 % 60 = 2, second 5, shown as "01:02:05".
            int pos_second = (int) playingPosition / 1000;
            int pos_hour = pos_second / 3600;
            int pos_minute = (pos_second / 60) % 60;
            int pos_sec_new = pos_second % 60;
            String hours = String.format("%02d", pos_hour);
            String minute = String.format("%02d", pos_minute);
            String sec = String.format("%02d", pos_sec_new);

            binding.currentTimeText.setText(hours + ":" + minute + ":" + sec);

            int max_pos_second = (int) playingLength / 1000;
            int max_pos_hour = max_pos_second / 3600;
            int max_pos_minute = (max_pos_second / 60) % 60;
            int max_pos_sec_new = max_pos_second % 60;
            String max_hours = String.format("%02d", max_pos_hour);
            String max_minutes = String.format("%02d", max_pos_minute);
            String max_sec = String.format("%02d", max_pos_sec_new);

            binding.totalTimeText.setText(max_hours + ":" + max_minutes + ":" + max_sec);
        } catch (Exception e) {

        }
    }

    /**
     * Asks the server whether the current contentID of mediaID may be played, sending platform,
     * network type and an empty language code. The result is stored even when denied. If allowed,
     * playMedia starts the returned file URL; if not, processIsAllowedResponse tells the user why
     * and the play button is restored.
     */
    private void checkIsAllowedToWatch() {
        try {
            IsAllowedToWatchRequest request = new IsAllowedToWatchRequest();
            request.setContentId(contentID);
            request.setMediaId(mediaID);
            request.setPlatform("ANDROID_PLAY");
            request.setnType(AppUtils.getNetworkType(this));
            request.setLanguageCode("");

            // The body comes from parsing request.toString(), so a string that is not JSON ends in
            // the outer catch and no request is sent.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.isAllowedWatchUrl, new JSONObject(request.toString()),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                ResponseForAllowedToWatch responseForAllowedToWatch = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                                ImliPlayerActivity.this.responseForAllowedToWatch = responseForAllowedToWatch;
                                // A body that Gson turns into null changes nothing on screen, so
                                // the controls keep whatever state they had.
                                if (responseForAllowedToWatch != null) {
                                    if (processIsAllowedResponse(responseForAllowedToWatch)) {
                                        playMedia(responseForAllowedToWatch.getFileURL());
                                    } else {
                                        binding.loadingView.setVisibility(View.GONE);
                                        binding.controlsLayout.setVisibility(View.VISIBLE);

                                        binding.playButton.setVisibility(View.VISIBLE);
                                        binding.pauseButton.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network error, the controls return to the idle play state and a
                            // generic toast follows.
                            try {
                                binding.loadingView.setVisibility(View.GONE);
                                binding.controlsLayout.setVisibility(View.VISIBLE);

                                binding.playButton.setVisibility(View.VISIBLE);
                                binding.pauseButton.setVisibility(View.GONE);
                            } catch (Exception e) {
                            }
                            try {
                                Toast.makeText(ImliPlayerActivity.this, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                            }
                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    if (OauthTokenHelper.getToken(ImliPlayerActivity.this) != null) {
                        if (OauthTokenHelper.getToken(ImliPlayerActivity.this).getAccessToken() != null) {
                            params.put("authorization", "bearer " + OauthTokenHelper.getToken(ImliPlayerActivity.this).getAccessToken());
                        }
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

            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "IS_ALLOWED_TO_WATCH");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns true when playback is allowed; otherwise tells the user why not
    private boolean processIsAllowedResponse(ResponseForAllowedToWatch responseForAllowedToWatch) {
        // A true isMessage is the only allow signal. Otherwise the error code is compared with the
        // enum names, and unknown codes get the generic toast. A null error code with isMessage
        // false throws, and the callers' catch blocks absorb it.
        if (responseForAllowedToWatch.isMessage()) {
            return true;
        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
            ToastUtils.showToast(this, getString(R.string.geo_blocked_message));
        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
            showSubscribeDialog();
        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
            showLoginPopUp(getString(R.string.please_login));
        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
            showSubscribeDialog();
        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
            ToastUtils.showToast(this, getString(R.string.something_went_wrong_please_try_again));
        } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
            // A region mismatch shows both the toast and the subscription offer.
            ToastUtils.showToast(this, getString(R.string.you_are_not_eligible_for_this_region));
            showSubscribeDialog();
        } else {
            ToastUtils.showToast(this, getString(R.string.something_went_wrong_please_try_again));
        }
        return false;
    }

    private void showLoginPopUp(String msg) {
        // The login screen opens on top of this one, so the user returns here afterwards and must
        // start playback again.
        LoginSheet sheet = new LoginSheet(this, msg, R.style.BottomSheetStyle, new LoginSheet.LoginListener() {
            @Override
            public void onLoginClicked() {
                Intent intent = new Intent(ImliPlayerActivity.this, LoginOrRegistrationActivityNew.class);
                startActivity(intent);
            }
        });
        sheet.show();
    }

    /**
     * Picks the main content or the first trailer and runs the permission check. For a censor age
     * of 18 or more, it first asks for confirmation, and declining does nothing. If reading the
     * age throws, the catch starts the main content even when the trailer was requested.
     */
    private void showCensorWarningDialogAndContinuePlayback(boolean isTrailerPlaying) {
        try {
            int age = AppUtils.getCensorAge(mediaDetailsResponse);
            if (age >= 18) {
                CensorWarningDialog dialog = new CensorWarningDialog(ImliPlayerActivity.this, new CensorWarningDialog.CensorListener() {
                    @Override
                    public void OnYesClick() {
                        try {
                            // Asks any picture-in-picture player to close before audio starts
                            // here.
                            EventBus.getDefault().post(new ClosePIPEvent());
                        } catch (Exception e) {
                        }

                        try {
                            if (isTrailerPlaying) {
                                contentID = mediaDetailsResponse.getTrailersAndExtras().get(0).getId();
                            } else {
                                contentID = mediaDetailsResponse.getMainContent().getId();
                            }
                            checkIsAllowedToWatch();
                            // Assigned after the check is queued. The response arrives later, so
                            // the order does not affect it.
                            isTrailer = isTrailerPlaying;
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void OnNoClick() {
                    }
                });
                dialog.show();
            } else {

                try {
                    if (isTrailerPlaying) {
                        contentID = mediaDetailsResponse.getTrailersAndExtras().get(0).getId();
                    } else {
                        contentID = mediaDetailsResponse.getMainContent().getId();
                    }
                    checkIsAllowedToWatch();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                contentID = mediaDetailsResponse.getMainContent().getId();
                checkIsAllowedToWatch();
                isTrailer = isTrailerPlaying;
            } catch (Exception es) {
            }
        }
    }

    /**
     * Shows the related titles. A tap stores the chosen slug in this activity's intent and
     * recreates it, so onCreate reads the new slug. onDestroy runs first and saves the current
     * position.
     */
    private void loadMoreLikeThis(List<MoreLikeThisMediaResponse> moreLikeThisMediaResponseList) {

        ImliMoreLikeThisRecViewAdapter moreLikeThisRecViewAdapter = new ImliMoreLikeThisRecViewAdapter(moreLikeThisMediaResponseList, new ImliMoreLikeThisRecViewAdapter.OnMoreLikeThisPosterClickedListener() {
            @Override
            public void onClick(String titleYearSlug) {
                getIntent().putExtra("TITLE_YEAR_SLUG", titleYearSlug);
                recreate();
            }
        });

        binding.moreLikeThisLayout.setVisibility(View.VISIBLE);
        binding.moreLikeThisRecyclerView.setAdapter(moreLikeThisRecViewAdapter);
    }

    private void showSubscribeDialog() {
        SubscribeDialog subscribeDialog = new SubscribeDialog(this, 1,R.style.BottomSheetStyle, new SubscribeDialog.SubscribeDialogListener() {
            public void onSilverClicked(int position) {

            }

            @Override
            public void onGoldClicked(int position) {
                Intent intent = new Intent(ImliPlayerActivity.this, NewSubscriptionActivity.class);
                // Passes the canvas code resolved from the details, or "DEFAULT".
                intent.putExtra("CANVAS_CODE", canvasCode);
                startActivity(intent);
            }
        });
        // Only the gold option leads anywhere; the silver handler is empty.
        subscribeDialog.show();

    }

    /**
     * Reads the boolean mediaPresent from the response and sets the watch-list buttons from it. A
     * missing or non-boolean value throws inside the handler and is only logged. Network errors
     * are ignored, so the buttons keep their layout defaults.
     */
    public void checkStatusWatchLaterList(String mediaId) {
        try {
            String url = String.format(ApiUrls.searchWatchListUrl, mediaId);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    boolean isPresent = (boolean) object.get("mediaPresent");
                    updateFav(isPresent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }, error -> {

            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    if (OauthTokenHelper.getToken(ImliPlayerActivity.this) != null) {
                        if (OauthTokenHelper.getToken(ImliPlayerActivity.this).getAccessToken() != null) {
                            params.put("authorization", "bearer " + OauthTokenHelper.getToken(ImliPlayerActivity.this).getAccessToken());
                        }
                    }
                    return params;
                }
            };

            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "Check Movie In Fav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a DELETE for the media id. Only a successful response switches back to the add button.
     */
    public void deleteWatchLaterList(String mediaId) {
        try {
            String url = String.format(ApiUrls.removeFromWatchListUrl, mediaId);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.DELETE, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        updateFav(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, error -> {
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    if (OauthTokenHelper.getToken(ImliPlayerActivity.this) != null) {
                        if (OauthTokenHelper.getToken(ImliPlayerActivity.this).getAccessToken() != null) {
                            params.put("authorization", "bearer " + OauthTokenHelper.getToken(ImliPlayerActivity.this).getAccessToken());
                        }
                    }
                    return params;
                }
            };

            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "Delete Movie In Fav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts {"mediaId": id}. Only a successful response switches to the remove button.
     */
    public void insertInWatchLaterList(String mediaId) {
        try {
            String url = ApiUrls.insertWatchListUrl;
            JSONObject object = new JSONObject();
            object.put("mediaId", mediaId);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object, response -> {
                try {
                    updateFav(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }, error -> {
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    if (OauthTokenHelper.getToken(ImliPlayerActivity.this) != null) {
                        if (OauthTokenHelper.getToken(ImliPlayerActivity.this).getAccessToken() != null) {
                            params.put("authorization", "bearer " + OauthTokenHelper.getToken(ImliPlayerActivity.this).getAccessToken());
                        }
                    }
                    return params;
                }
            };

            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "Insert Movie In Fav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true means the title is in the list, so the remove button shows; false shows the add button.
     * Exactly one of the two is visible after each call.
     */
    void updateFav(boolean status) {
        if (status) {
            binding.removeFavButton.setVisibility(View.VISIBLE);
            binding.addFavButton.setVisibility(View.GONE);
        } else {
            binding.removeFavButton.setVisibility(View.GONE);
            binding.addFavButton.setVisibility(View.VISIBLE);
        }
    }
}
