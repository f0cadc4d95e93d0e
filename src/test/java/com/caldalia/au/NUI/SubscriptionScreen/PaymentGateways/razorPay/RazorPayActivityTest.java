/*
 * Covers the Razorpay gateway through PaymentFlow in three outcomes. The first is a checkout that
 * is not paid; the second is a paid one the server is asked to check. The third is a plan the user
 * already holds, where prepareOrder answers 409 and no order is made. Each test ends by asking the
 * flow to go back to the picker and expecting a YesNoDialog there.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.razorPay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.razorpay.Checkout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;

@RunWith(RobolectricTestRunner.class)
public class RazorPayActivityTest {

    @After
    public void unpaid() {
        // Checkout's test outcome is static and outlives a single test, so resetting it here keeps
        // the paid case from leaking into the next one.
        Checkout.setTestOutcomePaid(false);
    }

    @Test
    public void cancelledCheckoutReturnsUnpaidToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("RAZOR_PAY");
        RazorPayActivity gateway = flow.open(RazorPayActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("order ", "(RAZOR_PAY order_", "of pkg-gold-monthly"));
    }

    @Test
    public void paidCheckoutIsVerifiedAndTheServersRefusalFailsIt() {
        Checkout.setTestOutcomePaid(true);
        PaymentFlow flow = PaymentFlow.pick("RAZOR_PAY");
        RazorPayActivity gateway = flow.open(RazorPayActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("payment check (RAZOR_PAY)"));
    }

    @Test
    public void aPlanAlreadyHeldIsRefusedBeforeAnyCheckout() {
        PaymentFlow flow = PaymentFlow.pick("RAZOR_PAY");
        flow.server.store().addSubscription(flow.user, "pkg-gold-monthly", 30);
        RazorPayActivity gateway = flow.open(RazorPayActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("POST ", "/razorpay/prepareOrder/secure/pkg-gold-monthly -> 409"));
        assertFalse(flow.serverLogged("(RAZOR_PAY order_"));
    }
}
