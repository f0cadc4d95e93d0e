/*
 * Runs audio playback as a bound, sticky Android service that hands most work to a PlayerManager
 * fetched on each start command that carries an intent. Start intents carry toggle, next, previous
 * and stop actions, while broadcasts with the four ACTION_ names carry play, pause and 15-second
 * seeks; both reach the same player. A subscription to PlayerState's repeat stream also drives
 * play or pause, so that shared state can switch playback from outside. Clients get the instance
 * through AudioBinder and call the PlaybackController methods, most of which delegate to the
 * player and turn exceptions into false or zero.
 */
package com.caldalia.au.BackgroundServices.imli;
import org.greenrobot.eventbus.EventBus;

import app.player.PlayerNotification;
import app.player.PlayerState;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

public class ImliAudioService extends Service implements PlaybackController, PlaybackController.PlaybackListener {

    /**
     * getService hands a bound client this very instance, so it calls these methods directly.
     */
    private final Binder binder = new AudioBinder();

    public class AudioBinder extends Binder {
        public ImliAudioService getService() {
            return ImliAudioService.this;
        }
    }


    /**
     * This and notificationHelper stay null until a start command runs, the player only when that
     * command has an intent; play, isPlaying, getDuration, getAllowedToWatch, setWatchPermission
     * and startPlayback catch nothing and throw NullPointerException before then.
     */
    private PlayerManager player;
    private Content currentContent = null;
    PlayerNotification notificationHelper;

    /**
     * Kept so each start command can dispose the previous repeat-stream subscription, and
     * onDestroy can end the last one.
     */
    private io.reactivex.disposables.Disposable playbackSubscription;

    // Errors from the play state stream are ignored.
    private static void ignoreError(Throwable throwable) {
    }

