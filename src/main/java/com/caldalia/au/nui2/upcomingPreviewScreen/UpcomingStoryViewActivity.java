/*
 * Plays a sequence of content previews as timed stories, starting with the one that was tapped.
 * onCreate reorders the intent's content ids so the tapped id comes first, and builds one
 * MomentzView per id, all sharing a single player view. Each onNextCalled callback pauses the
 * stories and posts the entitlement request for that index. Its reply goes to playURL, which
 * reuses one lazily built player and loads the URL tagged with the story index. When that item
 * first becomes ready, onPlaybackStateChanged passes its length in seconds to
 * editDurationAndResume.
 */
package com.caldalia.au.nui2.upcomingPreviewScreen;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bolaware.viewstimerstory.Momentz;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.databinding.UpcomingStoryViewBinding;

import imageloader.ImageLoader;

import com.bolaware.viewstimerstory.MomentzCallback;
import com.bolaware.viewstimerstory.MomentzView;

public class UpcomingStoryViewActivity extends AppCompatActivity implements MomentzCallback, Player.EventListener {
    UpcomingStoryViewBinding binding;
    /**
     * Taken from the first onNextCalled callback and read by onPlaybackStateChanged. Playback only
     * starts through onNextCalled, so this is set before any item reaches STATE_READY.
     */
    private Momentz momentz;
    SimpleExoPlayer mPlayer;
    /**
     * One player view, inflated without a parent and shared by every story page.
     */
    private PlayerView mPlayerView;

    /**
     * Content ids in play order. Index i matches story page i and the media id given to the
     * player.
     */
    private ArrayList<String> contentIDS;
    /**
     * Created together with the player and kept so that later replies can set the cookie header on
     * the same factory the player uses.
     */
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    /**
     * Reset for each new item so that the story length is set only on that item's first READY.
     * Later buffering-to-ready transitions leave the length unchanged.
     */
    private boolean durationSet =false;

