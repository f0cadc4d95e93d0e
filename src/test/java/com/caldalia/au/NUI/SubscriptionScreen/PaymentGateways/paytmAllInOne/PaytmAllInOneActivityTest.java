/*
 * Runs the Paytm all-in-one gateway through PaymentFlow. PaytmPGService's static test switch
 * decides the outcome. A cancelled UPI plan logs its order under PAYTM_ALL_IN_ONE_UPI. A paid
 * PAYTM_ALL_IN_ONE plan logs a payment check that the server refuses. Both must return to the
 * picker with a YesNoDialog.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne;

import static org.junit.Assert.assertTrue;

import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;

@RunWith(RobolectricTestRunner.class)
public class PaytmAllInOneActivityTest {

    /**
     * The paid switch is static and shared with the other Paytm tests, so it is reset after each
     * test.
     */
    @After
    public void unpaid() {
        PaytmPGService.setTestOutcomePaid(false);
    }

    @Test
    public void cancelledUpiTransactionReturnsUnpaidToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("PAYTM_ALL_IN_ONE_UPI");
        PaytmAllInOneActivity gateway = flow.open(PaytmAllInOneActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("order ", "(PAYTM_ALL_IN_ONE_UPI "));
    }

    @Test
    public void paidTransactionIsVerifiedAndTheServersRefusalFailsIt() {
        PaytmPGService.setTestOutcomePaid(true);
        PaymentFlow flow = PaymentFlow.pick("PAYTM_ALL_IN_ONE");
        PaytmAllInOneActivity gateway = flow.open(PaytmAllInOneActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("payment check (PAYTM_ALL_IN_ONE)"));
    }
}
