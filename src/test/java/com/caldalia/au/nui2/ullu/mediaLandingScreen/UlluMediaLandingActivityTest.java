/*
 * Drives the partner title screen against a test backend started inside the test. The open helper
 * launches the screen for a slug and returns only once the title text is filled, so later checks
 * see loaded details. The test presses Play once to get the partner login sheet and waits for the
 * register call in the server log. It then opens the title again and presses Play, so the
 * subscribe offer appears and its Gold choice starts the partner plans screen.
 */
package com.caldalia.au.nui2.ullu.mediaLandingScreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Views.awaitDialog;
import static testsupport.Views.clickText;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.ullu.alertDialogsAndBottomSheetsForUllu.BottomSheetForUlluLogin;
import com.caldalia.au.nui2.ullu.subscriptionScreen.UlluSubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.SubscribeDialog;
import server.BackendServer;
import testsupport.TestServer;

/**
 * The partner title page: details from the partner API; Play first signs the user up with the
 * partner, then, without a partner plan, offers the partner plans.
 */
@RunWith(RobolectricTestRunner.class)
public class UlluMediaLandingActivityTest {

    /**
     * Each call builds a new activity instance rather than reusing an earlier one; the non-empty
     * title is the sign that the details reply has been bound.
     */
    private static UlluMediaLandingActivity open(String slug) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UlluMediaLandingActivity.class).putExtra("TITLE_YEAR_SLUG", slug);
        UlluMediaLandingActivity title = Robolectric.buildActivity(UlluMediaLandingActivity.class, intent).setup().get();
        TextView name = title.findViewById(R.id.titleText);
        TestServer.await(() -> name.getText().length() > 0);
        return title;
    }

    @Test
    public void playSignsUpWithThePartnerThenOffersThePartnerPlans() {
        BackendServer server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication(), server.store().addUser("Partner Viewer", "9300000002", "pviewer@example.com", "pass-1234"));
        UlluMediaLandingActivity title = open("harbor-lights-2022");
        assertEquals("Harbor Lights", ((TextView) title.findViewById(R.id.titleText)).getText().toString());

        title.findViewById(R.id.playButton).performClick();
        awaitDialog(BottomSheetForUlluLogin.class).findViewById(R.id.loginButton).performClick();
        // The wait is on the server's log line rather than on the UI, so the second Play only
        // happens after the register call has returned 200.
        TestServer.await(() -> server.logLines().toString().contains("/ulluIntegration/register/cdiOpn -> 200"));

        // A fresh instance opened after sign-up; on this one the test expects Play to show the
        // subscribe offer instead of the login sheet.
        UlluMediaLandingActivity again = open("harbor-lights-2022");
        again.findViewById(R.id.playButton).performClick();
        View offer = awaitDialog(SubscribeDialog.class).getWindow().getDecorView();
        // Both clicks go into the same dialog view, "Subscribe" first and then "Gold".
        clickText(offer, "Subscribe");
        clickText(offer, "Gold");
        // Robolectric records the started intent rather than launching it, so the check is on the
        // recorded component.
        Intent plans = shadowOf(again).getNextStartedActivity();
        assertEquals(UlluSubscriptionActivity.class.getName(), plans.getComponent().getClassName());
    }
}
