/*
 * Runs the account-deletion screen. It reads the signed-in user from a stored JSON preference,
 * fills the profile and subscription sections, then asks the server whether a deletion request
 * already exists. The answer decides which layout replaces the loading view: the remark form when
 * no request exists, or the status layout with a minute-by-minute countdown when one does. Raising
 * a request and recovering the account both take two requests: the first triggers an OTP and opens
 * a bottom sheet, and the second verifies the OTP typed into that sheet. The binding, userInfo,
 * both bottom sheets and the single countDownTimer are shared across these callbacks, so userInfo
 * must be loaded before any view setup reads it.
 */
package com.caldalia.au.nui2.deleteAccountScreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.dialogs.InfoDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import com.caldalia.au.R;
import com.caldalia.au.nui2.deleteAccountScreen.CustomAlertDialogBox.BottomSheetForDeleteAccountOtp;
import com.caldalia.au.nui2.deleteAccountScreen.CustomAlertDialogBox.BottomSheetForRecoverAccountOtp;
import com.caldalia.au.nui2.deleteAccountScreen.Pojos.DeletionAccountPojo;

import app.databinding.SubscriptionBaseBinding;

import imageloader.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeleteAccountActivity extends AppCompatActivity {

    /**
     * Holds the inflated subscription_base layout. Every method and network callback reads or
     * toggles views through it.
     */
    private SubscriptionBaseBinding binding;
    /**
     * Kept as a field so the verification success callback can dismiss the same sheet that
     * raiseDeletionRequest opened.
     */
    BottomSheetForDeleteAccountOtp bottomSheetForDeleteAccountOtp;
    /**
     * Kept as a field for the same reason: verifyOTPAndRecoverAccountRequest checks its visibility
     * and dismisses it.
     */
    BottomSheetForRecoverAccountOtp bottomSheetForRecoverAccountOtp;
    DeletionAccountPojo deletionAccountPojo;
    /**
     * Parsed once in onCreate and read afterwards by initView, setSubscriptionDetails and both OTP
     * flows. It is null when the stored preference holds no user JSON.
     */
    UserInfo userInfo;
    /**
     * Only one countdown lives at a time. startTimer cancels the old one before replacing it, and
     * onDestroy cancels it for good.
     */
    private CountDownTimer countDownTimer;


    /**
     * The base context is swapped for the one returned by LocaleUtils.applyLocale, so every
     * getString and layout lookup in this activity resolves through it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.applyLocale(newBase));
    }

    // Hide the soft keyboard on any touch
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a focused view owns a window token that the keyboard can be hidden from. The event
        // is still passed on below, so taps keep working normally.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; all later view access goes through binding
        // instead of findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.subscription_base);
        Gson gson = new Gson();
        // If the preference is missing, the empty-string default makes Gson yield null. initView
        // then fails on the null and finishes the activity, and setSubscriptionDetails falls into
        // its hide branch.
        userInfo = gson.fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this), UserInfo.class);
        // The steps run in a fixed order: animate, set initial visibility, wire listeners, fill
        // the subscription section, and only then start the status request. The loading layout set
        // in initView therefore stays up until the server answers.
        animateView();
        initView();
        initListeners();
        setSubscriptionDetails();


        getDeletionStatus();

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from firing getDeletionStatus against views of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    /**
     * Fills the gold layout only when the subscription status is ACTIVE. Any other status that is
     * not EXPIRED leaves the section visible but unfilled. A null user, a null subscription or
     * EXPIRED hides the subscription title, divider and layout.
     */
    public void setSubscriptionDetails() {
        if (userInfo != null && userInfo.getConsumerSubscription() != null
                && !userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {
            if (userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {
                try {
                    SubscriptionPackage subscriptionPackage = userInfo.getConsumerSubscription().getSubscriptionPackage();
                    binding.goldLayout.titleText.setText(subscriptionPackage.getTitle());
                    // The end time is rendered with the pattern "dd MMM yyyy 'at' hh:mm a", a
                    // 12-hour clock with an AM/PM marker.
                    String formattedDate = AppUtils.formatDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a");
                    binding.goldLayout.expiryText.setText("Expiring on : " + formattedDate);
                    binding.goldLayout.descriptionText.setText(subscriptionPackage.getDescription());
                    // The listed price is shown as "<currency symbol> <price>", and the base price
                    // on the next line uses the same form but gets a strikethrough.
                    binding.goldLayout.listedPriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getListedPrice());
                    binding.goldLayout.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + subscriptionPackage.getBasePrice());
                    binding.goldLayout.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    // This nested try keeps a failure while reading the category code from undoing
                    // the title, expiry and price text already set above.
                    try {
                        binding.goldLayout.basePriceCodeText.setVisibility(View.VISIBLE);
                        binding.goldLayout.listedPriceCodeText.setVisibility(View.VISIBLE);
                        binding.goldLayout.basePriceCodeText.setText("( " + subscriptionPackage.getCategory().getCode() + " )");
                        binding.goldLayout.listedPriceCodeText.setText("( " + subscriptionPackage.getCategory().getCode() + " )");
                        binding.goldLayout.basePriceCodeText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                binding.subscriptionLayout.setVisibility(View.GONE);
                binding.subscriptionTitle.setVisibility(View.GONE);
                binding.subscriptionDivider.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void animateView() {
        // Starts the content 300 px to the left of its place, then slides it back to 0 over 400 ms
        // after a 100 ms delay.
        binding.contentContainer.setTranslationX(-300);
        binding.contentContainer.animate().translationX(0).setDuration(400).setStartDelay(100).start();
    }

    /**
     * Asks the server for the current deletion request. A parsed response shows the status layout,
     * and a 400 error with code 101 shows the request form. Any other error that carries a network
     * response leaves the loading layout on screen. An error with no response, or any exception,
     * shows a toast and closes the activity.
     */
    private void getDeletionStatus() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiUrls.viewDeleteRequestUrl, response -> {
            try {
                Gson gson = new Gson();
                DeletionAccountPojo deletionAccountPojo = gson.fromJson(response, DeletionAccountPojo.class);
                // Minutes from now (in UTC) until the deletion date. A past date or a parse
                // failure gives zero or less, so no countdown starts, but the status layout is
                // still shown.
                long minDiff = differenceBetweenTwoDatesInMins(getCurrentDate(), deletionAccountPojo.getDeletionDate());
                if (minDiff > 0) {
                    startTimer(minDiff);
                }
                binding.loadingLayout.setVisibility(View.GONE);
                binding.deletionRequestLayout.setVisibility(View.GONE);
                binding.deletionStatusLayout.setVisibility(View.VISIBLE);
                // The statuses are matched ignoring case, so "CREATED" also shows PENDING. Any
                // unrecognised status is shown as the raw server value.
                if (deletionAccountPojo.getDeleteStatus().equalsIgnoreCase("created")) {
                    binding.deletionStatusText.setText("PENDING");
                } else if (deletionAccountPojo.getDeleteStatus().equalsIgnoreCase("ready_to_Delete")) {
                    binding.deletionStatusText.setText("Will be deleted soon");
                } else {
                    binding.deletionStatusText.setText(deletionAccountPojo.getDeleteStatus());
                }
            } catch (Exception e) {
                // An exception while parsing or binding the response, such as a null deletion date
                // or status, closes the screen after the toast.
                Toast.makeText(this, getString(R.string.unable_to_raise_your_request), Toast.LENGTH_SHORT).show();
                finish();
                e.printStackTrace();
            }
        }, error -> {
            try {
                if (error != null && error.networkResponse != null) {
                    // Only 400 responses are inspected. Other HTTP codes skip both branches, so
                    // the loading layout stays visible.
                    if (error.networkResponse.statusCode == 400) {
                        VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(error);
                        // Code 101: no deletion request has been raised yet
                        if (volleyErrorPojo != null && volleyErrorPojo.getCode() == 101) {
                            binding.loadingLayout.setVisibility(View.GONE);
                            binding.deletionRequestLayout.setVisibility(View.VISIBLE);
                            binding.deletionStatusLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // This branch handles an error with no network response, such as a timeout or
                    // a lost connection. The screen closes because no layout would ever replace
                    // the loading view.
                    Toast.makeText(this, getString(R.string.unable_to_raise_your_request), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.unable_to_raise_your_request), Toast.LENGTH_SHORT).show();
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // The authorization header is added only when both the token and its access token
                // exist. Otherwise the request goes out with no headers.
                if (OauthTokenHelper.getToken(DeleteAccountActivity.this) != null && OauthTokenHelper.getToken(DeleteAccountActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OauthTokenHelper.getToken(DeleteAccountActivity.this).getAccessToken());
                }
                return headers;
            }
        };
        // The shared retry policy is applied before queueing. The tag names this request in the
        // shared Volley queue.
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "GET_DELETION_STATUS");
    }


    private void initListeners() {

        // Validation runs first, so an invalid remark shows an inline error and sends nothing.
        binding.submitButton.setOnClickListener(v -> {

            if (isAllFieldValid()) {
                raiseDeletionRequest();

            }


        });

        binding.backButton.setOnClickListener(v -> finish());

        // Recovery needs no form input. It goes straight to requesting a cancellation OTP.
        binding.recoverAccountButton.setOnClickListener(v -> requestForCancelDeletionRequest());

        binding.contactEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears the inline error set by isAllFieldValid, so a stale message does
                // not stay on screen once the field is edited.
                binding.contactInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.emailInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.remarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.remarkInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void initView() {
        // Both content layouts start hidden behind the loading layout. getDeletionStatus later
        // decides which one appears.
        binding.deletionRequestLayout.setVisibility(View.GONE);
        binding.deletionStatusLayout.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        try {
            binding.fullNameText.setText(userInfo.getFullName());
            // The contact line falls back to the email when the contact is null or empty.
            if (userInfo.getContact() != null && !userInfo.getContact().equals("")) {
                binding.contactInfoText.setText(userInfo.getContact());
            } else {
                binding.contactInfoText.setText(userInfo.getEmail());
            }

            // An image id containing "http" is loaded as a full URL. Any other id, null included,
            // is appended to the media host URL.
            if (userInfo.getProfileImageId() != null && userInfo.getProfileImageId().contains("http")) {
                ImageLoader.with(this)
                        .load(userInfo.getProfileImageId())
                        .placeholder(R.drawable.profile_avatar_icon)
                        .circleCrop()
                        .into(binding.profileImage);
            } else {
                ImageLoader.with(this)
                        .load(ApiUrls.mediaFilesHostUrl + userInfo.getProfileImageId())
                        .placeholder(R.drawable.profile_avatar_icon)
                        .circleCrop()
                        .into(binding.profileImage);
            }

            // Both read-only fields start hidden. Each is shown, prefilled and disabled only when
            // that value exists; an empty email still counts as present, while an empty contact
            // does not.
            binding.contactInputLayout.setVisibility(View.GONE);
            binding.emailInputLayout.setVisibility(View.GONE);
            if (userInfo.getEmail() != null) {
                binding.emailEditText.setText(userInfo.getEmail());
                binding.emailEditText.setEnabled(false);
                binding.emailInputLayout.setVisibility(View.VISIBLE);
            }
            if (userInfo.getContact() != null && !userInfo.getContact().equals("")) {
                binding.contactEditText.setEnabled(false);
                binding.contactEditText.setText(userInfo.getContact());
                binding.contactInputLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure while reading userInfo, most directly a null user, ends the screen,
            // since the flows below need the user's details.
            Toast.makeText(this, "Unable to fetch User data, please try after some time.", Toast.LENGTH_SHORT).show();
            finish();
            e.printStackTrace();
        }

    }

    /**
     * Swaps the recover button for its progress bar while a request is in flight. Hidden and
     * disabled, the button cannot send a second OTP request.
     */
    private void toggleRecoveryBtn(boolean isEnabled) {
        if (isEnabled) {
            binding.recoverProgressBar.setVisibility(View.GONE);
            binding.recoverAccountButton.setVisibility(View.VISIBLE);
            binding.recoverAccountButton.setEnabled(true);
        } else {
            binding.recoverProgressBar.setVisibility(View.VISIBLE);
            binding.recoverAccountButton.setEnabled(false);
            binding.recoverAccountButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same swap for the submit button. raiseDeletionRequest turns it off before sending, and both
     * of its callbacks turn it back on.
     */
    private void toggleSubmitBtn(boolean isEnabled) {
        if (isEnabled) {
            binding.submitProgressBar.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitProgressBar.setVisibility(View.VISIBLE);
            binding.submitButton.setEnabled(false);
            binding.submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * The remark must be at least 15 characters: 14 fails and 15 passes, and spaces count.
     * Failures are collected in a list, and only its size decides the result.
     */
    private boolean isAllFieldValid() {

        ArrayList<String> listErrorMessage = new ArrayList<>();

        if (binding.remarkEditText.getText().toString().length() < 15) {
            binding.remarkInputLayout.setError(getString(R.string.update_profile_remark_length_text));
            listErrorMessage.add("Invalid details length");
        }

        return listErrorMessage.size() == 0;

    }

    private void raiseDeletionRequest() {
        toggleSubmitBtn(false);
        // The request body is {"remark": <text>}. The put call can throw only the checked
        // JSONException, which is caught so the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("remark", binding.remarkEditText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.deleteAccountRequestUrl, jsonObject, response -> {
            // The button comes back before the sheet opens, so a dismissed sheet leaves the form
            // usable again.
            toggleSubmitBtn(true);
            try {
                String emailToDelete;
                // The email is preferred when it is non-empty; otherwise the contact field text is
                // passed to the sheet instead.
                if (userInfo.getEmail() != null && !userInfo.getEmail().equalsIgnoreCase("")) {
                    emailToDelete = userInfo.getEmail();
                } else {
                    emailToDelete = Objects.requireNonNull(binding.contactEditText.getText()).toString();
                }


                // Only the verify callback acts: it forwards the entered OTP to
                // verifyOTPAndRaiseDeletionRequest. Cancelling does nothing, and the form stays as
                // it was.
                bottomSheetForDeleteAccountOtp = new BottomSheetForDeleteAccountOtp(emailToDelete, new BottomSheetForDeleteAccountOtp.OnOptionClick() {
                    @Override
                    public void verifyOTPRaiseDeletionRequest(String otpText) {
                        verifyOTPAndRaiseDeletionRequest(otpText);
                    }

                    @Override
                    public void OnCancelClick() {

                    }
                });
                bottomSheetForDeleteAccountOtp.show(getSupportFragmentManager(), "OTP_DIALOG");


            } catch (Exception e) {
                e.printStackTrace();
            }

        }, error -> {
            try {
                toggleSubmitBtn(true);
                if (error != null) {
                    try {
                        VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(error);

                        // A 429 carrying error code 117 gets the "try again later" message. If
                        // networkResponse is null, the exception is caught and the generic toast
                        // below is shown instead.
                        if (volleyErrorPojo != null && error.networkResponse.statusCode == 429 && volleyErrorPojo.getCode() == 117) {
                            Toast.makeText(this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Toast.makeText(this, getString(R.string.unable_to_raise_your_request), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(DeleteAccountActivity.this).getAccessToken());
                return headers;
            }
        };

        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "DELETE_ACCOUNT");


    }

    /**
     * Requests an OTP for cancelling the pending deletion. On success it opens the recovery sheet,
     * whose verify callback calls verifyOTPAndRecoverAccountRequest with the entered code.
     */
    private void requestForCancelDeletionRequest() {
        toggleRecoveryBtn(false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiUrls.requestCancellationOtpUrl, response -> {
            try {
                // The button is restored before the sheet opens. The catch below restores it
                // again, because an exception here could occur after or before this line.
                toggleRecoveryBtn(true);
                String emailToDelete;
                // The same destination rule as the deletion flow: a non-empty email wins,
                // otherwise the contact field text is used.
                if (userInfo.getEmail() != null && !userInfo.getEmail().equalsIgnoreCase("")) {
                    emailToDelete = userInfo.getEmail();
                } else {
                    emailToDelete = Objects.requireNonNull(binding.contactEditText.getText()).toString();
                }


                bottomSheetForRecoverAccountOtp = new BottomSheetForRecoverAccountOtp(emailToDelete, new BottomSheetForRecoverAccountOtp.OnOptionClick() {
                    @Override
                    public void verifyOTPRecoverAccountRequest(String otpText) {
                        verifyOTPAndRecoverAccountRequest(otpText);
                    }

                    @Override
                    public void OnCancelClick() {

                    }
                });
                bottomSheetForRecoverAccountOtp.show(getSupportFragmentManager(), "OTP_DIALOG");
            } catch (Exception e) {
                toggleRecoveryBtn(true);
                Toast.makeText(this, getString(R.string.unable_to_raise_your_request), Toast.LENGTH_SHORT).show();
                finish();
                e.printStackTrace();
            }
        }, error -> {
            toggleRecoveryBtn(true);


            if (error != null) {

                try {
                    VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(error);

                    // Rate limiting (HTTP 429 with code 117) returns early with its own message
                    // and keeps the activity open.
                    if (volleyErrorPojo != null && error.networkResponse.statusCode == 429 && volleyErrorPojo.getCode() == 117) {
                        Toast.makeText(this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // Only a missing error or response closes the screen. Other HTTP errors just
                // re-enable the button without a message.
                if (error == null || error.networkResponse == null) {
                    Toast.makeText(this, getString(R.string.unable_to_raise_your_request), Toast.LENGTH_SHORT).show();
                    finish();
                }


            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.unable_to_raise_your_request), Toast.LENGTH_SHORT).show();
                finish();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                if (OauthTokenHelper.getToken(DeleteAccountActivity.this) != null && OauthTokenHelper.getToken(DeleteAccountActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OauthTokenHelper.getToken(DeleteAccountActivity.this).getAccessToken());
                }
                return headers;
            }
        };
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "CANCEL_DELETION_REQUEST");

    }

    /**
     * The current time is formatted in UTC at minute precision, so seconds are dropped. It matches
     * the pattern differenceBetweenTwoDatesInMins parses.
     */
    private String getCurrentDate() {
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Returns olderDate minus recentDate in whole minutes; getDeletionStatus passes the deletion
     * date as olderDate. For example, 10:00 to 11:30 is 5,400,000 ms, which is 5,400 s and then 90
     * minutes. Division truncates toward zero. A parse failure returns 0.
     */
    private long differenceBetweenTwoDatesInMins(String recentDate, String olderDate) {
        long diffMinutes = 0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date1 = formatter.parse(recentDate);
            Date date2 = formatter.parse(olderDate);
            long diff = date2.getTime() - date1.getTime();
            long diffSeconds = diff / 1000;
            diffMinutes = diffSeconds / 60;
            Log.e("time", diffSeconds + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffMinutes;
    }

    /**
     * Despite its parameter name, this receives milliseconds, the millisUntilFinished value from
     * onTick. Example: 90,061,000 ms gives 1 day (86,400,000), then 3,661,000 ms left gives 1
     * hour, then 61,000 ms gives 1 minute. Days drive a three-part string, hours a two-part one,
     * and minutes alone a one-part one. Under one minute the result stays "NA".
     */
    private String differenceBetweenTwoDatesInDaysAndHours(long minDiff) {
        String result = "NA";
        try {
            long millSecondUntilFinish = minDiff;


            long diffDays = millSecondUntilFinish / 86400000;
            long diffHours = (millSecondUntilFinish % 86400000) / 3600000;
            long diffMins = (millSecondUntilFinish % 86400000) % 3600000 / 60000;
            if (diffDays > 0) {
                // Each count is followed by its localized unit string, with two spaces between
                // parts.
                result = String.format("%d" +
                                DeleteAccountActivity.this.getString(R.string.day) + "  %d" +
                                DeleteAccountActivity.this.getString(R.string.hour) + "  %d" +
                                DeleteAccountActivity.this.getString(R.string.minutes)
                        , diffDays,
                        diffHours,
                        diffMins);
            } else if (diffHours > 0) {
                result = String.format("%d" +
                                DeleteAccountActivity.this.getString(R.string.hours) + "  %d" +
                                DeleteAccountActivity.this.getString(R.string.mins)
                        , diffHours,
                        diffMins);
            } else if (diffMins > 0) {
                result = String.format("%d" +
                                DeleteAccountActivity.this.getString(R.string.mins)
                        , diffMins);
            }
        } catch (Exception e) {
            return "NA";

        }
        return result;
    }

    private void startTimer(long min) {
        // Converts minutes to milliseconds and ticks once a minute. For example, 90 minutes
        // becomes 5,400,000 ms, giving about 90 label updates.
        long millInFuture = min * 60 * 1000;
        long countDownInterval = 60 * 1000;
        // Cancelling first keeps two timers from updating the label, since onFinish can call
        // getDeletionStatus again and restart the countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.remainingTimeText.setText(differenceBetweenTwoDatesInDaysAndHours(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the status is fetched again, so the label reflects
                // whatever the server now reports.
                getDeletionStatus();
            }
        }.start();

    }


    /**
     * Sends the OTP as form parameter otpText. On success it dismisses the sheet and re-fetches
     * the status, which swaps the form for the status layout. Any error only shows the OTP error
     * toast and leaves the sheet open for another try.
     */
    private void verifyOTPAndRaiseDeletionRequest(String otpText) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.validateDeleteRequestUrl, response -> {
            try {
                if (bottomSheetForDeleteAccountOtp != null) {
                    bottomSheetForDeleteAccountOtp.dismiss();
                }
                getDeletionStatus();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }, error -> {
            Toast.makeText(this, getString(R.string.otp_error_msg1), Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                if (OauthTokenHelper.getToken(DeleteAccountActivity.this) != null && OauthTokenHelper.getToken(DeleteAccountActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OauthTokenHelper.getToken(DeleteAccountActivity.this).getAccessToken());
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // getParams feeds the form-encoded POST body of a StringRequest.
                params.put("otpText", otpText);
                return params;
            }

        }
                ;

        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "VERIFY_OTP_DELETION");

    }

    /**
     * The OTP is placed into the validateCancellationUrl template with String.format and sent as a
     * GET. On success the info dialog closes the activity when confirmed. Any error only shows the
     * OTP error toast and leaves the sheet open.
     */
    private void verifyOTPAndRecoverAccountRequest(String otpText) {
        String url = String.format(ApiUrls.validateCancellationUrl, otpText);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {
                // The sheet is dismissed only while it is visible, for example not after the user
                // has already closed it.
                if (bottomSheetForRecoverAccountOtp.isVisible()) {
                    bottomSheetForRecoverAccountOtp.dismiss();
                }
                InfoDialog infoDialog = new InfoDialog(this, new InfoDialog.InfoListener() {
                    @Override
                    public void OnYesClick() {
                        finish();
                    }
                });
                infoDialog.show();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }, error -> {
            Toast.makeText(this, getString(R.string.otp_error_msg1), Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                if (OauthTokenHelper.getToken(DeleteAccountActivity.this) != null && OauthTokenHelper.getToken(DeleteAccountActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OauthTokenHelper.getToken(DeleteAccountActivity.this).getAccessToken());
                }
                return headers;
            }


        }
                ;

        AppUtils.applyRetryPolicy(stringRequest);
        // Queued under the same tag string as the deletion OTP verification.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, "VERIFY_OTP_DELETION");

    }

}
