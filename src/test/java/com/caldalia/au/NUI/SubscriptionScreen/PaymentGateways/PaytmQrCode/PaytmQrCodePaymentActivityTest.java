/*
 * Opens the Paytm QR gateway, checks the plan text, and reads the UPI link encoded in the QR image
 * once loading ends. The reference captured from that link must match the logged order. The test
 * then advances the main looper's clock so that a status check runs, and then past the
 * three-minute limit, and expects a return to the picker with a YesNoDialog.
 */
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PaytmQrCodePaymentActivityTest {

    @Test
    public void qrCodeUnpaidForThreeMinutesReturnsUnpaidToThePicker() throws Exception {
        PaymentFlow flow = PaymentFlow.pick("PAYTM_QR_CODE");
        PaytmQrCodePaymentActivity gateway = flow.open(PaytmQrCodePaymentActivity.class);
        assertEquals("Gold Monthly subscription plan", ((TextView) gateway.findViewById(R.id.tv_subscription_details)).getText().toString());
        // The QR image is only in place once the progress bar is gone.
        TestServer.await(() -> gateway.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        Matcher upi = Pattern.compile("upi://pay\\?pa=caldalia@paytm&pn=Caldalia%20Media&mc=4899&tr=(.+)&am=199.00&cu=INR&tn=Gold%20Monthly")
                .matcher(PaymentFlow.qrText(gateway.findViewById(R.id.iv_qr_code)));
        assertTrue(upi.matches());
        // Group 1 is the transaction reference taken from the link. The order log has to carry the
        // same value.
        assertTrue(flow.serverLogged("order ", "(PAYTM_QR_CODE " + upi.group(1) + ")"));

        // Six seconds of looper time lets the first scheduled status check go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestServer.await(() -> flow.serverLogged("payment check (PAYTM_QR_CODE)"));
        // A further 180 seconds carries the clock past the three-minute limit on an unpaid code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
    }
}
