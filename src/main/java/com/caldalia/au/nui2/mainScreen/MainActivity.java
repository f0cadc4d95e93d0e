/*
 * Hosts the main screen: a bottom-navigation shell that swaps home, upcoming, download and reels
 * fragments into one holder, and slides that holder aside to reveal a side menu. onCreate runs
 * init, which styles the window, ties the header icon to the player's current-tab stream, routes
 * first launches to onboarding, handles incoming dynamic links and push extras, and selects the
 * home tab. Between onStart and onStop the activity listens on EventBus. An UpdateUserInfoEvent
 * triggers a Volley fetch of the user's details, and the result feeds Firebase user properties,
 * messaging topics and a profile map. openDrawer, closeDrawer and onBackPressed keep the
 * isDrawerOpen flag in step, and the notification prompt counts refusals in preferences to decide
 * whether to ask again.
 */
package com.caldalia.au.nui2.mainScreen;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.dialogs.ContinueBottomSheet;
import app.dialogs.SubUpgradeDialog;
import app.dialogs.UpgradeDialog;
import app.databinding.MainBaseBinding;
import network.ApiRequestBuilder;
import app.player.PlayerState;
import startup.AppStartup;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.RuntimePermission;
import com.github.florent37.runtimepermission.callbacks.PermissionListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.CloseSideMenuEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.RestartAppEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.OauthUtils.Token;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerSubscription;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import com.caldalia.au.nui2.LoginAndRegistration.LoginScreenNew.pojos.TokenNew;
import com.caldalia.au.nui2.appLockScreen.AppLockActivity;
import com.caldalia.au.nui2.commonUtils.commonPojos.CountryPojo;
import com.caldalia.au.nui2.downloadScreen.DownloadFragment;
import com.caldalia.au.nui2.downloadService.DownloadBackgroundService;
import com.caldalia.au.nui2.homeScreen.newHome.HomeNewFragment;
import com.caldalia.au.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import com.caldalia.au.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import com.caldalia.au.nui2.homeScreen.pojos.HomeScreenType;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.MediaMainType;
import com.caldalia.au.nui2.notification.NotificationActivity;
import com.caldalia.au.nui2.onBoardingScreen.OnBoardingScreensActivity;
import com.caldalia.au.nui2.onBoardingScreen.OnBoardingScreensData;
import com.caldalia.au.nui2.reelsScreen.ReelsFragment;
import com.caldalia.au.nui2.searchScreen.SearchActivity;
import com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.UpcomingFragmentNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate before init runs; every view access below, including the async
     * callbacks, goes through it.
     */
    private MainBaseBinding binding;
    public static int appBarHeight;
    private final List<HomeScreenType> homeScreenTypeList = new ArrayList<>();

    /**
     * True between openDrawer and closeDrawer. onBackPressed reads it so that Back first closes
     * the menu instead of leaving or switching tabs.
     */
    private boolean isDrawerOpen = false;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private int currentTabItemId;
    /**
     * Subscription to PlayerState's current-tab stream, made in init. It is kept so onDestroy can
     * dispose it and stop icon loads into a destroyed activity's views.
     */
    private io.reactivex.disposables.Disposable subscription;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. On RESULT_OK with data, the light-mode choice is stored and
     * applied as the app-wide night mode, then the activity is recreated so the new theme takes
     * effect. If the extra is missing or is not OnBoardingScreensData, the cast or the null
     * dereference lands in the catch, which recreates without changing the mode. Cancelled or
     * data-less results do nothing.
     */
    ActivityResultLauncher<Intent> onBoardingActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            (ActivityResult result) -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    OnBoardingScreensData onBoardingScreensData;
                    try {
                        onBoardingScreensData = (OnBoardingScreensData) result.getData().getSerializableExtra("USER_NAME");
                        AppUtils.setLightModeEnabled(this, onBoardingScreensData.isLightModeSelect());
                    } catch (Exception e) {
                        e.printStackTrace();
                        recreate();
                        return;
                    }
                    try {
                        // A separate try lets a failure here still reach recreate below; the
                        // stored flag was already saved above.
                        AppCompatDelegate.setDefaultNightMode(onBoardingScreensData.isLightModeSelect() ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
                    } catch (Exception ignore) {
                    }
                    recreate();
                }
            });


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the chosen locale before any resources are resolved, so
        // strings and layouts load in that language.
        super.attachBaseContext(LocaleUtils.applyLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which reads its views.
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.main_base);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        init();
        preLoadExitInterstitial();


        try {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions grant
            // notifications without a prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkAndAskForNotificationPermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (subscription != null)
                subscription.dispose();
        } catch (Exception ignore) {

        }
    }

    /**
     * Sticky, so an event posted while the activity was stopped is delivered on the next register
     * in onStart. User details are fetched only when a token is stored, because getUserInfo's
     * header dereferences it. Removing the sticky event afterwards stops it from firing again on
     * every later onStart. The platform property is set whether or not the user is signed in.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateUserInfoEvent updateUserInfoEvent) {

        if (OauthTokenHelper.getToken(this) != null) {
            getUserInfo();
        }

        if (updateUserInfoEvent != null)
            EventBus.getDefault().removeStickyEvent(updateUserInfoEvent);

        setPlatformPropertiesFirebase();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so the handlers here run only while the
        // activity is visible. Sticky events posted in the meantime wait until the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The sticky event is removed so that the recreated instance, which registers again in
     * onStart, does not receive it and recreate in a loop.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(RestartAppEvent event) {
        recreate();
        if (event != null)
            EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Non-sticky, so it is delivered only while the activity is registered; it closes the side
     * menu that the bottom bar's more item opens.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onMessage(CloseSideMenuEvent event) {
        if (event != null) {
            closeDrawer();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    private void preLoadExitInterstitial() {
    }

    /**
     * Paints both system bars white and, for light themes, switches their icons to dark so they
     * stay visible on the white bars.
     */
    public void configureWindow() {
        Window window = this.getWindow();
        // set the status bar color

        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.colorWhiteFFFFFF));
        // Bar colours set with setStatusBarColor and setNavigationBarColor only take effect when
        // the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setNavigationBarColor(this.getResources().getColor(R.color.colorWhiteFFFFFF));

        if (AppUtils.isLightTheme(this)) {
            // The light navigation-bar flag exists only from API 26, so older versions get just
            // the light status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called once from onCreate. The steps run in order, so the home fragment is placed and the
     * home tab selected before push extras are handled, and a page opened from those extras lands
     * on top of home.
     */
    private void init() {

        configureWindow();

        // Shows the launcher icon until the current-tab stream supplies a tab icon.
        Glide.with(this)
                .load(R.mipmap.ic_ai_launcher_foreground)
                .fitCenter()
                .into(binding.homeIcon);

        // Each current-tab emission swaps the header icon. A null pojo, or a null or empty icon
        // path, restores the launcher icon; otherwise the path is appended to mediaFilesUrl and
        // loaded, so a path of "icons/tab.png" loads mediaFilesUrl + "icons/tab.png". The empty
        // error consumer keeps RxJava from rethrowing a stream error as an unhandled error.
        subscription = PlayerState.getInstance()
                .getCurrentTab()
                .subscribe(iconPathPojo -> {
                    try {
                        if (iconPathPojo == null || iconPathPojo.getIconPath() == null || iconPathPojo.getIconPath()
                                .equalsIgnoreCase("")) {
                            Glide.with(this)
                                    .load(R.mipmap.ic_ai_launcher_foreground)
                                    .fitCenter()
                                    .into(binding.homeIcon);
                        } else {
                            Glide.with(this)
                                    .load(ApiUrls.mediaFilesUrl + iconPathPojo.getIconPath())
                                    .fitCenter()
                                    .into(binding.homeIcon);
                        }
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }, error -> {

                });


        // The lock screen is started on top while this activity keeps initialising underneath.
        if (AppUtils.isAppLockEnabled(this)) {
            Intent intent = new Intent(MainActivity.this, AppLockActivity.class);
            intent.putExtra(AppLockActivity.KEY_TYPE, AppLockActivity.UNLOCK);
            startActivity(intent);
        }

        // Remote config decides the more icon's visibility. With the flag off or an empty contact
        // number it is hidden. With a number and shouldFetchCurrentCountry true, the country
        // lookup decides. Otherwise the icon keeps the visibility it already had.
        if (mFirebaseRemoteConfig.getBoolean(ApiUrls.showWhatsappButtonKey)) {
            String whatsappNumber = mFirebaseRemoteConfig.getString(ApiUrls.whatsappNoTextKey);
            if (whatsappNumber == null || whatsappNumber.equalsIgnoreCase("")) {
                binding.moreIcon.setVisibility(View.GONE);
            } else if (AppUtils.shouldFetchCurrentCountry(this))
                //showWhatsAppBtn
                fetchCurrentCountryAndManipulateWhatsAppBtn();
        } else {
            binding.moreIcon.setVisibility(View.GONE);
        }

        // Any stored value other than the exact string "false" starts onboarding, including the
        // default "true" when nothing is stored; onBoardingActivityLauncher handles the result.
        if (!"false".equals(AppUtils.getPreference("IsFirstTimeLaunch", "true", this)))
            onBoardingActivityLauncher.launch(new Intent(this, OnBoardingScreensActivity.class));
        receiveInvite();
        setListeners();
        navigateToHomeScreen();
        // Marks the home item selected in the bottom bar to match the fragment just placed.
        binding.bottomNavigation.setSelectedItemId(R.id.home);
        AppStartup.run(this);


        try {
            // Starts the download service only when it is not already running. The catch covers
            // startService throwing, as it can when background starts are not allowed.
            if (!AppUtils.isServiceRunning(DownloadBackgroundService.class, getApplicationContext()))
                startService(new Intent(getApplicationContext(), DownloadBackgroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        handleFcmNavigationToOtherPages(getIntent());

    }

    /**
     * Looks up the caller's country from getMyIpUrl and uses it to decide the more icon. The icon
     * is hidden first, then shown for every outcome except a country slug equal to "india"
     * (ignoring case). A response that parses to null, or one with no slug, also shows it. A parse
     * failure throws after the hide and leaves the icon hidden. On a network error nothing
     * changes. The parsed country, even when null, is passed to AppUtils.saveCountry.
     */
    private void fetchCurrentCountryAndManipulateWhatsAppBtn() {
        final String url = ApiUrls.getMyIpUrl;
        StringRequest request = new StringRequest(StringRequest.Method.GET, url, response -> {
            try {
                binding.moreIcon.setVisibility(View.GONE);
                Gson gson = new Gson();
                CountryPojo countryPojo = gson.fromJson(response, CountryPojo.class);
                AppUtils.saveCountry(this, countryPojo);

                if (countryPojo != null) {
                    if (countryPojo.getCountrySlug() != null) {
                        if (!countryPojo.getCountrySlug()
                                .equalsIgnoreCase("india")) {
                            binding.moreIcon.setVisibility(View.VISIBLE);
                        }
                    } else
                        binding.moreIcon.setVisibility(View.VISIBLE);
                } else
                    binding.moreIcon.setVisibility(View.VISIBLE);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }, error -> {
        });

        AppUtils.applyRetryPolicy(request);
        // Queued on the shared Volley queue under the tag "getCurrentCountry".
        VolleySingleton.getInstance(this).addToRequestQueue(request, "getCurrentCountry");
    }

    /**
     * Resolves a Firebase Dynamic Link carried by the launch intent and routes on its query
     * parameters, checked in this order: titleYearSlug opens a media page, reelId is accepted with
     * no action, and vendor signs the user in. No link, a link with none of these parameters, or a
     * failed lookup does nothing.
     */
    private void receiveInvite() {
        try {
            FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                    .addOnSuccessListener(this, pendingDynamicLinkData -> {
                        if (pendingDynamicLinkData != null) {

                            if (pendingDynamicLinkData.getLink()
                                    .getQueryParameter("titleYearSlug") != null) {
                                //open video page

                                if (pendingDynamicLinkData.getLink()
                                        .getQueryParameter("mediaMainType") != null) {
                                    // A mediaMainType matching AUDIO by name, ignoring case, opens
                                    // ImliPlayerActivity. Any other type, or no type, falls
                                    // through to MediaLandingActivity below. Both screens get the
                                    // slug as TITLE_YEAR_SLUG and the same right-to-left
                                    // transition.
                                    if (pendingDynamicLinkData.getLink()
                                            .getQueryParameter("mediaMainType")
                                            .equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                                        Intent intent = new Intent(this, ImliPlayerActivity.class);
                                        intent.putExtra("TITLE_YEAR_SLUG", pendingDynamicLinkData.getLink()
                                                .getQueryParameter("titleYearSlug"));
                                        startActivity(intent);

                                        overridePendingTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left);
                                        return;
                                    }
                                }

                                Intent intent = new Intent(this, MediaLandingActivity.class);
                                intent.putExtra("TITLE_YEAR_SLUG", pendingDynamicLinkData.getLink()
                                        .getQueryParameter("titleYearSlug"));
                                startActivity(intent);

                                overridePendingTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left);
                                return;
                            } else if (pendingDynamicLinkData.getLink()
                                    .getQueryParameter("reelId") != null) {
                                return;
                            } else if (pendingDynamicLinkData.getLink()
                                    .getQueryParameter("vendor") != null) {
                                // Reads the vendor name plus the t, uid and fn parameters and
                                // passes them on as OTP text, mobile number and full name. Any of
                                // them is null when the link omits it.
                                String vendor = pendingDynamicLinkData.getLink()
                                        .getQueryParameter("vendor");
                                String otpText = pendingDynamicLinkData.getLink()
                                        .getQueryParameter("t");
                                String mobileText = pendingDynamicLinkData.getLink()
                                        .getQueryParameter("uid");
                                String fullName = pendingDynamicLinkData.getLink()
                                        .getQueryParameter("fn");

                                fetchVendorTokenAndSave(fullName, mobileText, otpText,
                                        vendor);

                            }
                        }
                    })
                    .addOnFailureListener(this, e -> {
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Exchanges deep-link vendor credentials for an OAuth token by POSTing them as JSON to
     * registerOtpDeepLinkUrl. fullname is sent only when non-empty; the other three keys are
     * always put, and Gson's default serialisation drops keys whose values are null. Example:
     * vendor "v", uid "u", t "o" and no fn give {"mobileNumber":"u","otpText":"o","vendor":"v"},
     * with HashMap key order free to vary.
     */
    private void fetchVendorTokenAndSave(String fullName, String mobileNumber, String otpText, String vendor) {

        Map<String, String> vendorHashMap = new HashMap<>();
        try {

            if (fullName != null && !fullName.equalsIgnoreCase("")) {
                vendorHashMap.put("fullname", fullName);
            }
            vendorHashMap.put("mobileNumber", mobileNumber);
            vendorHashMap.put("otpText", otpText);
            vendorHashMap.put("vendor", vendor);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        new ApiRequestBuilder<TokenNew>(this)
                .setUrl(ApiUrls.registerOtpDeepLinkUrl)
                .setMethod(StringRequest.Method.POST)
                .setResponseType(TokenNew.class)
                .setBody(new Gson().toJson(vendorHashMap))
                .onSuccess(s -> {
                    try {

                        // Maps the TokenNew response into the stored Token: expiry, token type,
                        // refresh token, access token. The token is saved before
                        // AppUtils.onSignedIn runs. Any exception in this block is swallowed, so a
                        // malformed response shows no toast.
                        Token token = new Token(s.getExpiresIn(),
                                s.getTokenType(),
                                s.getRefreshToken(),
                                s.getAccessToken()
                        );

                        OauthTokenHelper.saveToken(this, token);

                        Toast.makeText(this, "Success! Signed in via " + vendor, Toast.LENGTH_SHORT)
                                .show();

                        AppUtils.onSignedIn(this);


                    } catch (Exception ignore) {

                    }
                })
                .onError(error -> {
                    try {
                        // Any request failure only shows a toast naming the vendor; no token is
                        // saved.
                        Toast.makeText(this, "Error Login-in via " + vendor, Toast.LENGTH_SHORT)
                                .show();

                    } catch (Exception ignore) {

                    }
                })
                .execute();

    }

    /**
     * Fetches the signed-in user's details with a bearer token. On success it stores the raw JSON
     * under userDetailsHeader, then passes the parsed UserInfo, in order, to the Firebase
     * properties, the old-subscriber dialog and the profile map. If parsing yields null, the
     * getConsumerSubscription call throws and the remaining steps are skipped silently.
     */
    private void getUserInfo() {

        // A one-element array lets the anonymous request subclass and the listener lambdas share a
        // mutable status code. The parse hooks write it before Volley calls the listeners.
        final int[] statusCode = {0};
        JsonObjectRequest jsonArrayListener = new JsonObjectRequest(JsonObjectRequest.Method.GET,
                ApiUrls.myDetailsUrl,
                null,
                response -> {
                    try {
                        Gson gson = new Gson();
                        UserInfo myInfo = gson.fromJson(response.toString(), UserInfo.class);
                        AppUtils.savePreference(ApiUrls.userDetailsHeader, response.toString(), this);
                        setUserPropertiesFirebase(myInfo);
                        showSubscriptionUpgradeDialogToOldUser(myInfo.getConsumerSubscription());

                        updateProfileOnClevertap(myInfo);

                    } catch (Exception ignore) {
                    }
                },
                error -> {
                    // Only an HTTP 401 logs the user out; other failures are ignored.
                    if (statusCode[0] == 401) {
                        AppUtils.logout(this);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token is read at send time. onMessage calls getUserInfo only when a token
                // exists, because a null token would throw here.
                headers.put("authorization", "bearer " + OauthTokenHelper.getToken(MainActivity.this).getAccessToken());
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    // A failure without a networkResponse, such as a timeout or no connection,
                    // throws on this dereference and records 400 instead, which never triggers the
                    // logout.
                    statusCode[0] = volleyError.networkResponse.statusCode;
                } catch (Exception ignore) {
                    statusCode[0] = 400;
                }

                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                statusCode[0] = response.statusCode;
                return super.parseNetworkResponse(response);
            }
        };


        AppUtils.applyRetryPolicy(jsonArrayListener);
        VolleySingleton.getInstance(this)
                .addToRequestQueue(jsonArrayListener, "getUserInfo");

    }

    private void setListeners() {

        // The number is read from remote config at click time, not cached from init.
        binding.moreIcon.setOnClickListener(view -> AppUtils.openWhatsApp(this, mFirebaseRemoteConfig.getString(ApiUrls.whatsappNoTextKey)));

        binding.bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                try {
                    // Every bottom-bar selection first pushes a new HomeTabPojo into the
                    // current-tab stream that init observes for the header icon.
                    PlayerState.getInstance()
                            .setCurrentTab(new HomeTabPojo());
                } catch (Exception ignore) {
                }

                switch (item.getItemId()) {

                    case R.id.home:
                        navigateToHomeScreen();
                        break;

                    case R.id.comingSoon:
                        navigateToUpcomingMoviesScreen();
                        break;
                    case R.id.downloads:
                        navigateToDownloadScreen();
                        break;
                    // Returning false opens the side menu without marking more as selected, so the
                    // previous tab stays highlighted. The other cases return true, which marks the
                    // item selected. An id not listed changes no fragment but is still selected.
                    case R.id.more:
                        openDrawer();
                        return false;

                }
                return true;
            }
        });

        // Opens SearchActivity with a scale-up transition from this icon. It passes
        // HomeNewFragment's static currentCanvasCode when the home fragment is showing and
        // "DEFAULT" otherwise.
        binding.profileIcon.setOnClickListener(view -> {
            String canvasCode = "DEFAULT";
            try {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
                if (fragment instanceof HomeNewFragment)
                    canvasCode = HomeNewFragment.currentCanvasCode;
            } catch (Exception ignore) {
            }
            Log.e("asdasdasdasdasd", "" + canvasCode);
            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
            intent.putExtra("CANVAS_CODE", canvasCode);
            startActivity(intent,
                    ActivityOptionsCompat.makeScaleUpAnimation(binding.profileIcon, 0, 0, 0, 0)
                            .toBundle());
        });

        // Opens NotificationActivity with a scale-up transition from the search icon.
        binding.searchIcon.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, NotificationActivity.class),
                ActivityOptionsCompat.makeScaleUpAnimation(binding.searchIcon, 0, 0, 0, 0)
                        .toBundle()));

    }

    /**
     * Reveals the side menu by shrinking the fragment holder and both dividers to 90% and sliding
     * them left by AppUtils.getDrawerOffset over 300 ms, with the dividers delayed 50 and 100 ms.
     * Translation and scale are reset first so the holder starts from rest. isDrawerOpen is set
     * before animating, so Back during the animation already closes the menu.
     */
    private void openDrawer() {
        isDrawerOpen = true;
        binding.fragmentHolder.setTranslationX(0);
        binding.fragmentHolder.setScaleX(1f);
        binding.fragmentHolder.setScaleY(1f);

        binding.fragmentHolder.animate()
                .scaleX(0.9f)
                .scaleY(0.9f)
                .translationX(-AppUtils.getDrawerOffset(this))
                .setDuration(300)
                .start();

        binding.dividerBottom.animate()
                .scaleX(0.9f)
                .scaleY(0.9f)
                .translationX(-AppUtils.getDrawerOffset(this))
                .setDuration(300)
                .setStartDelay(50)
                .start();

        binding.dividerTop.animate()
                .scaleX(0.9f)
                .scaleY(0.9f)
                .translationX(-AppUtils.getDrawerOffset(this))
                .setDuration(300)
                .setStartDelay(100)
                .start();

        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
            // While reels are showing, PlayerState visibility is set false; closeDrawer sets it
            // true again.
            if (fragment instanceof ReelsFragment) {
                PlayerState.getInstance().setVisibility(false);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Reverses openDrawer back to scale 1 and zero translation, staggered in the opposite order:
     * top divider, bottom divider, then holder. It is also reached from CloseSideMenuEvent and
     * from onBackPressed.
     */
    private void closeDrawer() {
        isDrawerOpen = false;
        binding.dividerTop.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0)
                .setDuration(300)
                .setStartDelay(0)
                .start();

        binding.dividerBottom.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0)
                .setDuration(300)
                .setStartDelay(50)
                .start();

        binding.fragmentHolder.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0f)
                .setDuration(300)
                .setStartDelay(100)
                .start();

        try {
            // Asks PlayerState to stop on every close, whichever fragment is showing.
            PlayerState.getInstance().triggerStop();
        } catch (Exception ignore) {
        }

        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
            if (fragment instanceof ReelsFragment) {
                PlayerState.getInstance().setVisibility(true);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Replaces the holder's fragment with a new HomeNewFragment on each call, so the tab is
     * rebuilt rather than restored. While the launch intent still carries fromPush, the fragment
     * gets fromPush=true. Failures in the transaction are swallowed.
     */
    public void navigateToHomeScreen() {
        binding.rootLayout.setVisibility(View.VISIBLE);
        try {
            Fragment fragment = new HomeNewFragment();

            if (getIntent() != null && getIntent().getBooleanExtra("fromPush", false)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromPush", true);
                fragment.setArguments(bundle);
            }

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentHolder, fragment, "HomeNewFragment");
            ft.commit();
        } catch (Exception ignore) {

        }
    }

    /**
     * Restores rootLayout, which navigateToReelsScreen hides, then swaps in a new
     * UpcomingFragmentNew.
     */
    public void navigateToUpcomingMoviesScreen() {
        binding.rootLayout.setVisibility(View.VISIBLE);

        UpcomingFragmentNew upcomingFragmentNew = new UpcomingFragmentNew();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentHolder, upcomingFragmentNew, "UpcomingFragment");
        ft.commit();
    }

    /**
     * Same pattern as the upcoming tab, with a new DownloadFragment each time.
     */
    public void navigateToDownloadScreen() {
        binding.rootLayout.setVisibility(View.VISIBLE);
        DownloadFragment downloadFragment = new DownloadFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentHolder, downloadFragment, "DownloadFragment");
        ft.commit();
    }

    /**
     * Shows reels with rootLayout hidden; each other navigate method makes it visible again. The
     * reel id goes in as REEL_ID only when it is non-null and non-empty; otherwise the fragment
     * gets no arguments. The analytics event before it is best effort, and its failure does not
     * stop the navigation.
     */
    public void navigateToReelsScreen(String reelId) {

        try {
            binding.rootLayout.setVisibility(View.GONE);
            // CleverTap Event
            CleverTapEvent.builder(this)
                    .addSearchButtonClickEventProperty()
                    .build()
                    .triggerEvent();
        } catch (Exception ignore) {

        }

        Fragment fragment = new ReelsFragment();
        try {
            if (reelId != null && !reelId.equalsIgnoreCase("")) {
                Bundle bundle = new Bundle();
                bundle.putString("REEL_ID", reelId);
                fragment.setArguments(bundle);
            }
        } catch (Exception ignore) {

        }


        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentHolder, fragment, "ReelScreenFragment");
        ft.commit();
    }

    /**
     * Acts on push data in the launch intent. When fromPush is true, it reads the dataFromFCM map,
     * and a MEDIA_FCM_V2 type (ignoring case) with a non-empty mediaId opens MediaLandingActivity,
     * using mediaId as the slug. COMING_SOON_FCM and unknown types do nothing.
     */
    private void handleFcmNavigationToOtherPages(Intent intent) {

        if (intent != null) {
            if (intent.getBooleanExtra("fromPush", false)) {
                HashMap<String, String> dataFromFCM = (HashMap<String, String>) intent.getSerializableExtra("dataFromFCM");
                String type = dataFromFCM.get("type");
                if (type != null && type.equalsIgnoreCase("MEDIA_FCM_V2")) {

                    String mediaId = dataFromFCM.get("mediaId");
                    if (mediaId != null && mediaId.length() > 0) {
                        Intent intent2 = new Intent(MainActivity.this, MediaLandingActivity.class);
                        intent2.putExtra("TITLE_YEAR_SLUG", mediaId);
                        startActivity(intent2);

                        // Clearing the flag on the activity's own intent stops a recreate, which
                        // reuses that intent, from opening the page again, and stops
                        // navigateToHomeScreen from passing fromPush on.
                        getIntent().removeExtra("fromPush");
                        getIntent().removeExtra("type");
                    }

                } else if (type != null && type.equalsIgnoreCase("COMING_SOON_FCM")) {
                    // no action for coming-soon notifications
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        try {
            if (isDrawerOpen) {
                closeDrawer();
                return;
            }
        } catch (Exception ignore) {

        }


        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
        if (fragment instanceof HomeNewFragment) {
            showInterstitialAdIfAny();


            ContinueBottomSheet bottomSheetDialog = new ContinueBottomSheet();
            bottomSheetDialog.setListener(new ContinueBottomSheet.ContinueListener() {
                @Override
                public void onContinueClicked() {
                    MainActivity.this.finish();
                }
            });
            bottomSheetDialog.show(getSupportFragmentManager(), "Warning");
        } else {
            binding.bottomNavigation.setSelectedItemId(R.id.home);
            navigateToHomeScreen();
        }
    }

    /**
     * Ad display is best effort; any exception is dropped so Back still shows the confirmation.
     */
    private void showInterstitialAdIfAny() {
        try {
            AppUtils.showInterstitialAd(this);
        } catch (Exception e) {
        }
    }

    /**
     * Decides whether to show the notification prompt and tracks refusals in two preference
     * counters. It returns early when permission is already granted, when AppUtils disallows
     * asking, when NOTIFICATION_DENIED_TAP_COUNT is 2 or more, or when
     * NOTIFICATION_MAY_BE_LATER_TAP_COUNT is 4 or more. A counter that fails to parse is passed
     * over rather than blocking the prompt. Otherwise the prompt is marked shown and the dialog
     * opens.
     */
    private void checkAndAskForNotificationPermission() {

        if (AppUtils.isNotificationPermissionGranted(this)) {
            return;
        }

        if (!AppUtils.canAskNotificationPermission(this)) {
            return;
        }

        try {
            if (Integer.parseInt(AppUtils.getPreference("NOTIFICATION_DENIED_TAP_COUNT", "0", this)) >= 2) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (Integer.parseInt(AppUtils.getPreference("NOTIFICATION_MAY_BE_LATER_TAP_COUNT", "0", this)) >= 4) {
                return;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.markNotificationPromptShown(this);

        // Yes asks for POST_NOTIFICATIONS 100 ms later, on a Handler bound to the calling thread's
        // looper.
        final UpgradeDialog upgradeDialog = new UpgradeDialog(this, new UpgradeDialog.UpgradeListener() {
            @Override
            public void onYesClicked() {
                try {
                    new Handler().postDelayed(() -> {
                        RuntimePermission.askPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS)
                                .ask(new PermissionListener() {
                                    @Override
                                    public void onAccepted(PermissionResult permissionRequest, List<String> grantResults) {
                                    }

                                    @Override
                                    public void onDenied(PermissionResult permissionRequest, List<String> deniedPermissions, List<String> permanentDeniedPermissions) {
                                        // A plain denial counts only when the system would still
                                        // show a rationale, and it stores 1. The method then
                                        // returns without looking at permanent denials.
                                        if (!deniedPermissions.isEmpty()) {
                                            for (String permissionName : deniedPermissions) {
                                                if (!permissionName.toLowerCase()
                                                        .contains("POST_NOTIFICATIONS".toLowerCase())) {
                                                    continue;
                                                }

                                                try {
                                                    boolean shouldShowRequestPermissionRationale = MainActivity.this.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                                                    if (shouldShowRequestPermissionRationale) {
                                                        AppUtils.savePreference("NOTIFICATION_DENIED_TAP_COUNT", "1", MainActivity.this);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                break;


                                            }
                                            return;
                                        }

                                        // A permanent denial after an earlier plain one (count 1)
                                        // raises the count to 2, and from then on the early check
                                        // skips the prompt. Trace: deny once gives 1, deny with
                                        // don't-ask-again gives 2, and the next call returns
                                        // before the dialog. A permanent denial at count 0 leaves
                                        // it at 0.
                                        if (!permanentDeniedPermissions.isEmpty()) {
                                            for (String permissionName : permanentDeniedPermissions) {
                                                if (!permissionName.toLowerCase()
                                                        .contains("POST_NOTIFICATIONS".toLowerCase())) {
                                                    continue;
                                                }

                                                try {
                                                    int previousCount = Integer.parseInt(AppUtils.getPreference("NOTIFICATION_DENIED_TAP_COUNT", "0", MainActivity.this));
                                                    if (previousCount == 1) {
                                                        AppUtils.savePreference("NOTIFICATION_DENIED_TAP_COUNT", "2", MainActivity.this);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                break;


                                            }
                                        }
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
                    // Each later tap adds one, so the fourth tap (count 4) stops future prompts. A
                    // non-numeric stored value throws and leaves the count unchanged.
                    int count = Integer.parseInt(AppUtils.getPreference("NOTIFICATION_MAY_BE_LATER_TAP_COUNT", "0", MainActivity.this)) + 1;
                    AppUtils.savePreference("NOTIFICATION_MAY_BE_LATER_TAP_COUNT", count + "", MainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        upgradeDialog.show();

    }

    /**
     * Sets the Firebase Analytics user id and subscription properties, then subscribes the device
     * to the messaging topic for its state and unsubscribes it from the others listed in that
     * branch. EXPIRED and ACTIVE set subPackage to slug-price; a missing subscription sets
     * fresh-never-subscribed. Other statuses change nothing beyond the user id. Any exception,
     * such as an unparseable end date, stops the remaining calls and is printed.
     */
    private void setUserPropertiesFirebase(UserInfo user) {
        if (user == null) {
            return;
        }
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.setUserId(user.getId());
            ConsumerSubscription consumerSubscription = user.getConsumerSubscription();
            if (consumerSubscription != null) {

                SubscriptionPackage subscriptionPackage = consumerSubscription.getSubscriptionPackage();
                if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.EXPIRED) {
                    firebaseAnalytics.setUserProperty("subPackage", subscriptionPackage.getTitlePlatformSlug() + "-" + subscriptionPackage.getListedPrice());
                    // Expired users get the literal -888 as days instead of a count.
                    firebaseAnalytics.setUserProperty("days", -888 + "");
                    FirebaseMessaging.getInstance()
                            .subscribeToTopic("AndroidExpired_imli");
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("AndroidSubscribed_imli");
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("AndroidNeverSubscribed_imli");
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("AndroidTrialOver_imli");
                } else if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.ACTIVE) {
                    firebaseAnalytics.setUserProperty("subPackage", subscriptionPackage.getTitlePlatformSlug() + "-" + subscriptionPackage.getListedPrice());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    long endTime = sdf.parse(consumerSubscription.getSubscriptionEndDateTime())
                            .getTime();
                    long currentTime = System.currentTimeMillis();
                    // Whole days left, truncated toward zero by long division; the date is parsed
                    // in the device's default time zone. An end 3.5 days ahead gives 302,400,000 /
                    // 86,400,000 = 3. An end 12 hours ago gives 0, and one 36 hours ago gives -1.
                    long totalDays = (endTime - currentTime) / (24 * 60 * 60 * 1000);
                    firebaseAnalytics.setUserProperty("days", totalDays + "");

                    FirebaseMessaging.getInstance()
                            .subscribeToTopic("AndroidSubscribed_imli");
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("AndroidNeverSubscribed_imli");
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("AndroidExpired_imli");
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("AndroidTrialOver_imli");
                }
            } else {
                firebaseAnalytics.setUserProperty("subPackage", "fresh-never-subscribed");
                // A user with no subscription gets the literal -999 as days.
                firebaseAnalytics.setUserProperty("days", -999 + "");
                FirebaseMessaging.getInstance()
                        .subscribeToTopic("AndroidNeverSubscribed_imli");
                FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic("AndroidExpired_imli");
                FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic("AndroidSubscribed_imli");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the clientType user property to "android-cs". It runs on each UpdateUserInfoEvent,
     * signed in or not.
     */
    private void setPlatformPropertiesFirebase() {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.setUserProperty("clientType", "android-cs");
        } catch (Exception ignore) {

        }
    }

    /**
     * Shows SubUpgradeDialog to an ACTIVE subscriber whose subscription started before a fixed
     * cutoff, parsed from a literal in the same format. Statuses are compared by their toString.
     * The dialog is skipped only when IS_REQUIRED_TO_SHOW_SUB_UPGRADE_DIALOG reads NO (ignoring
     * case). This method never writes that preference, so the dialog appears on every qualifying
     * user-info load until something stores NO. A null status or an unparseable start date throws
     * into the catch and shows nothing.
     */
    private void showSubscriptionUpgradeDialogToOldUser(ConsumerSubscription consumerSubscription) {
        if (consumerSubscription == null) {
            return;
        }
        try {
            if (!consumerSubscription.getSubscriptionStatus()
                    .toString()
                    .equals(SubscriptionStatus.ACTIVE.toString())) {
                return;
            }

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date subscriptionStartDate = formatter.parse(consumerSubscription.getSubscriptionStartDateTime());
            Date breakDate = formatter.parse("2021-04-10 00:00");
            if (subscriptionStartDate != null && breakDate != null) {
                if (subscriptionStartDate.before(breakDate)) {
                    String alreadyShowOnce = AppUtils.getPreference("IS_REQUIRED_TO_SHOW_SUB_UPGRADE_DIALOG", "", this);
                    if (!alreadyShowOnce.equalsIgnoreCase("NO")) {
                        final SubUpgradeDialog subUpgradeDialog = new SubUpgradeDialog(this, R.style.AppTheme_Dialog);
                        subUpgradeDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a profile map from the user: name, id as Identity, Auth_Provider, and email and phone
     * only when non-empty. With no subscription it puts inactive, unpaid, 0 days and an empty last
     * subscription, then returns. EXPIRED puts inactive, paid and 0 days; ACTIVE puts active, paid
     * and the days left. Each date block has its own try, so a bad date drops only the date and
     * day entries.
     */
    private void updateProfileOnClevertap(UserInfo user) {
        if (user == null) {
            return;
        }
        try {
            Map<String, Object> clevertapProfileHashMap = new HashMap<>();
            clevertapProfileHashMap.put("Name", user.getFullName());
            clevertapProfileHashMap.put("Identity", user.getId());
            if (user.getEmail() != null && user.getEmail().length() > 0) {
                clevertapProfileHashMap.put("Email", user.getEmail());
            }
            if (user.getContact() != null && user.getContact().length() > 0) {
                String mobile;
                // A contact of exactly ten characters gets +91 prefixed, so "0123456789" becomes
                // "+910123456789"; any other length is kept as it is.
                if (user.getContact().length() == 10) {
                    mobile = "+91" + user.getContact();
                } else {
                    mobile = user.getContact();
                }
                clevertapProfileHashMap.put("Phone", mobile);
            }

            clevertapProfileHashMap.put("Auth_Provider", user.getAuthServiceProvider());


            ConsumerSubscription consumerSubscription = user.getConsumerSubscription();
            if (consumerSubscription == null) {
                clevertapProfileHashMap.put("SubscriptionActive", false);
                clevertapProfileHashMap.put("IsPaidUser", false);
                clevertapProfileHashMap.put("SubscriptionDaysLeft", 0);
                clevertapProfileHashMap.put("LastActiveSubscription", "");
                return;
            }

            SubscriptionPackage subscriptionPackage = consumerSubscription.getSubscriptionPackage();


            if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.EXPIRED) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date endDate = sdf.parse(consumerSubscription.getSubscriptionEndDateTime());
                    Date startDate = sdf.parse(consumerSubscription.getSubscriptionStartDateTime());
                    clevertapProfileHashMap.put("SubscriptionStartTime", startDate);
                    clevertapProfileHashMap.put("SubscriptionEndTime", endDate);
                } catch (Exception ignore) {

                }


                try {
                    clevertapProfileHashMap.put("SubscriptionActive", false);
                    clevertapProfileHashMap.put("IsPaidUser", true);
                    clevertapProfileHashMap.put("SubscriptionDaysLeft", 0);
                    // A null package throws only at this put. The three entries put before it are
                    // kept, because the catch is local.
                    clevertapProfileHashMap.put("LastActiveSubscription", subscriptionPackage.getTitlePlatformSlug() + "-" + subscriptionPackage.getListedPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.ACTIVE) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date endDate = sdf.parse(consumerSubscription.getSubscriptionEndDateTime());
                    Date startDate = sdf.parse(consumerSubscription.getSubscriptionStartDateTime());
                    long endTime = endDate.getTime();
                    long currentTime = System.currentTimeMillis();
                    // Same truncating day count as in setUserPropertiesFirebase, narrowed to int
                    // for the map.
                    long totalDays = (endTime - currentTime) / (24 * 60 * 60 * 1000);

                    clevertapProfileHashMap.put("SubscriptionStartTime", startDate);
                    clevertapProfileHashMap.put("SubscriptionEndTime", endDate);
                    clevertapProfileHashMap.put("SubscriptionDaysLeft", (int) totalDays);
                } catch (Exception ignore) {

                }

                try {
                    clevertapProfileHashMap.put("SubscriptionActive", true);
                    clevertapProfileHashMap.put("IsPaidUser", true);
                    clevertapProfileHashMap.put("LastActiveSubscription", subscriptionPackage.getTitlePlatformSlug() + "-" + subscriptionPackage.getListedPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
