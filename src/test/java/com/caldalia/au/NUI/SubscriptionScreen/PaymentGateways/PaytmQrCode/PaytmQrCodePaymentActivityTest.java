package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldalia.au.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PaytmQrCodePaymentActivityTest {

    @Test
    public void qrCodeUnpaidForThreeMinutesReturnsUnpaidToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("PAYTM_QR_CODE");
        PaytmQrCodePaymentActivity gateway = flow.open(PaytmQrCodePaymentActivity.class);
        assertEquals("Gold Monthly subscription plan", ((TextView) gateway.findViewById(R.id.tv_subscription_details)).getText().toString());
        TestServer.await(() -> gateway.findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestServer.await(() -> flow.serverLogged("payment check (PAYTM_QR_CODE)"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("order ", "(PAYTM_QR_CODE "));
    }
}
