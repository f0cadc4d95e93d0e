/*
 * Checks the order-history screen with one paid and one unpaid order. A Razorpay flow is opened
 * and then returned from without paying, which leaves the order shown in the unpaid tab. A
 * subscription added straight to the server store supplies the paid tab's row. Two helpers find
 * each tab fragment's RecyclerView by walking its view tree, and they wait until rows are bound.
 * Clicking the paid row must start a VIEW intent for a receipt under the test server's uploads
 * path.
 */
package com.caldalia.au.nui2.orderHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.razorPay.RazorPayActivity;
import com.caldalia.au.R;
import com.caldalia.au.nui2.orderHistory.fragments.OrderHistoryFailFragment;
import com.caldalia.au.nui2.orderHistory.fragments.OrderHistorySuccessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.PaymentFlow;
import testsupport.TestServer;

/**
 * Orders: paid and unpaid orders in their tabs, and a paid order's receipt. Its one starter,
 * AppSettingActivityNew's past-orders row, is on an old screen nothing opens, so the test opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {

    /**
     * Searches the fragment manager on every poll, because the tab fragments and their views
     * appear after setup. The condition holds only when a fragment of the requested class has a
     * view containing a RecyclerView with at least one child. If the fail tab's view does not
     * exist yet, found[0] stays null and the lambda returns false.
     */
    private static RecyclerView list(OrderHistoryActivity orders, Class<? extends Fragment> tab) {
        // A one-element array lets the lambda store its result, since locals captured by a lambda
        // must be effectively final.
        RecyclerView[] found = new RecyclerView[1];
        TestServer.await(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    found[0] = recycler(f.getView());
                }
            }
            return found[0] != null && found[0].getChildCount() > 0;
        });
        return found[0];
    }

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView, otherwise the first
     * one found in child order, or null. The instanceof check sits in the loop condition, so a
     * leaf that is not a ViewGroup ends the loop at once.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void paidAndUnpaidOrdersShowInTheirTabsAndAReceiptOpens() {
        PaymentFlow flow = PaymentFlow.pick("RAZOR_PAY");
        flow.returnToPicker(flow.open(RazorPayActivity.class));
        // This active subscription is added directly in the store and becomes the paid tab's
        // single row.
        flow.server.store().addSubscription(flow.user, "pkg-gold-yearly", 365);

        OrderHistoryActivity orders = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();

        RecyclerView paid = list(orders, OrderHistorySuccessFragment.class);
        assertEquals(1, paid.getAdapter().getItemCount());
        View row = paid.getChildAt(0);
        assertEquals("Gold Yearly", ((TextView) row.findViewById(R.id.packageTitleText)).getText().toString());
        RecyclerView unpaid = list(orders, OrderHistoryFailFragment.class);
        assertEquals(1, unpaid.getAdapter().getItemCount());
        assertEquals("Gold Monthly", ((TextView) unpaid.getChildAt(0).findViewById(R.id.packageTitleText)).getText().toString());

        // Clicking the row's itemLayout leads to the receipt. The started activity is awaited, and
        // captured in an array for the same effectively-final reason.
        row.findViewById(R.id.itemLayout).performClick();
        Intent[] receipt = new Intent[1];
        TestServer.await(() -> (receipt[0] = shadowOf(orders).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, receipt[0].getAction());
        // The data string is passed as the failure message, so a wrong receipt URL appears in the
        // report.
        assertTrue(receipt[0].getDataString(), receipt[0].getDataString().startsWith(flow.server.url() + "/media/uploads/"));
    }
}
