/*
 * Shows the subscription plans screen. When the view is created it reads the canvas code argument
 * and sends two POST requests, one for base packages and one for combo packages; the first "Gold"
 * tier of each response is rendered into its container. Every resume reloads the user's details,
 * falling back to the locally stored user info on error, to show or hide a card counting active
 * subscriptions. The coupon button posts a code and then reloads user details. While started, the
 * fragment listens on EventBus for a sticky purchase-success event, logs it to Firebase and
 * Facebook, and recreates the activity.
 */
package com.caldalia.au.nui2.subscriptionScreen.fragments;

import com.facebook.appevents.AppEventsLogger;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActiveSubscriptionItemBinding;
import app.databinding.ComboPlanBinding;
import app.databinding.GridBinding;
import app.databinding.SubscriptionFragmentBinding;
import app.dialogs2.CouponDialog;

import network.ApiRequestBuilder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ActiveSubscriptionsItem;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.subscriptionScreen.ActiveSubscriptionsActivity;
import com.caldalia.au.nui2.subscriptionScreen.adapter.SubscriptionBasePlanAdapter;
import com.caldalia.au.nui2.subscriptionScreen.adapter.SubscriptionComboPlanAdapter;
import com.caldalia.au.nui2.subscriptionScreen.dialogs.SubscriptionInfoDialog;
import com.caldalia.au.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;
import com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.ApplicablePacksResponse;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import toast.ToastUtils;

