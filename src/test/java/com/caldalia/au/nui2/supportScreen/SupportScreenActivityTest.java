/*
 * A Robolectric test of the visitor support form, run with the in-process backend and no one
 * signed in. It fills the form's fields through the layout binding and submits twice. The first
 * submit, with a malformed email, must only set the email field's error and keep the screen open.
 * After the email is corrected and the first issue picked, the second submit must send the ticket,
 * finish the screen, show the thanks toast and leave a log line naming the sender as anonymous.
 */
package com.caldalia.au.nui2.supportScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caldalia.au.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.HeaderFormBinding;
import server.BackendServer;
import testsupport.TestServer;

/** The support form a failed payment offers: a visitor's request goes to the server's unlogged desk. */
@RunWith(RobolectricTestRunner.class)
public class SupportScreenActivityTest {

    @Test
    public void visitorsRequestIsSentOnceTheFormIsValid() {
        BackendServer server = TestServer.start();
        SupportScreenActivity activity = Robolectric.buildActivity(SupportScreenActivity.class).setup().get();
        HeaderFormBinding form = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        form.firstNameInput.setText("Hari");
        form.lastNameInput.setText("Lal");
        // The address has no @ sign, so validation rejects it before anything is sent.
        form.emailInput.setText("hari.example.com");
        form.phoneInput.setText("9000001932");
        form.detailsInput.setText("Payment failed but money was taken");
        form.submitButton.performClick();
        assertEquals(activity.getString(R.string.please_provide_valid_email), form.emailLayout.getError().toString());
        assertFalse(activity.isFinishing());

        form.emailInput.setText("hari@example.com");
        // Spinner position 0 is the issue that the server logs as Billing Issue.
        form.issueSpinner.setSelection(0);
        form.submitButton.performClick();

        TestServer.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.we_ve_received_your_request_soon_to_be_in_touch), ShadowToast.getTextOfLatestToast());
        // The ticket id between "support ticket" and "(SUPPORT)" varies, so the regex leaves it
        // open.
        assertTrue(server.logLines().stream().anyMatch(l -> l.matches("support ticket .* \\(SUPPORT\\) from anonymous: Billing Issue")));
    }
}
