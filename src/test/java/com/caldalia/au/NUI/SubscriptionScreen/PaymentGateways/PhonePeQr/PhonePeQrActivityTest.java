/*
 * Opens the PhonePe QR gateway and waits for the amount to show. It reads the UPI link from the QR
 * image and matches its reference against the logged order. After a status check has run, it
 * closes the screen unpaid and expects a return to the picker with a YesNoDialog.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.PhonePeQr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
public class PhonePeQrActivityTest {

    @Test
    public void qrCodeLeftUnpaidAndClosedReturnsToThePicker() throws Exception {
        PaymentFlow flow = PaymentFlow.pick("PHONE_PE_QR");
        PhonePeQrActivity gateway = flow.open(PhonePeQrActivity.class);
        TextView amount = gateway.findViewById(R.id.tvAmount);
        TestServer.await(() -> amount.getText().length() > 0);
        // The label shows 199.0, while the link encodes the same amount with two decimals.
        assertEquals("199.0", amount.getText().toString());
        Matcher upi = Pattern.compile("upi://pay\\?pa=caldalia@ybl&pn=Caldalia%20Media&mc=4899&tr=(.+)&am=199.00&cu=INR&tn=Gold%20Monthly")
                .matcher(PaymentFlow.qrText(gateway.findViewById(R.id.ivQrCode)));
        assertTrue(upi.matches());
        assertTrue(flow.serverLogged("order ", "(PHONE_PE_QR " + upi.group(1) + ")"));

        // Six seconds of looper time lets the first status check go out before the screen is
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestServer.await(() -> flow.serverLogged("payment check (PHONE_PE_QR)"));
        gateway.findViewById(R.id.btnClose).performClick();

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
    }
}
