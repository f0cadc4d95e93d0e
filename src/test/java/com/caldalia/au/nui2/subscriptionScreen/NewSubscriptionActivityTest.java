/*
 * Robolectric tests of the plans screen. Each starts the in-process backend, builds
 * NewSubscriptionActivity through an ActivityController and waits for the server's packages to
 * fill the base container. The first test buys the second listed plan through the info dialog and
 * reads the package JSON handed to the payment picker. The second signs in a user who already
 * holds the monthly plan and checks that its button is disabled. Both end by pausing, stopping and
 * destroying the activity through its controller.
 */
package com.caldalia.au.nui2.subscriptionScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.R;
import com.caldalia.au.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import testsupport.TestServer;

/** Plans: the server's Gold packages (plans, then combos) are listed; buying one opens the payment picker with it. */
@RunWith(RobolectricTestRunner.class)
public class NewSubscriptionActivityTest {

    @Test
    public void buyingAListedPlanOpensThePaymentPickerWithIt() {
        TestServer.start();
        // The controller is kept so the test can take the activity through its teardown at the
        // end.
        ActivityController<NewSubscriptionActivity> screen = Robolectric.buildActivity(NewSubscriptionActivity.class).setup();
        NewSubscriptionActivity activity = screen.get();
        ViewGroup base = activity.findViewById(R.id.baseSubscriptionsContainer);
        // The container gets a child only once the server's packages arrive; its first child holds
        // the plans grid.
        TestServer.await(() -> base.getChildCount() > 0);
        RecyclerView plans = base.getChildAt(0).findViewById(R.id.gridList);
        // Waits for exactly two laid-out plan rows, so both titles and the second buy button can
        // be read.
        TestServer.await(() -> plans.getChildCount() == 2);
        assertEquals("Gold Monthly", ((TextView) plans.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
        assertEquals("Gold Yearly", ((TextView) plans.getChildAt(1).findViewById(R.id.titleText)).getText().toString());
        ViewGroup combos = activity.findViewById(R.id.comboSubscriptionsContainer);
        TestServer.await(() -> combos.getChildCount() > 0);
        // Combos are counted through the adapter, since only the item count is checked.
        assertEquals(1, ((RecyclerView) combos.getChildAt(0).findViewById(R.id.plansList)).getAdapter().getItemCount());

        // Buying the second row, Gold Yearly, first shows an info dialog, and the picker starts
        // only after its confirm.
        plans.getChildAt(1).findViewById(R.id.buyButton).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.confirmButton).performClick();

        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentGatewaysDialogActivity.class.getName(), picker.getComponent().getClassName());
        String selected = picker.getStringExtra("SELECTED_SUBSCRIPTION_PACKAGE");
        // The extra is the package serialised as JSON; the id and age fields are matched as text,
        // and the whole string serves as the failure message.
        assertTrue(selected, selected.contains("\"id\":\"pkg-gold-yearly\"") && selected.contains("\"age\":\"18\""));
        // Pause, stop and destroy end the activity's lifecycle before the next test.
        screen.pause().stop().destroy();
    }

    @Test
    public void aPlanTheUserHoldsCannotBeBoughtAgain() {
        BackendServer server = TestServer.start();
        String user = server.store().addUser("Plan Holder", "9500000011", "holder11@example.com", "pass-1234");
        // The user holds the monthly plan, which is the first row in the grid.
        server.store().addSubscription(user, "pkg-gold-monthly", 30);
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
        ActivityController<NewSubscriptionActivity> screen = Robolectric.buildActivity(NewSubscriptionActivity.class).setup();
        ViewGroup base = screen.get().findViewById(R.id.baseSubscriptionsContainer);
        TestServer.await(() -> base.getChildCount() > 0);
        RecyclerView plans = base.getChildAt(0).findViewById(R.id.gridList);
        TestServer.await(() -> plans.getChildCount() == 2);

        TextView owned = plans.getChildAt(0).findViewById(R.id.buyButton);
        // The held plan's button must read Disabled and be disabled, while the other plan keeps
        // Buy.
        assertEquals("Disabled", owned.getText().toString());
        assertFalse(owned.isEnabled());
        assertEquals("Buy", ((TextView) plans.getChildAt(1).findViewById(R.id.buyButton)).getText().toString());
        screen.pause().stop().destroy();
    }
}
