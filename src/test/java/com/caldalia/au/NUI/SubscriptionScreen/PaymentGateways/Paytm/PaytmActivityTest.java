/*
 * Runs the Paytm gateway through PaymentFlow. PaytmPGService's static test switch decides whether
 * the transaction is paid. A cancel logs an order for the gold monthly package. A paid transaction
 * logs a payment check that the server refuses. Both must return to the picker with a YesNoDialog.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paytm;

import static org.junit.Assert.assertTrue;

import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;

@RunWith(RobolectricTestRunner.class)
public class PaytmActivityTest {

    @After
    public void unpaid() {
        PaytmPGService.setTestOutcomePaid(false);
    }

    @Test
    public void cancelledTransactionReturnsUnpaidToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("PAYTM");
        PaytmActivity gateway = flow.open(PaytmActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("order ", "(PAYTM ", "of pkg-gold-monthly"));
    }

    @Test
    public void paidTransactionIsCheckedOutAndTheServersRefusalFailsIt() {
        PaytmPGService.setTestOutcomePaid(true);
        // The plan is PAYTM_CARDS, yet the payment check must be logged under the PAYTM tag.
        PaymentFlow flow = PaymentFlow.pick("PAYTM_CARDS");
        PaytmActivity gateway = flow.open(PaytmActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("payment check (PAYTM)"));
    }
}
