/*
 * Covers renting from a title page into the rent-gateway picker, and the failure path back out of
 * a gateway. The first test drives the title page through play, the censor warning and the
 * pay-per-view dialog. It then builds the picker from the exact intent the title page started,
 * checking both the PPVPricingPackage it carries and what the picker renders. The second test uses
 * PaymentFlow to start a Paytm rent, come back unpaid, and follow the failure dialog's yes button
 * to support.
 */
package com.caldalia.au.nui2.payPerViewScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Views.awaitDialog;
import static testsupport.Views.clickText;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.payPerViewScreen.paymentGateways.Paytm.PPVPaytmActivity;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PPVPricingPackage;
import com.caldalia.au.nui2.supportScreen.SupportScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.dialogs.CensorWarningDialog;
import app.dialogs.PayPerViewDialog;
import app.dialogs2.YesNoDialog;
import server.BackendServer;
import testsupport.PaymentFlow;
import testsupport.TestServer;

/** Pay-per-view: renting from the title page opens the rent gateways for the title's price tier. */
@RunWith(RobolectricTestRunner.class)
public class PayPerViewPaymentGatewaysActivityTest {

    @Test
    public void rentingAnUnrentedTitleOpensItsGateways() {
        BackendServer server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication(), server.store().addUser("Renter", "9400000001", "renter@example.com", "pass-1234"));
        Intent landing = new Intent(RuntimeEnvironment.getApplication(), MediaLandingActivity.class).putExtra("TITLE_YEAR_SLUG", "midnight-ledger-2023");
        MediaLandingActivity title = Robolectric.buildActivity(MediaLandingActivity.class, landing).setup().get();
        // The test waits until the pay-per-view price block is visible, so the title's details
        // have arrived before play is pressed.
        TestServer.await(() -> title.findViewById(R.id.payPerViewPriceLayout).getVisibility() == View.VISIBLE);

        // For an unrented title, play leads through two dialogs in order. The censor warning must
        // be continued before the pay-per-view dialog's Pay button starts the picker.
        title.findViewById(R.id.playButton).performClick();
        clickText(awaitDialog(CensorWarningDialog.class).getWindow().getDecorView(), "Continue");
        clickText(awaitDialog(PayPerViewDialog.class).getWindow().getDecorView(), "Pay");

        Intent started = shadowOf(title).getNextStartedActivity();
        PPVPricingPackage rent = (PPVPricingPackage) started.getSerializableExtra("CATEGORY_PRICING_POJO");
        assertEquals("m-ledger", rent.getMediaID());
        assertEquals("Midnight Ledger", rent.getMediaTitle());
        // The package carries the tier's gateways in the server's order. The picker adds one child
        // per gateway, hence three children below.
        assertEquals(Arrays.asList("PAYTM", "GOOGLE_INAPP", "STRIPE"), rent.getCategoryPricing().getPaymentGateways());
        PayPerViewPaymentGatewaysActivity gateways = Robolectric.buildActivity(PayPerViewPaymentGatewaysActivity.class, started).setup().get();
        // The price text is the rupee sign followed by the amount as a decimal.
        assertEquals("\u20b949.0", ((TextView) gateways.findViewById(R.id.priceText)).getText().toString());
        assertEquals("Crime | Thriller", ((TextView) gateways.findViewById(R.id.genreText)).getText().toString());
        assertEquals(3, ((ViewGroup) gateways.findViewById(R.id.paymentGatewaysContainer)).getChildCount());
    }

    @Test
    public void unpaidRentalOffersSupport() {
        PaymentFlow flow = PaymentFlow.rent("PAYTM");
        PPVPaytmActivity gateway = flow.open(PPVPaytmActivity.class);
        Dialog failed = flow.returnToPicker(gateway);
        // Coming back without paying shows a yes/no dialog. The server log shows the rent order
        // was created through Paytm for the title.
        assertTrue(failed instanceof YesNoDialog);
        assertTrue(flow.serverLogged("rent order ", "(PAYTM ", "of midnight-ledger-2023"));

        // Choosing yes opens the support screen and finishes the picker.
        failed.findViewById(R.id.btn_yes).performClick();
        assertEquals(SupportScreenActivity.class.getName(), shadowOf(flow.picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(flow.picker.isFinishing());
    }
}
