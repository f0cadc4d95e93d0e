/*
 * Checks that a Stripe rent shows its card form once an order with a payment intent exists on the
 * server. Paying with the entered card still leads back to the gateways with a failure dialog.
 */
package com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Stripe;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.caldalia.au.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PPVStripePaymentActivityTest {

    @Test
    public void declinedCardReturnsUnpaidToTheRentGateways() {
        PaymentFlow flow = PaymentFlow.rent("STRIPE");
        PPVStripePaymentActivity gateway = flow.open(PPVStripePaymentActivity.class);
        // The card form becomes visible after the order is created. The log line shows that the
        // order carries a Stripe payment intent id, which begins with "pi_".
        TestServer.await(() -> gateway.findViewById(R.id.llCardInfoContainer).getVisibility() == View.VISIBLE);
        assertTrue(flow.serverLogged("rent order ", "(STRIPE pi_", "of midnight-ledger-2023"));

        // The card widget's first three children are cast to EditText and filled as number, expiry
        // and CVC, in that order. A child of another type would throw ClassCastException.
        ViewGroup card = gateway.findViewById(R.id.cardWidCardInfo);
        ((EditText) card.getChildAt(0)).setText("4242424242424242");
        ((EditText) card.getChildAt(1)).setText("12/34");
        ((EditText) card.getChildAt(2)).setText("123");
        gateway.findViewById(R.id.btnPay).performClick();

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
    }
}
