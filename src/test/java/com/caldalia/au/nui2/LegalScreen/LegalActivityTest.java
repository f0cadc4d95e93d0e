/*
 * Checks the legal screen's list and one of its pages. The second of its three rows starts the
 * details activity with legalType PRIVACY_POLICY, and that activity loads the server's HTML into
 * its WebView.
 */
package com.caldalia.au.nui2.LegalScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.caldalia.au.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import testsupport.TestServer;

/** Legal: each row opens its page, whose text the server serves. */
@RunWith(RobolectricTestRunner.class)
public class LegalActivityTest {

    @Test
    public void privacyPolicyRowShowsTheServersPage() {
        TestServer.start();
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class).setup().get();
        ViewGroup rows = legal.findViewById(R.id.legalList);
        assertEquals(3, rows.getChildCount());
        // Child 1 is the second row; the extra checked below shows it is the privacy policy.
        rows.getChildAt(1).performClick();

        Intent open = shadowOf(legal).getNextStartedActivity();
        assertEquals("PRIVACY_POLICY", open.getStringExtra("legalType"));
        LegalDetailsViewActivity page = Robolectric.buildActivity(LegalDetailsViewActivity.class, open).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // The page text arrives from the server later, so this polls until loadDataWithBaseURL has
        // been called. The data doubles as the assertion message if Privacy is missing.
        TestServer.await(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data, web.getLastLoadDataWithBaseURL().data.contains("Privacy"));
    }
}
