/*
 * Shows a compact bar for ImliAudioService playback, with title, square thumbnail, and play, pause
 * and close buttons, and keeps it bound to the running service. The shared PlayerState shuffle
 * stream drives the bar: true binds the service if it is running, false unbinds, stops the service
 * and hides the bar. When bound, the view registers as a PlaybackController listener, so state,
 * play-status and media-change callbacks update the card. Closing saves the watch position through
 * WorkManager before the player is released, and detaching from the window disposes the
 * subscription and unbinds.
 */
package com.caldalia.au.nui2.homeScreen.newHome.imli.player;

import app.player.PlayerState;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.caldalia.au.R;
import com.caldalia.au.BackgroundServices.imli.ImliAudioService;
import com.caldalia.au.BackgroundServices.imli.PlaybackController;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import com.caldalia.au.nui2.watchHistory.AddToContinueWatchingWorker;

import app.databinding.AbstractMediaCardBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONObject;

public class ImliCompactPlayer extends RelativeLayout  implements PlaybackController.PlaybackListener {

    /**
     * Set only in onServiceConnected and cleared on disconnect; the button handlers use it without
     * a null check.
     */
    private PlaybackController mPlayer;
    private Context context;
    /**
     * Disposed on detach and renewed on reattach.
     */
    private io.reactivex.disposables.Disposable subscription;
    /**
     * Kept in a field so reattaching can subscribe the same handler again.
     */
    private io.reactivex.functions.Consumer<Boolean> shuffleConsumer;
    private ArrayList<String> songsList = new ArrayList<>();
    /**
     * The current binding, if any. Binding again first unbinds this one, and detaching clears it.
     */
    private ServiceConnection mConnection;
    private AbstractMediaCardBinding binding;

