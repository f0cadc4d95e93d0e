/*
 * Signs a user in through Google or Facebook, depending on the "mode" extra of the launching
 * intent, then exchanges the provider's email and user id for an OAuth token. The token request
 * runs on a background thread and reports back through EventBus: success loads the user's details,
 * failure registers the user and then tries the login again. Shared fields carry the mode, the
 * Google client and the Facebook callback manager between these steps. Each path ends with
 * finish(): a "Success" result under ApiUrls.lowThreshold or a "Failed" result under
 * ApiUrls.highThreshold.
 */
package com.caldalia.au.nui2.LoginAndRegistration.SocialLoginRegisterActivity;

import com.facebook.login.LoginManager;

import com.facebook.login.LoginResult;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.LoginFailedEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.LoginSuccessEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OAuth2Client;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.OauthUtils.Token;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;

import app.player.PlayerState;

import network.ApiRequestBuilder;

import toast.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Headless sign-in screen that a caller starts for a result and reads back through the "MESSAGE"
 * extra and result code.
 */
public class SocialLoginActivityReturnResult extends AppCompatActivity {

    /**
     * Built only in GOOGLE mode by initComponents, so it stays null for Facebook sign-ins.
     */
    GoogleApiClient googleApiClient;
    /**
     * Receives Facebook login results forwarded from onActivityResult for any request code other
     * than 9001.
     */
    CallbackManager callbackManager;

    /**
     * Set to 0 before each details request, then overwritten from Volley's parse hooks with the
     * HTTP status, or 400 when an error carries no network response.
     */
    int statusCode = 0;
    /**
     * Either "GOOGLE" or treated as Facebook; it picks the provider to sign in with, sign out of
     * and report to analytics.
     */
    String mode;


    /**
     * Taken from a layout inflated without a parent, so this button is never shown.
     */
    LoginButton fbLoginButton;
    View view;

    /**
     * Sends the partner registration request only when AppUtils reports stored account-creation
     * consent; a failure is only logged and does not change the result already set.
     */
    private void checkUlluAccountCreationConsentAndRegister() {
        if (AppUtils.hasAccountCreationConsent(this)) {
            new ApiRequestBuilder(this)
                    .setUrl(ApiUrls.partnerRegisterUrl)
                    .setMethod(0)
                    .setResponseType(Object.class)
                    .onSuccess((p) -> {
                        // The response body is not read; success only restarts the activity.
                        this.recreate();
                    })
                    .onError((e) -> {
                        try {
                            Log.e("PartnerRegistration","Inerror");
                        } catch (Exception ignore) {

                        }
                    })
                    .execute();
        }
    }

