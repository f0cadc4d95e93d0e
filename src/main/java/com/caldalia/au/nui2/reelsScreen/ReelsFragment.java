/*
 * Shows a vertically paged feed of short video reels and plays them through one ExoPlayer
 * instance, which is moved from item to item as the user scrolls. Pages of reels are fetched with
 * Volley into a list shared with ReelsAdapter. Each page response may carry signed CloudFront
 * cookie values, which are written as a Cookie header on the player's HTTP data source factory
 * before the next media load. When scrolling settles on a new fully visible item, the fragment
 * plays that reel's file URL, reports a watch event, and moves the player view onto the current
 * item while its neighbours show posters. A playback error triggers one cookie refresh and a
 * replay, and adapter callbacks send like, watch-later and share actions to the server or to a
 * share chooser.
 */
package com.caldalia.au.nui2.reelsScreen;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.VolleySingleton;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.reelsScreen.pojos.PageableResponseForReels;
import com.caldalia.au.nui2.reelsScreen.pojos.ReelExtra;
import com.caldalia.au.nui2.reelsScreen.pojos.ReelsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import app.databinding.FragmentReelsBinding;
import app.player.PlayerState;
import org.greenrobot.eventbus.EventBus;
import toast.ToastUtils;

/**
 * The player listener, the scroll listener and getFreshCookie all act on currentPosition, so they
 * must agree on which adapter item currently holds the player view.
 */
public class ReelsFragment extends Fragment {

    private FragmentReelsBinding binding;
    private SimpleExoPlayer mPlayer;
    /**
     * The same list instance is handed to ReelsAdapter and appended to by getReels, which then
     * notifies the inserted range; it only grows, and playback reads items from it by adapter
     * position.
     */
    private List<ReelsResponse>  reelsResponsesList=new ArrayList<>();
    private ReelsAdapter adapter;
    /**
     * Adapter index of the reel the player is attached to. It starts at 0 for the first reel and
     * changes only when a scroll comes to rest on a different fully visible item.
     */
    private int currentPosition=0;
    private AudioManager audioManager;
    /**
     * Kept after the player is built so that later cookie responses can rewrite its default
     * request headers, which apply to media requests made after the change.
     */
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    private String cookiePolicy,cookieKeyPairId,cookieSignature;
    /**
     * Held so that onDestroy can dispose the PlayerState visibility stream and stop it from
     * driving a released player.
     */
    private Disposable reelPlaybackSubscription;
    /**
     * Set to true on the first player error so that only one getFreshCookie runs. It is cleared in
     * playNextReel and on STATE_READY, so each new reel, or each successful load, allows one more
     * refresh.
     */
    private boolean freshCookieRequested=false;



    /**
     * Reads the dimen named design_bottom_navigation_height from the app's own package by name and
     * returns its pixel size, falling back to 60 dp converted by AppUtils.dpToPx.
     */
    private int getBottomNavigationBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("design_bottom_navigation_height", "dimen", requireContext().getPackageName());

        // getIdentifier returns 0 when no resource with that name and type exists, so only a
        // positive id is looked up.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        // If the height information cannot be retrieved or is zero, you can use a default height
        if (result == 0) {
            // Default height of bottom navigation bar
            result = AppUtils.dpToPx(60);
        }

