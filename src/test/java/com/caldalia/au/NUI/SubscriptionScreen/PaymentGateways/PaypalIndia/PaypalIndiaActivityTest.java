/*
 * Runs the India PayPal gateway through PaymentFlow, either cancelled or approved through PayPal's
 * static test switch. Each path must return to the picker with a YesNoDialog. The log entries must
 * carry the PAYPAL_INDIA tag, both for the order and for the refused payment check.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia;

import static org.junit.Assert.assertTrue;

import com.braintreepayments.api.PayPal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;

@RunWith(RobolectricTestRunner.class)
public class PaypalIndiaActivityTest {

    /**
     * This reset keeps an approval from one test out of the next, since the switch is static.
     */
    @After
    public void unpaid() {
        PayPal.setTestOutcomePaid(false);
    }

    @Test
    public void cancelledPayPalReturnsUnpaidToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("PAYPAL_INDIA");
        PaypalIndiaActivity gateway = flow.open(PaypalIndiaActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("order ", "(PAYPAL_INDIA "));
    }

    @Test
    public void approvedPayPalIsCheckedOutAndTheServersRefusalFailsIt() {
        PayPal.setTestOutcomePaid(true);
        PaymentFlow flow = PaymentFlow.pick("PAYPAL_INDIA");
        PaypalIndiaActivity gateway = flow.open(PaypalIndiaActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("payment check (PAYPAL_INDIA)"));
    }
}
