/*
 * Opens the Paytm UPI gateway with a UPI app installed, waits for it to start UpiOptionsActivity,
 * and runs that activity. It then expects an unpaid return to the picker with a YesNoDialog, and
 * an order entry under the PAYTM tag.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.paytm.intentupi.activities.UpiOptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PaytmUPIActivityTest {

    @Test
    public void upiAppsListClosedUnpaidReturnsToThePicker() {
        // Without an installed UPI app the gateway would have no app list to start.
        PaymentFlow.installUpiApp();
        PaymentFlow flow = PaymentFlow.pick("PAYTM_UPI");
        PaytmUPIActivity gateway = flow.open(PaytmUPIActivity.class);
        TestServer.await(() -> shadowOf(gateway).peekNextStartedActivity() != null);
        // This builds the started activity from the gateway's own intent, so it receives what the
        // gateway sent.
        Robolectric.buildActivity(UpiOptionsActivity.class, shadowOf(gateway).getNextStartedActivity()).setup();

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("order ", "(PAYTM ", "of pkg-gold-monthly"));
    }
}
