/*
 * Plays one preview video for the content id passed in the launching intent. onCreate binds the
 * layout and calls init, which colors the system bars, records the orientation, posts an
 * asynchronous entitlement request and wires the controller buttons. When the reply arrives,
 * initializePlayer builds an ExoPlayer for the returned HLS URL. It attaches CloudFront signed
 * cookies when the reply asks for them, and it swaps the loading indicator for the play/pause
 * controls as the playback state changes. The lifecycle methods pause playback on stop, resume it
 * on resume and release the player on destroy.
 */
package com.caldalia.au.nui2.upcomingPreviewScreen;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.UpcomingPreviewBinding;

import imageloader.ImageLoader;

public class UpcomingPreviewActivity extends AppCompatActivity {

    //Orientation Landscape => 2 , portrait => 1
    private int currentOrientation = 1;
    /**
     * Play/pause controls inside the player controller. They are hidden in initPlayerOptions,
     * shown when the player reports STATE_READY, and hidden again while it buffers.
     */
    private View playPauseContainer;
    private UpcomingPreviewBinding binding;
    private ImageView exoChangeRatio;
    private PlayerControlView mPlayerControlView;
    /**
     * Created only when the entitlement reply arrives, so it is null until then. The resize click
     * handler and the lifecycle methods check it for null before using it.
     */
    private SimpleExoPlayer mPlayer;


