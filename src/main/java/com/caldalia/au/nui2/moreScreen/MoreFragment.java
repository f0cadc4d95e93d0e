/*
 * Fragment that shows the signed-in user's profile card or a sign-in entry, plus an information
 * header, and handles logout. onCreateView inflates the binding, pads the scroll container and
 * wires click listeners; onResume then calls updateView, which re-reads login state and the stored
 * user JSON each time and swaps which layouts are visible. Logout runs several independent side
 * steps before AppUtils.logout. Feedback from the rating dialog is posted with Volley to one of
 * two support endpoints, chosen by login state.
 */
package com.caldalia.au.nui2.moreScreen;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.nui2.LegalScreen.LegalDetailsViewActivity;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.appSettingScreen.AppSettingsActivity;
import com.caldalia.au.nui2.downloadService.DownloadBackgroundService;
import com.caldalia.au.nui2.downloadService.pojos.DownloadCancelRequestEvent;
import com.caldalia.au.nui2.liveMediaScreen.LiveMediaActivity;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.profileSettings.ProfileSettingsActivity;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import app.databinding.DetailScreenBinding2;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MoreFragment extends Fragment {

    /**
     * Refreshed from AppUtils.isLoggedIn on every updateView, so it reflects logins or logouts
     * made in other screens.
     */
    private boolean isLoggedIn;
    /**
     * Assigned in onCreateView; every view access goes through it, so it must exist before
     * onResume calls updateView.
     */
    private DetailScreenBinding2 binding;
    /**
     * Parsed from the stored user-details JSON in updateView; null when nothing is stored.
     */
    private UserInfo userInfo;


    private FirebaseRemoteConfig mFirebaseRemoteConfig;


    /**
     * Creates a new view on each call, so each header has its own instance; updateView adds one
     * after clearing infoLayout.
     */
    private TextView getHeader(String tag) {
        // Size 22 is in scaled pixels, which TextView.setTextSize(float) uses. Only the top
        // padding is set, 25 passed through AppUtils.dpToPx, to separate stacked headers.
        Typeface myTypeface = ResourcesCompat.getFont(requireContext(), R.font.worksans_medium);
        TextView textView = new TextView(requireContext());
        textView.setText(tag);
        textView.setTextSize(22);
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.more_text_color));
        textView.setTypeface(myTypeface);
        textView.setPadding(0, AppUtils.dpToPx(25), 0, 0);
        return textView;
    }

    private void init() {
        // The top padding of MainActivity.appBarHeight keeps content below the app bar. The bottom
        // padding of 90 passes through AppUtils.dpToPx.
        binding.scrollContainer.setPadding(0, MainActivity.appBarHeight, 0, AppUtils.dpToPx(90));
        // The same version literal is sent as "App Version" in sendFeedBackToServer, so the two
        // strings change together.
        binding.statusText.setText("v2.0.8");
    }

    /**
     * Each target is reachable only when updateView has made its layout visible: bottomLayout
     * (sign-in) when logged out, and topLayout (profile settings) and followButton (logout) when
     * logged in.
     */
    private void setListeners() {

        binding.bottomLayout.setOnClickListener(view -> {
            startActivity(new Intent(requireActivity(), LoginOrRegistrationActivityNew.class));
        });


        binding.followButton.setOnClickListener(view -> logoutUser());

        binding.topLayout.setOnClickListener(view -> {
            startActivity(new Intent(requireActivity(), ProfileSettingsActivity.class));
        });
    }

    private void animateView() {
    }

    /**
     * Each side step sits in its own try block, so a failure in closing picture-in-picture,
     * analytics or download cancelling does not stop the steps after it, and AppUtils.logout is
     * still reached.
     */
    private void logoutUser() {
        try {
            EventBus.getDefault().post(new ClosePIPEvent());
        } catch (Exception ignored) {
        }

        try {
            String json = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", requireContext());
            Gson gsonEmp = new Gson();
            UserInfo userInfo = gsonEmp.fromJson(json, UserInfo.class);
            // The logout analytics event carries the stored user's auth provider, or "NA" when no
            // stored user could be parsed.
            if (userInfo != null) {
                CleverTapEvent.builder(requireContext()).addLogoutEventProperty(userInfo.getAuthServiceProvider()).build().triggerEvent();
            } else {
                CleverTapEvent.builder(requireContext()).addLogoutEventProperty("NA").build().triggerEvent();
            }
        } catch (Exception ignored) {
        }

        try {
            if (AppUtils.isServiceRunning(DownloadBackgroundService.class, requireContext())) {
                // Posted sticky, so an EventBus subscriber that registers after this point still
                // receives the cancel request; it is sent only while the download service is
                // running.
                EventBus.getDefault().postSticky(new DownloadCancelRequestEvent(-1, "", true));
            }
        } catch (Exception ignored) {
        }
        AppUtils.logout(requireActivity());
    }

    private void navigateToLiveMediaScreen() {
        Intent in = new Intent(requireActivity(), LiveMediaActivity.class);
        startActivity(in);
    }

    private void navigateToPolicyScreen(String legalTypeIn) {
        Intent in = new Intent(requireActivity(), LegalDetailsViewActivity.class);
        // The legal document type travels to the next screen under the extra key "legalType".
        in.putExtra("legalType", legalTypeIn);
        startActivity(in);
    }

    public void navigateToAppSettingScreen() {
        Intent in = new Intent(requireActivity(), AppSettingsActivity.class);
        startActivity(in);
    }

    /**
     * Chooses the support endpoint by login state and builds one of two body shapes. For example,
     * with feedback "Great" and rating 4, the message becomes "Great<br /><br /> Rating given by
     * user  : 4/5".
     */
    private void sendFeedBackToServer(String feedBack, int ratingNum) {

        String postUrlString;
        UserInfo userInfoSupport = null;

        if (AppUtils.isLoggedIn(requireContext())) {
            postUrlString = ApiUrls.mailSupport2Url;
            String json = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", requireContext());
            Gson gsonEmp = new Gson();

            // The body shape built below depends on this being non-null, not on the login check
            // alone.
            userInfoSupport = gsonEmp.fromJson(json, UserInfo.class);
        } else {
            postUrlString = ApiUrls.mailSupport2UnloggedUrl;
        }

        HashMap<String, String> otherMapData = new HashMap<>();

        // Each put sits in one try block, so an exception leaves the map holding the entries added
        // before it and skips the rest.
        try {
            otherMapData.put("Make", Build.MANUFACTURER);
            otherMapData.put("Platform", "ANDROID");
            otherMapData.put("Device", Build.DEVICE);
            otherMapData.put("Model", Build.MODEL);
            otherMapData.put("App Version", "2.0.8");
            otherMapData.put("OS Version", Build.VERSION.SDK_INT + "");
            otherMapData.put("Parm 1", AppUtils.getDeviceId(requireContext()) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The device map is nested under "extraInfo" in both body shapes.
        JSONObject otherInfo = new JSONObject(otherMapData);

        JSONObject bodyObject = new JSONObject();

        try {
            if (userInfoSupport != null) {
                // A null or empty email is sent as an empty string, so the key is always present;
                // contactNumber below follows the same rule.
                if (userInfoSupport.getEmail() != null && !userInfoSupport.getEmail().equalsIgnoreCase("")) {
                    bodyObject.put("emailId", userInfoSupport.getEmail());
                } else {
                    bodyObject.put("emailId", "");
                }
                if (userInfoSupport.getContact() != null && !userInfoSupport.getContact().equalsIgnoreCase("")) {
                    bodyObject.put("contactNumber", userInfoSupport.getContact());
                } else {
                    bodyObject.put("contactNumber", "");
                }
                bodyObject.put("mailContent", feedBack + "<br /><br />" + " Rating given by user  : " + ratingNum + "/5");
                // The subject is the username followed by "_RatingFeedback".
                bodyObject.put("subject", userInfoSupport.getUsername() + "_RatingFeedback");
                bodyObject.put("extraInfo", otherInfo);
            } else {
                // The logged-out body uses different keys (problemDescription and problemTitle)
                // for the same feedback text.
                bodyObject.put("emailId", "");
                bodyObject.put("contactNumber", "");
                bodyObject.put("detailsOfConsumer", "NO DATA FOUND");
                bodyObject.put("problemDescription", feedBack + "<br /><br />" + " Rating given by user  : " + ratingNum + "/5");
                bodyObject.put("problemTitle", "Anonymous_RatingFeedback");
                bodyObject.put("extraInfo", otherInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, postUrlString, bodyObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The server reply is only logged; nothing on screen depends on it.
                        Log.e("TAG", response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // networkResponse is null when no response arrived, as after a timeout or with no
                // connection; the catch absorbs the resulting exception.
                try {
                    Log.e("Tag", new String(error.networkResponse.data, StandardCharsets.UTF_8));
                } catch (Exception e) {

                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Login state is checked again when the request is sent. A logged-in request
                // carries a bearer access token; otherwise Volley's default headers are used.
                if (AppUtils.isLoggedIn(requireContext())) {
                    Map<String, String> params = new HashMap<>();
                    params.put("authorization", "bearer " + OauthTokenHelper.getToken(requireContext()).getAccessToken());
                    return params;
                } else {
                    return super.getHeaders();
                }
            }
        };

        // Retry behaviour comes from AppUtils.applyRetryPolicy; the request is queued under the
        // tag "support_feedback".
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(jsonObjectRequest, "support_feedback");
    }

    /**
     * On form submit the user is thanked and the feedback is sent. The star rating is truncated to
     * an int, so 3.5 stars is sent as 3. Exceptions are swallowed, so a fragment that is no longer
     * attached (requireContext throws) cannot crash the app.
     */
    private void showRatingDialog() {
        RatingDialog.Builder ratingDialog = new RatingDialog.Builder(requireContext())
                .session(3)
                .threshold(4)
                .ratingBarColor(R.color.rating_bar_color)
                .playstoreUrl(Uri.parse("market://details?id=" + requireActivity().getPackageName()).toString()).onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedBack, float ratingStar) {
                        try {
                            Toast.makeText(requireContext(), getString(R.string.thank_you_for_feedback), Toast.LENGTH_SHORT).show();
                            sendFeedBackToServer(feedBack, (int) ratingStar);
                        } catch (Exception ignored) {
                        }
                    }
                });
        Dialog dialog = ratingDialog.build();
        dialog.show();
    }

    private void updateView() {
        // Clearing first stops the header added below from piling up on each resume.
        binding.infoLayout.removeAllViews();
        isLoggedIn = AppUtils.isLoggedIn(requireContext());
        String json = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", requireContext());
        Gson gsonEmp = new Gson();
        userInfo = gsonEmp.fromJson(json, UserInfo.class);

        if (isLoggedIn) {
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.followButton.setVisibility(View.VISIBLE);

            // When logged in but no stored user is found, the name, bio and avatar keep whatever
            // they showed before.
            if (userInfo != null) {
                binding.nameText.setText(userInfo.getFullName());
                binding.bioText.setText(userInfo.getUsername());
                if (userInfo.getProfileImageId() != null && !userInfo.getProfileImageId().equalsIgnoreCase("")) {
                    // An image id without "http" is treated as a path on mediaFilesHostUrl, so
                    // "abc.jpg" loads mediaFilesHostUrl + "abc.jpg"; otherwise the id is used as a
                    // full URL. Either way it is cropped to a circle.
                    if (!userInfo.getProfileImageId().contains("http")) {
                        Glide.with(requireContext()).load(ApiUrls.mediaFilesHostUrl + userInfo.getProfileImageId()).placeholder(R.drawable.default_user_image).transform(new CircleCrop()).into(binding.profileAvatar);
                    } else {
                        Glide.with(requireContext()).load(userInfo.getProfileImageId()).placeholder(R.drawable.default_user_image).transform(new CircleCrop()).into(binding.profileAvatar);
                    }
                }
            }
        } else {
            binding.topLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.followButton.setVisibility(View.GONE);
        }

        binding.infoLayout.addView(getHeader(getString(R.string.information_text)));

        // On every resume, infoLayout slides up from 300 px below and profileCard slides down from
        // 300 px above, each over 300 ms.
        binding.infoLayout.setTranslationY(300);
        binding.infoLayout.animate().translationY(0).setDuration(300).start();

        binding.profileCard.setTranslationY(-300);
        binding.profileCard.animate().translationY(0).setDuration(300).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.detail_screen2, container, false);
        // init RemoteConfig
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        init();
        setListeners();
        animateView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is refreshed on each return to this screen, not only on creation, so state
        // changed elsewhere shows up.
        updateView();
    }
}
