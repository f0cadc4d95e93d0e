/*
 * Drives the Play billing rent gateway through PaymentFlow, with a static switch on BillingClient
 * deciding whether the purchase is paid. In both tests the user returns to the rent gateways with
 * a yes/no dialog, and no rental is logged. Only the paid case reaches the server's payment check.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.GoogleInAppPurchase;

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
public class PPVGoogleInAppPurchaseActivityTest {

    /**
     * The paid switch is static, so it is cleared after each test to keep later tests unpaid.
     */
    @After
    public void unpaid() {
        BillingClient.setTestOutcomePaid(false);
    }

    @Test
    public void cancelledPlayPurchaseReturnsUnpaidToTheRentGateways() {
        PaymentFlow flow = PaymentFlow.rent("GOOGLE_INAPP");
        PPVGoogleInAppPurchaseActivity gateway = flow.open(PPVGoogleInAppPurchaseActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("rent order ", "(GOOGLE_INAPP ", "of midnight-ledger-2023"));
        // A cancelled purchase stops once the order exists: the server logs neither a payment
        // check nor a rental.
        assertFalse(flow.serverLogged("payment check"));
        assertFalse(flow.serverLogged("rental "));
    }

    @Test
    public void paidPlayPurchaseIsReportedAndTheServersRefusalFailsIt() {
        BillingClient.setTestOutcomePaid(true);
        PaymentFlow flow = PaymentFlow.rent("GOOGLE_INAPP");
        PPVGoogleInAppPurchaseActivity gateway = flow.open(PPVGoogleInAppPurchaseActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        // The purchase is reported for checking, but no rental follows, so the flow ends in the
        // failure dialog.
        assertTrue(flow.serverLogged("payment check (GOOGLE_INAPP)"));
        assertFalse(flow.serverLogged("rental "));
    }
}