        return result;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_reels,container,false);
        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);

        // Listeners and the player are set up before the RecyclerView so that mPlayer and
        // httpDataSourceFactory already exist when the adapter callbacks, the delayed poster task
        // in initPlayer and the first page response use them.
        initViewDynamically();
        setListeners();

        initPlayer();

        String reelId=null;

        // REEL_ID is optional: with no arguments reelId stays null and the first page is requested
        // without a reel filter.
        try {
            if (getArguments()!=null){
                reelId=getArguments().getString("REEL_ID");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Builds the adapter, attaches the scroll listener and requests page 0, passing the
        // optional reel id only to that first request.
        initRecycleView(reelId);

            try {
                // Marks the shared PlayerState as not playing and then posts ClosePIPEvent on the
                // default EventBus before reels start. A failure in either step is swallowed so
                // that view creation continues.
                PlayerState.getInstance().setPlaying(false);
            }catch (Exception e){

            }



            try {
                EventBus.getDefault().post(new ClosePIPEvent());
            }catch (Exception e){

            }

            try {
                // Each emission from the PlayerState visibility stream is cast to Boolean: true
                // resumes the reel player and false pauses it. A bad cast or a null player is
                // caught per emission, and stream errors go to an empty handler.
                reelPlaybackSubscription = PlayerState.getInstance().getVisibility().subscribe(aBoolean -> {
                    try {
                        boolean shouldPlay = (Boolean) aBoolean;
                        if (shouldPlay) {
                            mPlayer.play();
                        } else {
                            mPlayer.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                });
            } catch (Exception e) {

            }



        return binding.getRoot();
    }

    private void initViewDynamically(){

    }

    /**
     * The anonymous ReelListener routes every adapter button to analytics logging plus a server
     * call or a navigation. Each step sits in its own try block, so a failed analytics log never
     * blocks the action that follows it.
     */
    private void initRecycleView(String reelId){
        //initializing linear layout manager
        LinearLayoutManager lm=new LinearLayoutManager(requireContext());
        //initializing reels adapter
        adapter=new ReelsAdapter(requireContext(), reelsResponsesList, new ReelsAdapter.ReelListener() {
            @Override
            public void onRedirectBtnClicked(ReelsResponse reelsResponse) {
                // The analytics bundle uses the reel's own slug, while navigation below uses the
                // slug of the reel's media summary; the two can differ.
                try {
                    FirebaseAnalytics  mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    Bundle bundle = new Bundle();
                    bundle.putString("ITEM_SLUG", reelsResponse.getTitleYearSlug());
                    bundle.putString("ITEM_NAME", reelsResponse.getTitle());
                    mFirebaseAnalytics.logEvent("REEL_EXTERNAL_URL_CLICKED", bundle);
                }catch (Exception e){

                }
                try {
                    // Navigation happens only when the media summary exists and its slug is
                    // non-null and non-empty; otherwise the generic error toast is shown.
                    if (reelsResponse.getMediaSummary()!=null && reelsResponse.getMediaSummary().getTitleYearSlug()!=null && !reelsResponse.getMediaSummary().getTitleYearSlug().equalsIgnoreCase("")){
                        Intent intent = new Intent(getActivity(), MediaLandingActivity.class);
                        intent.putExtra("TITLE_YEAR_SLUG", reelsResponse.getMediaSummary().getTitleYearSlug());
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast(requireActivity(), getString(R.string.opps_something_went_wrong));
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onShareLinkBtnClicked(ReelsResponse reelsResponse) {
                try {
                    FirebaseAnalytics  mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    Bundle bundle = new Bundle();
                    bundle.putString("ITEM_SLUG", reelsResponse.getTitleYearSlug());
                    bundle.putString("ITEM_NAME", reelsResponse.getTitle());
                    mFirebaseAnalytics.logEvent("REEL_SHARED", bundle);
                }catch (Exception e){

                }
                try {
                    shareLink(reelsResponse);
                }catch (Exception e){

                }
            }

            @Override
            public void onViewCLicked() {
                try {
                    // A tap on the reel toggles playback. The pause icon is shown only while the
                    // player is paused by this tap, and onIsPlayingChanged hides it again once
                    // playback resumes.
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                            binding.pauseIcon.setVisibility(View.VISIBLE);
                        } else {
                            mPlayer.play();
                            binding.pauseIcon.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onWatchLaterBtnClicked(ReelsResponse reelsResponse, boolean add, boolean isLoggedIn) {

                // Only logged-in users reach the server. Adding logs an analytics event and then
                // inserts, while removing deletes without logging; a logged-out tap only shows the
                // error toast.
                if (isLoggedIn){
                    if (add) {
                        try {
                            FirebaseAnalytics  mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                            Bundle bundle = new Bundle();
                            bundle.putString("ITEM_SLUG", reelsResponse.getTitleYearSlug());
                            bundle.putString("ITEM_NAME", reelsResponse.getTitle());
                            mFirebaseAnalytics.logEvent("REEL_ADD_TO_WATCHLIST", bundle);
                        }catch (Exception e){

                        }
                        try {
                            // If the reel has no media summary, getMediaSummary().getId() throws,
                            // the exception is caught and no request is sent.
                            insertInWatchLaterList(reelsResponse.getMediaSummary().getId());
                        }catch (Exception e){

                        }

                    } else {
                        try {
                            deleteWatchLaterList(reelsResponse.getMediaSummary().getId());
                        }catch (Exception e){

                        }

                    }
                }else {
                    try {
                        ToastUtils.showToast(requireActivity(), getString(R.string.opps_something_went_wrong));
                    }catch (Exception e){

                    }
                }

            }

            @Override
            public void updateLikeBtn(ReelsResponse reelsResponse, boolean like) {
                // Only a like is logged to analytics, but the server is told of both like and
                // unlike through updateLikeStatus.
                if (like) {
                    try {
                        FirebaseAnalytics  mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                        Bundle bundle = new Bundle();
                        bundle.putString("ITEM_SLUG", reelsResponse.getTitleYearSlug());
                        bundle.putString("ITEM_NAME", reelsResponse.getTitle());
                        mFirebaseAnalytics.logEvent("REEL_LIKED", bundle);
                    }catch (Exception e){

                    }
                }
                updateLikeStatus(reelsResponse.getId(),like);
            }
        });

        //setting layout manager to recycleview
        binding.reelsRecyclerView.setLayoutManager(lm);
        binding.reelsRecyclerView.setAdapter(adapter);

        //attaching a snap helper so the list stops on one reel at a time
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.findTargetSnapPosition(lm,0,0);
        // With PagerSnapHelper attached, each fling comes to rest with one reel filling the list,
        // which lets findFirstCompletelyVisibleItemPosition report the new reel once scrolling is
        // idle.
        snapHelper.attachToRecyclerView(binding.reelsRecyclerView);


        //initializing recycle view scroll listener
        EndlessRecyclerViewScrollListenerForReels scrollListener = new EndlessRecyclerViewScrollListenerForReels(lm) {
            //load more is called when the list reaches the bottom of recycleview
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view){
                // Later pages never carry a reel id, so the reel filter affects only page 0.
                getReels(page,null);
            }

            //called when the scroll state is changed
            @Override
            public void onScrollStateChange(RecyclerView recyclerView, int newState){
                // The player is switched only when scrolling comes to rest; during dragging and
                // settling, the else branch merely hides the loader and pause icon.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){//scroll has been stopped
                    int position=-1;
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.reelsRecyclerView.getLayoutManager();
                        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                        // on screen, for example while two reels share the viewport, and then
                        // nothing changes.
                        position=layoutManager.findFirstCompletelyVisibleItemPosition();

                        if (position==-1){//we should not update anything
                            return;
                        }

                        // A scroll that snaps back onto the same reel leaves the player alone, so
                        // a reel is never restarted by a small drag.
                        if (currentPosition==position){//we should not update anything
                            return;
                        }

                        currentPosition=position;//updating current position
                    }catch (Exception e){
                        e.printStackTrace();
                        return;
                    }

                    //showing the poster
                    try {
                        // Moving from reel 3 to reel 4 clears any error on 4 and shows posters on
                        // 3 and 5, so the neighbours never show a stale video frame. At the first
                        // reel, position -1 is passed to the adapter as is.
                        adapter.hideErrorMessage(currentPosition);
                        adapter.showPosterByPosition(currentPosition-1);
                        adapter.showPosterByPosition(currentPosition+1);
                    }catch (Exception e){

                    }



                    //now running the player on the current position
                    try {
                        binding.pauseIcon.setVisibility(View.GONE);
                        // The new media item is loaded before the player view is moved, and the
                        // player is detached from both neighbours before it is attached to the
                        // current item, so one view holds it at a time.
                        playNextReel(reelsResponsesList.get(currentPosition));
                        adapter.removePlayerFromPlayerViewByPosition(currentPosition-1);
                        adapter.removePlayerFromPlayerViewByPosition(currentPosition+1);
                        adapter.addPlayerToPlayerViewByPosition(currentPosition, mPlayer);
                    }catch (Exception e){

                    }

                }else {
                    //hiding the loader and the pause icon while scrolling
                    try {
                        // The loader and pause icon belong to the reel being left, so they are
                        // hidden as soon as scrolling starts.
                        binding.loadingProgress.setVisibility(View.GONE);
                        binding.pauseIcon.setVisibility(View.GONE);
                    }catch (Exception e){

                    }
                }
            }
        };

        //adding scroll listener to the recycleview
        binding.reelsRecyclerView.addOnScrollListener(scrollListener);

        //getting the first page of reels
        getReels(0,reelId);

    }

    /**
     * Builds the single player with an HTTP data source whose default headers can later carry
     * signed cookies, loops each reel, and wires state changes to the loader, poster and error
     * views. A second call returns early while mPlayer exists.
     */
    private void initPlayer(){
        try {
            if (mPlayer!=null){
                return;
            }

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(requireContext()).build();
            String playerUserAgent = Util.getUserAgent(requireContext(), requireContext().getApplicationInfo().packageName);
            // 8000 ms connect and read timeouts; the final true allows redirects between http and
            // https.
            httpDataSourceFactory = new DefaultHttpDataSourceFactory(playerUserAgent,bandwidthMeter,8000,8000,true);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(requireContext());

            mPlayer = new SimpleExoPlayer.Builder(requireContext()).setMediaSourceFactory(mediaSourceFactory)
                    .setPauseAtEndOfMediaItems(false)
                    .setTrackSelector(trackSelector)
                    .build();

            // REPEAT_MODE_ONE loops the current reel until playNextReel replaces the media item.
            mPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            mPlayer.addListener(new Player.EventListener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Player.EventListener.super.onIsPlayingChanged(isPlaying);
                    // Once frames are actually playing, both the loader and the pause icon are
                    // hidden, whichever path started playback.
                    if (isPlaying){
                        try {
                            binding.loadingProgress.setVisibility(View.GONE);
                            binding.pauseIcon.setVisibility(View.GONE);
                        }catch (Exception e){

                        }
                    }
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    // READY means the current media loaded, so the one-shot cookie-refresh guard
                    // is reset and the poster over the current item is removed.
                    if (state==Player.STATE_READY){
                        //player is ready to play the content
                        freshCookieRequested=false;
                        try {
                            adapter.hidePosterByPosition(currentPosition); //hiding poster from the current position
                        }catch (Exception e){

                        }
                        try {
                            binding.loadingProgress.setVisibility(View.GONE);
                        }catch (Exception e){

                        }
                    }else {
                        //player is not ready to play the content
                        try {
                            // Only BUFFERING shows the loader; IDLE and ENDED leave its visibility
                            // unchanged.
                            if (state==Player.STATE_BUFFERING){
                                binding.loadingProgress.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){

                        }

                    }

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Player.EventListener.super.onPlayerError(error);
                    try {
                        adapter.showErrorMessage(currentPosition);//showing the error message
                        binding.loadingProgress.setVisibility(View.GONE);
                    }catch (Exception e){

                    }

                    try {
                        // Only the first error since the last reset asks for fresh cookies; a
                        // later error before READY or the next reel only shows the error layout.
                        if (!freshCookieRequested){
                            freshCookieRequested=true;
                            getFreshCookie();
                        }
                    }catch (Exception e){

                    }

                }
            });



            // At this point the playlist is empty; playWhenReady makes the first media item start
            // as soon as getReels loads it.
            mPlayer.setPlayWhenReady(true);
            mPlayer.prepare();

            //notify the adapter to hide the thumbnail
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 1.5 s later on the thread that created the Handler. By then
                    // initRecycleView has assigned adapter, and the player is attached to item 0
                    // even if the first page has not arrived yet.
                    adapter.hidePosterByPosition(0); //hiding poster from the first position
                    adapter.addPlayerToPlayerViewByPosition(0,mPlayer);
                }
            },1500);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Requests one page of reels. The first successful page also starts playback of item 0 and
     * mutes the player, while later pages only append items and notify the adapter.
     */
    private void getReels(int pageNumber,String reelId){
        try {

            String urlString=String.format(ApiUrls.reelPageUrl,pageNumber);
            // For page 0 with reelId "abc", the result is the formatted page URL followed by
            // "&reelId=abc"; a null or empty id adds nothing.
            if (reelId!=null){
                if (!reelId.equalsIgnoreCase("")){
                    urlString=urlString+"&reelId="+reelId;
                }
            }

            JsonObjectRequest pageableResultDataRequest=new JsonObjectRequest(com.android.volley.Request.Method.GET, urlString, null, response -> {
                try {
                    PageableResponseForReels pageableResponse = new Gson().fromJson(response.toString(), PageableResponseForReels.class);
                    try {
                        // Cookies are set on the data source factory before any reel from this
                        // page is played. A page without an extra block throws here, the exception
                        // is caught, and the previous cookie stays in effect.
                        injectSignedCookiesCloudFrontIfAvailable(pageableResponse.getExtra().getCookiePolicy(),pageableResponse.getExtra().getCookieSignature(),pageableResponse.getExtra().getCookieKeyPairId(),httpDataSourceFactory);
                    }catch (Exception e){

                    }
                    // Items are appended, never replaced, so positions already shown keep their
                    // index.
                    reelsResponsesList.addAll(pageableResponse.getContent());

                    try {
                        // The empty state is shown only when the whole list is still empty after
                        // this page; the return also skips notification, playback and muting.
                        if (reelsResponsesList.size()!=0){
                            binding.noReelsView.setVisibility(View.GONE);
                            binding.volumeButton.setVisibility(View.VISIBLE);
                        }else {
                            binding.noReelsView.setVisibility(View.VISIBLE);
                            binding.volumeButton.setVisibility(View.GONE);
                            return;
                        }
                    }catch (Exception e){

                    }

                    try {
                        // With 10 items already shown and a page of 10 more, the size becomes 20
                        // and the range inserted starts at 20 - 10 = 10 with a count of 10.
                        adapter.notifyItemRangeInserted(reelsResponsesList.size()-pageableResponse.getContent().size(),pageableResponse.getContent().size());
                    }catch (Exception e){

                    }
                    // Pages after the first stop here, so auto-play of item 0 and the mute below
                    // happen only once.
                    if (pageNumber!=0) return;
                    try {
                        adapter.hidePosterByPosition(0); //hiding poster from the first position
                    }catch (Exception e){

                    }
                    // Item 0 is played directly because no scroll event fires for the first reel;
                    // an exception here jumps to the catch and also skips muting.
                    playNextReel(reelsResponsesList.get(0));


                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // The feed starts muted, and the volume icon is set to match so that the first
                    // tap on volumeButton unmutes.
                    mPlayer.setVolume(0f);
                    binding.volumeButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_volume_off_24));
                }catch (Exception e){

                }



            }, error -> {
                try {
                    // On a failed request the empty state appears only if nothing has loaded yet,
                    // while the toast is shown on every failure.
                    if (reelsResponsesList.isEmpty()){
                        binding.noReelsView.setVisibility(View.VISIBLE);
                        binding.volumeButton.setVisibility(View.GONE);
                    }
                    ToastUtils.showToast(requireContext(),getString(R.string.something_went_wrong));
                }catch (Exception e){

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    // The bearer header is added only when a token with a non-null access token
                    // exists; otherwise the request goes out without authorization.
                    if (OauthTokenHelper.getToken(requireContext())!=null){
                        if (OauthTokenHelper.getToken(requireContext()).getAccessToken()!=null){
                            params.put("authorization","bearer "+ OauthTokenHelper.getToken(requireContext()).getAccessToken());
                        }
                    }
                    return params;
                }
            };
            AppUtils.applyRetryPolicy(pageableResultDataRequest);
            // The tag is handed to VolleySingleton together with the request; the same tag string
            // is used by the like and watch-event requests.
            VolleySingleton.getInstance(requireContext()).addToRequestQueue(pageableResultDataRequest,"GET_RESULT_BY_TITLE");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on a playback error, once per reel until it plays. It fetches a new cookie set, then
     * replays the item at index 0. A second error on the same reel only shows the error.
     */
    private void getFreshCookie(){
        try {
            // On success, new cookies are applied and the current media item is reloaded. On a
            // failed request nothing happens: the error layout stays and freshCookieRequested
            // stays true until the next reel or a READY state.
            JsonObjectRequest pageableResultDataRequest=new JsonObjectRequest(Request.Method.GET, ApiUrls.reelCookiesUrl, null, response -> {
                try {
                    ReelExtra reelExtra = new Gson().fromJson(response.toString(),ReelExtra.class);

                    // Unlike in getReels, a missing field here makes Gson or the injection throw
                    // into the outer catch, which skips the replay.
                    injectSignedCookiesCloudFrontIfAvailable(reelExtra.getCookiePolicy(),reelExtra.getCookieSignature(),reelExtra.getCookieKeyPairId(),httpDataSourceFactory);
                    try {
                        adapter.hideErrorMessage(currentPosition);//hiding the error layout
                        binding.loadingProgress.setVisibility(View.VISIBLE);
                    }catch (Exception e){

                    }
                    // The playlist holds only the current reel because playNextReel uses
                    // setMediaItem, so index 0 is the reel that failed; setting it again makes the
                    // player request it with the new Cookie header.
                    MediaItem mediaItem = mPlayer.getMediaItemAt(0);
                    mPlayer.setPlayWhenReady(true);
                    mPlayer.setMediaItem(mediaItem);
                    mPlayer.prepare();

                } catch (Exception e) {

                }
            }, error -> {
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    if (OauthTokenHelper.getToken(requireContext())!=null){
                        if (OauthTokenHelper.getToken(requireContext()).getAccessToken()!=null){
                            params.put("authorization","bearer "+ OauthTokenHelper.getToken(requireContext()).getAccessToken());
                        }
                    }
                    return params;
                }
            };
            AppUtils.applyRetryPolicy(pageableResultDataRequest);
            VolleySingleton.getInstance(requireContext()).addToRequestQueue(pageableResultDataRequest,"GET_FRESH_COOKIE");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Switches the shared player to a reel: it logs the view, reports it to the server, clears the
     * old media item and prepares the new one with playWhenReady set. Callers attach the player
     * view separately.
     */
    private void playNextReel(ReelsResponse reelsResponse){
        try {
            FirebaseAnalytics  mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            bundle.putString("ITEM_SLUG", reelsResponse.getTitleYearSlug());
            bundle.putString("ITEM_NAME", reelsResponse.getTitle());
            mFirebaseAnalytics.logEvent("REEL_WATCHED", bundle);
        }catch (Exception e){

        }

        try {
            // A watch event is sent every time a reel becomes current, including when the user
            // scrolls back to a reel already seen.
            sendWatchInfoToServer(reelsResponse.getId());
        }catch (Exception e){

        }

        try {
            // Stopping and clearing first keeps the old reel from playing on while the new one
            // buffers; with a null player the exception is caught and the null check below skips
            // loading.
            mPlayer.stop();
            mPlayer.clearMediaItems();
        }catch (Exception e){

        }

        // A null file URL makes Uri.parse throw out of this method, into the caller's try block.
        Uri uri = Uri.parse(reelsResponse.getFileURL());
        MediaItem mediaItem=new MediaItem.Builder()
                .setUri(uri)
                .build();

        // Reset before prepare so that an error on this new reel may trigger one cookie refresh.
        freshCookieRequested=false;
        if (mPlayer!=null){
            mPlayer.setPlayWhenReady(true);
            mPlayer.setMediaItem(mediaItem);
            mPlayer.prepare();
        }


    }

    private void setListeners(){
        binding.volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPlayer!=null){
                    // Any volume below 1.0 counts as muted, so after the initial mute to 0 the
                    // first tap unmutes and the next sets volume to 0 again.
                    if (mPlayer.getVolume()<1.0f){
                        mPlayer.setVolume(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                        try {
                            binding.volumeButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_volume_up_24));
                        }catch (Exception e){

                        }
                    }else {
                        try {
                            binding.volumeButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_volume_off_24));
                        }catch (Exception e){

                        }
                        mPlayer.setVolume(0);
                    }
                }

            }
        });
    }

    /**
     * Builds a short Firebase Dynamic Link that carries the reel id as a query parameter, and on
     * success opens a text share chooser with the reel title and the short link. A failed link
     * build shows a toast, and exceptions are swallowed.
     */
    private void shareLink(ReelsResponse reelsResponse){
        try {
            String shareUrl="https://share.example?reelId="+reelsResponse.getId();
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(shareUrl))
                    .setDomainUriPrefix("https://links.example")
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.caldalia.au")
                            .setMinimumVersion(1)
                            .build())
                    .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder()
                            .setSource("DeepLink")
                            .setMedium("Social")
                            .setCampaign("Deeplink-Share-Via")
                            .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            try {
                                // getResult is read only after isSuccessful, so a failed task
                                // never reaches getShortLink.
                                if (task.isSuccessful()){
                                    Uri shortLink = task.getResult().getShortLink();
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");

                                    String shareBody = "Download the Feel app and Watch "+"( "+reelsResponse.getTitle()+" )"+" \n"+shortLink.toString();
                                    String shareSub = "Feel";
                                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                }else {
                                    ToastUtils.showToast(requireContext(),getString(R.string.something_went_wrong));
                                }
                            }catch (Exception e){

                            }

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts {reelId, like} as JSON for both like and unlike. Response and error are both ignored,
     * and no adapter state is changed here.
     */
    private void updateLikeStatus(String reelId, boolean like){
        try {
            HashMap<String,Object> params = new HashMap<>();
            try {
                params.put("reelId", reelId);
                params.put("like", like);
            }catch (Exception e){
                e.printStackTrace();
            }
            JSONObject parameters=new JSONObject(params);
            JsonObjectRequest pageableResultDataRequest=new JsonObjectRequest(Request.Method.POST, ApiUrls.reelLikeToggleUrl, parameters, response -> {

            }, error -> {
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    if (OauthTokenHelper.getToken(requireContext())!=null){
                        if (OauthTokenHelper.getToken(requireContext()).getAccessToken()!=null){
                            headers.put("authorization","bearer "+ OauthTokenHelper.getToken(requireContext()).getAccessToken());
                        }
                    }
                    return headers;
                }
            };
            AppUtils.applyRetryPolicy(pageableResultDataRequest);
            VolleySingleton.getInstance(requireContext()).addToRequestQueue(pageableResultDataRequest,"GET_RESULT_BY_TITLE");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts {reelId} to the reel event endpoint; playNextReel calls it each time a reel becomes
     * current, and any reply or error is ignored.
     */
    private void sendWatchInfoToServer(String reelId){
        try {
            HashMap<String,Object> params = new HashMap<>();
            try {
                params.put("reelId", reelId);
            }catch (Exception e){
                e.printStackTrace();
            }
            JSONObject parameters=new JSONObject(params);
            JsonObjectRequest pageableResultDataRequest=new JsonObjectRequest(com.android.volley.Request.Method.POST, ApiUrls.reelEventUrl, parameters, response -> {

            }, error -> {
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    if (OauthTokenHelper.getToken(requireContext())!=null){
                        if (OauthTokenHelper.getToken(requireContext()).getAccessToken()!=null){
                            headers.put("authorization","bearer "+ OauthTokenHelper.getToken(requireContext()).getAccessToken());
                        }
                    }
                    return headers;
                }
            };
            AppUtils.applyRetryPolicy(pageableResultDataRequest);
            VolleySingleton.getInstance(requireContext()).addToRequestQueue(pageableResultDataRequest,"GET_RESULT_BY_TITLE");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (mPlayer!=null){
                mPlayer.stop();
                // The player is nulled after release so the pause and resume guards and the
                // adapter callbacks skip it. The factory is dropped with it, so later cookie
                // injection throws and is caught.
                mPlayer.release();
                mPlayer=null;
                httpDataSourceFactory=null;
            }
        }catch (Exception e){

        }

        try {
            if (reelPlaybackSubscription!=null){
                // Disposing stops further PlayerState visibility emissions from calling play or
                // pause on the player.
                reelPlaybackSubscription.dispose();
            }
        }catch (Exception e){

        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pausing here and playing in onResume ties playback to the fragment being in the
            // foreground; onStop pauses again for the case where onResume never followed.
            if (mPlayer!=null){
                mPlayer.pause();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        // Playback resumes on every onResume, including the first one, when the playlist may still
        // be empty.
        super.onResume();
        try {
            if (mPlayer!=null){
                mPlayer.play();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onStop() {
        try {
            if (mPlayer!=null){
                mPlayer.pause();
            }
        }catch (Exception e){

        }
        super.onStop();
    }


    /**
     * Removes a media item from the watch list. mediaId is substituted into the format pattern of
     * removeFromWatchListUrl, the DELETE carries no body, and its response is ignored.
     */
    public void deleteWatchLaterList(String mediaId) {
        try {
            String sfde_wa = ApiUrls.removeFromWatchListUrl;
            sfde_wa = String.format(sfde_wa, mediaId);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.DELETE, sfde_wa, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params1 = new HashMap<String, String>();
                    if (OauthTokenHelper.getToken(requireContext()) != null)
                        if (OauthTokenHelper.getToken(requireContext()).getAccessToken() != null)
                            params1.put("authorization", "bearer " + OauthTokenHelper.getToken(requireContext()).getAccessToken());
                    return params1;
                }
            };
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(requireContext()).addToRequestQueue(jsonObjectRequest,"Delete Movie In Fav");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Adds a media item to the watch list by posting {"mediaId": mediaId}; JSONObject.put sits
     * inside the try, so a failure there sends nothing.
     */
    public void insertInWatchLaterList(String  mediaId) {
        try {
            String sfde_wa = ApiUrls.insertWatchListUrl;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mediaId", mediaId);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, sfde_wa, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {


                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    if (OauthTokenHelper.getToken(requireContext()) != null)
                        if (OauthTokenHelper.getToken(requireContext()).getAccessToken() != null)
                            params.put("authorization", "bearer " + OauthTokenHelper.getToken(requireContext()).getAccessToken());
                    return params;
                }
            };
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(requireContext()).addToRequestQueue(jsonObjectRequest,"Insert Movie In Fav");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Parameters shadow the cookie fields of the same names; only the factory's default Cookie
     * header is written here. The header is set only when all three values are non-null and
     * non-empty, and otherwise any earlier cookie stays in place.
     */
    private void injectSignedCookiesCloudFrontIfAvailable(String cookiePolicy,String cookieSignature,String cookieKeyPairId,DefaultHttpDataSourceFactory httpDataSourceFactory){
        try {
            if (cookiePolicy==null){
                return;
            }else {
                if (cookiePolicy.equalsIgnoreCase("")){
                    return;
                }
            }

            if (cookieSignature==null){
                return;
            }else {
                if (cookieSignature.equalsIgnoreCase("")){
                    return;
                }
            }

            if (cookieKeyPairId==null){
                return;
            }else {
                if (cookieKeyPairId.equalsIgnoreCase("")){
                    return;
                }
            }

            // With policy "p", signature "s" and key pair id "k", the header becomes
            // "CloudFront-Policy=p;CloudFront-Signature=s;CloudFront-Key-Pair-Id=k".
            if (cookiePolicy.length()>0 && cookieSignature.length()>0 && cookieKeyPairId.length()>0){
                String cookie = "CloudFront-Policy="+cookiePolicy+";"+"CloudFront-Signature="+cookieSignature+";"+"CloudFront-Key-Pair-Id="+cookieKeyPairId;
                // set replaces any earlier Cookie value, so the newest cookie set from a page or a
                // refresh always wins for later media requests.
                httpDataSourceFactory.getDefaultRequestProperties().set("Cookie", cookie);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
