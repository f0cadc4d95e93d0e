package com.caldalia.au.CommonUtils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.caldalia.au.CommonUtils.EventBusEvents.RestartAppEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ActiveSubscriptionsItem;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ConsumerSubscription;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import com.caldalia.au.R;
import com.caldalia.au.nui2.commonUtils.commonPojos.CountryPojo;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import com.caldalia.au.nui2.searchScreen.pojos.ScreenName;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's shared helpers: request policy, the app's preferences, the signed-in user, title
 * entitlement rules, screen metrics, network state and small platform chores.
 */
public final class AppUtils {

    private AppUtils() {
    }

    // ---------------------------------------------------------------- requests

    /** Socket timeout of every request: 30 s, long enough for slow mobile networks. */
    public static final int REQUEST_TIMEOUT_MS = 30_000;
    /** No retries: a retried POST could place an order or a payment twice. */
    public static final int REQUEST_MAX_RETRIES = 0;

    /** Gives the request the app's one retry policy (30 s, no retry, Volley's default backoff 1.0). */
    public static void applyRetryPolicy(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, REQUEST_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /** The error body the backend sends (code and field), or null when there is none or it is not JSON. */
    public static VolleyErrorPojo parseVolleyError(VolleyError error) {
        if (error == null || error.networkResponse == null || error.networkResponse.data == null) {
            return null;
        }
        try {
            return new Gson().fromJson(new String(error.networkResponse.data, StandardCharsets.UTF_8),
                    VolleyErrorPojo.class);
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    /** The message in the error colour, for an input layout's error line. */
    public static SpannableString buildErrorSpannable(Context context, String message) {
        SpannableString text = new SpannableString(message == null ? "" : message);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.design_default_color_error)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    // ---------------------------------------------------------------- preferences

    /** The one preferences file of the app (the OAuth token and the language keep their own). */
    private static final String PREFS = "app_prefs";
    private static final String FAMILY_SAFE = "FAMILY_SAFE";
    private static final String LIGHT_MODE = "LIGHT_MODE";
    private static final String APP_LOCK_ENABLED = "APP_LOCK_ENABLED";
    private static final String APP_LOCK_PIN = "APP_LOCK_PIN";
    private static final String PARTNER_ACCOUNT_CONSENT = "PARTNER_ACCOUNT_CONSENT";
    private static final String SUBSCRIPTION_WARNING_SEEN = "subscription_warning_seen";
    private static final String COUNTRY_INFO = "COUNTRY_INFO";
    private static final String NOTIFICATION_PROMPT_SHOWN_AT = "NOTIFICATION_PROMPT_SHOWN_AT";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getPreference(String key, String defaultValue, Context context) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void savePreference(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Family-safe browsing; nothing in the app turns it on yet, so it reads false. */
    public static boolean isFamilySafe(Context context) {
        return prefs(context).getBoolean(FAMILY_SAFE, false);
    }

    /** isFamilySafe as the "true"/"false" text that URLs and request bodies carry. */
    public static String getFamilySafe(Context context) {
        return String.valueOf(isFamilySafe(context));
    }

    /** Light theme chosen on onboarding or in settings; the app is dark by default. */
    public static boolean isLightTheme(Context context) {
        return prefs(context).getBoolean(LIGHT_MODE, false);
    }

    public static void setLightModeEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(LIGHT_MODE, enabled).apply();
    }

    public static boolean isAppLockEnabled(Context context) {
        return prefs(context).getBoolean(APP_LOCK_ENABLED, false);
    }

    public static void setAppLockEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(APP_LOCK_ENABLED, enabled).apply();
    }

    /** The app-lock PIN, "" when none is set. */
    public static String getAppLockPin(Context context) {
        return prefs(context).getString(APP_LOCK_PIN, "");
    }

    public static void setAppLockPin(Context context, String pin) {
        prefs(context).edit().putString(APP_LOCK_PIN, pin).apply();
    }

    /**
     * Records the user's answer to "create a partner account?": true sends them to sign in, and
     * the sign-in screens then register the partner account (hasAccountCreationConsent).
     */
    public static void setRedirectAfterLogin(Context context, boolean consent) {
        prefs(context).edit().putBoolean(PARTNER_ACCOUNT_CONSENT, consent).apply();
    }

    /** Whether the user agreed to have a partner account created when they sign in. */
    public static boolean hasAccountCreationConsent(Context context) {
        return prefs(context).getBoolean(PARTNER_ACCOUNT_CONSENT, false);
    }

    public static void saveCountry(Context context, CountryPojo country) {
        prefs(context).edit().putString(COUNTRY_INFO, new Gson().toJson(country)).apply();
    }

    /** The country last reported by the backend's IP lookup, or null when none was saved. */
    public static CountryPojo getCountryInfo(Context context) {
        return fromJson(prefs(context).getString(COUNTRY_INFO, null), CountryPojo.class);
    }

    /** The country is fetched until one has been saved. */
    public static boolean shouldFetchCurrentCountry(Context context) {
        return getCountryInfo(context) == null;
    }

    /** Whether the subscription warning was marked as seen; nothing marks it yet, so it shows. */
    public static boolean hasSeenWarning(Context context) {
        return prefs(context).getBoolean(SUBSCRIPTION_WARNING_SEEN, false);
    }

    private static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    // ---------------------------------------------------------------- the signed-in user

    /** Signed in means an OAuth token is saved. */
    public static boolean isLoggedIn(Context context) {
        return OauthTokenHelper.getToken(context) != null;
    }

    /** The signed-in user's details saved under ApiUrls.userDetailsHeader, or null when none. */
    public static UserInfo getUserInfo(Context context) {
        return fromJson(getPreference(ApiUrls.userDetailsHeader, null, context), UserInfo.class);
    }

    /**
     * Forgets the token and the user's details, then has MainActivity start afresh (RestartAppEvent)
     * so that every screen shows the signed-out state. A 401 from the backend ends here too.
     */
    public static void logout(Context context) {
        OauthTokenHelper.clearToken(context);
        prefs(context).edit().remove(ApiUrls.userDetailsHeader).apply();
        EventBus.getDefault().postSticky(new RestartAppEvent());
    }

    /** After a new token is saved: MainActivity loads the user's details (UpdateUserInfoEvent). */
    public static void onSignedIn(Context context) {
        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());
    }

    /**
     * The saved user holds a subscription whose status is ACTIVE and whose end, when given, lies
     * ahead (the main consumerSubscription or any of activeSubscriptions).
     */
    public static boolean isSubscribed(Context context) {
        UserInfo user = getUserInfo(context);
        if (user == null) {
            return false;
        }
        if (isActive(user.getConsumerSubscription())) {
            return true;
        }
        if (user.getActiveSubscriptions() != null) {
            for (ActiveSubscriptionsItem item : user.getActiveSubscriptions()) {
                if (item != null && isActive(item.getSubscription())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isActive(ConsumerSubscription subscription) {
        if (subscription == null || subscription.getSubscriptionStatus() != SubscriptionStatus.ACTIVE) {
            return false;
        }
        Date end = parseDate(subscription.getSubscriptionEndDateTime());
        return end == null || end.getTime() > System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- titles

    /** The title names at least one subscription tier, so it needs a subscription (or a badge). */
    public static boolean hasPermittedTier(List<String> subscriptionTiersPermitted) {
        if (subscriptionTiersPermitted != null) {
            for (String tier : subscriptionTiersPermitted) {
                if (tier != null && !tier.trim().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The title names no subscription tier. */
    public static boolean isFree(List<String> subscriptionTiersPermitted) {
        return !hasPermittedTier(subscriptionTiersPermitted);
    }

    /**
     * The URL of the poster of that orientation ("LANDSCAPE", "PORTRAIT", "SQUARE", "MOVIE_TITLE"),
     * or null when the list has none. The lists hold mediaLandingScreen.pojos.Posters, or
     * ullu.homeScreen.pojos.Posters in the partner's continue-watching rows (two classes of one
     * shape, so one method takes both).
     */
    public static String getPosterUrl(List<?> posters, String type) {
        if (posters == null || type == null) {
            return null;
        }
        for (Object poster : posters) {
            String orientation;
            String fileId;
            if (poster instanceof com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters) {
                orientation = ((com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters) poster).getImageOrientation();
                fileId = ((com.caldalia.au.nui2.mediaLandingScreen.pojos.Posters) poster).getFileId();
            } else if (poster instanceof com.caldalia.au.nui2.ullu.homeScreen.pojos.Posters) {
                orientation = ((com.caldalia.au.nui2.ullu.homeScreen.pojos.Posters) poster).getImageOrientation();
                fileId = ((com.caldalia.au.nui2.ullu.homeScreen.pojos.Posters) poster).getFileId();
            } else {
                continue;
            }
            if (type.equalsIgnoreCase(orientation) && fileId != null && !fileId.isEmpty()) {
                return mediaFileUrl(fileId);
            }
        }
        return null;
    }

    /** A media-files id ("/images/x.png" or "x.png") as a URL on the media host. */
    private static String mediaFileUrl(String fileId) {
        if (fileId.startsWith("http://") || fileId.startsWith("https://")) {
            return fileId;
        }
        return fileId.startsWith("/") ? ApiUrls.mediaFilesHostUrl + fileId : ApiUrls.mediaFilesUrl + fileId;
    }

    /** The host that poster file ids of the search screen's section are appended to. */
    public static String getImageBaseUrl(String screenName) {
        return ScreenName.ULLU.name().equalsIgnoreCase(screenName)
                ? ApiUrls.partnerMediaFilesHostUrl : ApiUrls.mediaFilesHostUrl;
    }

    /** The search screens' placeholder for a poster of that ratio (the same in both sections). */
    public static int getPlaceholderRes(String screenName, String posterRatio) {
        return "PORTRAIT".equalsIgnoreCase(posterRatio) ? R.drawable.placeholder2 : R.drawable.landscape_placeholder;
    }

    /** The title's age rating ("16" for 16+), or -1 when the title gives none. */
    public static int getCensorAge(MediaDetailsResponse mediaDetails) {
        Integer rating = mediaDetails == null ? null : mediaDetails.getCensorRating();
        return rating == null || rating <= 0 ? -1 : rating;
    }

    // ---------------------------------------------------------------- text

    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm";

    /** A backend date-time ("2024-05-01 18:30", seconds or a 'T' allowed) or epoch millis, or null. */
    private static Date parseDate(String dateTime) {
        if (dateTime == null || dateTime.trim().isEmpty()) {
            return null;
        }
        String text = dateTime.trim();
        if (text.matches("\\d{10,}")) {
            return new Date(Long.parseLong(text));
        }
        return new SimpleDateFormat(SERVER_DATE_TIME, Locale.ENGLISH)
                .parse(text.replace('T', ' '), new ParsePosition(0));
    }

    /** The backend date-time in that pattern (e.g. "01 May 2024 at 06:30 PM"); unchanged when unreadable. */
    public static String formatDate(String dateTime, String pattern) {
        Date date = parseDate(dateTime);
        return date == null ? dateTime : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** At least 3 characters, letters (any script) and spaces only: "Ali" passes, "Al" and "Ali2" do not. */
    public static boolean isValidFullName(String fullName) {
        return fullName != null && fullName.trim().length() >= 3 && fullName.trim().matches("[\\p{L}\\p{M} ]+");
    }

    /** An Indian mobile number: 10 digits, the first 6 to 9 (e.g. 9876543210). */
    public static boolean isValidMobileNumber(String number) {
        return number != null && number.trim().matches("[6-9]\\d{9}");
    }

    /** Whether a user name is a 10-digit phone number rather than an email or other name. */
    public static boolean isMobileNumber(String userName) {
        return userName != null && userName.trim().matches("\\d{10}");
    }

    public static Uri toUri(String url) {
        return Uri.parse(url == null ? "" : url);
    }

    // ---------------------------------------------------------------- screen

    /** dp to px at the display's density. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The view's height, measured first when it has not been laid out yet. */
    public static int getViewHeight(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }

    /** How far the home content slides aside while the side drawer is open: 70% of the width. */
    public static int getDrawerOffset(Context context) {
        return Math.round(getScreenWidth(context) * 0.7f);
    }

    /** Draws the screen under a transparent status bar, with dark status icons in the light theme. */
    public static void applyWindowStyle(Window window, Activity activity) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightTheme(activity)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The cast button's icon, a fresh copy so that tinting it leaves other users alone. */
    public static Drawable getCastIcon(Context context) {
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_cast);
        return icon == null ? null : icon.mutate();
    }

    // ---------------------------------------------------------------- device and platform

    /** The platform name the backend knows this app by. */
    public static String getPlatform(Context context) {
        return "ANDROID_PLAY";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE", another transport's name (e.g. "ETHERNET"), or "NONE" when offline. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            default:
                return info.getTypeName().toUpperCase(Locale.ROOT);
        }
    }

    /** The output of `ping -c count host` ("" when ping cannot run); callers read its rtt line. */
    public static String pingHost(String host, String count) {
        try {
            Process process = new ProcessBuilder("ping", "-c", count, host).redirectErrorStream(true).start();
            String output;
            try (InputStream in = process.getInputStream()) {
                output = new String(readAll(in), StandardCharsets.UTF_8);
            }
            process.waitFor();
            return output;
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        }
    }

    public static byte[] readFileBytes(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file, e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Settings.Secure.ANDROID_ID, the id support requests carry. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The installed version code, -1 when the package cannot be read. */
    public static long getVersionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** Picture-in-picture is possible: Android 8+, the device has it, and the user allows it for the app. */
    public static boolean isPipEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    @SuppressWarnings("deprecation") // still returns the app's own services
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Adds FLAG_IMMUTABLE, which Android 12+ requires of every PendingIntent, from API 23 on. */
    public static int getPendingIntentFlags(int flags) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    public static boolean isNotificationPermissionGranted(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The runtime permission exists (Android 13+) and the prompt was not shown in the last 24 hours. */
    public static boolean canAskNotificationPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && System.currentTimeMillis() - prefs(context).getLong(NOTIFICATION_PROMPT_SHOWN_AT, 0)
                >= 24L * 60 * 60 * 1000;
    }

    public static void markNotificationPromptShown(Context context) {
        prefs(context).edit().putLong(NOTIFICATION_PROMPT_SHOWN_AT, System.currentTimeMillis()).apply();
    }

    // ---------------------------------------------------------------- leaving the app

    /** Opens the URL in whatever app handles it (a browser for http links). */
    public static void openUrl(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, toUri(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device opens it
        }
    }

    /** Opens a WhatsApp chat with the number (digits only, with country code) through wa.me. */
    public static void openWhatsApp(Context context, String number) {
        openUrl("https://wa.me/" + (number == null ? "" : number.replaceAll("[^0-9]", "")), context);
    }

    /** Ads are a stand-in here: no ad network is linked, so there is never an ad to show. */
    public static void showInterstitialAd(Activity activity) {
    }
}