public class SubscriptionFragment extends Fragment {
    /**
     * Set in onCreateView and shared by every render method and network callback; callbacks write
     * into whichever view is current when they arrive.
     */
    private SubscriptionFragmentBinding binding;
    /**
     * Starts as ALL, may be replaced in init by the CANVAS_CODE argument, and is sent as
     * "canvasCode" in both plan requests.
     */
    private String canvasCode = CanvasCode.ALL.name();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here (attachToRoot false) because the fragment machinery adds
        // the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.subscription_fragment, container, false);
        // init starts asynchronous requests, so their responses always arrive after this method
        // has returned the root view.
        init();
        setListeners();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events are only handled while
        // the fragment is started; a sticky event posted while stopped is delivered on the next
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, a purchase event posted before this fragment registered
     * is still delivered, on the main thread, as soon as it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(UserSubscriptionSuccess message) {
        try {
            if (message != null) {
                // Removing the sticky event matters: recreate() builds a new fragment that
                // registers again, and without removal it would receive the same event and
                // recreate the activity over and over.
                EventBus.getDefault().removeStickyEvent(message);
            }
            try {
                // Logging failures are caught separately so the activity is still recreated. A
                // null message reaches the logger, whose own try catches the resulting exception.
                logSubscriptionPurchasedEvent(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Recreating rebuilds this fragment, which re-fetches the plans and user details so
            // the new subscription shows up.
            requireActivity().recreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the payment screen or the active-subscriptions
        // screen refreshes the active subscription card.
        getUserInfo();
    }

    private void init() {
        try {
            // Any exception while reading arguments is swallowed, leaving the default value.
            if (getArguments() != null && getArguments().getString("CANVAS_CODE") != null) {
                this.canvasCode = getArguments().getString("CANVAS_CODE");
            }
        } catch (Exception ignore) {
        }

        // An empty argument such as "" falls back to ALL, so the requests never send an empty
        // canvas code.
        if (this.canvasCode == null || this.canvasCode.equalsIgnoreCase("")) {
            this.canvasCode = CanvasCode.ALL.name();
        }

        // Both requests run concurrently; whichever response arrives first hides the shared
        // loading indicator.
        fetchAllIndividualSubscriptionsPlan();
        fetchAllComboSubscriptionsPlan();
    }

    private void setListeners() {
        // The dialog's verified callback passes only the coupon code on; its package argument is
        // ignored, and cancelling does nothing.
        binding.couponButton.setOnClickListener(v -> {
            CouponDialog dialog = new CouponDialog(requireActivity(), "Please enter coupon code below", new CouponDialog.CouponListener() {
                @Override
                public void onVerified(String couponCode, SubscriptionPackage packages) {
                   redeemCoupon(couponCode);
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        });
    }


    private void getUserInfo(){
        // On success the response is cast to UserInfo. On any error the stored copy from AppUtils
        // is used, so the active card can still render without a network.
        new ApiRequestBuilder(requireContext())
                .setUrl(ApiUrls.myDetailsUrl)
                .setResponseType(UserInfo.class)
                .onSuccess(response -> {
                    UserInfo myDetails = (UserInfo) response;
                    fetchUserActiveSubscriptionPackages(myDetails);
                })
                .onError(error -> fetchUserActiveSubscriptionPackages(AppUtils.getUserInfo(requireContext())))
                .execute();

    }

    /**
     * Both views are shown only for a non-empty list. A null info, a null list or a list of size 0
     * hides both section and container.
     */
    private void fetchUserActiveSubscriptionPackages(UserInfo info) {
        if (info != null && info.getActiveSubscriptions() != null && info.getActiveSubscriptions().size() != 0) {
            binding.activeSubscriptionsSection.setVisibility(View.VISIBLE);
            binding.activeSubscriptionsContainer.setVisibility(View.VISIBLE);
            renderCurrentSubscriptionPlanUI(info.getActiveSubscriptions());
        } else {
            binding.activeSubscriptionsContainer.setVisibility(View.GONE);
            binding.activeSubscriptionsSection.setVisibility(View.GONE);
        }
    }

    private void fetchAllIndividualSubscriptionsPlan() {

        // excludeCombo true is the only body difference from the combo request, besides the URL. A
        // failing put is ignored and the request goes out with a partial body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "ANDROID");
            jsonObject.put("nType", "WIFI");
            jsonObject.put("canvasCode", canvasCode);
            jsonObject.put("excludeCombo", true);
        } catch (Exception ignore) {

        }
        // The error handler is empty. If both plan requests fail, the loading indicator stays
        // visible and no plans are added.
        JsonObjectRequest productReviewsRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.applicableSubscriptionsCanvasUrl, jsonObject, response -> {
            try {
                binding.loadingIndicator.setVisibility(View.GONE);
            } catch (Exception ignore) {
            }

            try {
                PageableResponse<ApplicablePacksResponse> responseList = new Gson()
                        .fromJson(response.toString(), new TypeToken<PageableResponse<ApplicablePacksResponse>>() {
                        }.getType());

                // Only the first "Gold" tier is shown
                for (ApplicablePacksResponse item : responseList.getContent()) {
                    // Matching is case-insensitive, so "GOLD" also matches. The loop breaks at the
                    // first Gold tier even when its package list is empty, so a later Gold tier is
                    // never rendered. A null tier or title throws, and the outer catch ends the
                    // loop.
                    if (item.getSubscriptionTier().getTitle().equalsIgnoreCase("Gold")) {
                        if (item.getSubscriptionPackages() != null && item.getSubscriptionPackages().size() > 0) {
                            renderBaseSubscriptionPlanUI(item.getSubscriptionPackages());
                        }
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }, error -> {
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The authorization header is added only when a token with an access token is
                // stored; otherwise the request is sent with no headers. The token is read again
                // each time Volley asks for headers.
                Map<String, String> params = new HashMap<>();
                if (OauthTokenHelper.getToken(getActivity()) != null && OauthTokenHelper.getToken(getActivity()).getAccessToken() != null) {
                    params.put("authorization", "bearer " + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                }
                return params;
            }
        };

        // The retry policy comes from AppUtils; the request then goes onto the app-wide Volley
        // queue.
        AppUtils.applyRetryPolicy(productReviewsRequest);
        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(productReviewsRequest, "GET_PRODUCT_REVIEWS");
    }

    private void fetchAllComboSubscriptionsPlan() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "ANDROID");
            jsonObject.put("nType", "WIFI");
            jsonObject.put("canvasCode", canvasCode);
            jsonObject.put("excludeCombo", false);
        } catch (Exception ignore) {

        }
        // Same flow as the base request but with the alternate URL and excludeCombo false; a
        // matching Gold tier is rendered into the combo container.
        JsonObjectRequest productReviewsRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.applicableSubscriptionsCanvasAltUrl, jsonObject, response -> {
            try {
                binding.loadingIndicator.setVisibility(View.GONE);
            } catch (Exception ignore) {
            }

            try {
                PageableResponse<ApplicablePacksResponse> responseList = new Gson()
                        .fromJson(response.toString(), new TypeToken<PageableResponse<ApplicablePacksResponse>>() {
                        }.getType());

                // Only the first "Gold" tier is shown
                for (ApplicablePacksResponse item : responseList.getContent()) {
                    if (item.getSubscriptionTier().getTitle().equalsIgnoreCase("Gold")) {
                        if (item.getSubscriptionPackages() != null && item.getSubscriptionPackages().size() > 0) {
                            renderComboSubscriptionPlanUI(item.getSubscriptionPackages());
                        }
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }, error -> {
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                if (OauthTokenHelper.getToken(getActivity()) != null && OauthTokenHelper.getToken(getActivity()).getAccessToken() != null) {
                    params.put("authorization", "bearer " + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                }
                return params;
            }
        };

        AppUtils.applyRetryPolicy(productReviewsRequest);
        VolleySingleton.getInstance(requireActivity()).addToRequestQueue(productReviewsRequest, "GET_PRODUCT_REVIEWS");
    }

    private void redeemCoupon(String couponCode){
        // Device details (manufacturer, model, device, platform, SDK level as text, app version)
        // become the JSON body of the coupon request.
        HashMap<String, String> headers = new HashMap<>();

        try {
            headers.put("Manufacturer", Build.MANUFACTURER);
            headers.put("Model", Build.MODEL);
            headers.put("Device", Build.DEVICE);
            headers.put("Platform", "ANDROID");
            headers.put("PlatformOSVersion", "" + Build.VERSION.SDK_INT);
            headers.put("AppVersion", "2.0.8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(headers);

        // The coupon code is inserted into the URL format string, so the code travels in the path
        // or query rather than the body.
        String couponEndPointWithCode = String.format(ApiUrls.consumeCouponV2Url, couponCode);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, couponEndPointWithCode, jsonObject,
                response -> {
                    // On success a toast is shown, then user details are reloaded so the active
                    // card reflects the redeemed plan.
                    ToastUtils.showSuccess(requireContext(), "Coupon successfully applied.");
                    getUserInfo();
                },
                error -> {
                    if (error != null && error.networkResponse != null) {
                        try {
                            // A 409 status shows the already-subscribed warning. A 400 with a body
                            // is parsed as VolleyErrorPojo and its field name is shown. Any other
                            // status, or an error without a network response, shows nothing.
                            if (error.networkResponse.statusCode == 409) {
                                ToastUtils.showWarning(requireContext(), "You already have a subscription plan.");
                            } else {
                                if (error.networkResponse.statusCode == 400 && error.networkResponse.data != null) {
                                    // The error body is decoded as UTF-8 before parsing. A decode
                                    // or parse failure, or a null error object, is caught and only
                                    // printed.
                                    String response = new String(error.networkResponse.data, "UTF-8");
                                    VolleyErrorPojo rsp = new Gson().fromJson(response, VolleyErrorPojo.class);
                                    ToastUtils.showError(requireContext(), rsp.getError().getFieldName());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                // Unlike the plan requests, this header is always set, built from the stored token
                // when Volley sends the request.
                params.put("authorization", "bearer " + OauthTokenHelper.getToken(requireContext()).getAccessToken());
                return params;
            }
        };

        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(request, "GET_PRODUCT_REVIEWS");
    }

    private void renderBaseSubscriptionPlanUI(List<SubscriptionPackage> packages) {
        try {
            // The grid is inflated with no parent and then appended to the container. Nothing
            // clears the container first, so each call adds another grid; init calls the fetch
            // once per created view.
            GridBinding gridBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.grid, null,
                    false);
            gridBinding.countText.setText(getString(R.string.region_tab_title));
            // The count label receives the region text but is then hidden, so only the list shows.
            gridBinding.countText.setVisibility(View.GONE);
            // A tap on a plan opens SubscriptionInfoDialog. Buy stores the chosen age on the
            // package, serializes it with Gson and passes it as SELECTED_SUBSCRIPTION_PACKAGE to
            // PaymentGatewaysDialogActivity.
            SubscriptionBasePlanAdapter model = new SubscriptionBasePlanAdapter(packages, new SubscriptionBasePlanAdapter.AddSubscriptionClickListener() {
                @Override
                public void onClick(SubscriptionPackage subscriptionPackage) {
                    SubscriptionInfoDialog infoDialog = new SubscriptionInfoDialog(requireContext(), subscriptionPackage, new SubscriptionInfoDialog.OnOptionCLickedListener() {
                        @Override
                        public void OnBuyClick(String age) {
                            // This changes the package object held in the adapter's list, so the
                            // age stays on that item for later taps.
                            subscriptionPackage.setAge(age);
                            Intent intent = new Intent(requireActivity(), PaymentGatewaysDialogActivity.class);
                            intent.putExtra("SELECTED_SUBSCRIPTION_PACKAGE", new Gson().toJson(subscriptionPackage));
                            startActivity(intent);
                        }
                    });
                    infoDialog.show();
                }
            });

            // A vertical LinearLayoutManager is set before the adapter so rows lay out as a single
            // column.
            gridBinding.gridList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            gridBinding.gridList.setAdapter(model);
            gridBinding.gridList.setNestedScrollingEnabled(false);
            binding.baseSubscriptionsContainer.addView(gridBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderComboSubscriptionPlanUI(List<SubscriptionPackage> packages) {
        try {
            ComboPlanBinding itemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.combo_plan, null,
                    false);
            // The combo layout's own header is hidden; only the plan list is added to the combo
            // container.
            itemLayoutBinding.header.setVisibility(View.GONE);
            // Same click-to-dialog-to-payment chain as the base plans, but the adapter is the
            // combo one.
            SubscriptionComboPlanAdapter model = new SubscriptionComboPlanAdapter(packages, new SubscriptionComboPlanAdapter.AddSubscriptionClickListener() {
                @Override
                public void onClick(SubscriptionPackage subscriptionPackage) {
                    SubscriptionInfoDialog infoDialog = new SubscriptionInfoDialog(requireContext(), subscriptionPackage, new SubscriptionInfoDialog.OnOptionCLickedListener() {
                        @Override
                        public void OnBuyClick(String age) {
                            subscriptionPackage.setAge(age);
                            Intent intent = new Intent(requireActivity(), PaymentGatewaysDialogActivity.class);
                            intent.putExtra("SELECTED_SUBSCRIPTION_PACKAGE", new Gson().toJson(subscriptionPackage));
                            startActivity(intent);
                        }
                    });
                    infoDialog.show();
                }
            });

            itemLayoutBinding.plansList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            itemLayoutBinding.plansList.setAdapter(model);
            itemLayoutBinding.plansList.setNestedScrollingEnabled(false);
            binding.comboSubscriptionsContainer.addView(itemLayoutBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderCurrentSubscriptionPlanUI(List<ActiveSubscriptionsItem> packages) {
        try {
            // Cleared first because this runs on every resume and after each coupon; without
            // clearing, summary cards would stack up.
            binding.activeSubscriptionsContainer.removeAllViews();
        } catch (Exception ignore) {
        }
        try {
            ActiveSubscriptionItemBinding itemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.active_subscription_item, null,
                    false);

            // The card shows only the number of active subscriptions; for example, two active
            // items display "2". Tapping it opens ActiveSubscriptionsActivity.
            itemLayoutBinding.countText.setText("" + packages.size());
            itemLayoutBinding.getRoot().setOnClickListener(v -> {
                startActivity(new Intent(requireActivity(), ActiveSubscriptionsActivity.class));
            });
            binding.activeSubscriptionsContainer.addView(itemLayoutBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logSubscriptionPurchasedEvent(UserSubscriptionSuccess userSubscriptionSuccess) {
        try {
            // A null event or package throws here and is caught below. The Facebook call sits in
            // the same try, so both analytics are skipped.
            SubscriptionPackage subscriptionPackage = userSubscriptionSuccess.getSubscriptionPackage();
            {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
                Bundle bundle = new Bundle();

                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getId());
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionPackage.getTitle());
                bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, userSubscriptionSuccess.getTransID());
                // The listed price is sent as the value. The currency depends only on the payment
                // method: "paypal" or "stripe", in any case, gives USD, and anything else,
                // including null, gives INR.
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, userSubscriptionSuccess.getMethod());

                if (userSubscriptionSuccess.getMethod() != null &&
                        (userSubscriptionSuccess.getMethod().equalsIgnoreCase("paypal") || userSubscriptionSuccess.getMethod().equalsIgnoreCase("stripe"))
                ) {
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                } else {
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
                }

                analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
            }
            // Runs only if the Firebase part finished without an exception.
            logSubscriptionPurchasedEventFB(userSubscriptionSuccess);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void logSubscriptionPurchasedEventFB(UserSubscriptionSuccess userSubscriptionSuccess){
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(requireContext());
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", userSubscriptionSuccess.getSubscriptionPackage().getTitle());
            bundle.putString("fb_content_id", userSubscriptionSuccess.getSubscriptionPackage().getId());
            // The currency comes from the package category code when present; for example, a code
            // of "USD" logs in dollars. A code that isn't a valid ISO 4217 code makes
            // Currency.getInstance throw, which is caught, so no purchase is logged. Without a
            // code, INR is used. This rule differs from the payment-method rule used for Firebase.
            if (userSubscriptionSuccess.getSubscriptionPackage().getCategory() != null && userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode() != null) {
                logger.logPurchase(BigDecimal.valueOf(userSubscriptionSuccess.getSubscriptionPackage().getListedPrice()), Currency.getInstance(userSubscriptionSuccess.getSubscriptionPackage().getCategory().getCode()), bundle);
            } else {
                logger.logPurchase(BigDecimal.valueOf(userSubscriptionSuccess.getSubscriptionPackage().getListedPrice())
                        , Currency.getInstance("INR")
                        , bundle
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
