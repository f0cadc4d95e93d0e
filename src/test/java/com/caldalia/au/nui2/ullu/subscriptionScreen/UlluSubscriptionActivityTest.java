/*
 * Checks that the partner plans screen lists the backend's partner packages and that choosing one
 * starts the payment picker with that package. The list is found by a recursive search for the
 * first RecyclerView that has children, and that search also serves as the wait condition. The
 * test clicks the first row and reads the JSON package extra from the recorded intent.
 */
package com.caldalia.au.nui2.ullu.subscriptionScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import testsupport.TestServer;

/** The partner plans: the server's partner Gold packages; choosing one opens the payment picker with it. */
@RunWith(RobolectricTestRunner.class)
public class UlluSubscriptionActivityTest {

    /**
     * Depth-first search of the view tree that returns the first RecyclerView already holding
     * children, or null when none does; an empty RecyclerView is passed over and its zero children
     * are searched.
     */
    private static RecyclerView filledList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        // The instanceof test sits in the loop condition, so a plain View runs no iterations and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = filledList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void choosingAPartnerGoldPlanOpensThePaymentPicker() {
        BackendServer server = TestServer.start();
        TestServer.signIn(RuntimeEnvironment.getApplication(), server.store().addUser("Partner Buyer", "9300000003", "pbuyer@example.com", "pass-1234"));
        UlluSubscriptionActivity plans = Robolectric.buildActivity(UlluSubscriptionActivity.class).setup().get();
        View root = plans.getWindow().getDecorView();
        TestServer.await(() -> filledList(root) != null);
        RecyclerView gold = filledList(root);
        // Exactly one partner Gold package is expected from the server.
        assertEquals(1, gold.getAdapter().getItemCount());

        gold.getChildAt(0).performClick();
        Intent picker = shadowOf(plans).getNextStartedActivity();
        assertEquals(PaymentGatewaysDialogActivity.class.getName(), picker.getComponent().getClassName());
        // The package travels as a JSON string; matching only the id fragment leaves the other
        // fields and their order free.
        assertTrue(picker.getStringExtra("SELECTED_SUBSCRIPTION_PACKAGE").contains("\"id\":\"pkg-partner-gold\""));
    }
}
