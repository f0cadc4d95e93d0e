/*
 * Opens the wallet gateway, waits for its WebView to load an HTML form that posts to the wallet
 * API with a checksum field, and checks that the order was logged. It then feeds the page's client
 * a subscribe redirect whose status is failed, and expects a return to the picker with a
 * YesNoDialog.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.caldalia.au.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MobikwikPaymentActivityTest {

    @Test
    public void walletPageSendingThePayerBackUnpaidReturnsToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("MOBIKWIK");
        MobikwikPaymentActivity gateway = flow.open(MobikwikPaymentActivity.class);
        WebView page = gateway.findViewById(R.id.mobikwikWebView);
        // The form is written into the WebView only after the order comes back, so the test waits
        // until load data exists.
        TestServer.await(() -> shadowOf(page).getLastLoadData() != null);
        String form = shadowOf(page).getLastLoadData().data;
        assertTrue(form, form.contains("action=\"https://walletapi.mobikwik.com/wallet\"") && form.contains("name=\"checksum\""));
        assertTrue(flow.serverLogged("order ", "(MOBIKWIK "));

        // This calls the client's URL override directly with the redirect the wallet page would
        // send on failure.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://api.service.example/i/imliPayment/mobikwik/subscribe?status=failed");

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
    }
}
