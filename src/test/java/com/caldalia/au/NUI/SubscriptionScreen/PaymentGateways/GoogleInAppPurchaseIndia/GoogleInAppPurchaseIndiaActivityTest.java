/*
 * Runs the India Play gateway through PaymentFlow with the purchase left unpaid. It expects a
 * return to the picker with a YesNoDialog, an order entry and no payment check.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchaseIndia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;

@RunWith(RobolectricTestRunner.class)
public class GoogleInAppPurchaseIndiaActivityTest {

    @Test
    public void cancelledPlayPurchaseReturnsUnpaidToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("GOOGLE_INAPP_INDIA");
        GoogleInAppPurchaseIndiaActivity gateway = flow.open(GoogleInAppPurchaseIndiaActivity.class);

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        // The order is logged under the GOOGLE_INAPP tag, not GOOGLE_INAPP_INDIA, with the gold
        // monthly package.
        assertTrue(flow.serverLogged("order ", "(GOOGLE_INAPP ", "of pkg-gold-monthly"));
        assertFalse(flow.serverLogged("payment check"));
    }
}
