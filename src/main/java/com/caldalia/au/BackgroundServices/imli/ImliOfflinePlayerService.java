/*
 * Plays one downloaded file with an ExoPlayer owned by this bound, sticky service and relays
 * events to registered PlaybackListeners. startPlayback passes the path to preparePlayer, which
 * builds or reuses the player and starts a one-second timer; the timer posts to the main thread to
 * read position and duration, and state changes come through an ExoPlayer listener. Play, pause,
 * seek and speed go straight to the player, while the content, watch-permission, duration, stats
 * and release methods return fixed values or do nothing.
 */
package com.caldalia.au.BackgroundServices.imli;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ImliOfflinePlayerService extends Service implements PlaybackController, PlaybackController.PlaybackListener {
    /**
     * Iterated directly by the dispatch methods, so a listener that adds or removes listeners
     * inside a callback can make the loop throw ConcurrentModificationException.
     */
    private List<PlaybackListener> listeners = new ArrayList<>(2);

    private void dispatchPlaybackState(int state) {
        for (PlaybackListener listener : listeners) {
            listener.onPlayBackStateChanged(state);
        }
    }

    private void dispatchPlayStatus(boolean status) {
        for (PlaybackListener listener : listeners) {
            listener.onPlayStatusChanged(status);
        }
    }

    private void dispatchProgress(long currentPosition, long duration) {
        for (PlaybackListener listener : listeners) {
            listener.onUpdateProgress(currentPosition, duration);
        }
    }


    private final Binder binder = new OfflineBinder();

    private SimpleExoPlayer exoPlayer;

    /**
     * The player is built only once. A later call with another path swaps in that file; a call with
     * the same path keeps the position. Each call re-sends the play status and restarts the
     * progress timer.
     */
    private void preparePlayer(String downloadFilePath) {
        Uri uri = Uri.parse(downloadFilePath);
        if (null == exoPlayer) {
            DataSource.Factory factory = new DefaultDataSourceFactory(this);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
            exoPlayer = new SimpleExoPlayer.Builder(this).build();

            exoPlayer.setMediaSource(mediaSource);
            // The state listener is attached only on this first build; later files reuse it.
            exoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    dispatchPlaybackState(state);
                }
            });
            exoPlayer.prepare();
            // On first build playback starts once prepared; the swap branch below keeps whatever
            // playWhenReady already holds.
            exoPlayer.setPlayWhenReady(true);
        } else if (!uri.equals(exoPlayer.getCurrentMediaItem().playbackProperties.uri)) {
            exoPlayer.setMediaItem(MediaItem.fromUri(uri));
            exoPlayer.prepare();
        }
        dispatchPlayStatus(true);
        startProgressTimer();
    }

    private Timer progressTimer;

    /**
     * Cancelling the old timer first keeps a single progress timer however often playback starts.
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        // First tick after 1 ms, then every 1000 ms at a fixed rate; the Timer thread only posts,
        // so player reads run on the main thread.
        progressTimer.scheduleAtFixedRate(new TimerTask() {

            private void tick() {
                try {
                    // Nothing is sent while idle or ended, so listeners get no progress before
                    // prepare or after the file finishes.
                    if (exoPlayer != null &&
                            exoPlayer.getPlaybackState() != Player.STATE_ENDED
                            && exoPlayer.getPlaybackState() != Player.STATE_IDLE
                    ) {
                        dispatchProgress(exoPlayer.getCurrentPosition(), exoPlayer.getDuration());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void run() {
                try {

                    new Handler(Looper.getMainLooper()).post(() -> tick());

                } catch (Exception ignored) {

                }
            }
        }, 1, 1000);
    }


    @Override
    public long getPosition() {
        try {
            // 0 while no file has been started, since exoPlayer is then null.
            return exoPlayer.getCurrentPosition();
        } catch (Exception exception) {
            return 0;
        }
    }

    @Override
    public float getPlaybackSpeed() {
        try {
            // Falls back to normal speed, 1, when the player does not exist.
            return exoPlayer.getPlaybackParameters().speed;
        } catch (Exception exception) {
            return 1;
        }
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        try {
            PlaybackParameters playbackParameters = new PlaybackParameters(speed);
            exoPlayer.setPlaybackParameters(playbackParameters);
        } catch (Exception exception) {
        }
        // true even if the player is missing and the speed was not applied.
        return true;
    }

    @Override
    public void setWatchPermission(ResponseForAllowedToWatch allowedToWatch) {

    }

    @Override
    public void release() {

    }


    @Override
    public boolean startPlayback(Content content, String downloadPath) {
        // The Content argument is ignored and the second argument is parsed as the file's path or
        // URI; play status true goes out again after preparePlayer's own dispatch.
        preparePlayer(downloadPath);
        dispatchPlayStatus(true);
        return true;
    }

    @Override
    public ResponseForAllowedToWatch getAllowedToWatch() {
        return null;
    }

    @Override
    public void removeListener(PlaybackListener listener) {
        try {
            this.listeners.remove(listener);
        } catch (Exception exception) {
        }
    }

    @Override
    public long getDuration() {
        // Always 0; listeners get the real length only as the duration argument of
        // onUpdateProgress.
        return 0;
    }

    @Override
    public void setStatsListener(PlaybackStatsListener playbackStatsListener) {
    }

    @Override
    public void addListener2(PlaybackListener playbackListener) {
        // No duplicate check: a listener added twice receives each event twice and needs two
        // removeListener calls.
        listeners.add(playbackListener);
    }

    @Override
    public boolean isPlaying() {
        try {
            return exoPlayer.isPlaying();
        } catch (Exception exception) {
        }
        return false;
    }

    @Override
    public Content getCurrentContent() {
        return null;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting only keeps the service sticky; all control goes through the binder.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.stop();
            exoPlayer.release();
        }
        try {
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public boolean pause() {
        // pause, play and seekTo need startPlayback to have built the player; before that they
        // throw NullPointerException.
        exoPlayer.pause();
        // Listeners hear the new status at once rather than waiting for a player event.
        dispatchPlayStatus(false);
        return true;
    }

    @Override
    public boolean play() {
        exoPlayer.play();
        dispatchPlayStatus(true);
        return true;
    }

    @Override
    public boolean seekTo(long position) {
        exoPlayer.seekTo(position);
        return true;
    }

    public class OfflineBinder extends Binder {
        public ImliOfflinePlayerService getService() {
            return ImliOfflinePlayerService.this;
        }
    }


    @Override
    public void onPlayBackStateChanged(int state) {

    }

    @Override
    public void onPlayStatusChanged(boolean playing) {

    }

    @Override
    public void onUpdateProgress(long position, long duration) {

    }

    @Override
    public void onReleasePlayer() {

    }

    @Override
    public void onChangeMedia(Content content) {

    }


}
