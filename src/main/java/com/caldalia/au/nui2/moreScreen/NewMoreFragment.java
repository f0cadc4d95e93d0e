/*
 * Builds a menu screen inside a fragment. onCreateView inflates the layout, subscribes to two
 * PlayerState streams, wires fixed click handlers and calls updateView, which empties six section
 * containers and refills them with MoreMenuOption rows, some shown only when Firebase Remote
 * Config flags allow. onResume fetches the user's details over Volley, caches the raw JSON in
 * preferences and fills in the name, username and avatar. The rate-the-app row opens a rating
 * dialog, and a submitted form posts feedback plus device details to one of two support URLs,
 * chosen by login state. The remote config field must be set before updateView first runs, and
 * onDestroy disposes both subscriptions.
 */
package com.caldalia.au.nui2.moreScreen;
import org.greenrobot.eventbus.EventBus;

import app.player.PlayerState;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.dialogs.LogoutConfirmDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.AuthUtils;
import com.caldalia.au.CommonUtils.EventBusEvents.CloseSideMenuEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.nui2.LegalScreen.Domains.LegalTypesEnum;
import com.caldalia.au.nui2.LegalScreen.LegalDetailsViewActivity;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.appSettingScreen.AppSettingsActivity;
import com.caldalia.au.nui2.downloadService.DownloadBackgroundService;
import com.caldalia.au.nui2.downloadService.pojos.DownloadCancelRequestEvent;
import com.caldalia.au.nui2.profileSettings.ProfileSettingsActivity;
import com.caldalia.au.nui2.speedTestScreen.ui.SpeedTestActivity;
import com.caldalia.au.nui2.subscriptionScreen.NewSubscriptionActivity;
import com.caldalia.au.nui2.supportScreen.SupportScreenNewActivity;
import com.caldalia.au.nui2.ullu.UlluActivity;
import com.caldalia.au.nui2.watchHistory.WatchHistoryActivity;
import com.caldalia.au.nui2.watchLaterList.WatchLaterListActivity;

import app.databinding.ProfileBinding;

