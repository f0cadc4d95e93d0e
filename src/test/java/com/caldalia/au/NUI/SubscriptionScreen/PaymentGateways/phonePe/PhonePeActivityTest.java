/*
 * Walks a PhonePe payment that ends unpaid. The gateway's pay button starts the SDK's transaction
 * activity for a result, and the test runs that activity from the captured intent and feeds its
 * result back. It then checks the dialog shown on return to the picker and the server log.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.phonePe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldalia.au.R;
import com.phonepe.intent.sdk.ui.TransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PhonePeActivityTest {

    @Test
    public void payingThroughPhonePeLeftUnpaidIsCheckedAndReturnsToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("PHONE_PE");
        PhonePeActivity gateway = flow.open(PhonePeActivity.class);
        View pay = gateway.findViewById(R.id.btnPay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();

        // The start does not follow the click synchronously, so this polls until an
        // activity-for-result has been queued instead of reading it straight after the click.
        TestServer.await(() -> shadowOf(gateway).peekNextStartedActivityForResult() != null);
        Intent sdk = shadowOf(gateway).getNextStartedActivityForResult().intent;
        Activity phonePe = Robolectric.buildActivity(TransactionActivity.class, sdk).setup().get();
        TestServer.await(phonePe::isFinishing);
        // Passing back the same intent lets Robolectric match the result to the gateway's own
        // request, as the system would when delivering onActivityResult.
        shadowOf(gateway).receiveResult(sdk, shadowOf(phonePe).getResultCode(), shadowOf(phonePe).getResultIntent());

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("order ", "(PHONE_PE MT"));
        assertTrue(flow.serverLogged("GET ", "/phonepe/v2/checkStatus/secure?merchantTransactionId=MT", "-> 200"));
    }
}
