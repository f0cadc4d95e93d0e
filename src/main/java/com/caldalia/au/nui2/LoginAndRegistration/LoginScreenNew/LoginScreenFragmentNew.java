/*
 * Runs phone-number login on one screen, with social sign-in buttons that only post a
 * SocialLoginRequestEvent naming the provider for another component to handle. A valid number is
 * sent to the SMS-request endpoint. On success the user sends a prepared SMS, either directly
 * through SmsManager or through the messaging app, and a verification sheet follows. Any failure,
 * or the user's choice, falls back to the OTP endpoint and an OTP sheet. Every path that succeeds
 * ends in getCurrentUserDetails, which stores the profile and posts a sticky
 * LoginSuccessAndRefreshPageEvent. The SMS steps read the shared requestResponse field, so they
 * can only run after getSmsContent has filled it.
 */
package com.caldalia.au.nui2.LoginAndRegistration.LoginScreenNew;

import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.RuntimePermission;

import com.github.florent37.runtimepermission.callbacks.PermissionListener;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.dialogs.UpgradeReminderDialog;

import com.android.volley.Request;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.LoginSuccessAndRefreshPageEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.SocialLoginRequestEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OAuth2Client;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.OauthUtils.Token;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.nui2.LoginAndRegistration.CustomAlertDilogBox.BottomSheetAcceptFullName;
import com.caldalia.au.nui2.LoginAndRegistration.CustomAlertDilogBox.BottomSheetForLoginOtp;
import com.caldalia.au.nui2.LoginAndRegistration.LoginScreenNew.pojos.OtpResponse;
import com.caldalia.au.nui2.LoginAndRegistration.LoginScreenNew.pojos.TokenNew;
import com.caldalia.au.nui2.LoginAndRegistration.smsOtp.customBottomsheet.BottomSheetForIntentSmsConfirmation;
import com.caldalia.au.nui2.LoginAndRegistration.smsOtp.customBottomsheet.BottomSheetForVerifySms;
import com.caldalia.au.nui2.LoginAndRegistration.smsOtp.pojos.CreateSmsRequestResponse;
import com.caldalia.au.nui2.LoginAndRegistration.smsOtp.pojos.VerifySmsResponse;

import app.databinding.AbstractInputCardBinding;

