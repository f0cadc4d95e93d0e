/*
 * Runs Sign in with Apple inside a WebView and turns the outcome into an activity result for the
 * caller. startAppleSignInFlow loads the Apple authorize page. The WebViewClient watches
 * navigations for an auth query value, stores it as the OAuth token and posts a LoginSuccessEvent.
 * That event comes back to onMessage, because this activity is registered on EventBus between
 * onStart and onStop, and onMessage fetches the account details with the new token. A successful
 * fetch finishes with lowThreshold and MESSAGE "Success". A fetch error, an empty token or the
 * close icon finishes through returnAsFailed with highThreshold and "Failed".
 */
package com.caldalia.au.nui2.LoginAndRegistration.AppleSignin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.WebPageBaseBinding;
import app.player.PlayerState;

import network.ApiRequestBuilder;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.LoginSuccessEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.OauthUtils.Token;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.NUI.CommonPojos.UserInfo;

import wrapper.ContextWrapperUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AppleSignInActivity extends AppCompatActivity {

    WebPageBaseBinding binding;
    /**
     * Reset to 0 before each details request, then set from the raw response or error while Volley
     * parses it. It is 400 when the error has no network response, as for a timeout or no
     * connection.
     */
    private int statusCode = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ContextWrapperUtils.wrap(LocaleUtils.applyLocale(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558435);
        // init wires the close icon before the page starts loading, so the user can abandon the
        // flow with a Failed result while the Apple page is still loading.
        init();
        startAppleSignInFlow();
    }

    /**
     * Posted by this activity's own WebViewClient on the main thread, so with ThreadMode.MAIN it
     * runs directly inside that post call. It is delivered only while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent loginSuccessEvent) {
        //Get User Data
        getUserData();
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    private void init() {
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnAsFailed();
            }
        });
    }

    /**
     * Does nothing unless account-creation consent is recorded. The GET to partnerRegisterUrl only
     * logs on error, so a failed registration leaves the login result already set unchanged.
     */
    private void checkUlluAccountCreationConsentAndRegister() {
        if (AppUtils.hasAccountCreationConsent(this)) {
            new ApiRequestBuilder(this)
                    .setUrl(ApiUrls.partnerRegisterUrl)
                    .setMethod(Request.Method.GET)
                    .setResponseType(Object.class)
                    .onSuccess(response -> recreate())
                    .onError(error -> {
                        try {
                            Log.e("UlluRegistration", "Inerror");
                        } catch (Exception e) {
                            // Do Nothing
                        }
                    }).execute();
        }
    }

    /**
     * Builds the details request with the stored bearer token. On success it saves the data and
     * returns Success; on any Volley error, HTTP status errors included, it returns through
     * returnAsFailed.
     */
    private void getUserData() {
        statusCode = 0;
        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ApiUrls.myDetailsUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Any exception here, such as a body Gson cannot map or a null id, is only
                // printed: no result is set and the activity stays open.
                try {
                    UserInfo information = new Gson().fromJson(response.toString(), UserInfo.class);

                    String myWhoRelationFollowerId = information.getId().toLowerCase();

                    // Saves the unparsed JSON text, including fields UserInfo does not map, under
                    // the key ApiUrls.userDetailsHeader.
                    AppUtils.savePreference(ApiUrls.userDetailsHeader, response.toString(), AppleSignInActivity.this);

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("MESSAGE", "Success");
                    // LoginOrRegistrationActivityNew treats lowThreshold as success in
                    // onActivityResult; setResult has to come before finish for the caller to
                    // receive it.
                    setResult(ApiUrls.lowThreshold, returnIntent);

                    PlayerState.getInstance().setPlaying(true);
                    checkUlluAccountCreationConsentAndRegister();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("ERROR", error.toString());
                returnAsFailed();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Volley builds headers when it sends the request, so this reads back the token
                // that saveToken stored just before LoginSuccessEvent was posted.
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(AppleSignInActivity.this.getApplicationContext()).getAccessToken());
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    // networkResponse is null for failures that never got an HTTP reply; the
                    // resulting exception is caught and 400 is recorded.
                    statusCode = volleyError.networkResponse.statusCode;
                    Log.e("ERROR STATUS", "" + statusCode);
                } catch (Exception e) {
                    statusCode = 400;
                }


                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response parseNetworkResponse(NetworkResponse response) {
                statusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

        };

        AppUtils.applyRetryPolicy(request);

        //Adding request to the queue
        VolleySingleton.getInstance(AppleSignInActivity.this).addToRequestQueue(request, "getUserData");
    }

    /**
     * Fires CleverTap's login-failed event with "APPLE" and "NA" and ignores any analytics
     * exception, so the Failed result is always returned and the activity finishes.
     */
    private void returnAsFailed() {
        try {
            CleverTapEvent.builder(this)
                    .addLoginFailedEventProperty("APPLE", "NA")
                    .build().triggerEvent();
        } catch (Exception e) {

        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("MESSAGE", "Failed");
        setResult(ApiUrls.highThreshold, returnIntent);
        finish();
    }

    /**
     * Runs as soon as the token is captured, before user details arrive. It sends Firebase LOGIN
     * with method APPLE and a CleverTap success event, each in its own try so that neither can
     * stop the other or the sign-in.
     */
    private void logLoginSignupSuccessEvent() {

        try {
            Bundle params = new Bundle();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            params.putString("method", "APPLE");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            CleverTapEvent.builder(this)
                    .addLoginSuccessEventProperty("APPLE")
                    .build().triggerEvent();
        } catch (Exception e) {

        }
    }

    private void startAppleSignInFlow() {

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Only a URL containing "?auth=" in any letter case is consumed; others load
                // normally. The split is case-sensitive, so "?AUTH=x" matches the check but yields
                // one part and fails. For ".../done?auth=abc123" the token is "abc123". For
                // ".../done?auth=" the trailing empty string is dropped by split, leaving one
                // part, so the flow fails.
                if (url.toLowerCase().contains("?auth=".toLowerCase())) {
                    String partsOfAuth[] = url.split("auth=");
                    if (partsOfAuth.length > 1) {
                        final String token = partsOfAuth[1];
                        // The same string fills both token slots. It must be saved before the
                        // event is posted because getHeaders reads it back through
                        // OauthTokenHelper.
                        Token accessToken = new Token(31536000L, "bearer", token, token);
                        OauthTokenHelper.saveToken(AppleSignInActivity.this, accessToken);
                        // Delivered synchronously on the main thread, so getUserData has already
                        // queued its request before the success analytics run.
                        EventBus.getDefault().post(new LoginSuccessEvent("Success", accessToken));
                        logLoginSignupSuccessEvent();
                    } else {
                        returnAsFailed();
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The visibility checks make show and hide idempotent: the bar appears when a page
                // starts and hides when it finishes or fails.
                if (binding.progressBar.getVisibility() == View.VISIBLE) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                if (binding.progressBar.getVisibility() == View.VISIBLE) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (binding.progressBar.getVisibility() == View.GONE) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Requests code and id_token with name and email scopes through form_post. A fresh random
        // UUID is sent as state on each flow.
        String builtURL = "https://appleid.apple.com/auth/authorize?client_id=YOUR_APPLE_SERVICE_ID&redirect_uri=https%3A%2F%2Fapi.example%2Fi%2Fapi%2Fv1%2Fconsumer%2Fregister%2Fapple%2FAPP&response_type=code%20id_token&scope=name%20email&response_mode=form_post&state=" + UUID.randomUUID().toString();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.loadUrl(builtURL);
    }
}
