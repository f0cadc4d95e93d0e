/*
 * Opens the Paytm UPI rent gateway and waits for it to start the UPI app chooser. It then returns
 * to the gateways unpaid and checks that a Paytm rent order was logged for the title.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.PaytmUPI;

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
public class PPVPaytmUPIActivityTest {

    @Test
    public void upiAppsListClosedUnpaidReturnsToTheRentGateways() {
        // A UPI app is installed before the flow starts. The gateway is then expected to start the
        // UPI options screen awaited below.
        PaymentFlow.installUpiApp();
        PaymentFlow flow = PaymentFlow.rent("PAYTM_UPI");
        PPVPaytmUPIActivity gateway = flow.open(PPVPaytmUPIActivity.class);
        TestServer.await(() -> shadowOf(gateway).peekNextStartedActivity() != null);
        // The chooser is built from the gateway's own intent and left without a choice. The test
        // treats this as closing the list unpaid.
        Robolectric.buildActivity(UpiOptionsActivity.class, shadowOf(gateway).getNextStartedActivity()).setup();

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("rent order ", "(PAYTM ", "of midnight-ledger-2023"));
    }
}
