/*
 * Covers DeleteAccountActivity against a TestServer backend. A long enough remark opens an OTP
 * sheet, and the test reads the code from the server's log. A correct code turns the screen to a
 * PENDING status with a countdown, while a wrong code keeps the sheet open. An existing request
 * can be withdrawn with another OTP. The screen loads its state from the server, so each step
 * waits for a layout to appear rather than asserting at once. Each test signs in its own user with
 * a contact built from a counter.
 */
package com.caldalia.au.nui2.deleteAccountScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.SubscriptionBaseBinding;
import server.BackendServer;
import testsupport.TestServer;

/** Account deletion: asked for with a remark, confirmed by OTP, withdrawn by another OTP. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {

    /**
     * Static, so it is not reset with each new test instance. Appended to the fixed prefix it
     * gives 9000001920, then 9000001921, and so on.
     */
    private static int users;
    private BackendServer server;
    private String user;
    private String contact;

    @Before
    public void signIn() {
        server = TestServer.start();
        contact = "900000192" + users++;
        // The email is derived from the contact, and the contact is also the key for finding the
        // OTP in the server log.
        user = server.store().addUser("Farah Khan", contact, contact + "@example.com", "pass-1234");
        TestServer.signIn(RuntimeEnvironment.getApplication(), user);
        // The saved details carry the contact that the OTP sheet later shows.
        AppUtils.savePreference(ApiUrls.userDetailsHeader,
                "{\"id\":\"" + user + "\",\"fullName\":\"Farah Khan\",\"contact\":\"" + contact + "\"}", RuntimeEnvironment.getApplication());
    }

    @Test
    public void requestConfirmedByOtpShowsTheCountdown() {
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        SubscriptionBaseBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The request form appears only once the screen has loaded the user's state, so the test
        // waits for it.
        TestServer.await(() -> binding.deletionRequestLayout.getVisibility() == View.VISIBLE);
        // This nine-character remark gets the length error and no OTP sheet; the longer remark
        // below is accepted.
        binding.remarkEditText.setText("Too short");
        binding.submitButton.performClick();
        assertEquals(activity.getString(R.string.update_profile_remark_length_text), binding.remarkInputLayout.getError().toString());

        binding.remarkEditText.setText("I no longer watch anything here");
        binding.submitButton.performClick();
        Dialog sheet = otpSheet(activity);
        // The sheet shows the contact with a +91- prefix.
        assertEquals("+91-" + contact, ((TextView) sheet.findViewById(R.id.tvUserName)).getText().toString());
        ((TextView) sheet.findViewById(R.id.otpView)).setText(server.lastOtpFromLog(contact));
        // btnVerify confirms a new request; withdrawal uses the sheet's submitButton instead.
        sheet.findViewById(R.id.btnVerify).performClick();

        TestServer.await(() -> binding.deletionStatusLayout.getVisibility() == View.VISIBLE);
        assertEquals("PENDING", binding.deletionStatusText.getText().toString());
        // The remaining time may read 14 or 15 days, and the pattern accepts either. The text
        // itself is the failure message.
        assertTrue(binding.remainingTimeText.getText().toString(), binding.remainingTimeText.getText().toString().matches("1[45] day .*"));
    }

    @Test
    public void confirmedRequestIsWithdrawnByOtp() {
        // Creates the request straight in the store, so the screen opens on the status layout.
        server.store().addDeletionRequest(user, "Taking a break from streaming");
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        SubscriptionBaseBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TestServer.await(() -> binding.deletionStatusLayout.getVisibility() == View.VISIBLE);
        binding.recoverAccountButton.performClick();

        Dialog sheet = otpSheet(activity);
        ((TextView) sheet.findViewById(R.id.otpView)).setText(server.lastOtpFromLog(contact));
        sheet.findViewById(R.id.submitButton).performClick();

        // Waits for a showing dialog other than the OTP sheet; its OK button closes the screen.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog() != sheet);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertTrue(activity.isFinishing());
        // A fresh screen shows the request form again, which shows the request was withdrawn.
        DeleteAccountActivity again = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        SubscriptionBaseBinding shown = DataBindingUtil.getBinding(((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0));
        TestServer.await(() -> shown.deletionRequestLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void wrongOtpLeavesTheRequestUnconfirmed() {
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        SubscriptionBaseBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TestServer.await(() -> binding.deletionRequestLayout.getVisibility() == View.VISIBLE);
        binding.remarkEditText.setText("Moving to another country soon");
        binding.submitButton.performClick();
        Dialog sheet = otpSheet(activity);
        String right = server.lastOtpFromLog(contact);
        ((TextView) sheet.findViewById(R.id.otpView)).setText(right.equals("000000") ? "111111" : "000000");
        sheet.findViewById(R.id.btnVerify).performClick();

        TestServer.await(() -> activity.getString(R.string.otp_error_msg1).equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the sheet open and the request form still visible.
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, binding.deletionRequestLayout.getVisibility());
    }

    /**
     * The sheet is a DialogFragment tagged OTP_DIALOG. Its transaction and dialog creation happen
     * after the click returns, so the method waits until both the fragment and its Dialog exist.
     */
    private static Dialog otpSheet(DeleteAccountActivity activity) {
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG")).getDialog() != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG")).getDialog();
    }

    /**
     * Depth-first walk that clicks every TextView whose text equals the string.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
