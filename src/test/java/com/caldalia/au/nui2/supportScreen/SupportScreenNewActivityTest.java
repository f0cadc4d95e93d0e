/*
 * Robolectric tests of the help screen, which hosts its pages in a navigation host fragment.
 * Categories are found by scanning the texts under the window's decor view, and click taps them by
 * climbing to the nearest clickable parent. current returns the host's primary fragment, which
 * must become a SupportFormFragment before its binding is read. A signed-in user must see Billing
 * Issue, while a visitor sees Login Issue but neither Billing nor Streaming. With stored user
 * details the email is filled and locked; without them it stays editable and is typed in. Either
 * way the server logs the ticket under the user's id.
 */
package com.caldalia.au.nui2.supportScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.supportScreen.fragments.SupportFormFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FormBaseBinding;
import server.BackendServer;
import testsupport.TestServer;

/** Help and support: a signed-in user picks a category, fills the form and the server takes the ticket. */
@RunWith(RobolectricTestRunner.class)
public class SupportScreenNewActivityTest {

    @Test
    public void billingIssueOfASignedInUserReachesTheServer() {
        BackendServer server = TestServer.start();
        String user = server.store().addUser("Gita Rao", "9000001931", "gita@example.com", "pass-1234");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
        // Stores the user's details as JSON under the header key, which the test expects the form
        // to read to prefill and lock the email.
        AppUtils.savePreference(ApiUrls.userDetailsHeader, "{\"id\":\"" + user + "\",\"fullName\":\"Gita Rao\","
                + "\"email\":\"gita@example.com\",\"contact\":\"9000001931\",\"authServiceProvider\":\"FIRESTIX\"}", RuntimeEnvironment.getApplication());

        SupportScreenNewActivity activity = Robolectric.buildActivity(SupportScreenNewActivity.class).setup().get();
        // The whole decor view is scanned because the categories sit inside fragments, not only
        // the content view.
        View root = activity.getWindow().getDecorView();
        // Categories arrive from the server, so the scan is polled.
        TestServer.await(() -> texts(root).contains("Billing Issue"));
        assertFalse(texts(root).contains("Login Issue"));
        click(root, "Billing Issue");

        // Tapping a category navigates, and the form fragment and its view appear only after
        // navigation runs, so both are awaited before the binding is read.
        TestServer.await(() -> current(activity) instanceof SupportFormFragment && current(activity).getView() != null);
        FormBaseBinding form = DataBindingUtil.getBinding(current(activity).getView());
        assertEquals("Billing Issue", form.titleText.getText().toString());
        assertEquals("gita@example.com", form.emailInput.getText().toString());
        assertFalse(form.emailInput.isEnabled());
        form.detailsInput.setText("I was charged twice for my plan");
        form.submitButton.performClick();

        TestServer.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.we_ve_received_your_request_soon_to_be_in_touch), ShadowToast.getTextOfLatestToast());
        // The sender in the log line is the signed-in user's id.
        assertTrue(server.logLines().stream().anyMatch(l -> l.matches("support ticket .* \\(SUPPORT\\) from " + user + ": Billing Issue")));
    }

    @Test
    public void signedInUserWithoutStoredDetailsStillSendsTheTicket() {
        BackendServer server = TestServer.start();
        String user = server.store().addUser("Ravi Kumar", "9000001933", "ravi.kumar@example.com", "pass-1234");
        // No details are saved here, so the form has nothing to prefill.
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);

        SupportScreenNewActivity activity = Robolectric.buildActivity(SupportScreenNewActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestServer.await(() -> texts(root).contains("Billing Issue"));
        click(root, "Billing Issue");

        TestServer.await(() -> current(activity) instanceof SupportFormFragment && current(activity).getView() != null);
        FormBaseBinding form = DataBindingUtil.getBinding(current(activity).getView());
        // Without stored details the email stays editable, and every field is typed in.
        assertTrue(form.emailInput.isEnabled());
        form.fullNameInput.setText("Ravi Kumar");
        form.mobileInput.setText("9000001933");
        form.emailInput.setText("ravi.kumar@example.com");
        form.detailsInput.setText("My plan is missing after paying");
        form.submitButton.performClick();

        TestServer.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.we_ve_received_your_request_soon_to_be_in_touch), ShadowToast.getTextOfLatestToast());
        assertTrue(server.logLines().stream().anyMatch(l -> l.matches("support ticket .* \\(SUPPORT\\) from " + user + ": Billing Issue")));
    }

    @Test
    public void visitorIsOfferedLoginHelpInsteadOfBilling() {
        // No one signs in, so the screen treats the user as a visitor.
        TestServer.start();
        SupportScreenNewActivity activity = Robolectric.buildActivity(SupportScreenNewActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestServer.await(() -> texts(root).contains("Login Issue"));
        assertFalse(texts(root).contains("Billing Issue"));
        assertFalse(texts(root).contains("Streaming Issue"));
    }

    private static Fragment current(SupportScreenNewActivity activity) {
        // The page being shown is the host's primary navigation fragment, which can be null before
        // the first navigation settles.
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Depth-first walk that collects every TextView's text, parents before children, including
     * buttons and inputs, since those are TextViews too.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the text's nearest clickable view: a grid tile is clicked on its card, not its label. */
    private static void click(View root, String text) {
        // Every TextView with exactly this text is clicked, not only the first, because the
        // recursion keeps going after a match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            // Climbs parents until it finds a clickable one; if none is clickable it stops at the
            // root and clicks that.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