    /**
     * Posts the content id to the entitlement endpoint with an empty media id and language code
     * and the fixed platform value, and starts playback from the parsed reply. The call returns at
     * once: Volley runs the request off the main thread and delivers both listener callbacks on
     * the main thread, so they may touch views.
     */
    private void fetchIsAllowedUrl(String contentId) {

        try {
            IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(contentId);
            isAllowedToWatchRequest.setMediaId("");
            isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType(this));
            isAllowedToWatchRequest.setLanguageCode("");
            // The body is parsed from the request object's toString, so that text must be valid
            // JSON. If it isn't, the JSONObject constructor throws, the outer catch logs the
            // error, and no request is queued.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.isAllowedWatchUrl, new JSONObject(isAllowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Gson gson = new Gson();
                        ResponseForAllowedToWatch responseForAllowedToWatch = gson.fromJson(response.toString(), ResponseForAllowedToWatch.class);
                        // A null parse result is ignored, leaving the loading state on screen. A reply
                        // that comes after onDestroy builds no player, as none would be released.
                        if (responseForAllowedToWatch != null && !isDestroyed()) {
                            initializePlayer(responseForAllowedToWatch);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Any failure, such as a timeout or an HTTP error status once the retry
                        // policy is used up, only shows a short toast. The loading indicator stays
                        // on screen and no player is built.
                        Toast.makeText(UpcomingPreviewActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }


                }
            }) {
                /**
                 * Passing some request headers
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap();
                    // The bearer header is added only when a stored token with a non-null access
                    // token exists. Otherwise the request goes out without an authorization
                    // header.
                    if (OauthTokenHelper.getToken(UpcomingPreviewActivity.this) != null && OauthTokenHelper.getToken(UpcomingPreviewActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(UpcomingPreviewActivity.this).getAccessToken());
                    }
                    return headers;
                }

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
                    return super.parseNetworkResponse(networkResponse);
                }
            };
            // The shared retry policy is set before queueing. The tag lets queued requests with
            // this name be cancelled together through the request queue.
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once from onCreate. The fetch only queues work, and its reply is posted to the main
     * thread, which is busy until onCreate returns. So initPlayerOptions below still runs first,
     * and playPauseContainer is set before the playback listener uses it.
     */
    private void init() {

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorBlack));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorBlack));
        currentOrientation = getResources().getConfiguration().orientation;
        String contentID = getIntent().getStringExtra("CONTENT_ID");
        fetchIsAllowedUrl(contentID);
        initPlayerOptions();
    }
    private void initPlayerOptions(){
        // The controller is looked up inside the player view and cast to PlayerControlView. The
        // player layout must therefore provide exo_controller of that type, plus exo_change,
        // exo_close and pauseAndPlayContainer inside it, or the calls that follow throw.
        View view = this.binding.playerView.findViewById(R.id.exo_controller);
        mPlayerControlView = (PlayerControlView)view;

        exoChangeRatio = view.findViewById(R.id.exo_change);
        View exoClose = view.findViewById(R.id.exo_close);
        playPauseContainer = mPlayerControlView.findViewById(R.id.pauseAndPlayContainer);

        playPauseContainer.setVisibility(View.GONE);
        exoClose.setOnClickListener(v-> finish());
        // Switches between zoom, which crops to fill the view, and fit, which letterboxes. The
        // icon loaded shows the mode just applied. Taps are ignored until the player exists.
        exoChangeRatio.setOnClickListener(v->{
            if (mPlayer!=null){
                if (binding.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                    binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    loadChangeRationIcon(R.drawable.exo_controls_fit);
                } else {
                    binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    loadChangeRationIcon(R.drawable.exo_controls_fill);
                }
            }
        });
    }
    private void loadChangeRationIcon(int source){
        if (exoChangeRatio!=null){
            ImageLoader.with(this).load(source).into(exoChangeRatio);
        }
    }


    /**
     * Builds a new player for each call, binds it to the view and prepares the HLS source from the
     * reply's file URL. A listener ties the loading indicator and controls to the playback state.
     */
    private void initializePlayer(ResponseForAllowedToWatch responseForAllowedToWatch) {
        mPlayer = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(mPlayer);
        // The user agent is built from the app's package name. This factory creates the data
        // sources for every playlist and segment request, so headers set on it reach all of them.
        DefaultHttpDataSourceFactory defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(this, UpcomingPreviewActivity.this.getApplicationContext().getApplicationInfo().packageName));
        // Cookies must be set on the factory before the media source is created from it, so that
        // the first playlist request already carries them.
        injectSignedCookiesCloudFrontIfAvailable(defaultHttpDataSourceFactory,responseForAllowedToWatch);
        // Chunkless preparation lets HLS prepare from the formats declared in the master playlist
        // without first downloading media segments, which shortens start-up.
        MediaSource mediaSource = new HlsMediaSource.Factory(defaultHttpDataSourceFactory).setAllowChunklessPreparation(true
        ).createMediaSource(Uri.parse(responseForAllowedToWatch.getFileURL()));
        mPlayer.prepare(mediaSource);
        mPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // STATE_READY shows the controls and hides the spinner, and STATE_BUFFERING does
                // the reverse. IDLE and ENDED leave both views as they are.
                if (state==Player.STATE_READY){
                    UpcomingPreviewActivity.this.playPauseContainer.setVisibility(View.VISIBLE);
                    UpcomingPreviewActivity.this.binding.loadingIndicator.setVisibility(View.GONE);
                }
                else if (state==Player.STATE_BUFFERING){
                    UpcomingPreviewActivity.this.playPauseContainer.setVisibility(View.GONE);
                    UpcomingPreviewActivity.this.binding.loadingIndicator.setVisibility(View.VISIBLE);
                }
            }
        });
        // Playback starts as soon as enough media is buffered. onStop and onResume later clear and
        // set this flag.
        mPlayer.setPlayWhenReady(true);
    }

    /**
     * Sets a single Cookie header carrying the three CloudFront values, but only when the reply is
     * marked as signed and has a non-empty policy. For example, policy p, signature s and key pair
     * id k give "CloudFront-Policy=p;CloudFront-Signature=s;CloudFront-Key-Pair-Id=k". Any
     * exception is logged and playback goes ahead without the header.
     */
    private void injectSignedCookiesCloudFrontIfAvailable(DefaultHttpDataSourceFactory defaultHttpDataSourceFactory, ResponseForAllowedToWatch responseForAllowedToWatch) {
        try {
            if (responseForAllowedToWatch.isSignedCookies()) {
                String cookiePolicy = responseForAllowedToWatch.getCookiePolicy();
                String cookieSignature = responseForAllowedToWatch.getCookieSignature();
                String cookieKeyPairId = responseForAllowedToWatch.getCookieKeyPairId();
                if (cookiePolicy != null && cookiePolicy.length() > 0) {
                    String toInject = "CloudFront-Policy=" + cookiePolicy + ";CloudFront-Signature=" + cookieSignature + ";CloudFront-Key-Pair-Id=" + cookieKeyPairId;
                    defaultHttpDataSourceFactory.getDefaultRequestProperties().set("Cookie", toInject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        try {
            // Keeps currentOrientation in step with the new configuration, using 1 for portrait
            // and 2 for landscape as Configuration reports them.
            currentOrientation = newConfig.orientation;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the content view. It keeps the window out of screenshots and
        // screen recordings and off non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.upcoming_preview);
        if (getIntent() == null || getIntent().getStringExtra("CONTENT_ID") == null) {
            finish();
        }
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and then releasing frees the decoders and network resources. A released player
        // cannot be reused.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback only when onStop had cleared the play-when-ready flag.
        if (mPlayer != null && !mPlayer.getPlayWhenReady()) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // pause() clears play-when-ready, which is the state onResume checks to restart playback.
        if (mPlayer != null && mPlayer.getPlayWhenReady()) {
            mPlayer.pause();
        }
    }


}
