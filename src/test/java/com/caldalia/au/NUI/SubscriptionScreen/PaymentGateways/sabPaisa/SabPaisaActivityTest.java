package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.caldalia.au.R;
import com.sabpaisa.gateway.android.sdk.SabPaisaTestHook;
import com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialog.PaymentErrorDialog;
import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;
import testsupport.TestServer;

/** SabPaisa: the payer's form, the order, then the SabPaisa checkout (its pay modes) hosted by the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SabPaisaActivityTest {

    @After
    public void unpaid() {
        SabPaisaTestHook.paidForTests = false;
    }

    /** Fills the payer's form, pays, and returns the SabPaisa checkout the app opens. */
    private static CheckoutPaymentInformationActivity payThroughCheckout(SabPaisaActivity gateway) {
        ((EditText) gateway.findViewById(R.id.nameInput)).setText("Asha");
        ((EditText) gateway.findViewById(R.id.passwordInput)).setText("Viewer");
        ((EditText) gateway.findViewById(R.id.phoneInput)).setText("9000000001");
        ((EditText) gateway.findViewById(R.id.emailInput)).setText("asha@example.com");
        gateway.findViewById(R.id.submitButton).performClick();
        TestServer.await(() -> shadowOf(gateway).peekNextStartedActivity() != null);
        Intent started = shadowOf(gateway).getNextStartedActivity();
        CheckoutPaymentInformationActivity checkout = Robolectric.buildActivity(CheckoutPaymentInformationActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return checkout;
    }

    @Test
    public void upiAppsPaymentFailingThenLeavingTheCheckoutReturnsUnpaidToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("SABPAISA");
        SabPaisaActivity gateway = flow.open(SabPaisaActivity.class);
        CheckoutPaymentInformationActivity checkout = payThroughCheckout(gateway);
        assertTrue(flow.serverLogged("order ", "(SABPAISA SP"));
        assertEquals("INR 199.00", ((TextView) checkout.findViewById(R.id.checkout_total_amount)).getText().toString());

        checkout.findViewById(R.id.upi_payment_type).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PaymentErrorDialog failed = (PaymentErrorDialog) checkout.getSupportFragmentManager().findFragmentByTag("sabpaisa_result");
        failed.getView().findViewById(R.id.try_again).performClick();
        checkout.onBackPressed();

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
    }

    @Test
    public void paidCheckoutIsVerifiedAndTheServersRefusalFailsIt() {
        SabPaisaTestHook.paidForTests = true;
        PaymentFlow flow = PaymentFlow.pick("SABPAISA");
        SabPaisaActivity gateway = flow.open(SabPaisaActivity.class);
        CheckoutPaymentInformationActivity checkout = payThroughCheckout(gateway);

        checkout.findViewById(R.id.upi_payment_type).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("payment check (SABPAISA)"));
    }
}