    /**
     * A null value fails when unboxed in the if; that NullPointerException lands in the catch
     * beside player failures, so a bad emission only logs a stack trace.
     */
    private void applyPlayState(Boolean shouldPlay) {
        try {
            if (shouldPlay) player.play();
            else player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeks move 15000 ms from the current position with no clamping here, so at 10000 ms a
     * backward seek asks for -5000. Actions match ignoring case, and play and pause update the
     * notification buttons before the player.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before a start command has fetched the player are dropped.
            if (player == null || intent.getAction() == null) return;
            String actionName = intent.getAction();

            if (actionName.equalsIgnoreCase("com.caldalia.au.BackgroundServices.imli.ACTION_SEEK_BACKWARD"))
                player.seekTo(player.getPosition() - 15000L);
            else if (actionName.equalsIgnoreCase("com.caldalia.au.BackgroundServices.imli.ACTION_SEEK_FORWARD"))
                player.seekTo(player.getPosition() + 15000L);
            else if (actionName.equalsIgnoreCase("com.caldalia.au.BackgroundServices.imli.ACTION_PLAY")) {
                notificationHelper.swapActions(true);
                player.play();
            } else if (actionName.equalsIgnoreCase("com.caldalia.au.BackgroundServices.imli.ACTION_PAUSE")) {
                notificationHelper.swapActions(false);
                player.pause();
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("com.caldalia.au.BackgroundServices.imli.ACTION_PAUSE");
        actionFilter.addAction("com.caldalia.au.BackgroundServices.imli.ACTION_PLAY");
        actionFilter.addAction("com.caldalia.au.BackgroundServices.imli.ACTION_SEEK_FORWARD");
        actionFilter.addAction("com.caldalia.au.BackgroundServices.imli.ACTION_SEEK_BACKWARD");
        // The overload taking an export flag exists only from Android 13, so older releases use
        // the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, actionFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(actionReceiver, actionFilter);
        }
        // Shuffle stays on for the service's lifetime; onDestroy switches it back off.
        PlayerState.getInstance().setShuffle(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each cleanup step has its own try so that one failure, such as a null notification
        // helper when no start command ever ran, does not skip the steps after it.
        try {
            release();
        } catch (Exception exception) {}

        PlayerState.getInstance().setShuffle(false);

        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception exception) {}


        try {
            notificationHelper.cancel();
        } catch (Exception exception) {}


        try {
            if (playbackSubscription != null) {
                playbackSubscription.dispose();
            }
        } catch (Exception exception) {}

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the system restarts this START_STICKY service after killing it, the intent is null.
        // The player is then not fetched and no listener is added, though the notification helper
        // above is still rebuilt.
        // A new PlayerNotification replaces the previous one on every start command.
        notificationHelper = new PlayerNotification(getApplicationContext(), this);

        if (intent != null) {
            player = PlayerManager.getInstance(this);
            String action = intent.getAction();

            if ("com.caldalia.au.ACTION.PLAY_TOGGLE".equals(action)) // play/pause current song
            {
                if (isPlaying()) {
                    pause();
                } else {
                    play();
                }
            } else if ("com.caldalia.au.ACTION.PLAY_NEXT".equals(action)) {
                playNext();
            } else if ("com.caldalia.au.ACTION.PLAY_LAST".equals(action)) {
                playPrevious();
            } else if ("com.caldalia.au.ACTION.STOP_SERVICE".equals(action)) {
                // This action does not stop the service: it pauses if playing and drops foreground
                // status, with no stopSelf call.
                if (isPlaying()) {
                    pause();
                }
                stopForeground(true);
                removeListener(this);
            }
            player.addListener2(this);
        }

        try {
            // Disposing first keeps one subscription however many start commands arrive; each
            // emission is cast to Boolean for applyPlayState, true meaning play.
            if (playbackSubscription != null) {
                playbackSubscription.dispose();
            }
            playbackSubscription = PlayerState.getInstance()
                    .getRepeat()
                    .subscribe(o -> {
                        applyPlayState((Boolean) o);
                    }, t -> ImliAudioService.ignoreError((Throwable) t));
        } catch (Exception exception) {
        }
        try {
            // Failures in posting the event are swallowed so they cannot block the return below.
            EventBus.getDefault().post(new ClosePIPEvent());
        } catch (Exception e) {
        }
        return START_STICKY;
    }

    @Override
    public Content getCurrentContent() {
        return currentContent;
    }

    /**
     * Any exception, including a null player before the first start command, makes this and
     * playNext return false.
     */
    public boolean playPrevious() {
        try {
            return player.canPlayInBackground();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean playNext() {
        try {
            return player.clearPausedState();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public long getPosition() {
        try {
            return player.getPosition();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public float getPlaybackSpeed() {
        // Falls back to 0 rather than normal speed when the player is missing or throws.
        try {
            return player.getPlaybackSpeed();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        try {
            if (player !=null){
                player.setPlaybackSpeed(speed);
            }
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public void setWatchPermission(ResponseForAllowedToWatch allowedToWatch) {
        player.setWatchPermission(allowedToWatch);

    }

    @Override
    public void release() {
        // currentContent is cleared only if player.release succeeds; on an exception the old
        // content stays.
        try {
            player.release();
            currentContent = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    @Override
    public boolean startPlayback(Content content, String contentId) {
        notificationHelper.show(content.getContentMetaData().getTitle(),content.getContentMetaData().getDescription(),
                content.getContentMetaData().getTitleYearSlug());
        currentContent = content;
        return player.startPlayback(content, contentId);
    }

    @Override
    public boolean stopService(Intent name) {
        stopForeground(true);
        removeListener(this);
        return super.stopService(name);
    }

    @Override
    public ResponseForAllowedToWatch getAllowedToWatch() {
        return player.getAllowedToWatch();
    }

    @Override
    public boolean pause() {
        try {
            notificationHelper.swapActions(false);
            return player.pause();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean play() {
        notificationHelper.swapActions(true);
        return player.play();
    }

    @Override
    public void removeListener(PlaybackListener listener) {
        try {
            if (player != null) {
                player.removeListener(listener);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean seekTo(long position) {
        try {
            return player.seekTo(position);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void setStatsListener(PlaybackStatsListener playbackStatsListener) {
        try {
            player.setStatsListener(playbackStatsListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addListener2(PlaybackListener playbackListener) {
        try {
            player.addListener2(playbackListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * The service adds itself as a listener in onStartCommand but reacts to none of these
     * callbacks.
     */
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
