/*
 * Covers the view more screen for a category, reached two ways. The first test waits for the home
 * screen's "Top Picks" row and clicks that row header's layout. It then builds the activity from
 * the recorded intent and checks the item count and the first title. The second test launches the
 * screen directly with category extras and checks that tapping a title starts the audio player
 * with that title's slug.
 */
package com.caldalia.au.nui2.viewMoreByCategory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import com.caldalia.au.nui2.mainScreen.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestServer;
import testsupport.Views;

/** A home row's header opens "view more", which lists every title of that category from the backend; audio titles open in the audio player. */
@RunWith(RobolectricTestRunner.class)
public class ViewMoreByCategoryActivityTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void rowHeaderOpensTheWholeCategory() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View homeRoot = home.getWindow().getDecorView();
        // The row is rendered only after the home reply arrives, so the header is looked up once
        // its text exists.
        TestServer.await(() -> Views.withText(homeRoot, "Top Picks") != null);
        // Clears intents started during home setup, so the next recorded intent is the header's.
        shadowOf(home).clearNextStartedActivities();
        ((ViewGroup) Views.withText(homeRoot, "Top Picks").getParent()).findViewById(R.id.linearLayout).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewMoreByCategoryActivity.class.getName(), intent.getComponent().getClassName());
        ViewMoreByCategoryActivity activity = Robolectric.buildActivity(ViewMoreByCategoryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for children rather than the adapter means rows are bound before the first one
        // is read.
        TestServer.await(() -> list.getChildCount() > 0);

        // Three titles are expected in the category, with "Paper Kites" in the first row.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Paper Kites", ((TextView) list.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void audioCategoryOpensItsTitlesInTheAudioPlayer() {
        // The extras are set by hand; the test expects this audio category with the IMLI canvas
        // code to send taps to the audio player.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewMoreByCategoryActivity.class)
                .putExtra("UI_CATEGORY", "audio-stories").putExtra("UI_CATEGORY_TITLE", "Stories to Hear")
                .putExtra("POSTER_ORIENTATION", "SQUARE").putExtra("IS_PPV", "false").putExtra("CANVAS_CODE", "IMLI");
        ViewMoreByCategoryActivity activity = Robolectric.buildActivity(ViewMoreByCategoryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getChildCount() > 0);
        shadowOf(activity).clearNextStartedActivities();

        list.getChildAt(0).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImliPlayerActivity.class.getName(), opened.getComponent().getClassName());
        // The player receives the title's slug, not a content id.
        assertEquals("tales-from-the-hills-2021", opened.getStringExtra("TITLE_YEAR_SLUG"));
    }
}