    /**
     * Starts the provider's sign-in UI; the answer comes back through onActivityResult and either
     * the Google branch or the Facebook callback.
     */
    private void connectTo(String which) {
        if (which.equals("GOOGLE")) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            // Request code 9001 is the value onActivityResult checks to tell a Google result from
            // a Facebook one.
            startActivityForResult(signInIntent, 9001);
        } else {
            // Every mode other than "GOOGLE" falls through to Facebook with email, birthday and
            // public profile read permissions.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "user_birthday", "public_profile"));
        }
    }

    /**
     * Fetches the signed-in user's profile with the newly saved token, stores it and closes the
     * screen with a success result.
     */
    private void getUserData() {
        statusCode = 0;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(JsonObjectRequest.Method.GET, ApiUrls.myDetailsUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // The provider session is dropped once the app has its own token, so the next
                    // sign-in shows the account picker again.
                    if (mode.equals("GOOGLE")) {
                        Auth.GoogleSignInApi.signOut(googleApiClient);
                        googleApiClient.clearDefaultAccountAndReconnect();
                    } else {
                        LoginManager.getInstance().logOut();
                    }

                    Gson gson = new Gson();
                    final UserInfo userInfo = gson.fromJson(response.toString(), UserInfo.class);
                    final String socialUserName = userInfo.getId().toLowerCase();

                    // The raw JSON is stored under the ApiUrls.userDetailsHeader key so other
                    // screens can read the profile without another request.
                    AppUtils.savePreference(ApiUrls.userDetailsHeader, response.toString(), SocialLoginActivityReturnResult.this); //Save the userDetails

                    Intent intent = new Intent();
                    intent.putExtra("MESSAGE", "Success");
                    // The caller sees "Success" with result code ApiUrls.lowThreshold; every
                    // failure path uses ApiUrls.highThreshold.
                    setResult(ApiUrls.lowThreshold, intent);
                    PlayerState.getInstance().setPlaying(true);
                    // Runs before finish() so the consent check and partner request are sent while
                    // the activity is still active.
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
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", "Failed");
                setResult(ApiUrls.highThreshold, intent);
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(getApplicationContext()).getAccessToken());
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    statusCode = volleyError.networkResponse.statusCode;
                    Log.e("ERROR STATUS", "" + statusCode);

                } catch (Exception e) {
                    statusCode = 400;
                }
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response parseNetworkResponse(NetworkResponse response) {
                int statusCode = response.statusCode;
                SocialLoginActivityReturnResult.this.statusCode = statusCode;
                return super.parseNetworkResponse(response);
            }
        };

        // Retry settings come from AppUtils before the request is queued.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "GET_PRODUCT_REVIEWS");
    }


    /**
     * Must run before connectTo, because it fills the mode field and, for Google, the API client
     * used to build the sign-in intent.
     */
    private void initComponents() {
        // The launching intent must carry a "mode" string extra; without extras or that key, the
        // equals call below throws.
        String mode = getIntent().getExtras().getString("mode");
        this.mode = mode;

        if (mode.equals("GOOGLE")) {
            // Asks Google for an ID token tied to the app's client id string plus the email
            // address, which are the values onActivityResult reads.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.google_client_id))
                    .requestEmail()
                    .build();
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            // connect() is asynchronous; the sign-in intent is built right after it in onCreate.
            googleApiClient.connect();
        }
    }

    /**
     * Reports a login to Firebase Analytics and to CleverTapEvent, each in its own try so a
     * failure in one does not stop the other.
     */
    private void logLoginSignupSuccessEvent(String loginProvider) {
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            bundle.putString(FirebaseAnalytics.Param.METHOD, loginProvider);
            // loginProvider is used as the Firebase method parameter, while the CleverTap event
            // reads the mode field directly.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            CleverTapEvent.builder(this)
                    .addLoginSuccessEventProperty(this.mode)
                    .build()
                    .triggerEvent();
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates an account for a social user whose token request failed, then retries the login on
     * success or ends with a failed result on error.
     */
    private void registerUserSocial(final String givenName, final String emailId, final String password, final String picUrl, final String accessToken) throws JSONException {

        UserInfo userInfo = new UserInfo();
        userInfo.setFullName(givenName);
        userInfo.setEmail(emailId);

        // The ID token is the provider token when present, otherwise the provider user id; e.g. a
        // Google account with a null ID token registers with its account id.
        if (accessToken != null && !accessToken.isEmpty())
            userInfo.setIdToken(accessToken);
        else
            userInfo.setIdToken(password);

        userInfo.setAuthServiceProvider(this.mode);
        userInfo.setProfileImageId(picUrl);
        Gson gson = new Gson();
        final String json = gson.toJson(userInfo);
        JSONObject userObject = new JSONObject(json);
        // Fills the register URL's placeholder with an empty string.
        final String attemptedUserName = String.format(ApiUrls.registerUrl, "");
        JsonObjectRequest req = new JsonObjectRequest(
                JsonObjectRequest.Method.POST, attemptedUserName,
                userObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Registration succeeded, so the same credentials are sent through the token flow
                // again, which posts a fresh success or failure event.
                loginAttempt(emailId, password, givenName, picUrl, accessToken);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // A missing response or any status other than 409 gets the generic "[err3]"
                    // message; only 409 moves on to read the error body.
                    if (error == null || error.networkResponse == null || error.networkResponse.statusCode != 409) { //If this error is not due to user exisitance
                        try {
                            CleverTapEvent.builder(SocialLoginActivityReturnResult.this)
                                    .addLoginFailedEventProperty(SocialLoginActivityReturnResult.this.mode,"Account already exists with another provider [err3]")
                                    .build()
                                    .triggerEvent();
                        } catch (Exception ignored) {
                        }
                        Toast.makeText(SocialLoginActivityReturnResult.this, "Account already exists with another provider [err3]", Toast.LENGTH_LONG).show();
                    } else if (error != null && error.networkResponse != null) { //else check if there are more error details
                        // The body bytes are decoded as UTF-8 and mapped onto VolleyErrorPojo to
                        // read the numeric error code.
                        byte[] errorResponse = error.networkResponse.data;
                        String jsonString = new String(errorResponse, "UTF-8");
                        Gson gson = new Gson();
                        VolleyErrorPojo jsonErrorResponse = gson.fromJson(jsonString, VolleyErrorPojo.class); //parse the error
                        if (jsonErrorResponse != null && jsonErrorResponse.getCode() != null) {
                            // Code 124 points the user to the Facebook button and code 125 to the
                            // Google button; any other code shows "[err1]", and a missing code
                            // shows "[err2]".
                            if (jsonErrorResponse.getCode() == 124) {
                                ToastUtils.showToast(SocialLoginActivityReturnResult.this, "Account already exists with FACEBOOK, Please try to login using Facebook Button");
                                try {
                                    CleverTapEvent.builder(SocialLoginActivityReturnResult.this)
                                            .addLoginFailedEventProperty(SocialLoginActivityReturnResult.this.mode,"Account already exists with FACEBOOK")
                                            .build()
                                            .triggerEvent();
                                } catch (Exception ignored) {
                                }
                            } else if (jsonErrorResponse.getCode() == 125) {
                                ToastUtils.showToast(SocialLoginActivityReturnResult.this, "Account already exists with GOOGLE, Please try to login using Google Button");
                                try {
                                    CleverTapEvent.builder(SocialLoginActivityReturnResult.this)
                                            .addLoginFailedEventProperty(SocialLoginActivityReturnResult.this.mode,"Account already exists with GOOGLE")
                                            .build()
                                            .triggerEvent();
                                } catch (Exception ignored) {
                                }
                            } else {
                                Toast.makeText(SocialLoginActivityReturnResult.this, "Account already exists with another provider [err1]", Toast.LENGTH_LONG).show();
                                try {
                                    CleverTapEvent.builder(SocialLoginActivityReturnResult.this)
                                            .addLoginFailedEventProperty(SocialLoginActivityReturnResult.this.mode,"Account already exists with another provider [err1]")
                                            .build()
                                            .triggerEvent();
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            Toast.makeText(SocialLoginActivityReturnResult.this, "Account already exists with another provider [err2]", Toast.LENGTH_LONG).show();
                            try {
                                CleverTapEvent.builder(SocialLoginActivityReturnResult.this)
                                        .addLoginFailedEventProperty(SocialLoginActivityReturnResult.this.mode,"Account already exists with another provider [err2]")
                                        .build()
                                        .triggerEvent();
                            } catch (Exception ignored) {
                            }
                        }

                    }
                    // Every registration error signs out of the provider and returns "Failed",
                    // whatever message was shown above.
                    if (mode.equals("GOOGLE")) {
                        Auth.GoogleSignInApi.signOut(googleApiClient);
                        googleApiClient.clearDefaultAccountAndReconnect();
                    } else {
                        LoginManager.getInstance().logOut();
                    }

                    Intent intent = new Intent();
                    intent.putExtra("MESSAGE", "Failed");
                    setResult(ApiUrls.highThreshold, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AppUtils.applyRetryPolicy(req);
        VolleySingleton.getInstance(this).addToRequestQueue(req, "REGISTER_SOIAL_USER");
    }

    /**
     * Fetches an OAuth token on a new thread and posts the outcome as an EventBus event that the
     * main-thread subscribers below handle.
     */
    public void loginAttempt(final String userName, final String password, final String givenName, final String picUrl, final String accessToken) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The username is the provider email and the password is the provider user id, so
                // the same account always maps to the same credentials.
                OAuth2Client oAuth2Client = new OAuth2Client(userName, password, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "https://api2.service.example/i");
                Token token = oAuth2Client.getAccessToken();
                // A null token is the only failure signal; it carries every credential in
                // LoginFailedEvent so registration can rebuild the account.
                if (token != null) {
                    OauthTokenHelper.saveToken(SocialLoginActivityReturnResult.this, token);
                    EventBus.getDefault().post(new LoginSuccessEvent("Success", token));
                    // Runs on this background thread after the success event is posted, using the
                    // activity's mode as the provider name.
                    logLoginSignupSuccessEvent(mode);
                } else {
                    LoginFailedEvent event = new LoginFailedEvent();
                    event.setEmailId(userName);
                    event.setPassword(password);
                    event.setGivenName(givenName);
                    event.setPicUrl(picUrl);
                    event.setAccessToken(accessToken);
                    EventBus.getDefault().post(event);
                }
            }
        }).start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A success with no account does nothing: no login is attempted and the activity stays
            // open.
            if (result.isSuccess()) {
                if (result.getSignInAccount() != null) {
                    GoogleSignInAccount googleSignInAccount = result.getSignInAccount();
                    final String userName = googleSignInAccount.getEmail();
                    final String password = googleSignInAccount.getId();
                    // The given name is used unless it is null, empty or the text "null" in any
                    // case; then the display name is used instead.
                    final String givenName = googleSignInAccount.getGivenName() != null && !googleSignInAccount.getGivenName().equalsIgnoreCase("null") && !googleSignInAccount.getGivenName().equalsIgnoreCase("") ?
                            googleSignInAccount.getGivenName() : googleSignInAccount.getDisplayName();
                    // String concatenation turns a missing photo URI into the text "null" rather
                    // than a null reference.
                    final String picUrl = "" + googleSignInAccount.getPhotoUrl();
                    final String accessToken = googleSignInAccount.getIdToken();
                    loginAttempt(userName, password, givenName, picUrl, accessToken);
                }
            } else {
                // The Google client is signed out only if it exists and is connected, so a failure
                // before connect() finished does not touch it.
                if (mode.equals("GOOGLE")) {
                    if (googleApiClient != null && googleApiClient.isConnected()) {
                        Auth.GoogleSignInApi.signOut(googleApiClient);
                        googleApiClient.clearDefaultAccountAndReconnect();
                    }
                } else {
                    LoginManager.getInstance().logOut();
                }

                Intent intent = new Intent();
                intent.putExtra("MESSAGE", "Failed");
                setResult(ApiUrls.highThreshold, intent);
                finish();
            }
        } else {
            // Facebook's LoginManager gets its result through this call; without it the registered
            // FacebookCallback would never fire.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login_return_result);
        // The Facebook SDK is initialised before the login button is inflated and before
        // LoginManager is used.
        FacebookSdk.sdkInitialize(getApplicationContext());
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.other_login_options, null, false);
        fbLoginButton = (LoginButton) view.findViewById(R.id.facebookLoginButton);
        callbackManager = CallbackManager.Factory.create();

        // Facebook success asks the Graph API for the user's fields; cancel and error both end
        // with a "Failed" result.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                try {
                                    String fbPicUrl = "";
                                    // A missing profile or a failing picture URI leaves the
                                    // picture URL empty instead of stopping the login.
                                    Profile profile = Profile.getCurrentProfile();
                                    if (profile != null) {
                                        try {
                                            fbPicUrl = profile.getProfilePictureUri(200, 200).toString();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    // getString throws when the user did not share email, id or
                                    // name, and that lands in the catch below as a failed sign-in.
                                    final String userName = object.getString("email");
                                    final String password = object.getString("id");
                                    final String givenName = object.getString("name");
                                    final String picUrl = fbPicUrl;
                                    final String accessToken = loginResult.getAccessToken().getToken();
                                    loginAttempt(userName, password, givenName, picUrl, accessToken);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Intent intent = new Intent();
                                    intent.putExtra("MESSAGE", "Failed");
                                    setResult(ApiUrls.highThreshold, intent);
                                    finish();
                                }

                            }
                        });
                Bundle parameters = new Bundle();
                // Only id, name and email are read back; gender and birthday are requested but not
                // used here.
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", "Failed");
                setResult(ApiUrls.highThreshold, intent);
                finish();
            }

            @Override
            public void onError(FacebookException e) {
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", "Failed");
                setResult(ApiUrls.highThreshold, intent);
                finish();
            }
        });
        // The mode field is set by initComponents, so connectTo must come after it.
        initComponents();
        connectTo(mode);
    }

    /**
     * Delivered on the main thread after loginAttempt saved the token, so the Volley request
     * starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        getUserData();
    }


    /**
     * Subscribers only receive events posted between onStart and onStop; events posted while the
     * activity is stopped are not delivered here.
     */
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


    /**
     * A failed token request leads to registration with the same values the failure event carried.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginFailedEvent event) throws JSONException {
        registerUserSocial(event.getGivenName(), event.getEmailId(), event.getPassword(), event.getPicUrl(), event.getAccessToken());
    }
}
