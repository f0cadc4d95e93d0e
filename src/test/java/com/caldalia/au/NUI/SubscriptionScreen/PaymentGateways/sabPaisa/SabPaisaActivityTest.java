/*
 * Exercises the SabPaisa gateway from the payer's form through the SDK's checkout screens.
 * openCheckout fills and submits the form, waits for the checkout activity the gateway starts,
 * builds it from that intent and lets the main looper run a second. payThroughCheckout unwraps the
 * activity, and tapWayToPay picks a pay mode and hands back the intent for the final checkout
 * page. SabPaisaTestHook.paidForTests decides whether a payment succeeds, so tests that need a
 * paid outcome set it first and the @After hook clears it. Several tests recreate an activity to
 * check that a shown dialog fragment comes back under the same tag.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.sabpaisa.gateway.android.sdk.SabPaisaTestHook;
import com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity;
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.dialog.CardTypeSelectionDialogFragment;
import app.dialog.NetBankingDialog;
import app.dialog.PaymentErrorDialog;
import app.dialog.PaymentSuccessDialog;
import app.dialog.QrScanDialog;
import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;
import testsupport.TestServer;

/** SabPaisa: the payer's form, the order, then the SabPaisa checkout (its pay modes) hosted by the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SabPaisaActivityTest {

    @After
    public void unpaid() {
        // The flag is static, so without this one paid test would make the later tests in the same
        // run pay too.
        SabPaisaTestHook.paidForTests = false;
    }

    /** Fills the payer's form, pays, and returns the SabPaisa checkout the app opens. */
    private static CheckoutPaymentInformationActivity payThroughCheckout(SabPaisaActivity gateway) {
        return openCheckout(gateway).get();
    }

    /** As payThroughCheckout, but returns the checkout's controller (to recreate it). */
    private static ActivityController<CheckoutPaymentInformationActivity> openCheckout(SabPaisaActivity gateway) {
        ((EditText) gateway.findViewById(R.id.nameInput)).setText("Asha");
        ((EditText) gateway.findViewById(R.id.passwordInput)).setText("Viewer");
        ((EditText) gateway.findViewById(R.id.phoneInput)).setText("9000000001");
        ((EditText) gateway.findViewById(R.id.emailInput)).setText("asha@example.com");
        // The checkout is not started synchronously by this click, so the next line polls until
        // the gateway has started an activity.
        gateway.findViewById(R.id.submitButton).performClick();
        TestServer.await(() -> shadowOf(gateway).peekNextStartedActivity() != null);
        Intent started = shadowOf(gateway).getNextStartedActivity();
        // setup() takes the activity through create, start, resume and visible, so the checkout's
        // views exist when the caller looks them up.
        ActivityController<CheckoutPaymentInformationActivity> checkout = Robolectric.buildActivity(CheckoutPaymentInformationActivity.class, started).setup();
        // Idling one second of main-looper time lets posted or delayed work from the checkout's
        // startup run before the caller touches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return checkout;
    }

    /** Taps a way to pay on the checkout and returns the Intent of the final checkout page it starts. */
    private static Intent tapWayToPay(CheckoutPaymentInformationActivity checkout, int row) {
        checkout.findViewById(row).performClick();
        // Pay modes are opened for a result. The intent is returned without building the page, so
        // each test can add extras or keep the controller itself.
        return shadowOf(checkout).getNextStartedActivityForResult().intent;
    }

    @Test
    public void upiAppsPaymentFailingThenLeavingTheCheckoutReturnsUnpaidToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("SABPAISA");
        SabPaisaActivity gateway = flow.open(SabPaisaActivity.class);
        CheckoutPaymentInformationActivity checkout = payThroughCheckout(gateway);
        assertTrue(flow.serverLogged("order ", "(SABPAISA SP"));
        // The checkout shows the total as the currency code followed by the amount with two
        // decimals.
        assertEquals("INR 199.00", ((TextView) checkout.findViewById(R.id.checkout_total_amount)).getText().toString());

        checkout.findViewById(R.id.upi_payment_type).performClick();
        // Three seconds of looper time lets the payment attempt, which the hook leaves unpaid
        // here, post its result dialog under the tag sabpaisa_result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The unpaid result is a PaymentErrorDialog. Tapping try again and then backing out of the
        // checkout leaves the gateway with no payment.
        PaymentErrorDialog failed = (PaymentErrorDialog) checkout.getSupportFragmentManager().findFragmentByTag("sabpaisa_result");
        failed.getView().findViewById(R.id.try_again).performClick();
        checkout.onBackPressed();

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
    }

    @Test
    public void paidCheckoutIsVerifiedAndTheServersRefusalFailsIt() {
        // Set before the flow starts so that the UPI attempt below succeeds.
        SabPaisaTestHook.paidForTests = true;
        PaymentFlow flow = PaymentFlow.pick("SABPAISA");
        SabPaisaActivity gateway = flow.open(SabPaisaActivity.class);
        CheckoutPaymentInformationActivity checkout = payThroughCheckout(gateway);

        checkout.findViewById(R.id.upi_payment_type).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // A paid checkout still ends at the picker's dialog, and the log shows the server was
        // asked to check the payment.
        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("payment check (SABPAISA)"));
    }

    @Test
    public void plainNetBankingListShowsTheNetBankingBanksAndPaysWithOne() {
        SabPaisaTestHook.paidForTests = true;
        CheckoutPaymentInformationActivity checkout = payThroughCheckout(PaymentFlow.pick("SABPAISA").open(SabPaisaActivity.class));
        // The extra is added before the page is built because the page reads its extras when
        // created; false here requests the plain bank list.
        Intent netBanking = tapWayToPay(checkout, R.id.others1_payment_type).putExtra(FinalCheckOutPageActivity.EXTRA_BANK_SEARCH, false);
        FinalCheckOutPageActivity page = Robolectric.buildActivity(FinalCheckOutPageActivity.class, netBanking).setup().get();
        // idle() runs the posted work so the recycler view lays out its rows before any child is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView banks = page.findViewById(R.id.netbankingrecyclerview);
        // Five banks are listed, and child 1 is the second row; clicking it selects that bank
        // before pay now is tapped.
        assertEquals(5, banks.getAdapter().getItemCount());
        assertEquals("HDFC Bank", ((TextView) banks.getChildAt(1).findViewById(R.id.bank_name)).getText().toString());
        banks.getChildAt(1).performClick();
        page.findViewById(R.id.pay_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Paying with a selected bank shows a NetBankingDialog on the page under the tag
        // NetBankingDialog.
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("NetBankingDialog") instanceof NetBankingDialog);
    }

    @Test
    public void paidSuccessDialogComesBackWhenTheCheckoutIsRecreated() {
        SabPaisaTestHook.paidForTests = true;
        ActivityController<CheckoutPaymentInformationActivity> checkout = openCheckout(PaymentFlow.pick("SABPAISA").open(SabPaisaActivity.class));
        checkout.get().findViewById(R.id.upi_payment_type).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // openCheckout is used instead of payThroughCheckout because recreate needs the
        // controller, not just the activity.
        assertTrue(checkout.get().getSupportFragmentManager().findFragmentByTag("sabpaisa_result") instanceof PaymentSuccessDialog);

        // recreate() destroys and rebuilds the activity as a configuration change would, so
        // checkout.get() now returns a new instance.
        checkout.recreate();

        // Looked up on the new instance: the dialog must survive the rebuild under the same tag.
        assertTrue(checkout.get().getSupportFragmentManager().findFragmentByTag("sabpaisa_result") instanceof PaymentSuccessDialog);
    }

    @Test
    public void qrCodeDialogComesBackWhenTheQrPageIsRecreated() {
        SabPaisaTestHook.paidForTests = true;
        CheckoutPaymentInformationActivity checkout = payThroughCheckout(PaymentFlow.pick("SABPAISA").open(SabPaisaActivity.class));
        ActivityController<FinalCheckOutPageActivity> page =
                Robolectric.buildActivity(FinalCheckOutPageActivity.class, tapWayToPay(checkout, R.id.others6_payment_type)).setup();
        // Generating a QR code shows a QrScanDialog once three seconds of looper time have passed.
        page.get().findViewById(R.id.generate_qr_code_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page.get().getSupportFragmentManager().findFragmentByTag("QrScanDialog") instanceof QrScanDialog);

        // This is the same restore check as for the success dialog, here on the final page's
        // controller.
        page.recreate();

        assertTrue(page.get().getSupportFragmentManager().findFragmentByTag("QrScanDialog") instanceof QrScanDialog);
    }

    @Test
    public void cardTypePickerComesBackWhenTheCardPageIsRecreated() {
        CheckoutPaymentInformationActivity checkout = payThroughCheckout(PaymentFlow.pick("SABPAISA").open(SabPaisaActivity.class));
        ActivityController<FinalCheckOutPageActivity> page =
                Robolectric.buildActivity(FinalCheckOutPageActivity.class, tapWayToPay(checkout, R.id.first_payment_type)).setup();
        ((EditText) page.get().findViewById(R.id.credit_card_number)).setText("4111111111111111");
        ((EditText) page.get().findViewById(R.id.credit_card_name)).setText("Asha Viewer");
        ((EditText) page.get().findViewById(R.id.credit_card_month)).setText("12/30");
        ((EditText) page.get().findViewById(R.id.credit_card_cvv)).setText("123");
        // The wait lets the card fields' watchers and any delayed validation run before pay now is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page.get().findViewById(R.id.pay_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With these card details filled in, pay now opens a CardTypeSelectionDialogFragment
        // tagged sabpaisa_alert, which must then survive recreation.
        assertTrue(page.get().getSupportFragmentManager().findFragmentByTag("sabpaisa_alert") instanceof CardTypeSelectionDialogFragment);

        page.recreate();

        assertTrue(page.get().getSupportFragmentManager().findFragmentByTag("sabpaisa_alert") instanceof CardTypeSelectionDialogFragment);
    }

    @Test
    public void amexNumberWithItsFourDigitCvvTurnsPayOn() {
        CheckoutPaymentInformationActivity checkout = payThroughCheckout(PaymentFlow.pick("SABPAISA").open(SabPaisaActivity.class));
        FinalCheckOutPageActivity page =
                Robolectric.buildActivity(FinalCheckOutPageActivity.class, tapWayToPay(checkout, R.id.first_payment_type)).setup().get();
        ((EditText) page.findViewById(R.id.credit_card_number)).setText("378282246310005");
        ((EditText) page.findViewById(R.id.credit_card_name)).setText("Asha Viewer");
        ((EditText) page.findViewById(R.id.credit_card_month)).setText("12/30");
        ((EditText) page.findViewById(R.id.credit_card_cvv)).setText("1234");
        // A fifteen-digit Amex number takes a four-digit CVV. After the wait the page must have
        // enabled pay now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page.findViewById(R.id.pay_now).isEnabled());
    }
}
