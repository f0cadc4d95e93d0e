/*
 * Robolectric tests of the payment picker. Each picker is built from an intent whose
 * SELECTED_SUBSCRIPTION_PACKAGE is PaymentFlow's Gold monthly package with the given gateway
 * codes. open builds the picker. answer taps the first gateway row, feeds back a RESULT_OK
 * carrying a paymentResponse JSON, and returns the dialog the picker then shows. A failed payment
 * must give a yes/no dialog whose yes starts support. A successful one must give a confirm dialog
 * whose ok posts a UserSubscriptionSuccess on the default EventBus, where the nested Announced
 * subscriber records it. Both cases finish the picker.
 */
package com.caldalia.au.nui2.subscriptionScreen.paymentGateways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.Paytm.PaytmActivity;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import com.caldalia.au.R;
import com.caldalia.au.nui2.supportScreen.SupportScreenNewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs2.ConfirmDialog;
import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;

/** The payment picker: the package's gateways, the gateway screen it starts, and what it does with the answer. */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewaysDialogActivityTest {

    /**
     * The gateway codes go into the package, so the number of codes passed sets how many rows the
     * picker lists.
     */
    private static PaymentGatewaysDialogActivity open(String... gateways) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentGatewaysDialogActivity.class)
                .putExtra("SELECTED_SUBSCRIPTION_PACKAGE", PaymentFlow.goldMonthly(gateways));
        return Robolectric.buildActivity(PaymentGatewaysDialogActivity.class, intent).setup().get();
    }

    /** Picks the only gateway and hands the picker the answer its screen sends back. */
    private static Dialog answer(PaymentGatewaysDialogActivity picker, String paymentResponse) {
        ((ViewGroup) picker.findViewById(R.id.paymentGatewaysContainer)).getChildAt(0).findViewById(R.id.itemLayout).performClick();
        // receiveResult delivers the result as if the started gateway screen had returned, using
        // the intent the click started.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("paymentResponse", paymentResponse));
        // The latest dialog is the one the picker showed in reply to the answer.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsThePackagesGatewaysAndStartsThePickedOne() {
        PaymentGatewaysDialogActivity picker = open("RAZOR_PAY", "PAYTM", "GOOGLE_INAPP");
        ViewGroup rows = picker.findViewById(R.id.paymentGatewaysContainer);
        // There is one row per gateway code, in the order passed, and the second row has its own
        // wallet label.
        assertEquals(3, rows.getChildCount());
        assertEquals("PAYTM (Wallet/Postpaid)", ((TextView) rows.getChildAt(1).findViewById(R.id.titleText)).getText().toString());
        ViewGroup summary = picker.findViewById(R.id.selectedSubscriptionContainer);
        // The summary holds one view for the chosen package.
        assertEquals(1, summary.getChildCount());

        rows.getChildAt(1).findViewById(R.id.itemLayout).performClick();
        // The gateway screen is started for a result, so its intent is read from the for-result
        // queue.
        Intent started = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(PaytmActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("subscriptionDetails").contains("\"id\":\"pkg-gold-monthly\""));
    }

    @Test
    public void unpaidAnswerOffersSupport() {
        PaymentGatewaysDialogActivity picker = open("PAYTM");
        // With paymentSucceeded false, the picker offers help instead of confirming.
        Dialog dialog = answer(picker, "{\"paymentSucceeded\":false,\"paymentGetwayName\":\"PAYTM\",\"userInfo\":{}}");
        assertTrue(dialog instanceof YesNoDialog);

        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals(SupportScreenNewActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void paidAnswerWithTheUsersDetailsIsConfirmedAndAnnounced() {
        PaymentGatewaysDialogActivity picker = open("PAYTM");
        Dialog dialog = answer(picker, "{\"paymentSucceeded\":true,\"paymentGetwayName\":\"PAYTM\",\"userInfo\":{}}");
        assertTrue(dialog instanceof ConfirmDialog);

        Announced announced = new Announced();
        // The subscriber is registered only around the click, so only an event posted by the ok
        // handler is caught.
        EventBus.getDefault().register(announced);
        dialog.findViewById(R.id.btn_ok).performClick();
        EventBus.getDefault().unregister(announced);
        // Sticky events stay on the default bus, so removing this one keeps it from reaching
        // subscribers registered in later tests.
        EventBus.getDefault().removeStickyEvent(UserSubscriptionSuccess.class);
        assertEquals("pkg-gold-monthly", announced.success.getSubscriptionPackage().getId());
        assertTrue(picker.isFinishing());
    }

    public static class Announced {
        UserSubscriptionSuccess success;

        @Subscribe
        public void on(UserSubscriptionSuccess event) {
            success = event;
        }
    }
}
