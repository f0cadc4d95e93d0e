/*
 * Keeps one shared ExoPlayer behind a lazily created singleton and relays its events to registered
 * playback listeners. startPlayback posts a ClosePIPEvent, records the content, tells listeners
 * about the media change, rebuilds the player if release() cleared it, loads the URL and starts a
 * timer that reports position and duration once a second. Listeners added through addListener2 get
 * media-change, playback-state, play-status, progress and release callbacks. The paused flag links
 * pause() and play(): play() only resumes the player after pause() has set the flag. Almost every
 * call catches its own exceptions and falls back to a default result.
 */
package com.caldalia.au.BackgroundServices.imli;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class PlayerManager implements PlaybackController, MediaPlayer.OnCompletionListener {

    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance from another
     * thread.
     */
    private static volatile PlayerManager instance;
    private SimpleExoPlayer player;
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    private Timer progressTimer;
    private List listeners = new ArrayList<>(2);
    private boolean paused;
    private Content content = null;
    private ResponseForAllowedToWatch watchPermission = null;


    /**
     * Only the context passed on the first call is used; contexts passed later are ignored.
     */
    public static PlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Kept for the life of the singleton so initPlayer can rebuild the player after release().
     */
    private Context context;


    private PlayerManager(Context context) {
        this.context = context;
        initPlayer();
    }

    private void initPlayer() {
        try {

            // The early return makes initPlayer do nothing while a player already exists, so
            // startPlayback can call it whenever it likes.
            if (player != null) {
                return;
            }

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            String userAgent = Util.getUserAgent(context, context.getApplicationInfo().packageName);
            // The final true allows redirects that switch between http and https.
            httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                    DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            player = new SimpleExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).setPauseAtEndOfMediaItems(false).setTrackSelector(trackSelector).build();


            player.addListener(new Player.EventListener() {

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {


                    Player.EventListener.super.onIsPlayingChanged(isPlaying);
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {

                    try {
                        // An exception thrown by a listener is swallowed here so the READY check
                        // below still runs.
                        notifyPlaybackStateChanged(playbackState);
                    } catch (Exception ignored) {

                    }
                    // An entry into READY, including the return from buffering or a seek, is
                    // reported as playing unless the player has been paused.
                    if (playbackState == Player.STATE_READY && player.getPlayWhenReady()) {
                        try {
                            notifyPlayStatusChanged(true);
                        } catch (Exception ignored) {

                        }
                    }

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Player.EventListener.super.onPlayerError(error);
                }
            });

            // playWhenReady is set up front, so media loaded later by startPlayback begins as soon
            // as it is ready.
            player.setPlayWhenReady(true);
            player.prepare();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {


                }
            }, 1500);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Every entry is cast to PlaybackListener, which holds because addListener2 only adds that
     * type. A listener added twice gets each callback twice.
     */
    private void notifyChangeMedia() {
        for (Object o : listeners) {
            ((PlaybackController.PlaybackListener) o).onChangeMedia(content);
        }
    }

    private void notifyPlaybackStateChanged(int playbackState) {
        for (Object o : listeners) {
            ((PlaybackController.PlaybackListener) o).onPlayBackStateChanged(playbackState);
        }

    }

    private void notifyPlayStatusChanged(boolean isPlaying) {
        for (Object o : listeners) {
            ((PlaybackController.PlaybackListener) o).onPlayStatusChanged(isPlaying);
        }

    }

    private void notifyUpdateProgress(long position, long duration) {
        for (Object o : listeners) {
            ((PlaybackController.PlaybackListener) o).onUpdateProgress(position, duration);
        }
    }

    private void notifyReleasePlayer() {
        for (Object o : listeners) {
            ((PlaybackController.PlaybackListener) o).onReleasePlayer();
        }
    }

    private void startProgressTimer() {
        // Cancelling the earlier timer keeps repeated startPlayback calls from stacking several
        // progress timers.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(new TimerTask() {

            private void updateProgress() {
                try {
                    // No progress is reported while the player is idle or has ended, or once
                    // release() has set it to null.
                    if (player != null && player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE) {
                        notifyUpdateProgress(player.getCurrentPosition(), player.getDuration());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void run() {
                try {
                    // Progress is reported on the main thread
                    new Handler(Looper.getMainLooper()).post(() -> updateProgress());
                } catch (Exception e) {

                }

            }
        }, 1, 1000);
    }

    @Override
    public long getPosition() {
        // After release() the player is null, so the exception path returns 0.
        try {
            return player.getCurrentPosition();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public float getPlaybackSpeed() {
        try {
            return player.getPlaybackParameters().speed;
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        try {

            if (player != null) {
                PlaybackParameters playBackParameter = new PlaybackParameters(speed);
                player.setPlaybackParameters(playBackParameter);

            }
        } catch (Exception ignored) {

        }

        // Returns true even when no player exists or setting the speed throws.
        return true;

    }

    @Override
    public void setWatchPermission(ResponseForAllowedToWatch watchPermission) {

        this.watchPermission = watchPermission;

    }

    @Override
    public void release() {
        try {

            // Listeners are told before the player is stopped. The player is then set to null, and
            // the next startPlayback rebuilds it.
            notifyReleasePlayer();
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            player.stop();
            player.release();
            player = null;
        } catch (Exception e) {

        }
    }

    /**
     * The ClosePIPEvent and the media-change notification go out even when url is null. In that
     * case the method returns false; otherwise it returns whether a player took the url.
     */
    @Override
    public boolean startPlayback(Content content, String url) {
        try {
            EventBus.getDefault().post(new ClosePIPEvent());
        } catch (Exception ignored) {

        }

        // Stored before listeners are notified, so getCurrentContent already returns the new
        // content inside onChangeMedia.
        this.content = content;

        try {
            notifyChangeMedia();
        } catch (Exception ignored) {

        }

        if (url != null) {

            try {

                // The player is null after release() or after a failed initPlayer, and is rebuilt
                // here.
                if (player == null) {
                    initPlayer();
                }
                if (player != null) {
                    Uri videoFileUri = Uri.parse(url);
                    MediaItem mediaItem = new MediaItem.Builder()
                            .setUri(videoFileUri)
                            .build();
                    if (player != null) {
                        player.setPlayWhenReady(true);
                        player.setMediaItem(mediaItem);
                        player.prepare();

                    }
                }

                // With paused cleared, the play() call below only posts another ClosePIPEvent and
                // returns false. Playback starts through setPlayWhenReady(true) instead.
                paused = false;
                startProgressTimer();
                notifyPlayStatusChanged(true);

            } catch (Exception ignored) {

            }
            play();
            // Returns false when initPlayer could not build a player.
            return player != null;
        } else {
            return false;
        }
    }

    @Override
    public ResponseForAllowedToWatch getAllowedToWatch() {
        return this.watchPermission;
    }

    @Override
    public void removeListener(PlaybackController.PlaybackListener playbacklistener) {
        listeners.remove(playbacklistener);
    }

    @Override
    public long getDuration() {
        try {
            if (player != null) return player.getDuration();
        } catch (Exception ignored) {

        }
        return 0;
    }

    @Override
    public void setStatsListener(PlaybackStatsListener listener) {
        try {

            // If there is no player the exception is caught. A player rebuilt later does not get
            // this listener.
            player.addAnalyticsListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void addListener2(PlaybackController.PlaybackListener playbacklistener) {
        listeners.add(playbacklistener);
    }

    @Override
    public boolean isPlaying() {

        try {

            return player.isPlaying();
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public Content getCurrentContent() {
        return content;
    }

    /**
     * Pauses a player that is playing or buffering towards playing. Returns false, and leaves
     * paused unchanged, when there is no player or it is already paused.
     */
    @Override
    public boolean pause() {
        try {

            // getPlayWhenReady is true while playing and also while buffering towards play.
            if (player != null && player.getPlayWhenReady()) {
                player.pause();
                paused = true;
                notifyPlayStatusChanged(false);
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    @Override
    public boolean play() {

        try {
            EventBus.getDefault().post(new ClosePIPEvent());
        } catch (Exception ignored) {

        }

        try {

            // paused is left true after resuming, so later play() calls keep calling player.play()
            // until startPlayback or clearPausedState resets it.
            if (paused) {
                player.play();
                notifyPlayStatusChanged(true);
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Always returns false.
     */
    public boolean clearPausedState() {
        paused = false;
        return false;
    }

    @Override
    public boolean seekTo(long ms) {

        try {
            player.seekTo(ms);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Always returns false.
     */
    public boolean canPlayInBackground() {
        return false;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {

    }


}