    public ImliCompactPlayer(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ImliCompactPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ImliCompactPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public ImliCompactPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void bindImliAudioService() {
        // Drops any earlier connection first, so the view holds at most one binding to the
        // service.
        if (mConnection != null) {
            try {
                context.unbindService(mConnection);
            } catch (Exception e) {
            }
            mConnection = null;
        }


        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className,
                                           IBinder service) {
                // Bound to ImliAudioService, cast the IBinder and get the player instance
                ImliAudioService.AudioBinder binder = (ImliAudioService.AudioBinder) service;
                // The binder returns the PlaybackController that the service exposes.
                mPlayer = binder.getService();


                // Registers for playback callbacks so the card follows state changes made
                // elsewhere.
                mPlayer.addListener2(ImliCompactPlayer.this);


                // Fills the title and thumbnail right away, because a media-change callback for
                // the current item may already have passed.
                if(mPlayer!=null && mPlayer.getCurrentContent()!=null){
                    binding.captionText.setText(mPlayer.getCurrentContent().getContentMetaData().getTitle());
                    try {
                        String thumbnailUrl = AppUtils.getPosterUrl(mPlayer.getCurrentContent().getContentMetaData().getPosters(), "SQUARE");
                        Glide.with(context).load(thumbnailUrl).centerCrop().error(R.drawable.vertical_placeholder).into(binding.avatarImage);
                    } catch (Exception e) {
                    }
                }

                try {
                    // The bar becomes visible only when a watch permission is present.
                    if (mPlayer != null && mPlayer.getAllowedToWatch() != null ) {
                        setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Only the player reference is cleared; the connection object stays until it is
                // unbound.
                mPlayer = null;
            }
        };


        // this is where we connect to service.....
        Intent play = new Intent(context, ImliAudioService.class);
        context.bindService(play, mConnection, Context.BIND_AUTO_CREATE);

    }

    private void init() {
        // A true value means a player became active, and false means it was destroyed.
        shuffleConsumer = b -> {
            //Do things when player is active
            try {
                if (b) {
                    //Check if ImliAudioService is already running.
                    if (AppUtils.isServiceRunning(ImliAudioService.class, context))
                        bindImliAudioService(); //bind the service if it is runnin.
                }else {
                    //Do things when the player is destroyed
                    try {
                        // Unbinding has its own try, so a failed unbind, e.g. when mConnection is
                        // null, still stops the service and hides the bar.
                        try {
                            // When mConnection is null or already unbound, this throws, and the
                            // catch lets the stop and hide below still run.
                            context.unbindService(mConnection);
                        } catch (Exception e) {
                        }
                        context.stopService(new Intent(context, ImliAudioService.class));
                        setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // The empty error handler keeps a stream error from crashing the app, but it also ends the
        // subscription.
        subscription = PlayerState.getInstance().getShuffle().subscribe(shuffleConsumer, throwable -> {
        });

        //Check if ImliAudioService is already running.
        if (AppUtils.isServiceRunning(ImliAudioService.class, context))
            bindImliAudioService(); //bind the service if it is runnin.

        // The bar starts hidden; a connection or play-status callback with a watch permission
        // shows it.
        setVisibility(View.GONE);

        // Inflated without a parent, then added as this layout's only child at the end of init.
        binding  = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.abstract_media_card, null, false);

        // imageTwo resumes playback and imageOne pauses; onPlayStatusChanged shows only one of the
        // two at a time.
        binding.imageTwo.setOnClickListener((View v) -> {
            mPlayer.play();
        });

        binding.imageTwo.setOnClickListener((View v) -> {
            mPlayer.play();
        });

        binding.imageOne.setOnClickListener((View v) -> {
            mPlayer.pause();
        });

        // The position is saved before release, while the player still has it. Each later step has
        // its own try, so one failure does not stop the rest.
        binding.imageThree.setOnClickListener((View v) -> {
            try {
                sendMovieSeekTimeToServer();
            } catch (Exception e) {
            }
            try {
                mPlayer.release();
                mPlayer.setWatchPermission(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                context.unbindService(mConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                context.stopService(new Intent(context, ImliAudioService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
            setVisibility(View.GONE);
        });

        // Opens the full player for the current item with IS_NEW_MEDIA set to false, so the
        // existing playback carries on.
        binding.layoutOne.setOnClickListener((View v) -> {
            if (mPlayer != null && mPlayer.getCurrentContent() !=null) {
                Intent i = new Intent(context, ImliPlayerActivity.class);
                i.putExtra("IS_NEW_MEDIA", false);
                i.putExtra("TITLE_YEAR_SLUG", mPlayer.getCurrentContent().getContentMetaData().getTitleYearSlug());
                context.startActivity(i);
            }
        });

        addView(binding.getRoot());

    }

    /**
     * Queues a background request that records the current position against the watch-history
     * entry.
     */
    private void sendMovieSeekTimeToServer() {
        try {
            ResponseForAllowedToWatch allowedToWatchResponse = mPlayer.getAllowedToWatch();
            if (allowedToWatchResponse == null)
                return;
            // The request is skipped without a history id or an access token.
            if (allowedToWatchResponse.getWatchHistoryId() == null || allowedToWatchResponse.getWatchHistoryId().length() == 0)
                return;
            if (OauthTokenHelper.getToken(context) == null)
                return;
            if (OauthTokenHelper.getToken(context).getAccessToken() == null) {
                return;
            }
            long seekTime = mPlayer != null ? mPlayer.getPosition() : 0;
            long duration = mPlayer != null ? mPlayer.getDuration() : 0;

            JSONObject movieSeekTimePojo = new JSONObject();

            try {
                movieSeekTimePojo.put("id", allowedToWatchResponse.getWatchHistoryId());
                // Milliseconds become whole seconds, with negatives clamped to 0: 95400 ms is
                // stored as 95.
                movieSeekTimePojo.put("seekTime", (seekTime >= 0 ? seekTime : 0) / 1000);
                movieSeekTimePojo.put("totalTime", (duration >= 0 ? duration : 0) / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The JSON body and the bearer header travel as worker input strings.
            Data sendContinueWatchingRequestObject = new Data.Builder()
                    .putString("MovieSeekTimePojo", movieSeekTimePojo.toString())
                    .putString("auth", "bearer " + OauthTokenHelper.getToken(context).getAccessToken())
                    .build();

            // The work waits until a network connection is available.
            Constraints constraintsToSendContinueWatching = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest sendContinueWatchingWorkRequest =
                    new OneTimeWorkRequest.Builder(AddToContinueWatchingWorker.class)
                            .setInputData(sendContinueWatchingRequestObject)
                            .setConstraints(constraintsToSendContinueWatching)
                            .build();

            WorkManager
                    .getInstance(context)
                    .enqueue(sendContinueWatchingWorkRequest);

        } catch (Exception e) {
        }
    }

    @Override
    public void onReleasePlayer() {
    }

    @Override
    public void onUpdateProgress(long position, long duration) {

    }

    @Override
    public void onPlayBackStateChanged(int playbackState) {
        // 2: buffering, 3: ready, 4: ended
        switch (playbackState) {
            // Buffering: the spinner replaces the state image.
            case 2:
                try {
                    binding.imageView.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                break;
            // Ready: the state image returns and the spinner hides.
            case 3:
                try {

                    binding.imageView.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                break;
            // Ended: the play button shows, and seeking to 0 makes the next play start over.
            case 4:
                try {
                    binding.imageView.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.imageTwo.setVisibility(View.VISIBLE);
                    binding.imageOne.setVisibility(View.GONE);
                    mPlayer.seekTo(0);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onPlayStatusChanged(boolean playing) {
        // Shows the bar on the first play-status callback when a watch permission exists.
        if (getVisibility()!=View.VISIBLE&&mPlayer!=null && mPlayer.getAllowedToWatch() != null )
            setVisibility(View.VISIBLE);

        // Pause shows while playing and play shows while stopped, so only one is visible.
        binding.imageOne.setVisibility(playing ? View.VISIBLE : View.GONE);
        binding.imageTwo.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onChangeMedia(Content content) {
        try {
            // Reads the title from the player rather than the passed content, so the card matches
            // what the service holds.
            if(mPlayer!=null && mPlayer.getCurrentContent()!=null) {
                binding.captionText.setText(mPlayer.getCurrentContent().getContentMetaData().getTitle());
                String thumbnail = AppUtils.getPosterUrl(mPlayer.getCurrentContent().getContentMetaData().getPosters(), "SQUARE");
                Glide.with(context).load(thumbnail).centerCrop().error(R.drawable.vertical_placeholder).into(binding.avatarImage);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes again only after an earlier detach disposed the old subscription.
        if (subscription != null && subscription.isDisposed())
            subscription = PlayerState.getInstance().getShuffle().subscribe(shuffleConsumer, throwable -> {
            });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null)
            subscription.dispose();
        try {
            // Clearing the connection stops a later bind or close from unbinding it a second time.
            if (mConnection != null) {
                context.unbindService(mConnection);
                mConnection = null;
            }
        } catch (Exception e) {
        }
    }
}
