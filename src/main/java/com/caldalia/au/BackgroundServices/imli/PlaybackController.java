/*
 * Declares the operations a bound client uses to drive playback through either ImliAudioService or
 * ImliOfflinePlayerService, plus a callback interface for events flowing back to the client.
 */
package com.caldalia.au.BackgroundServices.imli;

import com.google.android.exoplayer2.analytics.PlaybackStatsListener;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

public interface PlaybackController {
    /**
     * Registered with addListener2 and dropped with removeListener; both services implement it
     * themselves with empty bodies.
     */
    interface PlaybackListener {
        void onPlayBackStateChanged(int state);

        void onPlayStatusChanged(boolean playing);

        void onUpdateProgress(long position,
                              long duration);
        void onReleasePlayer();
        void onChangeMedia(Content content);




    }

    long getPosition();

    float getPlaybackSpeed();

    boolean setPlaybackSpeed(float speed);

    void setWatchPermission(ResponseForAllowedToWatch allowedToWatch);

    void release();

    /**
     * The second argument is a content id for ImliAudioService but a downloaded file path for
     * ImliOfflinePlayerService.
     */
    boolean startPlayback(Content content, String contentId);

    ResponseForAllowedToWatch getAllowedToWatch();

    void removeListener(PlaybackListener listener);

    long getDuration();

    void setStatsListener(PlaybackStatsListener playbackStatsListener);

    void addListener2(PlaybackListener playbackListener);

    boolean isPlaying();

    Content getCurrentContent();

    boolean pause();

    boolean play();

    boolean seekTo(long position);
}
