/*
 * Runs the forgot-password flow against the test server in two steps. The first activity's form
 * takes the phone number and, once the server has answered, starts ChangePasswordActivity. That
 * activity takes the OTP read from the server's log and a new password typed twice, then starts
 * the login hub after the reset. Success is proven by asking OAuth2Client for an access token with
 * the new and the old password. The second test repeats the flow with a password containing a plus
 * sign and an ampersand.
 */
package com.caldalia.au.nui2.LoginAndRegistration.ForgotPasswordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caldalia.au.CommonUtils.OauthUtils.OAuth2Client;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.AbstractFormBinding;
import app.databinding.InputFormBinding;
import server.BackendServer;
import testsupport.TestServer;

/** Forgot password: the number gets an OTP, and the OTP with a new password resets it on the server. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityNewTest {

    @Test
    public void otpTextedToTheNumberSetsTheNewPassword() {
        BackendServer server = TestServer.start();
        server.store().addUser("Meera Iyer", "9000001961", "meera.iyer@example.com", "old-pass-1");
        ForgotPasswordActivityNew forgot = Robolectric.buildActivity(ForgotPasswordActivityNew.class).setup().get();
        // The form is a data-binding layout placed as the content view's first child, so its
        // binding is fetched from that child.
        AbstractFormBinding number = DataBindingUtil.getBinding(((ViewGroup) forgot.findViewById(android.R.id.content)).getChildAt(0));
        number.userNameInput.setText("9000001961");
        number.submitButton.performClick();
        // The next screen starts only after the server answers, hence the poll.
        TestServer.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(forgot).getNextStartedActivity()).setup().get();
        InputFormBinding reset = DataBindingUtil.getBinding(((ViewGroup) change.findViewById(android.R.id.content)).getChildAt(0));
        // The OTP is taken from the server's log for this number, as a user would read it from the
        // SMS.
        reset.otpInput.setText(server.lastOtpFromLog("9000001961"));
        reset.passwordInput.setText("new-pass-2");
        reset.confirmPasswordInput.setText("new-pass-2");
        reset.submitButton.performClick();
        TestServer.await(() -> shadowOf(change).peekNextStartedActivity() != null);

        Intent login = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginOrRegistrationActivityNew.class.getName(), login.getComponent().getClassName());
        // A token for the new password and none for the old one show that the reset took effect on
        // the server.
        assertNotNull(new OAuth2Client("9000001961", "new-pass-2", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "https://api2.auth.example/i").getAccessToken());
        assertNull(new OAuth2Client("9000001961", "old-pass-1", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "https://api2.auth.example/i").getAccessToken());
    }

    @Test
    public void passwordWithPlusAndAmpersandIsSetAsTyped() {
        BackendServer server = TestServer.start();
        server.store().addUser("Kabir Rao", "9000001962", "kabir.rao@example.com", "old-pass-1");
        ForgotPasswordActivityNew forgot = Robolectric.buildActivity(ForgotPasswordActivityNew.class).setup().get();
        AbstractFormBinding number = DataBindingUtil.getBinding(((ViewGroup) forgot.findViewById(android.R.id.content)).getChildAt(0));
        number.userNameInput.setText("9000001962");
        number.submitButton.performClick();
        TestServer.await(() -> shadowOf(forgot).peekNextStartedActivity() != null);

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(forgot).getNextStartedActivity()).setup().get();
        InputFormBinding reset = DataBindingUtil.getBinding(((ViewGroup) change.findViewById(android.R.id.content)).getChildAt(0));
        reset.otpInput.setText(server.lastOtpFromLog("9000001962"));
        // Plus and ampersand change meaning when form-encoded, so this checks that the password
        // reaches the server exactly as typed.
        reset.passwordInput.setText("new+pass&2");
        reset.confirmPasswordInput.setText("new+pass&2");
        reset.submitButton.performClick();
        TestServer.await(() -> shadowOf(change).peekNextStartedActivity() != null);

        // Getting a token with the password as typed proves neither character was altered on the
        // way.
        assertNotNull(new OAuth2Client("9000001962", "new+pass&2", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "https://api2.auth.example/i").getAccessToken());
    }
}
