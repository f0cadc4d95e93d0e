/*
 * Builds DownloadedPlayerActivity with a DOWNLOAD_FILE_URL extra and checks the player attached to
 * its PlayerView. The current media item must hold that URI right after setup, and again after the
 * screen is paused, stopped and brought back. After the return the player must also not be idle.
 */
package com.caldalia.au.nui2.downloadScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.caldalia.au.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The downloaded video player, opened with the file the downloads list hands it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedPlayerActivityTest {

    @Test
    public void playsTheDownloadedFile() {
        // Only the URI's string form is compared with the player's current media item.
        String file = "file:///data/user/0/com.caldalia.au/files/c-lasttrain-4.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadedPlayerActivity.class).putExtra("DOWNLOAD_FILE_URL", file);
        DownloadedPlayerActivity player = Robolectric.buildActivity(DownloadedPlayerActivity.class, intent).setup().get();
        PlayerView view = player.findViewById(R.id.playerView);
        assertEquals(file, view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void playbackIsRebuiltWhenTheScreenComesBack() {
        String file = "file:///data/user/0/com.caldalia.au/files/c-lasttrain-4.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadedPlayerActivity.class).putExtra("DOWNLOAD_FILE_URL", file);
        // Runs the full pause, stop, start, resume cycle, so whatever happens on stop, the player
        // found afterwards must be prepared with the same file.
        DownloadedPlayerActivity player = Robolectric.buildActivity(DownloadedPlayerActivity.class, intent).setup().pause().stop().start().resume().get();
        PlayerView view = player.findViewById(R.id.playerView);
        // STATE_IDLE here would mean the player was not prepared again on return.
        assertNotEquals(Player.STATE_IDLE, view.getPlayer().getPlaybackState());
        assertEquals(file, view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }
}
