/*
 * Hosts the login and registration fragments in one container and sends social sign-in requests to
 * their activities. onCreate always starts on the login fragment. Back and the close icon move
 * from registration to login and otherwise finish. A sticky SocialLoginRequestEvent launches
 * SocialLoginActivityReturnResult for GOOGLE or FACEBOOK, or AppleSignInActivity for APPLE. A
 * lowThreshold result from any child posts a sticky UpdateUserInfoEvent and closes the screen. A
 * LoginSuccessAndRefreshPageEvent opens MainActivity and finishes this activity with those below
 * it that share its affinity.
 */
package com.caldalia.au.nui2.LoginAndRegistration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.LoginOrRegistrationBinding;
import app.player.PlayerState;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.LoginSuccessAndRefreshPageEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.SocialLoginRequestEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.nui2.LoginAndRegistration.AppleSignin.AppleSignInActivity;
import com.caldalia.au.nui2.LoginAndRegistration.LoginScreenNew.LoginScreenFragmentNew;
import com.caldalia.au.nui2.LoginAndRegistration.RegistrationScreen.RegistrationFragmentNew;
import com.caldalia.au.nui2.LoginAndRegistration.SocialLoginRegisterActivity.SocialLoginActivityReturnResult;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.plugins.CActivity;

import org.greenrobot.eventbus.ThreadMode;

public class LoginOrRegistrationActivityNew extends CActivity {

    LoginOrRegistrationBinding binding;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleUtils.applyLocale(base));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_or_registration_new);
        setListeners();
        // Runs on every onCreate, recreation included, so a fresh login fragment replaces whatever
        // the restored fragment manager had put in the container.
        navigateToLoginScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration delivers any pending sticky SocialLoginRequestEvent to
        // onSocialLoginRequestEvent at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        checkAndPerformBackPressed();
    }

    /**
     * Fragments are replaced without a back stack, so this check is what makes registration lead
     * back to login instead of closing the activity.
     */
    private void checkAndPerformBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof RegistrationFragmentNew) {
            navigateToLoginScreen();
        } else {
            finish();
        }

    }

    private void setListeners() {
        binding.imageView.setOnClickListener(v -> {
            checkAndPerformBackPressed();
        });
    }

    /**
     * Also resets the title. commit is asynchronous, so the new fragment is attached only when the
     * transaction later runs on the main thread.
     */
    public void navigateToLoginScreen() {
        binding.textView.setText(getString(R.string.login_title));
        LoginScreenFragmentNew fragment = new LoginScreenFragmentNew();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, "LOGIN_FRAGMENT");
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is ignored, so any child returning lowThreshold counts as signed in.
        // AppleSignInActivity returns lowThreshold after fetching user details and highThreshold
        // on failure. Any other code leaves this screen open.
        if (resultCode != ApiUrls.highThreshold && resultCode == ApiUrls.lowThreshold) {
            EventBus.getDefault().postSticky(new UpdateUserInfoEvent());
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessAndRefreshPageEvent loginSuccessAndRefreshPageEvent) {
        try {
            PlayerState.getInstance().setPlaying(true);
        } catch (Exception e) {

        }
        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());
        startActivity(new Intent(LoginOrRegistrationActivityNew.this, MainActivity.class));
        finishAffinity();
    }

    /**
     * Being sticky, a request posted before this activity registered still arrives in onStart. The
     * type is matched ignoring case. All three launches use request code 9001. Apple gets no mode
     * extra because AppleSignInActivity always starts the Apple flow. An unknown type finishes the
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSocialLoginRequestEvent(SocialLoginRequestEvent socialLoginRequestEvent) {
        if (socialLoginRequestEvent.getType().equalsIgnoreCase("GOOGLE")) {

            try {
                CleverTapEvent.builder(this)
                        .addLoginInitiatedEventProperty("GOOGLE")
                        .build().triggerEvent();
            } catch (Exception e) {

            }

            Intent socialLoginIntent = new Intent(this, SocialLoginActivityReturnResult.class);
            socialLoginIntent.putExtra("mode", "GOOGLE");
            startActivityForResult(socialLoginIntent, 9001);
        } else if (socialLoginRequestEvent.getType().equalsIgnoreCase("FACEBOOK")) {

            try {
                CleverTapEvent.builder(this)
                        .addLoginInitiatedEventProperty("FACEBOOK")
                        .build().triggerEvent();
            } catch (Exception e) {

            }

            Intent socialLoginIntent = new Intent(this, SocialLoginActivityReturnResult.class);
            socialLoginIntent.putExtra("mode", "FACEBOOK");
            startActivityForResult(socialLoginIntent, 9001);
        } else if (socialLoginRequestEvent.getType().equalsIgnoreCase("APPLE")) {

            try {
                CleverTapEvent.builder(this)
                        .addLoginInitiatedEventProperty("APPLE")
                        .build().triggerEvent();
            } catch (Exception e) {

            }

            Intent socialLoginIntent = new Intent(this, AppleSignInActivity.class);
            startActivityForResult(socialLoginIntent, 9001);
        } else {
            finish();
        }
        // Runs on every branch. Without it the same sticky request would be delivered again on the
        // next onStart and relaunch the same sign-in.
        EventBus.getDefault().removeStickyEvent(socialLoginRequestEvent);
    }
}