import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import network.ApiRequestBuilder;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginScreenFragmentNew extends Fragment {
    /**
     * Set in onCreateView; every listener and request callback reads views through it, so none of
     * them may run before inflation.
     */
    private AbstractInputCardBinding binding;
    /**
     * Holds the last successful SMS-request response; the confirmation sheet, SmsManager send and
     * verification sheet all read its message and sender contact.
     */
    private CreateSmsRequestResponse requestResponse;
    /**
     * Chooses the SMS route after a successful SMS request: true tries the SEND_SMS permission
     * flow, while the default false goes straight to the messaging-app confirmation sheet.
     */
    private boolean isSensSmsPermissionFlowApplicable = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Facebook SDK is initialised before the layout is inflated and the listeners are
        // attached.
        FacebookSdk.sdkInitialize(requireContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.abstract_input_card, container, false);
        // Must follow the inflate call, because setListeners dereferences binding.
        init();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-requests user details on every resume; a successful response runs the full
            // login-success path, including the sticky event post.
            getCurrentUserDetails();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    private void init() {
        // Analytics failures are swallowed so that the listeners below are always attached.
        try {
            CleverTapEvent.builder(requireContext())
                    .addScreenViewEventProperty("Login Screen")
                    .build()
                    .triggerEvent();
        } catch (Exception e) {
        }
        setListeners();
    }

    private void animateViews() {
        // Starts both cards 100px lower and slides them up over 200 ms; the third card starts 50
        // ms after the second, which gives a staggered entrance.
        binding.secondCard.setTranslationY(100f);
        binding.secondCard.animate().translationY(0f).setDuration(200).setStartDelay(150).start();
        binding.thirdCard.setTranslationY(100f);
        binding.thirdCard.animate().translationY(0f).setDuration(200).setStartDelay(200).start();
    }

    private void setListeners() {
        binding.saveButton.setOnClickListener(v -> {
            // Both checks must pass before any request is made: checkRequiredFiled sets a visible
            // error on the field, while an invalid number from AppUtils is rejected without any
            // message.
            if (checkRequiredFiled()) {
                if (AppUtils.isValidMobileNumber(binding.inputText.getText().toString())) {
                    getSmsContent();
                }
            }
        });

        binding.firstCard.setOnClickListener(view -> {
            EventBus.getDefault().post(new SocialLoginRequestEvent("APPLE"));
        });

        binding.thirdCard.setOnClickListener(view -> {
            EventBus.getDefault().post(new SocialLoginRequestEvent("GOOGLE"));
        });

        binding.secondCard.setOnClickListener(view -> {
            EventBus.getDefault().post(new SocialLoginRequestEvent("FACEBOOK"));
        });

        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error shown by checkRequiredFiled, so a stale message never
                // stays once the user starts correcting the number.
                binding.inputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getSmsContent() {
        // The body is serialised by Gson as a JSON object with a single "contact" key holding the
        // typed number.
        HashMap<String, Object> requestBody = new HashMap<>();
        try {
            requestBody.put("contact", binding.inputText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ApiRequestBuilder<CreateSmsRequestResponse>(requireContext())
                .setUrl(ApiUrls.smsRequestUrl)
                .setMethod(Request.Method.POST)
                .setResponseType(CreateSmsRequestResponse.class)
                .setBody(new Gson().toJson(requestBody))
                .onSuccess(response -> {
                    try {
                        // Stored before branching, because every route below reads the response
                        // through the field and not through the lambda argument.
                        requestResponse = response;
                        if (isSensSmsPermissionFlowApplicable) {
                            checkAndAskSendSmsPermission();
                        } else {
                            showIntentSmsDialogAndStartLogin();
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                        sendOtp(false);
                    }
                })
                .onError(error -> {
                    try {
                        // A failed SMS request is not shown to the user; OTP login is started
                        // silently in its place.
                        sendOtp(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                })
                .execute();
    }

    private void showIntentSmsDialogAndStartLogin() {
        // The confirmation callback tries to open the messaging app and then shows the
        // verification sheet. Because the intent failure is caught first, the sheet appears even
        // when no SMS app could be opened.
        BottomSheetForIntentSmsConfirmation dialog = new BottomSheetForIntentSmsConfirmation(requestResponse, () -> {
            try {
                sendSmsThroughIntent(requireContext(),requestResponse.getMessage(),requestResponse.getSenderContact());
            } catch (Exception e) {
                e.printStackTrace();
            }
            showSmsVerificationDialog(requestResponse);
        });
        dialog.show(getParentFragmentManager(), "BottomSheetForIntentSmsConformation");
    }

    /**
     * Builds an ACTION_SENDTO intent to an smsto: URI and puts the message in EXTRA_TEXT and
     * "sms_body", with the address repeated as an extra, so that different messaging apps can pick
     * up the text.
     */
    public void sendSmsThroughIntent(Context context, String message, String phone) {
        try {
            Uri smsUri = Uri.parse("smsto:" +phone);
            Intent intent = new Intent();
            intent.setData(smsUri);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.putExtra("sms_body", message);
            intent.putExtra("address", phone);
            // Asks apps that honour this extra to close after sending, which returns the user to
            // this screen and the verification sheet.
            intent.putExtra("exit_on_sent", true);
            intent.setAction(Intent.ACTION_SENDTO);

            // Get the default messaging app
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            // When a default SMS app exists the intent is pinned to it, so no chooser appears.
            // With no default the intent stays implicit and Android resolves it.
            if (defaultSmsPackage != null) {
                intent.setPackage(defaultSmsPackage);
            }

            try {
                // Started for a result with request code 123. ActivityNotFoundException is caught
                // here, so the caller still goes on to the verification sheet.
                startActivityForResult(intent, 123);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects an error message for each failed rule and returns true only when none were added.
     * For example, empty input gives the mandatory-field error, "98765" (5 characters) gives the
     * invalid-number error, and "9876543210" (10 characters) passes. An exception leaves the list
     * empty, so the method returns true.
     */
    private boolean checkRequiredFiled() {
        List<String> list = new ArrayList();
        try {
            if (binding.inputText.getText() == null || binding.inputText.getText().toString().isEmpty()) {
                list.add("Mobile Required !!");
                binding.inputLayout.setError(getString(R.string.mandatory_field));
            } else {
                // Only a minimum length of 10 characters is checked here; longer input and digit
                // rules are left to AppUtils.isValidMobileNumber in the click handler.
                if (binding.inputText.getText().toString().length() < 10) {
                    list.add("Invalid Mobile number !!");
                    binding.inputLayout.setError("Invalid Mobile Number !!");
                }
            }
        } catch (Exception ex) {

        }
        return ((list.size() == 0) ? true : false);
    }

    /**
     * isRetry separates the first send, which logs analytics and opens the OTP sheet, from a
     * resend started inside that sheet, which only shows a toast because the sheet is already
     * open.
     */
    private void sendOtp(boolean isRetry) {
        // The divider is shown while the OTP request is in flight and hidden again in both the
        // success and the error callbacks.
        binding.divider.setVisibility(View.VISIBLE);
        // The number is placed into the sendOtpNewUrl format string as a path or query value, not
        // in a request body.
        String url = String.format(ApiUrls.sendOtpNewUrl, binding.inputText.getText().toString());
        new ApiRequestBuilder<OtpResponse>(requireContext())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setResponseType(OtpResponse.class)
                .onSuccess(response -> {
                    binding.divider.setVisibility(View.GONE);
                    if (!isRetry) {
                        try {
                            CleverTapEvent.builder(requireContext())
                                    .addSendOTPEventProperty("Login Screen", true, null)
                                    .build()
                                    .triggerEvent();
                            showOtpDialog(response);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        // The success toast adds a +91- prefix to the number exactly as typed.
                        ToastUtils.showSuccess(requireContext(), "Sent a new OTP at +91-" + binding.inputText.getText().toString());
                    }
                })
                .onError(error -> {
                    VolleyErrorPojo errorPojo = AppUtils.parseVolleyError(error);
                    // Error code 117 gets the invalid-number message; every other failure,
                    // including an unparseable error or a missing code, gets the generic OTP
                    // error.
                    if (errorPojo != null && errorPojo.getCode() != null && errorPojo.getCode() == 117) {
                        ToastUtils.showError(requireContext(), getString(R.string.invalid_mob_no));
                    } else {
                        ToastUtils.showError(requireContext(), getString(R.string.sent_otp_error_msg));
                    }
                    binding.divider.setVisibility(View.GONE);
                })
                .execute();
    }

    /**
     * Asks OAuth2Client for a token on a new thread, away from the main thread. A non-null token
     * is saved and the user details are fetched; a null token stops the flow with no further call.
     */
    private void checkCredential(final String userNam, final String password) {
        binding.divider.setVisibility(View.VISIBLE);
        Thread newThread = new Thread(new Runnable() {

            @Override
            public void run() {
                Token token = new OAuth2Client(userNam, password, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                        "https://api2.auth.example/i").getAccessToken();
                if (token != null) {
                    OauthTokenHelper.saveToken(getActivity(), token);
                    getCurrentUserDetails();
                }

            }
        });
        newThread.start();
    }

    /**
     * Shared final step for every login path: it fetches the current profile and, on success,
     * saves it and announces the login.
     */
    private void getCurrentUserDetails() {
        new ApiRequestBuilder<UserInfo>(requireContext())
                .setUrl(ApiUrls.myDetailsUrl)
                .setResponseType(UserInfo.class)
                .onSuccess(response -> {
                    try {
                        binding.divider.setVisibility(View.GONE);
                        // The profile is saved as JSON under userDetailsHeader before the later
                        // steps, so any subscriber to the event below can already read it.
                        AppUtils.savePreference(ApiUrls.userDetailsHeader, new Gson().toJson(response), getActivity());
                        // Partner registration and analytics each have their own empty catch, so a
                        // failure in either one never stops the login event from being posted.
                        try {
                            checkUlluAccountCreationConsentAndRegister();
                        } catch (Exception e) {
                        }
                        try {
                            CleverTapEvent.builder(requireContext())
                                    .addLoginSuccessEventProperty(response.getAuthServiceProvider())
                                    .build()
                                    .triggerEvent();
                        } catch (Exception e) {
                        }
                        // Posted as sticky, so subscribers that register after this point still
                        // receive the most recent login event.
                        EventBus.getDefault().postSticky(new LoginSuccessAndRefreshPageEvent());
                    } catch (Exception e) {
                        // Reached when saving or posting throws. If the fragment is no longer
                        // attached to an activity the error is dropped; otherwise a login-error
                        // toast is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getString(R.string.error_login), Toast.LENGTH_SHORT).show();
                    }
                })
                .onError(error -> {
                    // A failed details request only hides the divider, with no message to the
                    // user.
                    binding.divider.setVisibility(View.GONE);
                })
                .execute();
    }

    private void checkUlluAccountCreationConsentAndRegister() {
        // The partner registration call is made only when the stored account-creation consent is
        // true. Its response is ignored and a failure is only logged.
        boolean hasConsent = AppUtils.hasAccountCreationConsent(requireContext());
        if (hasConsent) {
            new ApiRequestBuilder(requireContext())
                    .setUrl(ApiUrls.partnerRegisterUrl)
                    .setMethod(Request.Method.GET)
                    .setResponseType(Object.class)
                    .onSuccess(response -> {
                    })
                    .onError(error -> {
                        try {
                            Log.e("AccountRegistration", "Inerror");
                        } catch (Exception Ex) {
                        }

                    })
                    .execute();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void showSmsVerificationDialog(CreateSmsRequestResponse requestResponse) {
        // Option one on this sheet abandons SMS login for OTP. Option two receives the verified
        // response, whose token must be saved before any details request can use it.
        BottomSheetForVerifySms dialog = new BottomSheetForVerifySms(requestResponse, new BottomSheetForVerifySms.SmsLoginCallBacks() {
            @Override
            public void onContinueWithOtpClicked() {
                sendOtp(false);
            }

            @Override
            public void onLoginSuccess(VerifySmsResponse verifySmsResponse) {
                TokenNew tokenRaw = verifySmsResponse.getTokenNew();
                // Converts the TokenNew payload into the Token type expected by OauthTokenHelper,
                // passing expiry, token type, refresh token and access token in that order.
                Token token = new Token(tokenRaw.getExpiresIn(), tokenRaw.getTokenType(), tokenRaw.getRefreshToken(),
                        tokenRaw.getAccessToken());
                OauthTokenHelper.saveToken(requireActivity(), token);
                try {
                    // When getUfn is true a full-name sheet is shown first, and the details fetch
                    // waits for its onFullNameUpdated callback. Otherwise, or when showing the
                    // sheet throws, the fetch runs at once.
                    if (verifySmsResponse.getUfn()) {
                        BottomSheetAcceptFullName dialogForFullName = new BottomSheetAcceptFullName(new BottomSheetAcceptFullName.OnOptionClick() {
                            @Override
                            public void onFullNameUpdated() {
                                getCurrentUserDetails();
                            }
                        });
                        dialogForFullName.show(requireActivity().getSupportFragmentManager(), "FULL_NAME");
                    } else {
                        getCurrentUserDetails();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getCurrentUserDetails();
                }
            }
        });
        dialog.show(getParentFragmentManager(), "BottomSheetForVerifySms");
    }

    private void checkAndAskSendSmsPermission() {
        // With SEND_SMS already granted, the message is sent in the background with no app switch
        // and verification starts immediately.
        if (AppUtils.isPermissionGranted(requireContext(), Manifest.permission.SEND_SMS)) {
            sendSMSInternally();
            showSmsVerificationDialog(requestResponse);
        } else {
            // A true rationale flag (typically after an earlier denial) skips the reminder dialog
            // and goes straight to the messaging-app route.
            boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS);
            if (showRationale) {
                showIntentSmsDialogAndStartLogin();
            } else {
                UpgradeReminderDialog dialog = new UpgradeReminderDialog(requireContext(), new UpgradeReminderDialog.ReminderListener() {
                    @Override
                    public void onYesClicked() {
                        try {
                            // The runtime permission request is posted with a 100 ms delay on the
                            // main-thread Handler, after the Yes choice on the reminder dialog.
                            new Handler().postDelayed(() -> {
                                RuntimePermission.askPermission(requireActivity(), Manifest.permission.SEND_SMS)
                                        .ask(new PermissionListener() {
                                            @Override
                                            public void onAccepted(PermissionResult permission, List<String> grantedPermissions) {
                                                // If the permission is granted the message goes out
                                                // through SmsManager; if it is denied the flow falls
                                                // back to the messaging-app confirmation. Either way
                                                // the verification sheet follows.
                                                sendSMSInternally();
                                                showSmsVerificationDialog(requestResponse);
                                            }

                                            @Override
                                            public void onDenied(PermissionResult permission, List<String> grantedPermissions,
                                                                 List<String> deniedPermissions) {
                                                showIntentSmsDialogAndStartLogin();
                                            }
                                        });
                            }, 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLaterClicked() {
                        try {
                            // Choosing Later also ends in the messaging-app route, so every branch
                            // of this method leads to the verification sheet.
                            showIntentSmsDialogAndStartLogin();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    private void sendSMSInternally() {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            // The message is sent to the server-supplied sender contact with no sent or delivery
            // PendingIntents, so the outcome after hand-off is not reported back. Exceptions are
            // only printed, and the verification sheet is still shown by the caller.
            smsManager.sendTextMessage(requestResponse.getSenderContact(), null, requestResponse.getMessage(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOtpDialog(OtpResponse otpResponse) {
        try {
            // The typed number is passed to the OTP sheet together with the server response.
            // Resend from the sheet calls sendOtp(true), so the sheet is not opened a second time;
            // a successful login goes to the shared details fetch.
            BottomSheetForLoginOtp dialog = new BottomSheetForLoginOtp(binding.inputText.getText().toString(), otpResponse, new BottomSheetForLoginOtp.OnOptionClick() {
                @Override
                public void onResendBtnClicked() {
                    sendOtp(true);
                }

                @Override
                public void onLoginSuccess() {
                    getCurrentUserDetails();
                }
            });
            // Shown through the child fragment manager, whereas the SMS sheets use the parent
            // manager.
            dialog.show(getChildFragmentManager(), "OTP_DIALOG");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
