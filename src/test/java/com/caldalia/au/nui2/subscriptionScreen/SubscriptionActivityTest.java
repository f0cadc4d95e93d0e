/*
 * A Robolectric test of the tier plans screen. It signs in a new user, builds SubscriptionActivity
 * from a plain intent and finds each tier's list through the fragment tags SLIVER_PLAN_FRAGMENT
 * and GOLD_PLAN_FRAGMENT. The helper list returns null until the tagged fragment exists and has a
 * view, so the waits can poll it while fragments are still being added.
 */
package com.caldalia.au.nui2.subscriptionScreen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;
import testsupport.TestServer;

/** Tier plans, opened by its intent (no code of the app starts it): Silver's packages first, Gold's on its tab. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    @Test
    public void opensOnTheSilverPlansAndSwitchesToGold() {
        BackendServer server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication(), server.store().addUser("Tier Viewer", "9500000031", "tiers31@example.com", "pass-1234"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class);
        ActivityController<SubscriptionActivity> screen = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup();
        SubscriptionActivity activity = screen.get();

        // list is called afresh in each check so it sees the fragment once it exists; the wait
        // needs the silver list to show exactly one row.
        TestServer.await(() -> list(activity, "SLIVER_PLAN_FRAGMENT", R.id.listView) != null
                && list(activity, "SLIVER_PLAN_FRAGMENT", R.id.listView).getChildCount() == 1);
        View silver = list(activity, "SLIVER_PLAN_FRAGMENT", R.id.listView).getChildAt(0);
        assertEquals("Silver Monthly", ((TextView) silver.findViewById(R.id.statusText)).getText().toString());
        assertEquals("BUY NOW", ((TextView) silver.findViewById(R.id.valueText)).getText().toString());

        // secondRow switches to the Gold tab, whose fragment holds its list under the id
        // listImageTitle rather than listView.
        activity.findViewById(R.id.secondRow).performClick();
        TestServer.await(() -> list(activity, "GOLD_PLAN_FRAGMENT", R.id.listImageTitle) != null);
        assertEquals(3, list(activity, "GOLD_PLAN_FRAGMENT", R.id.listImageTitle).getAdapter().getItemCount());
        // After the switch, thirdRow must be shown and fifthRow hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thirdRow).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fifthRow).getVisibility());
        screen.pause().stop().destroy();
    }

    /**
     * Returns null when the tag has no fragment or its view is not created yet; otherwise it
     * returns the view found by that id, which can also be null.
     */
    private static RecyclerView list(SubscriptionActivity activity, String tag, int id) {
        Fragment plans = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return plans == null || plans.getView() == null ? null : plans.getView().findViewById(id);
    }
}
