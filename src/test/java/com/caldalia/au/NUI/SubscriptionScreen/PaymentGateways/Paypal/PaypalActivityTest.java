/*
 * Runs the PayPal gateway through PaymentFlow for plan PAYPAL, with PayPal's static test switch
 * choosing cancel or approval. A cancel logs only the order. An approval logs a payment check that
 * the server refuses. Both paths must return to the picker with a YesNoDialog.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paypal;

import static org.junit.Assert.assertTrue;

import com.braintreepayments.api.PayPal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;

@RunWith(RobolectricTestRunner.class)
public class PaypalActivityTest {

    /**
     * The switch is static and is reset after each test so an approval cannot leak into the next
     * one.
     */
    @After
    public void unpaid() {
        PayPal.setTestOutcomePaid(false);
    }

    @Test
    public void cancelledPayPalReturnsUnpaidToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("PAYPAL");
        PaypalActivity gateway = flow.open(PaypalActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("order ", "(PAYPAL "));
    }

    @Test
    public void approvedPayPalIsCheckedOutAndTheServersRefusalFailsIt() {
        PayPal.setTestOutcomePaid(true);
        PaymentFlow flow = PaymentFlow.pick("PAYPAL");
        PaypalActivity gateway = flow.open(PaypalActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("payment check (PAYPAL)"));
    }
}
