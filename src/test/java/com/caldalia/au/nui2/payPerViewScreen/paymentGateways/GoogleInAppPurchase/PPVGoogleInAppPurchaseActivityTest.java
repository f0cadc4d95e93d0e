package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.GoogleInAppPurchase;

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

/** Play Billing is the real library: with no Play Store it reports billing unavailable, so no rental is bought. */
@RunWith(RobolectricTestRunner.class)
public class PPVGoogleInAppPurchaseActivityTest {

    @Test
    public void withoutThePlayStoreNothingIsRentedAndBackLeavesTheGatewaysOpen() {
        PaymentFlow flow = PaymentFlow.rent("GOOGLE_INAPP");
        PPVGoogleInAppPurchaseActivity gateway = flow.open(PPVGoogleInAppPurchaseActivity.class);
        TestServer.await(() -> flow.serverLogged("rent order ", "(GOOGLE_INAPP "));
        ShadowLooper.idleMainLooper();
        assertFalse(gateway.isFinishing());
        assertNull(shadowOf(gateway).getNextStartedActivity());

        gateway.onBackPressed();
        assertNull(flow.returnToPicker(gateway));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
        assertFalse(flow.picker.isFinishing());
    }
}