import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewMoreFragment extends Fragment {
  /**
   * Data-binding handle for the inflated layout, assigned in onCreateView; every method that
   * touches views relies on it, so none of them may run before inflation.
   */
  private ProfileBinding binding;
  /**
   * Kept only so onDestroy can dispose them; both are assigned in init.
   */
  private Disposable loginStatusSubscription, scrollSubscription;
/**
 * Assigned in onCreateView before the first updateView call, which reads its flags and strings to
 * decide which rows exist.
 */
private FirebaseRemoteConfig mFirebaseRemoteConfig;



  /**
   * Called once from onCreateView, ahead of setListeners and the first updateView, to hook the
   * screen to player state and set the fixed label.
   */
  private void init() {

    // Rebuild the menu and scroll back to top on each event
    loginStatusSubscription = PlayerState.getInstance().getPlaying().subscribe(state -> {
      try{
        updateView();

      }catch (Exception e){

      }

      try {

        // Kept in its own try so that a failure inside updateView does not also cancel the scroll.
        binding.scrollContainer.smoothScrollTo(0,0);
      }catch(Exception e){

      }
    }, error -> {

    });

    // Only scroll back to top
    scrollSubscription = PlayerState.getInstance().getStop().subscribe(state -> {

     // As above, the emitted value is ignored; unlike the other handler, a failure here is
     // printed.
     try
      {
        binding.scrollContainer.smoothScrollTo(0,0);

      } catch(Exception e) {
      e.printStackTrace();
      }

    }, error -> {

    });


    try
    {
      // Fixed text; the feedback payload in sendFeedBackToServer carries the same literal as its
      // App Version entry.
      binding.countLabelFour.setText("v2.0.8");
    } catch(Exception e) {

    }


  }

/**
 * Authenticated GET for the current user's details. On success the raw JSON is saved under the
 * userDetailsHeader preference key, which sendFeedBackToServer later parses back into a UserInfo,
 * and the header views are refreshed.
 */
private void getUserInfo(){
  JsonObjectRequest jsonObjectRequest
          = new JsonObjectRequest(
          Request.Method.GET, ApiUrls.myDetailsUrl, null,
          new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
              try {
                // Parsing happens before saving, so if Gson throws, nothing is stored and the
                // views stay as they were.
                UserInfo userInfo = new Gson().fromJson(response.toString(),UserInfo.class);
                // requireContext throws if the fragment is detached by the time the response
                // arrives; the surrounding catch absorbs that as well.
                AppUtils.savePreference(ApiUrls.userDetailsHeader,response.toString(),requireContext());
                updateUserInfoView(userInfo);
              }catch (Exception e){

              }

            }
          },
          new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
          }) {
        // Volley calls this when it sends the request. The bearer header is added only when a
        // stored token with a non-null access token exists; otherwise the request goes out with no
        // headers.
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

          Map<String, String> headers = new HashMap<>();
          if(OauthTokenHelper.getToken(requireContext())!=null && OauthTokenHelper.getToken(requireContext()).getAccessToken()!=null) {
            headers.put("authorization", "bearer " + OauthTokenHelper.getToken(requireContext()).getAccessToken());
          }
          return headers;
        }
      };
  // The retry policy is applied before queueing so the request carries it when sent; the request
  // is tagged getUserInfo in the shared queue.
  AppUtils.applyRetryPolicy(jsonObjectRequest);
  VolleySingleton.getInstance(requireContext()).addToRequestQueue(jsonObjectRequest,"getUserInfo");
}


  /**
   * A null argument leaves every view untouched. Text and image sit in separate try blocks, so a
   * failure setting the names does not skip the avatar.
   */
  private void updateUserInfoView(UserInfo userInfo){

    if(userInfo==null)
      return;
    try{
      binding.displayName.setText(userInfo.getFullName());
      binding.countLabelThree.setText(userInfo.getUsername());
    }catch (Exception e){

    }

    try {
      // A null or empty id skips loading and keeps whatever the layout shows. An id containing
      // http is loaded as given; any other is appended to mediaFilesHostUrl, so an id
      // avatars/7.png loads mediaFilesHostUrl followed by avatars/7.png.
      if (userInfo.getProfileImageId() != null && !userInfo.getProfileImageId().equalsIgnoreCase("")) {
        if(userInfo.getProfileImageId().contains("http")){
          Glide.with(requireContext()).load(userInfo.getProfileImageId())
                  .placeholder(R.drawable.caldalia_profile_updated_two).into(binding.avatarTwo);

        }else {
          Glide.with(requireContext()).load(ApiUrls.mediaFilesHostUrl + userInfo.getProfileImageId())
                  .placeholder(R.drawable.caldalia_profile_updated_two).into(binding.avatarTwo);
        }
      }
    }catch (Exception e){

    }

  }

  /**
   * Rebuilds every menu row from scratch. It runs once at creation and again on each getPlaying
   * emission, so login-dependent parts such as the button swap below are re-evaluated each time.
   */
  private void updateView() {

    try {
      // Shows the cached details straight away, before getUserInfo's network reply can replace
      // them.
      updateUserInfoView(AppUtils.getUserInfo(requireContext()));
    }catch (Exception e){

    }

    // With a stored token the follow button is hidden and the action row shown; without one, the
    // reverse.
    if (AuthUtils.hasAuthToken(requireContext())) {
      binding.followButton.setVisibility(View.GONE);
      binding.actionRow.setVisibility(View.VISIBLE);
    } else {
      binding.followButton.setVisibility(View.VISIBLE);
      binding.actionRow.setVisibility(View.GONE);
    }

    // Each builder below is handed one of these containers, so clearing them first keeps repeated
    // calls from stacking duplicate rows.
    binding.sectionFour.removeAllViews();
    binding.sectionSeven.removeAllViews();
    binding.sectionOne.removeAllViews();
    binding.sectionTwo.removeAllViews();
    binding.sectionFive.removeAllViews();
    binding.sectionThree.removeAllViews();

    // This row exists only while the showPartnerInSideMenuKey remote flag is true.
    if(mFirebaseRemoteConfig.getBoolean(ApiUrls.showPartnerInSideMenuKey)){
      MoreMenuOption ullu = new MoreMenuOption.Builder(requireContext(), binding.sectionFour)
              .setTitle("Ullu")
              .setIcon(R.drawable.ullu_one)
              .isApplyIconTint(false)
              .setOnClickListener(() -> {

                startActivity(new Intent(requireActivity(), UlluActivity.class));

              })
              .build();
    }

    // The builders' return values are not used after build; each row's click handler opens its own
    // screen.
    MoreMenuOption watchLater = new MoreMenuOption.Builder(requireContext(), binding.sectionFour)
            .setTitle("" + getString(R.string.watch_later))
            .isSecured(true)
            .setIcon(R.drawable.ic_ubuntu_watch_later)
            .setOnClickListener(() -> {

              startActivity(new Intent(requireActivity(), WatchLaterListActivity.class));

            })
            .build();

    MoreMenuOption watchHistory = new MoreMenuOption.Builder(requireContext(), binding.sectionFour)
            .setTitle("" + getString(R.string.watch_history_title))
            .isSecured(true)
            .setIcon(R.drawable.ic_ubuntu_history)
            .setOnClickListener(() -> {

              startActivity(new Intent(requireActivity(), WatchHistoryActivity.class));
            })
            .build();

    MoreMenuOption profileSettings = new MoreMenuOption.Builder(requireContext(), binding.sectionSeven)
            .setTitle("" + getString(R.string.profile_settings_title))
            .isSecured(true)
            .setIcon(R.drawable.setting_ic)
            .setOnClickListener(() -> {
              startActivity(new Intent(requireActivity(), ProfileSettingsActivity.class));
            })
            .build();

    MoreMenuOption appSettings = new MoreMenuOption.Builder(requireContext(), binding.sectionSeven)
            .setTitle("" + getString(R.string.settings_key))
            .setIcon(R.drawable.ic_ubuntu_settings)
            .setOnClickListener(() -> {
              startActivity(new Intent(requireActivity(), AppSettingsActivity.class));
            })
            .build();


    //Toll Free number Button
    try {
      // The toll-free row needs both the show flag on and a non-empty number string; the try means
      // a config read failure drops only this row.
      if (mFirebaseRemoteConfig.getBoolean(ApiUrls.showTollFreeNoKey)
              && mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey) != null && !mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey).equalsIgnoreCase("")) {
        MoreMenuOption tollFreeNoButton = new MoreMenuOption.Builder(requireContext(), binding.sectionOne)
                .setTitle("" + getString(R.string.free_no_key))
                .setIcon(R.drawable.ic_ubuntu_phone_1)
                .setOnClickListener(() -> {
                  // The number is read again at click time, so the dialled value is the config
                  // value current then. ACTION_DIAL with tel: plus the number only opens the
                  // dialer; it does not place the call.
                  if (mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey) != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey)));
                    startActivity(intent);
                  }
                })
                .build();
      }
    } catch (Exception e) {

    }

    MoreMenuOption support = new MoreMenuOption.Builder(requireContext(), binding.sectionOne)
            .setTitle("" + getString(R.string.help_support_title))
            .setIcon(R.drawable.ic_ubuntu_contact_us_new)
            .setOnClickListener(() -> {

              startActivity(new Intent(requireActivity(), SupportScreenNewActivity.class));

            })
            .build();

    MoreMenuOption termsAndConditions = new MoreMenuOption.Builder(requireContext(), binding.sectionTwo)
            .setTitle("" + getString(R.string.title_activity_t_c))
            .setIcon(R.drawable.ic_ubuntu_terms_and_conditions)
            .setOnClickListener(() -> {
              // The three legal rows share navigateToPolicyScreen, passing the enum constant's
              // name as a string.
              navigateToPolicyScreen(LegalTypesEnum.TERMS_CONDITIONS.name());
            })
            .build();


    MoreMenuOption privacy_policy = new MoreMenuOption.Builder(requireContext(), binding.sectionTwo)
            .setTitle("" + getString(R.string.privacy_policy_title))
            .setIcon(R.drawable.ic_ubuntu_privacy_policy)
            .setOnClickListener(() -> {
              navigateToPolicyScreen(LegalTypesEnum.PRIVACY_POLICY.name());
            })
            .build();


    MoreMenuOption refund_policy = new MoreMenuOption.Builder(requireContext(), binding.sectionTwo)
            .setTitle("" + getString(R.string.refund_policy_title))
            .setIcon(R.drawable.ic_ubuntu_refund_policy)
            .setOnClickListener(() -> {
              navigateToPolicyScreen(LegalTypesEnum.REFUND_POLICY.name());
            })
            .build();


    MoreMenuOption speedTest = new MoreMenuOption.Builder(requireContext(), binding.sectionFive)
            .setTitle("" + getString(R.string.speed_test_title))
            .setIcon(R.drawable.speed_captcha)
            .setOnClickListener(() -> {

              startActivity(new Intent(requireActivity(), SpeedTestActivity.class));

            })
            .build();

    MoreMenuOption rateTheApp = new MoreMenuOption.Builder(requireContext(), binding.sectionFive)
            .setTitle("" + getString(R.string.title_rate_the_app))
            .setIcon(R.drawable.ic_ubuntu_rate_us)
            .setOnClickListener(() -> {
              try {
                // Wrapped so that a failure building or showing the dialog does not crash the
                // click handler.
                showRatingDialog();
              }catch (Exception e){

              }
            })
            .build();

    // Text, icon and arrow all use colorPrimaryNew; the click goes through a confirmation dialog
    // instead of logging out directly.
    MoreMenuOption logout = new MoreMenuOption.Builder(requireContext(), binding.sectionThree)
            .setTitle("" + getString(R.string.log_out_key))
            .setIcon(R.drawable.ic_logout_vector)
            .setTextColor(R.color.colorPrimaryNew)
            .setIconColor(R.color.colorPrimaryNew)
            .isSecured(true)
            .setArrowColor(R.color.colorPrimaryNew)
            .setOnClickListener(() -> {
              logoutUser();
            })
            .build();

  }

  /**
   * Shows a confirmation dialog; nothing changes until the user confirms. On confirm, a running
   * download service is sent a cancel event, then AppUtils.logout runs, then PlayerState's playing
   * and shuffle flags are cleared.
   */
  private void logoutUser() {

    try {

      LogoutConfirmDialog logoutConfirmDialog = new LogoutConfirmDialog();

      logoutConfirmDialog.setOnConfirmListener(() -> {
        try {
          if (
                  AppUtils.isServiceRunning(DownloadBackgroundService.class, requireContext())) {

            // postSticky keeps the event stored on the default bus, so a subscriber that registers
            // afterwards still receives it.
            EventBus.getDefault().postSticky(new DownloadCancelRequestEvent(-1, "", true));
          }
        }catch(Exception e){

        }
        // Runs whether or not the cancel attempt above succeeded.
        AppUtils.logout(requireActivity());
        try {

          PlayerState.getInstance().setPlaying(false);

        } catch (Exception e) {

        }

        try {
          PlayerState.getInstance().setShuffle(false);
        } catch (Exception e) {
          e.printStackTrace();
        }

      });

      // Shown on the activity's fragment manager under the tag Logout.
      logoutConfirmDialog.show(requireActivity().getSupportFragmentManager(), "Logout");

    }catch(Exception e){

    }

  }

  /**
   * Opens the legal detail screen, passing the type string under the extra key legalType.
   */
  private void navigateToPolicyScreen(String legalType) {
    Intent intent = new Intent(requireActivity(), LegalDetailsViewActivity.class);
    intent.putExtra("legalType", legalType);
    startActivity(intent);
  }

  /**
   * Posts rating feedback. Logged in, it targets mailSupport2Url and parses the user JSON cached
   * by getUserInfo; otherwise it targets the unlogged URL with no user. A user yields emailId,
   * contactNumber, mailContent, subject and extraInfo; no user yields problemDescription,
   * problemTitle and detailsOfConsumer in place of mailContent and subject.
   */
  private void sendFeedBackToServer(String message, int ratings) {

    UserInfo userInfo = null;

    String urlToHit;

    if (AppUtils.isLoggedIn(requireContext())) {

      urlToHit = ApiUrls.mailSupport2Url;
      // If nothing was cached, the empty default gives a null userInfo from Gson, so the body
      // takes the no-user branch while the URL stays the logged-in one.
      userInfo = new Gson().fromJson(AppUtils.getPreference(ApiUrls.userDetailsHeader,"",requireContext()), UserInfo.class);
    } else {
      urlToHit = ApiUrls.mailSupport2UnloggedUrl;
    }
      // These device details are nested as extraInfo in either body; if a step throws, the entries
      // already added are kept.
      Map<String, String> extraData = new HashMap<String, String>();
      try {

        extraData.put("Make", Build.MANUFACTURER);
        extraData.put("Platform", "ANDROID");
        extraData.put("Device", Build.DEVICE);
        extraData.put("Model", Build.MODEL);
        extraData.put("App Version", "2.0.8");
        extraData.put("OS Version", Build.VERSION.SDK_INT+"");
        // Carries the numeric version code from AppUtils, alongside the fixed App Version string
        // above.
        extraData.put("Parm 1", AppUtils.getVersionCode(requireContext())+"");
      } catch (Exception e) {
        e.printStackTrace();

      }
     JSONObject extraDataObject = new JSONObject(extraData);


      JSONObject jsonObject = new JSONObject();
      try {
        if (userInfo != null) {
          if (userInfo.getEmail() != null && !userInfo.getEmail().equalsIgnoreCase("")) {
            jsonObject.put("emailId", userInfo.getEmail());
          } else {
            jsonObject.put("emailId", "");
          }
          if (userInfo.getContact() != null && !userInfo.getContact().equalsIgnoreCase("")) {
            jsonObject.put("contactNumber", userInfo.getContact());
          } else {
            jsonObject.put("contactNumber", "");
          }

          // The rating follows two HTML line breaks: message Great with rating 4 becomes Great<br
          // /><br /> Rating given by user  : 4/5.
          jsonObject.put("mailContent", message+"<br /><br /> Rating given by user  : "+ratings+"/5");
          // Subject is the username plus a suffix, so user42 becomes user42_RatingFeedback.
          jsonObject.put("subject", userInfo.getUsername() + "_RatingFeedback");
          jsonObject.put("extraInfo",extraDataObject);
        } else {
          jsonObject.put("emailId", "");
          jsonObject.put("contactNumber", "");
          jsonObject.put("detailsOfConsumer", "NO DATA FOUND");
          jsonObject.put("problemDescription", message+"<br /><br /> Rating given by user  : "+ratings+"/5");
          jsonObject.put("problemTitle", "Anonymous" + "_RatingFeedback");
          jsonObject.put("extraInfo", extraDataObject);
        }

      } catch (Exception e) {

        e.printStackTrace();
      }



     // Both outcomes are only logged; nothing is reported back to the caller, and the thanks toast
     // is shown before this request is even queued.
     JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
              urlToHit, jsonObject,
              new com.android.volley.Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                  Log.e("TAG", response.toString());

                }
              }, new com.android.volley.Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

          try {
            // networkResponse is null when no response arrived, as on a timeout; the resulting
            // exception falls into the empty catch.
            String responseBody = new String(error.networkResponse.data, "UTF-8");
            Log.e("Tag", responseBody);


          }catch(Exception e){
          }
        }
      }) {

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

          // Logged-in requests carry the bearer token; otherwise the base JsonObjectRequest
          // headers are used.
          if (AppUtils.isLoggedIn(requireContext())) {
            Map<String, String> headers = new HashMap<>();
            headers.put("authorization", "bearer " + OauthTokenHelper.getToken(requireContext()).getAccessToken());
            return headers;
          } else {
            return super.getHeaders();
          }

        }
      };

      AppUtils.applyRetryPolicy(jsObjRequest);
      // Tagged support_feedback in the shared Volley queue after the retry policy is applied.
      VolleySingleton.getInstance(requireContext()).addToRequestQueue(jsObjRequest, "support_feedback");


  }


  /**
   * Each of the three click targets starts its activity first and then posts CloseSideMenuEvent on
   * the default bus; a failed post does not undo the navigation.
   */
  private void setListeners(){
    binding.followButton.setOnClickListener(v -> {
      startActivity(new Intent(requireActivity(), LoginOrRegistrationActivityNew.class));
      try {
        EventBus.getDefault().post(new CloseSideMenuEvent());

      }catch (Exception e){

      }

    });

    binding.profileCard.setOnClickListener(v -> {
      startActivity(new Intent(requireActivity(), NewSubscriptionActivity.class));
      try {
        EventBus.getDefault().post(new CloseSideMenuEvent());

      }catch (Exception e){

      }

    });
    binding.sectionSix.setOnClickListener(v -> {
      startActivity(new Intent(requireActivity(), ProfileSettingsActivity.class));
      try {
        EventBus.getDefault().post(new CloseSideMenuEvent());

      }catch (Exception e){

      }

    });
  }

  /**
   * The builder gets session 3, threshold 4.0f and a market link built from the package name. A
   * submitted form shows a thanks toast, then sends the text and the rating cast to int, so 3.5
   * becomes 3.
   */
  private void showRatingDialog(){


    new RatingDialog.Builder(requireContext())
        .session(3).threshold(4.0f).ratingBarColor(R.color.colorPrimary)
                .playstoreUrl(Uri.parse("market://details?id=" + requireActivity().getPackageName()).toString())
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
            @Override
            public void onFormSubmitted(String feedback,float rating) {
              try {
                Toast.makeText(requireContext(), "" + getString(R.string.dialog_feedback_thanks), Toast.LENGTH_SHORT).show();
                sendFeedBackToServer(feedback,(int)rating);

              }catch (Exception e){

              }

            }
          }).build().show();

  }



  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager attaches the returned root itself; the
    // binding must exist before the calls below use it.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_more, container, false);
  mFirebaseRemoteConfig=FirebaseRemoteConfig.getInstance();



    // Order matters: the subscriptions and listeners are set up before the first menu build, and
    // the remote config instance above must already be assigned.
    init();
    setListeners();
    updateView();
    // Tapping avatarOne only posts CloseSideMenuEvent; it opens no screen.
    binding.avatarOne.setOnClickListener(v->{
      EventBus.getDefault().post(new CloseSideMenuEvent());
    });
    return binding.getRoot();
  }

  /**
   * Disposes both subscriptions; the try absorbs a NullPointerException if either field was never
   * assigned.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    try {
      loginStatusSubscription.dispose();
      scrollSubscription.dispose();
    }catch (Exception e){

    }
  }

  /**
   * Refetches user details on every resume, so the header refreshes each time the screen returns,
   * once the response arrives.
   */
  @Override
  public void onResume() {
    super.onResume();
      try{
        getUserInfo();
      }catch (Exception e){
        e.printStackTrace();
      }


  }
}
