/*
 * Binds a list of reel items to full-screen player cards in a RecyclerView, and lets callers move
 * an ExoPlayer, the poster and the error text between cards by adapter position. Each bind records
 * the card's binding in holderMap under its position, and the position methods read that map, so a
 * card must have been bound before they can reach it. User actions go to a ReelListener, with two
 * exceptions: external links start an activity directly, and watch-later taps first check status
 * with a Volley GET. Like taps change the model in place and update the card at once.
 */
package com.caldalia.au.nui2.reelsScreen;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.VolleySingleton;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters;
import com.caldalia.au.nui2.reelsScreen.pojos.ReelsResponse;

import imageloader.ImageLoader;

import app.databinding.VideoPlayerBaseBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * This is a raw RecyclerView.Adapter, so the framework's bind call arrives through the
 * RecyclerView.ViewHolder overload and is cast down to the inner ViewHolder.
 */
public class ReelsAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list itself, not a copy; getItemCount and each bind read it, so the
     * owner's changes show up once the adapter is notified.
     */
    private List<ReelsResponse> reelsResponsesList;
    private Context context;
    private ReelListener reelListener;
    /**
     * Maps an adapter position to the binding last bound there. Entries are added or overwritten
     * on bind and never removed in this class, so a recycled binding can also remain under an
     * older position.
     */
    private final HashMap<Integer, VideoPlayerBaseBinding> holderMap;


    /**
     * Callbacks the hosting screen implements; the adapter itself only updates views and the
     * model's like state.
     */
    public interface ReelListener {
        public void onShareLinkBtnClicked(ReelsResponse model);

        /**
         * isAdd says whether to add or remove. isForWatchList is true only after a watch-list
         * status check; both are false when the item has no title slug.
         */
        public void onWatchLaterBtnClicked(ReelsResponse model, boolean isAdd, boolean isForWatchList);

        public void onRedirectBtnClicked(ReelsResponse model);

        public void updateLikeBtn(ReelsResponse model, boolean isAdd);

        public void onViewCLicked();
    }

    public ReelsAdapter(Context context, List<ReelsResponse> beanList, ReelListener reelListener) {
        this.context = context;
        this.reelsResponsesList = beanList;
        this.reelListener = reelListener;
        holderMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so that list must not be null.
        return reelsResponsesList.size();
    }


    /****
     * Method for setting the Player to the player view
     */
    public void addPlayerToPlayerViewByPosition(int position, ExoPlayer player) {
        // Only positions from 0 up to the map's entry count pass. A position with no stored
        // binding gets null from the map, and the call does nothing.
        if (position >= 0 && position < holderMap.size()) {

            VideoPlayerBaseBinding simVideoBinding = holderMap.get(position);
            if (simVideoBinding != null) {
                // Clearing first detaches whatever player this view held before the given one is
                // attached.
                simVideoBinding.playerView.setPlayer(null);
                simVideoBinding.playerView.setPlayer(player);
            }
        }
    }

    /****
     * Method for Removing the Player to the player view
     */
    public void removePlayerFromPlayerViewByPosition(int position) {
        if (position >= 0 && position < holderMap.size()) {

            VideoPlayerBaseBinding simVideoBinding = holderMap.get(position);
            if (simVideoBinding != null) {
                simVideoBinding.playerView.setPlayer(null);
            }
        }
    }

    /****
     * Method for Showing the Poster by position
     */
    public void showPosterByPosition(int position) {
        if (position >= 0 && position < holderMap.size()) {

            VideoPlayerBaseBinding simVideoBinding = holderMap.get(position);
            if (simVideoBinding != null) {
                simVideoBinding.posterImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /****
     * Method for hiding the Poster by position
     */
    public void hidePosterByPosition(int position) {
        if (position >= 0 && position < holderMap.size()) {

            VideoPlayerBaseBinding simVideoBinding = holderMap.get(position);
            if (simVideoBinding != null) {
                simVideoBinding.posterImage.setVisibility(View.GONE);
            }
        }
    }

    /****
     * Method for showing the Error Message
     */
    public void showErrorMessage(int position) {
        if (position >= 0 && position < holderMap.size()) {

            VideoPlayerBaseBinding simVideoBinding = holderMap.get(position);
            if (simVideoBinding != null) {
                simVideoBinding.errorMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    /****
     * Method for hiding the Error Message
     */
    public void hideErrorMessage(int position) {
        if (position >= 0 && position < holderMap.size()) {

            VideoPlayerBaseBinding simVideoBinding = holderMap.get(position);
            if (simVideoBinding != null) {
                simVideoBinding.errorMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns false when the position is out of range or has no stored binding, which callers
     * cannot tell apart from a hidden poster.
     */
    public boolean isPosterInFront(int position) {
        if (position >= 0 && position < holderMap.size()) {
            VideoPlayerBaseBinding simVideoBinding = holderMap.get(position);
            if (simVideoBinding != null) {
                return simVideoBinding.posterImage.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    private void setViewCount(ReelsResponse model, TextView viewCountText) {

        try {
            if (model.getMeta() != null && model.getMeta().getViewCounts() != null && model.getMeta().getViewCounts().getCount() != null) {
                int viewCount = model.getMeta().getViewCounts().getCount();

                // Counts below 1000 print as they are; larger ones use integer division by 1000
                // plus "k", so 999 shows "999", 1000 shows "1k" and 2500 shows "2k". A missing
                // meta, counter or count shows "0", and so does any exception.
                if (viewCount < 1000) {
                    viewCountText.setText(viewCount + "");
                } else {
                    viewCountText.setText((viewCount / 1000) + "k");
                }
            } else {
                viewCountText.setText("0");
            }
        } catch (Exception e) {
            viewCountText.setText("0");
        }

    }

    /**
     * Uses the same formatting as setViewCount, for the like counter; the like tap handler calls
     * it again after changing the count.
     */
    private void setLikeCount(ReelsResponse model, TextView likeCountText) {
        try {
            if (model.getMeta() != null && model.getMeta().getLikeCounts() != null && model.getMeta().getLikeCounts().getCount() != null) {
                int likeCount = model.getMeta().getLikeCounts().getCount();

                if (likeCount < 1000) {
                    likeCountText.setText(likeCount + "");
                } else {
                    likeCountText.setText((likeCount / 1000) + "k");
                }
            } else {
                likeCountText.setText("0");
            }
        } catch (Exception e) {
            likeCountText.setText("0");
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This works because onCreateViewHolder returns only this adapter's ViewHolder; any other
        // holder type would throw ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        onBindViewHolder(viewHolder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ReelsResponse model = reelsResponsesList.get(position);
        // The binding is stored before anything else, so the position methods reach this card even
        // if a later step throws.
        holderMap.put(position, viewHolder.binding);

        try {
            viewHolder.binding.playerView.showController();
            // A negative timeout keeps the controller from hiding on its own, and hide-on-touch is
            // off, so the progress bar stays on screen.
            viewHolder.binding.playerView.setControllerShowTimeoutMs(-1);
            viewHolder.binding.playerView.setControllerHideOnTouch(false);
            // Expects the layout's exo_progress view to be an ExtendedTimeBar; any other type
            // throws here, and the catch skips the zero-duration scrubber hide.
            ExtendedTimeBar timeBar = viewHolder.binding.playerView.findViewById(R.id.exo_progress);
            timeBar.hideScrubber(0L);
        } catch (Exception e) {

        }
        // The display type picks the action set: EXTERNAL_URL shows redirect and like only,
        // ONLY_REEL shows share, info and like, and any other value shows everything.
        // getDisplayType must not be null, because this check is outside any try.
        if (model.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
            viewHolder.binding.redirectLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.likeButton.setVisibility(View.VISIBLE);
            viewHolder.binding.shareButton.setVisibility(View.GONE);
            viewHolder.binding.watchLaterLayout.setVisibility(View.GONE);
            viewHolder.binding.infoLayout.setVisibility(View.GONE);
            try {
                viewHolder.binding.actionText.setText("Visit");
                viewHolder.binding.actionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_areo));
            } catch (Exception e) {

            }
        } else if (model.getDisplayType().equalsIgnoreCase("ONLY_REEL")) {
            viewHolder.binding.shareButton.setVisibility(View.VISIBLE);
            viewHolder.binding.infoLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.likeButton.setVisibility(View.VISIBLE);
            viewHolder.binding.redirectLayout.setVisibility(View.GONE);
            viewHolder.binding.watchLaterLayout.setVisibility(View.GONE);
        } else {
            viewHolder.binding.redirectLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.shareButton.setVisibility(View.VISIBLE);
            viewHolder.binding.watchLaterLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.infoLayout.setVisibility(View.VISIBLE);

            // Network state overrides the watch-later visibility set just above and drops like
            // when offline. Watch later can be hidden again further down when the item has no
            // title slug.
            if (AppUtils.isNetworkAvailable(context)) {
                viewHolder.binding.watchLaterLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.likeButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.watchLaterLayout.setVisibility(View.GONE);
                viewHolder.binding.likeButton.setVisibility(View.GONE);
            }

            try {
                viewHolder.binding.actionText.setText("Movie");
                viewHolder.binding.actionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_play_circle_filled_24_white));
            } catch (Exception e) {

            }
        }

        try {
            // The portrait poster fills the cover image, and any exception while building the URL
            // or loading is swallowed.
            ImageLoader.with(context).load(AppUtils.getPosterUrl(model.getPosters(), "PORTRAIT")).into(viewHolder.binding.posterImage);
        } catch (Exception e) {

        }


        try {
            // Hidden first so a recycled card does not keep the previous item's title image; it is
            // shown again only if this item has a MOVIE_TITLE poster.
            viewHolder.binding.posterTitleImage.setVisibility(View.GONE);


            if (model.getPosters() != null && model.getPosters().size() > 0) {
                for (Posters posters : model.getPosters()) {
                    if (posters.getImageOrientation() != null && posters.getImageOrientation().equalsIgnoreCase("MOVIE_TITLE")) {
                        // The URL comes from AppUtils over the whole poster list, so each matching
                        // poster repeats the same call.
                        ImageLoader.with(context).load(AppUtils.getPosterUrl(model.getPosters(), "MOVIE_TITLE")).into(viewHolder.binding.posterTitleImage);
                        viewHolder.binding.posterTitleImage.setVisibility(View.VISIBLE);

                    }
                }

            }
        } catch (Exception e) {

        }


        setViewCount(model, viewHolder.binding.viewCountText);
        setLikeCount(model, viewHolder.binding.likeCountText);

        viewHolder.binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        // Needs a non-null user stat, because this read is not inside a try.
        boolean isLike = model.getUserStat().isLike();

        try {
            // The tint and icon pairs for liked and not liked must match the pairs the like tap
            // handler sets below.
            if (isLike) {
                ViewCompat.setBackgroundTintList(viewHolder.binding.likeButton, ColorStateList.valueOf(Color.parseColor("#FF4C4B")));
                viewHolder.binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like));
            } else {
                ViewCompat.setBackgroundTintList(viewHolder.binding.likeButton, ColorStateList.valueOf(Color.parseColor("#80000000")));
                viewHolder.binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like_new));
            }
        } catch (Exception e) {

        }


        // Marks which item the icon currently belongs to, so replies for another item leave it.
        viewHolder.binding.watchLaterIcon.setTag(model);
        try {
            // Only items with a non-empty title slug query the watch list, and the reply updates
            // the icon. Without a slug, the watch-later control is hidden.
            if (model.getMediaSummary() != null && model.getMediaSummary().getTitleYearSlug() != null && !model.getMediaSummary().getTitleYearSlug().equalsIgnoreCase("")) {
                checkStatusWatchLaterList(model, viewHolder.binding.watchLaterIcon, true);
            } else {
                viewHolder.binding.watchLaterLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }


        viewHolder.binding.getRoot().setOnClickListener(view -> {
            reelListener.onViewCLicked();
        });

        // With a slug, a tap queries the server again and toggles based on its answer rather than
        // the icon. Without a slug, the listener gets isAdd and isForWatchList both false.
        viewHolder.binding.watchLaterLayout.setOnClickListener(view -> {

            try {
                if (model.getMediaSummary() != null && model.getMediaSummary().getTitleYearSlug() != null && !model.getMediaSummary().getTitleYearSlug().equalsIgnoreCase("")) {
                    // When offline, checkStatusWatchLaterList returns at once, so the tap does
                    // nothing.
                    checkStatusWatchLaterList(model, viewHolder.binding.watchLaterIcon, false);
                } else {
                    reelListener.onWatchLaterBtnClicked(model, false, false);
                }
            } catch (Exception e) {

            }

        });

        viewHolder.binding.redirectLayout.setOnClickListener(view -> {

            // External items open displayLink in whatever app handles ACTION_VIEW. A null or empty
            // link does nothing, and errors such as a missing handler are swallowed. Other display
            // types go to the listener.
            if (model.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                try {
                    if (model.getDisplayLink() != null && !model.getDisplayLink().equalsIgnoreCase("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(AppUtils.toUri(model.getDisplayLink()));
                        context.startActivity(intent);
                    }
                } catch (Exception e) {

                }
            } else {
                reelListener.onRedirectBtnClicked(model);
            }
        });

        viewHolder.binding.shareButton.setOnClickListener(view -> {
            // Any exception thrown by the listener's share handling is swallowed here.
            try {
                reelListener.onShareLinkBtnClicked(model);
            } catch (Exception e) {

            }
        });

        viewHolder.binding.likeButton.setOnClickListener(view -> {
            // Flips the model's like flag first, tells the listener, then updates tint, icon and
            // count locally without waiting for a reply. For example, 1000 likes showing "1k"
            // become 999 and show "999" after unliking.
            if (model.getUserStat().isLike()) {
                model.getUserStat().setLike(false);

                reelListener.updateLikeBtn(model, false);
                ViewCompat.setBackgroundTintList(viewHolder.binding.likeButton, ColorStateList.valueOf(Color.parseColor("#80000000")));
                viewHolder.binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like_new));

                try {

                    // If meta or its like counter is missing, the unboxing throws and is caught,
                    // so the count text keeps its old value while the flag still changes.
                    int likeCount = model.getMeta().getLikeCounts().getCount();
                    model.getMeta().getLikeCounts().setCount(likeCount - 1);
                    setLikeCount(model, viewHolder.binding.likeCountText);

                } catch (Exception e) {

                }

            } else {
                model.getUserStat().setLike(true);

                reelListener.updateLikeBtn(model, true);
                ViewCompat.setBackgroundTintList(viewHolder.binding.likeButton, ColorStateList.valueOf(Color.parseColor("#FF4C4B")));
                viewHolder.binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like));

                try {

                    int likeCount = model.getMeta().getLikeCounts().getCount();
                    model.getMeta().getLikeCounts().setCount(likeCount + 1);
                    setLikeCount(model, viewHolder.binding.likeCountText);

                } catch (Exception e) {

                }
            }
        });

        // The info area inside the player view makes the same listener call as a tap on the card.
        viewHolder.binding.playerView.findViewById(R.id.media_info_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reelListener.onViewCLicked();
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every card inflates the same layout, and viewType is not used.
        VideoPlayerBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.video_player_base, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding for the card, kept so binds and the position methods reach its
         * views directly.
         */
        VideoPlayerBaseBinding binding;

        public ViewHolder(VideoPlayerBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    /**
     * Asks the server whether this item is in the user's watch list. With isForIconUpdate true,
     * the answer only sets the icon; with false, the entry is toggled through the listener and the
     * icon flips to the new state. When offline, or on any request or parse failure, nothing
     * changes.
     */
    public void checkStatusWatchLaterList(ReelsResponse model, ImageView v, boolean isForIconUpdate) {

        if (!AppUtils.isNetworkAvailable(context)) {
            return;
        }

        try {

            // Re-tagging ties the pending reply to this item on the tap path as well.
            v.setTag(model);
            // The slug is formatted into the search URL template; a null media summary throws here
            // and is caught below.
            String url = String.format(ApiUrls.searchWatchListUrl, model.getMediaSummary().getTitleYearSlug());

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            boolean isFavorite = false;
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                // A missing key or a non-boolean mediaPresent throws; the error is
                                // logged and the reply ends without touching the icon or the
                                // listener.
                                isFavorite = (boolean) jsonObject.get("mediaPresent");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }

                            if (isForIconUpdate) {
                                // This is a reference comparison: if the card was rebound to
                                // another item while the request was in flight, the reply is
                                // dropped.
                                if (v.getTag() != model) {
                                    return;
                                }
                                try {
                                    if (isFavorite) {
                                        v.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav_on));
                                    } else {
                                        v.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav_off));
                                    }
                                } catch (Exception e) {

                                }
                            } else {
                                try {
                                    if (isFavorite) {
                                        // Already present means remove: the listener always gets
                                        // isAdd false, but the icon flips only if the card still
                                        // shows this item. The else branch mirrors this for
                                        // adding.
                                        reelListener.onWatchLaterBtnClicked(model, false, true);
                                        if (v.getTag() == model) {
                                            v.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav_off));
                                        }
                                    } else {
                                        reelListener.onWatchLaterBtnClicked(model, true, true);
                                        if (v.getTag() == model) {
                                            v.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav_on));
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        // Network and server errors are ignored, so the icon keeps its last state
                        // and no toggle happens.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }

            ) {
                /**
                 * Passing some request headers
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();

                    // The header is added only when a stored token with an access token exists;
                    // otherwise the request goes out without authorization.
                    if (OauthTokenHelper.getToken(context) != null && OauthTokenHelper.getToken(context).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(context).getAccessToken());
                    }
                    return headers;
                }
            };

            // The retry policy comes from AppUtils, and the queue tag labels this request in the
            // shared Volley queue.
            AppUtils.applyRetryPolicy(request);
            // Adding request to the queue
            VolleySingleton.getInstance(context).addToRequestQueue(request, "Check Movie In Fav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
