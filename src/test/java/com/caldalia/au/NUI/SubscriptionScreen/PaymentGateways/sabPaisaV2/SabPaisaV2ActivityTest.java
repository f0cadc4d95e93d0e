/*
 * Tests the second SabPaisa gateway, which collects the payer's details and hands off to a web
 * checkout activity from the SabPaisa library. fill types the four fields and submits. A complete
 * form leads to the checkout being started for a result, whose outcome the test feeds back so the
 * flow can return to the picker. An incomplete form must flag only the empty field's layout and
 * start nothing.
 */
package com.caldalia.au.NUI.SubscriptionScreen.PaymentGateways.sabPaisaV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caldalia.au.R;
import com.example.sabpaisapaymentgateway.PaymentGatewayActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialogs2.YesNoDialog;
import testsupport.PaymentFlow;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SabPaisaV2ActivityTest {

    /**
     * The second value goes into passwordInput, which this form uses for the last name.
     */
    private static void fill(Activity form, String name, String lastName, String mobile, String email) {
        ((EditText) form.findViewById(R.id.nameInput)).setText(name);
        ((EditText) form.findViewById(R.id.passwordInput)).setText(lastName);
        ((EditText) form.findViewById(R.id.phoneInput)).setText(mobile);
        ((EditText) form.findViewById(R.id.emailInput)).setText(email);
        form.findViewById(R.id.submitButton).performClick();
    }

    @Test
    public void webCheckoutLeftUnpaidIsCheckedAndReturnsToThePicker() {
        PaymentFlow flow = PaymentFlow.pick("SABPAISA_V2");
        SabPaisaV2Activity gateway = flow.open(SabPaisaV2Activity.class);
        fill(gateway, "Asha", "Viewer", "9000000001", "asha@example.com");

        // The start does not follow submission at once, so the test polls for it.
        TestServer.await(() -> shadowOf(gateway).peekNextStartedActivityForResult() != null);
        Intent checkout = shadowOf(gateway).getNextStartedActivityForResult().intent;
        Activity web = Robolectric.buildActivity(PaymentGatewayActivity.class, checkout).setup().get();
        TestServer.await(web::isFinishing);
        // Handing back the web activity's own result code and intent mirrors what the system would
        // deliver to the gateway.
        shadowOf(gateway).receiveResult(checkout, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        assertTrue(flow.returnToPicker(gateway) instanceof YesNoDialog);
        assertTrue(flow.serverLogged("order ", "(SABPAISA SP"));
        assertTrue(flow.serverLogged("payment check (SABPAISA)"));
    }

    @Test
    public void eachEmptyFieldIsFlaggedOnItsOwnInputLayout() {
        PaymentFlow flow = PaymentFlow.pick("SABPAISA_V2");
        SabPaisaV2Activity gateway = flow.open(SabPaisaV2Activity.class);
        fill(gateway, "", "Viewer", "9000000001", "asha@example.com");

        assertEquals(gateway.getString(R.string.input_should_not_be_blank), ((TextInputLayout) gateway.findViewById(R.id.nameLayout2)).getError().toString());
        // Only the blank field's layout carries the error; the filled email layout has none.
        assertNull(((TextInputLayout) gateway.findViewById(R.id.emailLayout3)).getError());

        // Refilling with a blank email moves the error there, and neither submission has started
        // an activity.
        fill(gateway, "Asha", "Viewer", "9000000001", "");
        assertEquals(gateway.getString(R.string.input_should_not_be_blank), ((TextInputLayout) gateway.findViewById(R.id.emailLayout3)).getError().toString());
        assertNull(shadowOf(gateway).peekNextStartedActivity());
    }
}
