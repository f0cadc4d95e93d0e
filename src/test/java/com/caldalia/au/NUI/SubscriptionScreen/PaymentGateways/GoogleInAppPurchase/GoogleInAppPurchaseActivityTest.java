package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.PaymentFlow;
import testsupport.TestServer;

/** Play Billing is the real library: with no Play Store it reports billing unavailable, so no purchase flow starts. */
@RunWith(RobolectricTestRunner.class)
public class GoogleInAppPurchaseActivityTest {

    @Test
    public void withoutThePlayStoreNothingIsBoughtAndBackLeavesThePickerOpen() {
        PaymentFlow flow = PaymentFlow.pick("GOOGLE_INAPP");
        GoogleInAppPurchaseActivity gateway = flow.open(GoogleInAppPurchaseActivity.class);
        TestServer.await(() -> flow.serverLogged("order ", "(GOOGLE_INAPP "));
        ShadowLooper.idleMainLooper();
        assertFalse(gateway.isFinishing());
        assertNull(shadowOf(gateway).getNextStartedActivity());

        gateway.onBackPressed();
        assertNull(flow.returnToPicker(gateway));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
        assertFalse(flow.picker.isFinishing());
        assertFalse(flow.serverLogged("payment check"));
    }
}
