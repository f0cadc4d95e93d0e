/*
 * Runs the Play purchase gateway through PaymentFlow for plan GOOGLE_INAPP. BillingClient's test
 * switch decides whether the purchase is paid. Unpaid, the order is logged but no payment check or
 * subscription follows. Paid, a payment check is logged, the server refuses it and no subscription
 * is logged. Both paths must end with returnToPicker giving a YesNoDialog.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;

@RunWith(RobolectricTestRunner.class)
public class GoogleInAppPurchaseActivityTest {

    /**
     * The paid switch is static, so it is reset after each test to keep a paid outcome from
     * carrying into the next.
     */
    @After
    public void unpaid() {
        BillingClient.setTestOutcomePaid(false);
    }

    @Test
    public void cancelledPlayPurchaseReturnsUnpaidToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("GOOGLE_INAPP");
        GoogleInAppPurchaseActivity gateway = flow.open(GoogleInAppPurchaseActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        // The order entry must carry the gateway tag and the gold monthly package.
        assertTrue(flow.serverLogged("order ", "(GOOGLE_INAPP ", "of pkg-gold-monthly"));
        assertFalse(flow.serverLogged("payment check"));
        assertFalse(flow.serverLogged("subscription "));
    }

    @Test
    public void paidPlayPurchaseIsReportedAndTheServersRefusalFailsIt() {
        BillingClient.setTestOutcomePaid(true);
        PaymentFlow flow = PaymentFlow.pick("GOOGLE_INAPP");
        GoogleInAppPurchaseActivity gateway = flow.open(GoogleInAppPurchaseActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("payment check (GOOGLE_INAPP)"));
        assertFalse(flow.serverLogged("subscription "));
    }
}
