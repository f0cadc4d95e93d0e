/*
 * Signs a user in against a TestServer, opens NewSubscriptionActivity and submits a code through
 * the dialog that the coupon button opens. An unknown code must show the server's message as the
 * field error and leave apply enabled. A stored coupon tied to a package must make the
 * active-subscriptions section appear with a count of 1. Each test destroys its activity at the
 * end.
 */
package app.dialogs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.subscriptionScreen.NewSubscriptionActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import testsupport.TestServer;

/** Coupons: the plans screen's coupon button, the code checked by the server, then redeemed. */
@RunWith(RobolectricTestRunner.class)
public class CouponDialogTest {

    /**
     * This relies on getLatestDialog being the dialog the click just showed. The dialog is
     * returned so the caller can read its field afterwards.
     */
    private static Dialog enterCoupon(ActivityController<NewSubscriptionActivity> plans, String code) {
        plans.get().findViewById(R.id.couponButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pincode)).setText(code);
        dialog.findViewById(R.id.btn_apply).performClick();
        return dialog;
    }

    @Test
    public void unknownCodeIsRefusedWithTheServersMessage() {
        BackendServer server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication(), server.store().addUser("Coupon Tryer", "9500000001", "tryer@example.com", "pass-1234"));
        ActivityController<NewSubscriptionActivity> plans = Robolectric.buildActivity(NewSubscriptionActivity.class).setup();

        Dialog dialog = enterCoupon(plans, "NOSUCHCODE");
        TextInputLayout code = dialog.findViewById(R.id.til_pincode);
        // The server's answer lands later, so the test waits for the error to be set before
        // asserting it.
        TestServer.await(() -> code.getError() != null);
        assertEquals("Invalid coupon code", code.getError().toString());
        // After a refusal the apply button must be usable again.
        assertTrue(dialog.findViewById(R.id.btn_apply).isEnabled());
        plans.pause().stop().destroy();
    }

    @Test
    public void validCodeIsRedeemedAndThePlanShowsAsActive() {
        BackendServer server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication(), server.store().addUser("Coupon Holder", "9500000002", "holder@example.com", "pass-1234"));
        server.store().addCoupon("WELCOME30", "pkg-gold-monthly");
        ActivityController<NewSubscriptionActivity> plans = Robolectric.buildActivity(NewSubscriptionActivity.class).setup();
        View active = plans.get().findViewById(R.id.activeSubscriptionsSection);
        // The section is first seen hidden after the initial load, so the later wait for VISIBLE
        // shows that the redemption changed it.
        TestServer.await(() -> active.getVisibility() == View.GONE);

        // The code is typed in lower case while the stored coupon is upper case, so redemption has
        // to match it regardless of case.
        enterCoupon(plans, "welcome30");
        TestServer.await(() -> active.getVisibility() == View.VISIBLE);
        View row = plans.get().findViewById(R.id.activeSubscriptionsContainer);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The count shows the one subscription that the coupon granted.
        assertEquals("1", ((TextView) row.findViewById(R.id.countText)).getText().toString());
        plans.pause().stop().destroy();
    }
}
