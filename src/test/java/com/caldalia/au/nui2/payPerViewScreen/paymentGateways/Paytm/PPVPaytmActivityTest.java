/*
 * Runs a paid Paytm rent through PaymentFlow and expects the server's Paytm payment check to be
 * logged, followed by a return to the gateways with a yes/no dialog.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Paytm;

import static org.junit.Assert.assertTrue;

import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;

@RunWith(RobolectricTestRunner.class)
public class PPVPaytmActivityTest {

    /**
     * The SDK's paid switch is static, so it is reset after the test.
     */
    @After
    public void unpaid() {
        PaytmPGService.setTestOutcomePaid(false);
    }

    @Test
    public void paidRentalIsCheckedOutAndTheServersRefusalFailsIt() {
        PaytmPGService.setTestOutcomePaid(true);
        // The flow is started with PAYTM_CARDS, yet the check asserted below is logged under
        // PAYTM.
        PaymentFlow flow = PaymentFlow.rent("PAYTM_CARDS");
        PPVPaytmActivity gateway = flow.open(PPVPaytmActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("payment check (PAYTM)"));
    }
}
