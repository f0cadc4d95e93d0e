/*
 * Builds the subscription plans screen. On creation it reads an optional "warningMessageForType"
 * argument, shows a timed warning banner for it, asks other screens to refresh user details,
 * fetches the user's profile to show the active plan card, and POSTs for the applicable packs.
 * When the packs arrive they are sorted into the goldTier and silverTier fields, and a
 * programmatic click on one of two rows swaps a GoldPlanFragment or SilverPlanFragment into the
 * container, passing that tier's packages as JSON. While the fragment is started it is registered
 * on EventBus and handles sticky package-select and purchase-success events, which log analytics
 * and, on success, finish the activity.
 */
package com.caldalia.au.nui2.ullu.subscriptionScreen.fragments;

import com.facebook.appevents.AppEventsLogger;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import network.ApiRequestBuilder;
import com.caldalia.au.CommonUtils.VolleySingleton;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.SubscriptionUlluPackageSelectEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.UlluUpdateUserInfoEvent;
import com.caldalia.au.CommonUtils.ForceUpdateUtils.VersionChecker;
import com.caldalia.au.CommonUtils.CommonEnums;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.ApplicablePacksResponse;

import app.dialogs2.CouponDialog;
import app.databinding.DetailsCoreBinding;
import app.databinding.DetailsGoldBinding;
import app.databinding.DividerListBinding;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UlluSubscriptionFragment extends Fragment {
  /**
   * Null when no argument was passed. It chooses both the banner text in initWarningMessage and
   * which tier row fetchAllSubscriptions clicks first.
   */
  private String warningMessageForType;
  private UserInfo userInfo;
  private DividerListBinding binding;
  /**
   * Both tiers stay null until the packs response fills them, or stay null when the response has
   * no pack with that title. A null tier makes the navigate methods pass HIDE_SUBSCRIPTION_PLANS
   * instead of package data.
   */
  ApplicablePacksResponse silverTier = null;
  ApplicablePacksResponse goldTier = null;

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The binding must exist before any of the calls below, since they all read or change its
    // rows.
    binding = DataBindingUtil.inflate(inflater, R.layout.divider_list, container, false);

    // Cached profile JSON from preferences, with an empty string as the fallback when nothing has
    // been saved.
    userInfo =
        new Gson()
            .fromJson(
                AppUtils.getPreference(ApiUrls.userDetailsHeader, "", requireActivity()),
                UserInfo.class);

    try {
      // The argument must be read before initWarningMessage and before the packs response arrives,
      // because both branch on it.
      if (getArguments() != null && getArguments().getString("warningMessageForType") != null) {
        warningMessageForType = getArguments().getString("warningMessageForType");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The banner is skipped when offline, but the listeners, the details request and the packs
    // request below are still started.
    if (AppUtils.isNetworkAvailable(requireActivity())) initWarningMessage();
    // Listeners are attached before fetchAllSubscriptions so that the response's performClick
    // finds a handler on the row.
    setListener();
    getMyDetails();

    // Starting state matches what a silver-row click sets: rowLayout4 gone and rowLayout6 visible.
    // The gold click reverses this pair.
    binding.rowLayout4.setVisibility(View.GONE);
    binding.rowLayout6.setVisibility(View.VISIBLE);

    sendRefreshUserDetailsRequest();

    new VersionChecker(requireActivity()).check();

    fetchAllSubscriptions();
    // Analytics failures are swallowed so they can never stop the view from being returned.
    try {
      CleverTapEvent.builder(requireActivity())
          .addScreenViewEventProperty("Subscription Screen")
          .build()
          .triggerEvent();

    } catch (Exception e) {
    }
    try {
      CleverTapEvent.builder(requireActivity())
          .addLandingOnSubscriberPlansScreenEventProperty()
          .build()
          .triggerEvent();

    } catch (Exception e) {
    }

    return binding.getRoot();
  }

  /**
   * Posts {"platform":"ANDROID","nType":"WIFI"}; nType is sent as WIFI whatever the real
   * connection is. The success path fills the tier fields and opens a tier, and the error path may
   * close the activity.
   */
  private void fetchAllSubscriptions() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("platform", "ANDROID");
      jsonObject.put("nType", "WIFI");
    } catch (Exception e) {
    }
    JsonObjectRequest applicablePackagesRequest =
        new JsonObjectRequest(
                Request.Method.POST,
                ApiUrls.applicablePacksUrl,
                jsonObject,
                new Response.Listener<JSONObject>() {
                  @Override
                  public void onResponse(JSONObject response) {
                    try {
                      // The separator is hidden as soon as any response arrives. The error path
                      // hides it too, but only when there is an HTTP response.
                      binding.separatorView.setVisibility(View.GONE);
                      // The TypeToken keeps the full generic type so that Gson can build
                      // ApplicablePacksResponse items instead of untyped maps.
                      PageableResponse<ApplicablePacksResponse> result =
                          new Gson()
                              .fromJson(
                                  response.toString(),
                                  new TypeToken<
                                      PageableResponse<ApplicablePacksResponse>>() {}.getType());
                      // Titles are compared case-insensitively, so "GOLD" and "Gold" both match. A
                      // later pack with the same title overwrites an earlier one, and other titles
                      // are ignored. A null tier or title throws, and the catch below then leaves
                      // both rows unclicked.
                      for (ApplicablePacksResponse applicablePacksResponse : result.getContent()) {
                        if (applicablePacksResponse
                            .getSubscriptionTier()
                            .getTitle()
                            .equalsIgnoreCase("gold")) {
                          goldTier = applicablePacksResponse;
                        } else if (applicablePacksResponse
                            .getSubscriptionTier()
                            .getTitle()
                            .equalsIgnoreCase("silver")) {
                          silverTier = applicablePacksResponse;
                        }
                      }
                      // JUMP_TO_GOLD and JUMP_AND_ONLY_SHOW_GOLD open gold. Every other value, or
                      // no argument, opens silver; for example DOWNLOAD_SUBS shows its banner and
                      // then opens silver.
                      if (warningMessageForType != null) {
                        if (warningMessageForType.equals(CommonEnums.JUMP_TO_SILVER.toString())) {
                          // performClick runs the row's listener from setListener, which flips the
                          // rowLayout4/6 pair and replaces the child plan fragment.
                          binding.rowLayout5.performClick();
                        } else if (warningMessageForType.equals(CommonEnums.JUMP_TO_GOLD.toString())) {
                          binding.rowLayout3.performClick();
                        }else if (warningMessageForType.equals(CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString())) {
                          // With silverTier cleared, a later tap on the silver row sends
                          // HIDE_SUBSCRIPTION_PLANS instead of the silver packages.
                          silverTier=null;
                          binding.rowLayout3.performClick();
                        } else {
                          binding.rowLayout5.performClick();
                        }
                      } else {
                        binding.rowLayout5.performClick();
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                },
                error -> {
                  // Runs only when the server returned an HTTP response and the fragment is still
                  // attached. Errors without a networkResponse, such as no connection, leave the
                  // screen open.
                  if (error != null && error.networkResponse != null && isAdded()) {
                    binding.separatorView.setVisibility(View.GONE);
                    // A 422 status also shows the no-packages toast. Any HTTP error status
                    // finishes the activity.
                    if (error.networkResponse.statusCode == 422) {
                      Toast.makeText(
                              requireActivity(),
                              "Currently there are no subscription packages available for your country. Try again after sometime",
                              Toast.LENGTH_SHORT)
                          .show();
                    }
                    Log.e("ERROR", error.toString());
                    requireActivity().finish();
                  }
                }) {
              @Override
              public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerParams = new HashMap<>();

                if (OauthTokenHelper.getToken(getActivity()) != null
                    && OauthTokenHelper.getToken(getActivity()).getAccessToken() != null) {
                  headerParams.put(
                      "authorization",
                      "bearer "
                          + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                }
                return headerParams;
              }
            };
    // The retry policy must be applied before queueing, because Volley reads it when the request
    // is sent.
    AppUtils.applyRetryPolicy(applicablePackagesRequest);
    // Any cancel-by-tag on the shared queue has to use this exact tag string to reach this
    // request.
    VolleySingleton.getInstance(requireActivity())
        .addToRequestQueue(applicablePackagesRequest, "GET_PRODUCT_REVIEWS");
  }

  /**
   * Fetches a fresh profile. A null result or any error leaves the current-plan section as it is.
   */
  private void getMyDetails() {
    new ApiRequestBuilder<UserInfo>(requireContext())
        .setUrl(ApiUrls.myDetailsUrl)
        .setResponseType(UserInfo.class)
        .onSuccess(
            info -> {
              if (info != null) setCurrentSubscriptionView(info);
            })
        .onError(error -> {})
        .execute();
  }

  /**
   * A card is drawn only for status ACTIVE. EXPIRED or a missing subscription or status hides
   * rowLayout2. Any other status leaves rowLayout2 as it was and adds no card.
   */
  private void setCurrentSubscriptionView(UserInfo userDetails) {

    if (userDetails != null
        && userDetails.getConsumerSubscription() != null
        && userDetails.getConsumerSubscription().getSubscriptionStatus() != null
        && !userDetails.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {
      if (userDetails
          .getConsumerSubscription()
          .getSubscriptionStatus()
          .toString()
          .equals(SubscriptionStatus.ACTIVE.toString())) {
        binding.rowLayout2.setVisibility(View.VISIBLE);
        SubscriptionPackage subscription =
            userDetails.getConsumerSubscription().getSubscriptionPackage();
        // The gold layout is used only when the active tier title equals "gold", ignoring case. A
        // null tier or any other title falls to the core layout.
        if (userDetails.getActiveSubscriptionTier() != null
            && userDetails.getActiveSubscriptionTier().getTitle().equalsIgnoreCase("gold")) {
          DetailsGoldBinding detailsGoldBinding =
              DataBindingUtil.inflate(
                  LayoutInflater.from(requireActivity()), R.layout.details_gold, null, false);

          detailsGoldBinding.titleView.setText(subscription.getTitle());
          // The pattern gives a two-digit day, a short month name, a four-digit year, the word
          // "at" and 12-hour time with AM/PM.
          detailsGoldBinding.expiryView.setText(
              "Expiring on : "
                  + AppUtils.formatDate(
                      userDetails.getConsumerSubscription().getSubscriptionEndDateTime(),
                      "dd MMM yyyy 'at' hh:mm a"));
          detailsGoldBinding.descriptionView.setText(subscription.getDescription());
          // Both prices are shown as currency symbol, a space, then the amount. The base price is
          // shown struck through next to the listed price.
          detailsGoldBinding.priceView.setText(
              subscription.getCategory().getCurrencySymbol()
                  + " "
                  + subscription.getListedPrice());
          detailsGoldBinding.basePriceView.setText(
              subscription.getCategory().getCurrencySymbol() + " " + subscription.getBasePrice());
          // This overwrites all of the view's paint flags with only the strike-through flag.
          detailsGoldBinding.basePriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
          // Each call appends another card to rowLayout1 and does not clear earlier ones.
          binding.rowLayout1.addView(detailsGoldBinding.getRoot());
        } else {
          DetailsCoreBinding detailsCoreBinding =
              DataBindingUtil.inflate(
                  LayoutInflater.from(requireActivity()), R.layout.details_core, null, false);
          detailsCoreBinding.titleView.setText(subscription.getTitle());
          detailsCoreBinding.expiryView.setText(
              "Expiring on : "
                  + AppUtils.formatDate(
                      userDetails.getConsumerSubscription().getSubscriptionEndDateTime(),
                      "dd MMM yyyy 'at' hh:mm a"));
          detailsCoreBinding.descriptionView.setText(subscription.getDescription());
          detailsCoreBinding.priceView.setText(
              subscription.getCategory().getCurrencySymbol()
                  + " "
                  + subscription.getListedPrice());
          detailsCoreBinding.basePriceView.setText(
              subscription.getCategory().getCurrencySymbol() + " " + subscription.getBasePrice());
          detailsCoreBinding.basePriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
          binding.rowLayout1.addView(detailsCoreBinding.getRoot());
        }
      }
    } else {
      binding.rowLayout2.setVisibility(View.GONE);
    }
  }

  /**
   * The two rows act as tabs. The rowLayout4/rowLayout6 pair always has exactly one visible, which
   * marks the chosen tier.
   */
  private void setListener() {
    binding.rowLayout5.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            binding.rowLayout4.setVisibility(View.GONE);
            binding.rowLayout6.setVisibility(View.VISIBLE);
            navigateToSilverPackageScreen();
          }
        });
    binding.rowLayout3.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            binding.rowLayout4.setVisibility(View.VISIBLE);
            binding.rowLayout6.setVisibility(View.GONE);
            navigateToGoldPackageScreen();
          }
        });
  }

  /**
   * Each known value picks a string resource. The whole text gets the medium font, then a fixed
   * character range gets the bold font and the secondary color. Null, empty or unmatched values
   * show no banner and log nothing.
   */
  private void initWarningMessage() {
    if (warningMessageForType != null && !warningMessageForType.equals("")) {
      if (warningMessageForType.equals(CommonEnums.DOWNLOAD_SUBS.toString())) {
        SpannableString ss = new SpannableString(getString(R.string.dontHaveSubsDownload));
        ss.setSpan(
            new CalligraphyTypefaceSpan(
                TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")),
            0,
            ss.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // From index 20 to the end the text is bold and colored. The string must be at least 20
        // characters long, or setSpan throws because the start would pass the end.
        ss.setSpan(
            new CalligraphyTypefaceSpan(
                TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")),
            20,
            ss.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
            new ForegroundColorSpan(getResources().getColor(R.color.colorSecondary)),
            20,
            ss.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showWarningWindow(ss);
        logNotSubscribedErrors("SubscribeToDownload");
      } else if (warningMessageForType.equals(CommonEnums.CONTINUE_WATCHING_SUBS.toString())) {
        // Same styling as above, but from index 58 onward, so this string must be at least 58
        // characters long.
        SpannableString ss = new SpannableString(getString(R.string.vidBiggerThanReviwadoori));
        ss.setSpan(
            new CalligraphyTypefaceSpan(
                TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")),
            0,
            ss.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
            new CalligraphyTypefaceSpan(
                TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")),
            58,
            ss.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
            new ForegroundColorSpan(getResources().getColor(R.color.colorSecondary)),
            58,
            ss.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showWarningWindow(ss);
        logNotSubscribedErrors("SubscribeToWatchAgain");
      } else if (warningMessageForType.equals(CommonEnums.SKIP_FINISHED.toString())) {
        SpannableString ss = new SpannableString(getString(R.string.youHaveCompletedAll));
        ss.setSpan(
            new CalligraphyTypefaceSpan(
                TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")),
            0,
            ss.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 7 up to but not including 16 are highlighted, which is nine characters. The
        // string needs at least 16 characters.
        ss.setSpan(
            new CalligraphyTypefaceSpan(
                TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")),
            7,
            16,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
            new ForegroundColorSpan(getResources().getColor(R.color.colorSecondary)),
            7,
            16,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showWarningWindow(ss);
        logNotSubscribedErrors("SubscribeToWatch");
      } else if (warningMessageForType.equals(CommonEnums.JUMP_TO_SILVER.toString())) {
        // JUMP_TO_SILVER, JUMP_TO_GOLD and JUMP_AND_ONLY_SHOW_GOLD reuse the SKIP_FINISHED text,
        // styling and "SubscribeToWatch" event type. They differ only in which tier opens once the
        // packs arrive.
        SpannableString ss = new SpannableString(getString(R.string.youHaveCompletedAll));
        ss.setSpan(
                new CalligraphyTypefaceSpan(
                        TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")),
                0,
                ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
                new CalligraphyTypefaceSpan(
                        TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")),
                7,
                16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.colorSecondary)),
                7,
                16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showWarningWindow(ss);
        logNotSubscribedErrors("SubscribeToWatch");
      } else if (warningMessageForType.equals(CommonEnums.JUMP_TO_GOLD.toString())) {
        SpannableString ss = new SpannableString(getString(R.string.youHaveCompletedAll));
        ss.setSpan(
                new CalligraphyTypefaceSpan(
                        TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")),
                0,
                ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
                new CalligraphyTypefaceSpan(
                        TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")),
                7,
                16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.colorSecondary)),
                7,
                16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showWarningWindow(ss);
        logNotSubscribedErrors("SubscribeToWatch");
      }
      else if (warningMessageForType.equals(CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString())) {
        SpannableString ss = new SpannableString(getString(R.string.youHaveCompletedAll));
        ss.setSpan(
                new CalligraphyTypefaceSpan(
                        TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Medium.ttf")),
                0,
                ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
                new CalligraphyTypefaceSpan(
                        TypefaceUtils.load(requireActivity().getAssets(), "fonts/Exo2-Bold.ttf")),
                7,
                16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.colorSecondary)),
                7,
                16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showWarningWindow(ss);
        logNotSubscribedErrors("SubscribeToWatch");
      }
    }
  }

  /**
   * Status is "NA" when no token is stored. With a token it is "NotSubscribed" when the cached
   * profile has no subscription or status, and otherwise the enum name, for example "EXPIRED". It
   * then logs "TrialOver" with three params and moves the device's push topics.
   */
  private void logNotSubscribedErrors(String eventType) {
    try {
      String subscriptionStatus = "NA";
      boolean isLoggedIn = false;
      if (OauthTokenHelper.getToken(requireActivity()) != null) {
        isLoggedIn = true;

        // This local variable shadows the field and re-reads the profile from preferences at the
        // moment of logging.
        UserInfo userInfo =
            new Gson()
                .fromJson(
                    AppUtils.getPreference(ApiUrls.userDetailsHeader, "", requireActivity()),
                    UserInfo.class);

        subscriptionStatus =
            userInfo.getConsumerSubscription() == null
                    || userInfo.getConsumerSubscription().getSubscriptionStatus() == null
                ? "NotSubscribed"
                : userInfo.getConsumerSubscription().getSubscriptionStatus().name();
      }

      Bundle bundle = new Bundle();
      FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
      bundle.putString("SubscriptionStatus", subscriptionStatus);
      bundle.putBoolean("IsLoggedIn", isLoggedIn);
      bundle.putString("EventType", eventType);
      mFirebaseAnalytics.logEvent("TrialOver", bundle);
      // The device joins the trial-over topic and leaves the expired and subscribed topics. Any
      // earlier exception skips these topic changes.
      FirebaseMessaging.getInstance().subscribeToTopic("AndroidTrialOver_imli");
      FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired_imli");
      FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed_imli");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The event is not sticky, so only subscribers registered at the moment of posting receive it.
   */
  private void sendRefreshUserDetailsRequest() {
    EventBus.getDefault().post(new UlluUpdateUserInfoEvent());
  }

  /**
   * The guard ignores calls while the banner is already showing. A second call within the four
   * seconds does not replace the text or restart the timer.
   */
  public void showWarningWindow(SpannableString spannableString) {
    if (binding.dividerView.getVisibility() == View.GONE) {
      // The label is looked up inside dividerView, so the R.id.ulluWarning view must sit in that
      // layout.
      TextView textLabel = binding.dividerView.findViewById(R.id.ulluWarning);
      textLabel.setText(spannableString);
      AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up_from_bottom);
      AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down);
      binding.dividerView.setVisibility(View.VISIBLE);

      // new Handler() binds to the calling thread's looper, which is the main thread here because
      // onCreateView calls it. The banner is hidden after 4000 ms.
      new Handler()
          .postDelayed(
              new Runnable() {
                @Override
                public void run() {
                  binding.dividerView.setVisibility(View.GONE);
                }
              },
              4000);
    }
  }

  /**
   * The dialog is sized from the display: 90% of the width and 60% of the height, truncated to
   * int. For example, a 1080x2400 screen gives 972x1440.
   */
  private void showAgeSelectorAndProceedToPaymentGateways(
      final SubscriptionUlluPackageSelectEvent subscriptionPackageSelectEvent) {
    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.60);
    AlertDialog.Builder builder =
        new AlertDialog.Builder(requireActivity(), R.style.Dialog);
    builder.setTitle("Select your age to continue.");
    final String[] ages = getResources().getStringArray(R.array.ages);
    builder
        .setItems(
            ages,
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, final int which) {
                dialog.dismiss();
                // Selecting an age dismisses the dialog and writes the chosen entry of
                // R.array.ages onto the event's package object.
                String selectedAge = ages[which];
                subscriptionPackageSelectEvent.getSubscriptionPackage().setAge(selectedAge);
              }
            })
        .setNegativeButton(
            "CANCEL",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
        .setCancelable(true);
    AlertDialog alertDialog = builder.create();

    alertDialog.show();
    // The size is set after show(), once the dialog's window has been laid out, so the dialog's
    // own sizing does not replace it.
    alertDialog.getWindow().setLayout(width, height);
  }

  /**
   * Because the subscription is sticky, a success posted while this fragment was stopped is still
   * delivered on the next onStart. It is removed here so the next registration does not deliver it
   * again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onMessage(UserSubscriptionSuccess userSubscriptionSuccess) {
    // Consume the sticky event so it is not delivered again.
    if (userSubscriptionSuccess != null)
      EventBus.getDefault().removeStickyEvent(userSubscriptionSuccess);
    // This is called even for a null event; the logger's own catch absorbs the failure. The user
    // details are then refreshed and the activity closed.
    logStartPurchaseEvent(userSubscriptionSuccess);
    sendRefreshUserDetailsRequest();
    requireActivity().finish();
  }

  /**
   * Currency follows the payment method. "paypal" or "stripe", ignoring case, gives USD, and any
   * other method, including null, gives INR; for example "Stripe" gives USD. The Facebook log runs
   * only if the Firebase part did not throw.
   */
  private void logStartPurchaseEvent(UserSubscriptionSuccess userSubscriptionSuccess) {
    try {
      SubscriptionPackage subscriptionPackage = userSubscriptionSuccess.getSubscriptionPackage();
      FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
      Bundle bundle = new Bundle();
      bundle.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getId());
      bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionPackage.getTitle());
      bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, userSubscriptionSuccess.getTransID());
      // Unboxing the listed price throws on null, which jumps to the catch and skips both the
      // Firebase and the Facebook events.
      bundle.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
      bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
      bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, userSubscriptionSuccess.getMethod());
      if (userSubscriptionSuccess.getMethod() != null
          && (userSubscriptionSuccess.getMethod().equalsIgnoreCase("paypal")
              || userSubscriptionSuccess.getMethod().equalsIgnoreCase("stripe"))) {
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
      } else {
      bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
      }
      mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
      logStartPurchaseEventFB(userSubscriptionSuccess);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Unlike the Firebase event, this takes the currency from the package category code.
   * Currency.getInstance throws for a code that is not an ISO 4217 currency, and the catch then
   * drops the event. When the category or code is null it falls back to INR.
   */
  private void logStartPurchaseEventFB(UserSubscriptionSuccess userSubscriptionSuccess) {
    try {
      AppEventsLogger facebookEventLogger =
          AppEventsLogger.newLogger(requireActivity());
      Bundle params = new Bundle();
      params.putString(
          "fb_content_type",
          userSubscriptionSuccess.getSubscriptionPackage().getTitle());
      params.putString(
          "fb_content_id",
          userSubscriptionSuccess.getSubscriptionPackage().getId());
      if (userSubscriptionSuccess.getSubscriptionPackage().getCategory() != null
          && userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode() != null) {
        facebookEventLogger.logPurchase(
            BigDecimal.valueOf(
                userSubscriptionSuccess.getSubscriptionPackage().getListedPrice().doubleValue()),
            Currency.getInstance(
                userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode()),
            params);
      } else {
        facebookEventLogger.logPurchase(
            BigDecimal.valueOf(
                userSubscriptionSuccess.getSubscriptionPackage().getListedPrice().doubleValue()),
            Currency.getInstance("INR"),
            params);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering in onStart and unregistering in onStop keeps the calls paired. EventBus throws
    // if the same subscriber is registered twice.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Each selection is logged first. A sub-package selection opens the age dialog, and any other
   * selection opens the coupon dialog. The sticky event is removed at the end so the next onStart
   * does not deliver it again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void subscriptionPackageClickEvent(SubscriptionUlluPackageSelectEvent subscriptionPackageSelectEvent) {
    if (subscriptionPackageSelectEvent != null) {
      try {
        CleverTapEvent.TriggerEvent cleverTapEvent =
            CleverTapEvent.builder(requireActivity())
                .addSubscriptionSelectEventProperty(
                    subscriptionPackageSelectEvent.getSubscriptionPackage())
                .build();
        cleverTapEvent.triggerEvent();
      } catch (Exception e) {
      }
      if (subscriptionPackageSelectEvent.isSubSubscriptionPackageSelect()){

        showAgeSelectorAndProceedToPaymentGateways(subscriptionPackageSelectEvent);

      }else{

        // Both coupon callbacks are empty, so confirming or cancelling the dialog has no effect in
        // this fragment.
        new CouponDialog(
                requireActivity(),
                "Please enter coupon code below",
                new CouponDialog.CouponListener() {
                  @Override
                  public void onVerified(String code, SubscriptionPackage subscriptionPackage) {

                  }

                  @Override
                  public void onCancel() {

                  }
                })
                .show();
      }
      EventBus.getDefault().removeStickyEvent(subscriptionPackageSelectEvent);
    }
  }

  /**
   * With a tier, the bundle carries the package list and tier details as JSON strings; without
   * one, it carries only HIDE_SUBSCRIPTION_PLANS=1. The replace uses the activity's fragment
   * manager, so the container id is looked up in the activity's view hierarchy.
   */
  public void navigateToGoldPackageScreen() {
    try {
      Bundle bundle = new Bundle();
      if (goldTier == null)
        bundle.putInt("HIDE_SUBSCRIPTION_PLANS", 1);
      else {
        bundle.putString("SUBSCRIPTION_LIST", new Gson().toJson(goldTier.getSubscriptionPackages()));
        bundle.putString("PACKAGE_TIER_DETAILS", new Gson().toJson(goldTier.getSubscriptionTier()));
      }
      GoldPlanFragment fragment = new GoldPlanFragment();
      fragment.setArguments(bundle);
      FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.ulluSubscFragContainer, fragment, "GOLD_PLAN_FRAGMENT");
      // commit() is asynchronous. It throws IllegalStateException after the activity state has
      // been saved, and the catch absorbs that, leaving the old fragment in place.
      fragmentTransaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Mirrors the gold method but uses silverTier. Lookups by tag must use "SLIVER_PLAN_FRAGMENT"
   * exactly as written.
   */
  public void navigateToSilverPackageScreen() {
    try {
      Bundle bundle = new Bundle();
      if (silverTier == null)
        bundle.putInt("HIDE_SUBSCRIPTION_PLANS", 1);
      else {
        bundle.putString("SUBSCRIPTION_LIST",
            new Gson().toJson(silverTier.getSubscriptionPackages()));
        bundle.putString("PACKAGE_TIER_DETAILS",
            new Gson().toJson(silverTier.getSubscriptionTier()));
      }

      SilverPlanFragment fragment=new SilverPlanFragment();
      fragment.setArguments(bundle);

      FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.ulluSubscFragContainer, fragment, "SLIVER_PLAN_FRAGMENT");
      fragmentTransaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
