/*
 * Tests phone login from the login hub against a test server started in @Before together with the
 * activity. A valid number brings up a sheet asking the user to send an SMS to a number the server
 * names. The verify sheet then waits for the server to receive that text, or the user can switch
 * to an OTP sheet, and new numbers are asked for a full name. sheet() polls the activity's and the
 * container fragment's child fragment managers for a bottom sheet by tag. assertLoggedInAs checks
 * that the activity finished, a token is stored, the name is saved and MainActivity is started.
 */
package com.caldalia.au.nui2.LoginAndRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.R;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import testsupport.TestServer;

/** Phone login from the login hub: the SMS the server asks for, the OTP fallback, the full-name prompt. */
@RunWith(RobolectricTestRunner.class)
public class LoginOrRegistrationActivityNewTest {

    private BackendServer server;
    private LoginOrRegistrationActivityNew activity;

    @Before
    public void open() {
        server = TestServer.start();
        activity = Robolectric.buildActivity(LoginOrRegistrationActivityNew.class).setup().get();
    }

    @After
    public void leaveEventBus() {
        // The activity may have registered itself on the default bus; left registered, it would
        // receive events posted by later tests.
        if (activity != null && EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity);
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void loginScreenIsTitledLogin() {
        assertEquals("Login", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void newNumberSendsTheServersSmsNamesItselfAndIsLoggedIn() {
        String number = "9000001901";
        requestLogin(number);
        Dialog confirm = sheet("BottomSheetForIntentSmsConformation");
        // The shown message is kept so it can be compared with the SMS intent's body and sent to
        // the server as the same text.
        String text = ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString();
        assertEquals("+91 9000012345", ((TextView) confirm.findViewById(R.id.tvSenderContact)).getText().toString());
        confirm.findViewById(R.id.btnContinue).performClick();

        // Continue hands the text to the SMS app as an ACTION_SENDTO intent. It is addressed
        // smsto: the sender contact without the country code, and the shown message is its
        // sms_body.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9000012345", sms.getDataString());
        assertEquals(text, sms.getStringExtra("sms_body"));

        sheet("BottomSheetForVerifySms");
        // receiveSms makes the server receive this text from the number. The verify sheet notices
        // it on its own schedule, hence the three seconds of looper time.
        server.store().receiveSms(number, text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // A number the store did not know leads to the full-name sheet before login completes.
        Dialog fullName = sheet("FULL_NAME");
        ((TextView) fullName.findViewById(R.id.etFullName)).setText("Nila Sharma");
        fullName.findViewById(R.id.btnSubmit).performClick();

        assertLoggedInAs("Nila Sharma");
    }

    @Test
    public void otpFallbackLogsAnExistingUserIn() {
        // The user is added first, so the OTP sheet shows the stored full name instead of asking
        // for one.
        server.store().addUser("Kiran Rao", "9000001902", "kiran.rao@example.com", "pass-1234");
        requestLogin("9000001902");
        sheet("BottomSheetForIntentSmsConformation").findViewById(R.id.btnContinue).performClick();
        sheet("BottomSheetForVerifySms").findViewById(R.id.btnContinueWithOtp).performClick();

        Dialog otp = sheet("OTP_DIALOG");
        assertEquals("Kiran Rao", ((TextView) otp.findViewById(R.id.errorText2)).getText().toString());
        ((TextView) otp.findViewById(R.id.otpView)).setText(server.lastOtpFromLog("9000001902"));
        otp.findViewById(R.id.submitButton).performClick();

        assertLoggedInAs("Kiran Rao");
    }

    @Test
    public void numberShorterThanTenDigitsIsNotSent() {
        // Counts the SMS requests already logged, so the check below compares against this
        // baseline rather than zero.
        long requests = server.logLines().stream().filter(l -> l.contains("/sms/request/")).count();
        requestLogin("900000190");
        shadowOf(Looper.getMainLooper()).idle();
        // Nine digits fail validation on the input layout with this message, and the request count
        // does not change.
        assertEquals("Invalid Mobile Number !!", ((TextInputLayout) activity.findViewById(R.id.inputLayout)).getError().toString());
        assertEquals(requests, server.logLines().stream().filter(l -> l.contains("/sms/request/")).count());
    }

    @Test
    public void smsThatNeverArrivesEndsInTheTimeoutOffer() {
        requestLogin("9000001905");
        sheet("BottomSheetForIntentSmsConformation").findViewById(R.id.btnContinue).performClick();
        Dialog verify = sheet("BottomSheetForVerifySms");
        // Advancing 301 seconds of main-looper time with no SMS arriving must end the verifying
        // state, show the timeout layout and leave no token stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));

        assertEquals(View.GONE, verify.findViewById(R.id.layoutVerifying).getVisibility());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.layoutTimeout).getVisibility());
        assertNull(OauthTokenHelper.getToken(activity));
    }

    @Test
    public void newUsersOtpSheetAsksTheNameAndAWrongOtpCanBeRetried() {
        requestLogin("9000001906");
        sheet("BottomSheetForIntentSmsConformation").findViewById(R.id.btnContinue).performClick();
        sheet("BottomSheetForVerifySms").findViewById(R.id.btnContinueWithOtp).performClick();
        Dialog otp = sheet("OTP_DIALOG");
        assertEquals(View.VISIBLE, otp.findViewById(R.id.phoneInputLayout).getVisibility());
        assertEquals(View.GONE, otp.findViewById(R.id.contentLayout4).getVisibility());
        ((TextView) otp.findViewById(R.id.lastNameInput)).setText("Om Prakash");
        // Any code that differs from the real one makes the first submit fail. Picking 111111 when
        // the real OTP is 000000 avoids a collision.
        String right = server.lastOtpFromLog("9000001906");
        ((TextView) otp.findViewById(R.id.otpView)).setText(right.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.submitButton).performClick();

        // After the failure the submit button is visible again and a toast reports the generic
        // error, so the right OTP can be sent on the same sheet.
        TestServer.await(() -> otp.findViewById(R.id.submitButton).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.something_went_wrong_please_try_again), ShadowToast.getTextOfLatestToast());
        ((TextView) otp.findViewById(R.id.otpView)).setText(right);
        otp.findViewById(R.id.submitButton).performClick();
        assertLoggedInAs("Om Prakash");
    }

    @Test
    public void otpErrorArrivingAfterTheSheetWasClosedIsIgnored() {
        requestLogin("9000001908");
        sheet("BottomSheetForIntentSmsConformation").findViewById(R.id.btnContinue).performClick();
        sheet("BottomSheetForVerifySms").findViewById(R.id.btnContinueWithOtp).performClick();
        Dialog otp = sheet("OTP_DIALOG");
        ((TextView) otp.findViewById(R.id.lastNameInput)).setText("Asha Nair");
        String right = server.lastOtpFromLog("9000001908");
        ((TextView) otp.findViewById(R.id.otpView)).setText(right.equals("000000") ? "111111" : "000000");
        // The hook is set before submitting so it catches the reply to the registration OTP
        // request that this submit sends.
        BooleanSupplier replied = TestServer.replyDelivered(activity, ApiUrls.registerOtpUrl);

        otp.findViewById(R.id.submitButton).performClick();
        otp.findViewById(R.id.logoImage).performClick();
        // The close is carried out before the reply, however quickly the server answers.
        activity.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().executePendingTransactions();
        TestServer.await(replied);

        // The late error must not reopen the sheet, finish the activity or store a token.
        assertFalse(otp.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(OauthTokenHelper.getToken(activity));
    }

    private void requestLogin(String number) {
        ((TextView) activity.findViewById(R.id.phoneInput)).setText(number);
        activity.findViewById(R.id.saveButton).performClick();
    }

    /** The dialog of a bottom sheet the login screen shows, once it is shown. */
    private Dialog sheet(String tag) {
        // Sheets are added either to the activity or to the container fragment's child manager, so
        // find checks both.
        FragmentManager screen = activity.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager();
        // The dialog exists only after the fragment has been created, so the poll waits for both
        // the fragment and its dialog.
        TestServer.await(() -> find(screen, tag) != null && find(screen, tag).getDialog() != null);
        return find(screen, tag).getDialog();
    }

    private DialogFragment find(FragmentManager screen, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return (DialogFragment) (f != null ? f : screen.findFragmentByTag(tag));
    }

    private void assertLoggedInAs(String fullName) {
        // Login finishes the hub. After that the token must be stored, the saved user's full name
        // must match and the next started activity must be MainActivity.
        TestServer.await(activity::isFinishing);
        assertNotNull(OauthTokenHelper.getToken(activity));
        assertEquals(fullName, AppUtils.getUserInfo(activity).getFullName());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