    /**
     * Fetch is allowed url it's a content Verification API
     * after all the validation it will return the playback url of the content related Id
     * @param contentId
     * @param momentz
     * @param index = index of the story
     */
    private void fetchIsAllowedUrl(String contentId, Momentz momentz,int index) {

        try {
            IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(contentId);
            isAllowedToWatchRequest.setMediaId("");
            isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType(this));
            isAllowedToWatchRequest.setLanguageCode("");
            // The body comes from the request object's toString, so that text must be valid JSON.
            // If it isn't, the outer catch logs the error, no request is queued, and the story
            // stays paused.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.isAllowedWatchUrl, new JSONObject(isAllowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Gson gson = new Gson();
                        ResponseForAllowedToWatch responseForAllowedToWatch = gson.fromJson(response.toString(), ResponseForAllowedToWatch.class);
                        // Nothing plays for a null reply or once the activity is destroyed. In
                        // both cases the story stays paused.
                        if (responseForAllowedToWatch != null && !isDestroyed()) {
                            playURL(responseForAllowedToWatch,momentz,index);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Errors only show a toast. The story that onNextCalled paused is not
                        // resumed here.
                        Toast.makeText(UpcomingStoryViewActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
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
                    // token exists.
                    if (OauthTokenHelper.getToken(UpcomingStoryViewActivity.this) != null && OauthTokenHelper.getToken(UpcomingStoryViewActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(UpcomingStoryViewActivity.this).getAccessToken());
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
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
/**
 * Hides the close and settings buttons, sets the brightness seek bar and icon from the saved
 * preference, and wires the ten-second seek buttons. Icon thresholds are 0–49 for the first icon,
 * 50–179 for the second, and 180 or more for the third. For example, the default value of 100
 * gives the second icon.
 */
private void initPlayerOptions(){
    View view = mPlayerView.findViewById(R.id.exo_controller);
    View exoBrightness = view.findViewById(R.id.exo_brightness);
    View exoVolume = view.findViewById(R.id.exo_volume);
    View exoForward = view.findViewById(R.id.exo_forward);
    View exoRewind = view.findViewById(R.id.exo_rewind);
    View exoAutoRotate = view.findViewById(R.id.exo_auto_rotate);
    VerticalSeekBar verticalSeekbar = view.findViewById(R.id.verticalSeekbar);
    ImageView playerBrightnessIcon = view.findViewById(R.id.brightnessIcon);
    View exoClose = view.findViewById(R.id.exo_close);
    View exoCaptions = view.findViewById(R.id.exo_captions);

    exoClose.setVisibility(View.GONE);
    view.findViewById(R.id.exo_player_settings).setVisibility(View.GONE);

    // The preference is stored as text, with "100" as the default when nothing is saved. It is
    // parsed here, so it must hold an integer.
    int brightness = Integer.parseInt(AppUtils.getPreference("Player_brightness","100", UpcomingStoryViewActivity.this));

    verticalSeekbar.setProgress(brightness);

    if (brightness<50){
        ImageLoader.with(this).load(R.drawable.vector_exo_player_brightness_1).into(playerBrightnessIcon);
    }
    else if (brightness<180){
        ImageLoader.with(this).load(R.drawable.vector_exo_player_brightness_2).into(playerBrightnessIcon);

    }
    else {
        ImageLoader.with(this).load(R.drawable.vector_exo_player_brightness_3).into(playerBrightnessIcon);

    }
    exoClose.setOnClickListener(v -> finish());
    // Seeks 10000 ms forward or back from the current position. The handlers read mPlayer at tap
    // time, not when they are registered.
    exoForward.setOnClickListener(v-> mPlayer.seekTo(mPlayer.getCurrentPosition()+ 10000L));
    exoRewind.setOnClickListener(v-> mPlayer.seekTo(mPlayer.getCurrentPosition()- 10000L));


}
    private void playURL(ResponseForAllowedToWatch responseForAllowedToWatch, Momentz pausedMomentz, int index) {
        // Reset before the new item is loaded so that its first READY sets the story length.
        durationSet = false;
        Uri uri = Uri.parse(responseForAllowedToWatch.getFileURL());
        togglePlayerProgressBar(true);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        // The story index becomes the media id as text, for example index 2 becomes "2".
        // onPlaybackStateChanged parses it back to know which story to update.
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setMediaId(index + "")
                .build();
        // The player is built on the first reply and reused afterwards. Later stories replace the
        // media item on the same player and data source factory.
        if (mPlayer == null) {
            String userAgent = Util.getUserAgent(this, this.getApplicationContext().getApplicationInfo().packageName);
            // Uses 8000 ms connect and read timeouts and allows redirects between http and https.
            httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, 8000, 8000, true);
            DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);
            mPlayer = new SimpleExoPlayer.Builder(this).setMediaSourceFactory(defaultMediaSourceFactory).build();
            mPlayer.addListener(this);
            mPlayer.setPlayWhenReady(true);
            mPlayerView.setPlayer(mPlayer);
        }
        // The cookie is set on the shared factory before prepare, so the new item's playlist and
        // segment requests carry it.
        injectSignedCookiesCloudfrontIfAvailable(responseForAllowedToWatch);
        // setMediaItem replaces the previous item and resets the position. prepare then starts
        // loading, and play-when-ready, set when the player was built, starts playback.
        mPlayer.setMediaItem(mediaItem);
        mPlayer.prepare();

    }

    private void injectSignedCookiesCloudfrontIfAvailable(ResponseForAllowedToWatch responseForAllowedToWatch) {
        try {
            if (responseForAllowedToWatch.isSignedCookies()) {
                String cookiePolicy = responseForAllowedToWatch.getCookiePolicy();
                String cookieSignature = responseForAllowedToWatch.getCookieSignature();
                String cookieKeyPairId = responseForAllowedToWatch.getCookieKeyPairId();
                if (cookiePolicy != null && cookiePolicy.length() > 0) {
                    String toInject = "CloudFront-Policy=" + cookiePolicy + ";CloudFront-Signature=" + cookieSignature + ";CloudFront-Key-Pair-Id=" + cookieKeyPairId;
                    httpDataSourceFactory.getDefaultRequestProperties().set("Cookie", toInject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.upcoming_story_view);
        // The player view comes from a separate layout. It must be inflated before
        // initPlayerOptions looks up its controller views.
        this.mPlayerView = (PlayerView) LayoutInflater.from(this).inflate(R.layout.exo_player_view, null).findViewById(R.id.playerView);
        initPlayerOptions();
        // Without a clicked content id the screen closes before any story is built.
        if (getIntent() == null || getIntent().getStringExtra("CONTENT_ID") == null) {
            finish();
            return;
        }
        String contentIdClicked = getIntent().getStringExtra("CONTENT_ID");

        ArrayList<String> tempContentIDS = getIntent().getStringArrayListExtra("CONTENT_IDS");
        TreeMap<Integer ,String> contentIdsTreeMap = new TreeMap<>();
        int contentCount =1;
        // the clicked content is always played first
        for (String id: tempContentIDS){
            if (contentIdClicked.equalsIgnoreCase(id)){
                contentIdsTreeMap.put(0,id);
            }
            else {
                contentIdsTreeMap.put(contentCount,id);
                contentCount++;
            }
        }
        // TreeMap iterates its keys in ascending order, so the tapped id comes first and the
        // others follow in their original order. For example, tapped "B" with ids [A, B, C] gives
        // {0:B, 1:A, 2:C} and then [B, A, C]. Matching ignores case. A repeated tapped id
        // overwrites key 0, and if the tapped id is absent the list starts at key 1 with every id
        // in order.
        this.contentIDS = new ArrayList();
        this.contentIDS.addAll(contentIdsTreeMap.values());

        List<MomentzView> myStories = new ArrayList<>();
        for (String content :contentIDS) {
            // One page per content id, each holding the same player view, so story index i maps to
            // contentIDS.get(i).
            myStories.add(new MomentzView(mPlayerView, 60));
        }
        // This activity is passed as the callback, so the widget drives playback through
        // onNextCalled once started.
        Momentz momentz = new Momentz(this, myStories, binding.storiesView, this,R.drawable.vector_white_close);
        momentz.start();


        AppUtils.applyWindowStyle(this.getWindow(), this);
    }



    private void togglePlayerProgressBar(boolean show) {
    }





    @Override
    protected void onDestroy() {
        // The player is stopped and released before the superclass teardown.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void done() {

    }

    @Override
    public void onNextCalled(View view, Momentz momentz, int index) {
        // Only the first instance is stored. onPlaybackStateChanged uses it to update the story
        // length.
        if (this.momentz == null) {
            this.momentz = momentz;
        }
        // Pauses the story while the entitlement request for this index is in flight. It is
        // resumed through editDurationAndResume once the item is ready.
        momentz.pause(true);
        fetchIsAllowedUrl(contentIDS.get(index), momentz,index);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
            togglePlayerProgressBar(false);
            // Reads back the story index stored as the media id in playURL.
            int index = Integer.parseInt(mPlayer.getCurrentMediaItem().mediaId);
            if (!durationSet){
                long duration = (mPlayer.getDuration());
                // Integer division truncates the length to whole seconds, so 45300 ms gives 45.
                this.momentz.editDurationAndResume(index,(int) (duration / 1000L));
                durationSet = true;
            }


        } else if (playbackState == Player.STATE_BUFFERING) {
            togglePlayerProgressBar(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null && !mPlayer.getPlayWhenReady()) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        // Clears play-when-ready so that onResume can restart playback when the screen returns.
        if (mPlayer != null && mPlayer.getPlayWhenReady()) {
            mPlayer.setPlayWhenReady(false);
        }
        super.onStop();
    }
}
