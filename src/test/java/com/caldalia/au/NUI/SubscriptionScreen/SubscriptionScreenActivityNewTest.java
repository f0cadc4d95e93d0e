/*
 * Opens the older subscription screen directly for a signed-in user. It waits until a package name
 * served by the backend appears among the window's texts, alongside the screen's title string.
 */
package com.caldalia.au.NUI.SubscriptionScreen;

import static org.junit.Assert.assertTrue;
import static testsupport.Views.texts;

import android.view.View;

import com.caldalia.au.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;
import testsupport.TestServer;

/** The older subscription screen: the backend's packages under its title. Nothing in the app opens it, so the test does. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreenActivityNewTest {

    @After
    public void dropStickyEvents() {
        // Sticky events stay on the default bus after the activity is gone, so they are cleared to
        // keep one test's events out of the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void opensWithTheBackendsPackages() {
        BackendServer server = TestServer.start();
        String user = server.store().addUser("Irfan Ali", "9000001941", "irfan.ali@example.com", "pass-1234");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);

        ActivityController<SubscriptionScreenActivityNew> screen = Robolectric.buildActivity(SubscriptionScreenActivityNew.class).setup();
        View root = screen.get().getWindow().getDecorView();
        // Packages load asynchronously, so the test polls the texts of the whole decor view
        // instead of checking once.
        TestServer.await(() -> texts(root).contains("Gold Yearly"));
        assertTrue(texts(root).contains(screen.get().getString(R.string.subscription)));
        // The activity is taken down explicitly so its lifecycle cleanup runs before the test
        // ends.
        screen.pause().stop().destroy();
    }
}
