/*
 * Adds a fifth home tab of type H_U99 to the backend store before the test and removes it
 * afterwards, so tests that expect four tabs still see four. The test selects that tab, waits for
 * Ullu99Fragment and for its WebView to load a page, and checks that the loaded address is the one
 * the backend hands out.
 */
package com.caldalia.au.nui2.homeScreen.newHome.ullu99;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import testsupport.TestServer;
import testsupport.Views;

/** A partner tab (type H_U99) loads the partner's web page whose address the backend hands out. */
@RunWith(RobolectricTestRunner.class)
public class Ullu99FragmentTest {

    /**
     * Kept so the tab added in setup is removed from the same store after the test.
     */
    private BackendServer server;
    private String tab;

    @Before
    public void addPartnerTab() {
        server = TestServer.start();
        // The returned id is what removeHomeTab takes in teardown.
        tab = server.store().addHomeTab("Partner", "H_U99", "ULLU");
    }

    @After
    public void removePartnerTab() {
        server.store().removeHomeTab(tab);
    }

    @Test
    public void partnerTabLoadsThePartnersWebPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Four backend tabs plus the added one; the new tab sits last, at index 4.
        TestServer.await(() -> tabs.getTabCount() == 5);

        tabs.getTabAt(4).select();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof Ullu99Fragment);
        WebView web = Views.first(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView(), WebView.class);
        TestServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);

        assertEquals("https://web.partner.example/", shadowOf(web).getLastLoadedUrl());
    }
}
