/*
 * Shows a paged list of active live channels in a RecyclerView under a blurred toolbar that
 * overlays the list. onCreate binds the layout, then init sets the window up, pads the toolbar and
 * list, and has initRecyclerView load page 0; the endless scroll listener asks for later pages,
 * and each page is appended to the list the adapter reads. Tapping a channel that is not
 * poster-only stores it in selectedLiveMedia and posts an is-allowed-to-watch check, and only the
 * newest check's reply is acted on. An allowed reply opens LivePlayerActivity for the stored item,
 * while most refusals show a toast, a login sheet or a subscribe dialog, depending on the error
 * code.
 */
package com.caldalia.au.nui2.liveMediaScreen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.LoginSheet;
import app.dialogs.SubscribeDialog;
import app.databinding.LiveMediaActivityBinding;

import network.ApiRequestBuilder;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.RecyclerviewUtils.EndlessScrollListener;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.liveMediaScreen.adapters.LiveMediaRecViewAdapter;
import com.caldalia.au.nui2.liveMediaScreen.pojos.LiveMediaResponse;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import com.caldalia.au.nui2.subscriptionScreen.NewSubscriptionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import toast.ToastUtils;

public class LiveMediaActivity extends AppCompatActivity {
    private LiveMediaActivityBinding binding;
    /**
     * Measured toolbar height plus 12dp, used as the list's top padding so the first row starts
     * below the overlaying toolbar.
     */
    private int appBarHeight = 0;
    /**
     * The adapter reads this same list instance, so this class only appends to it and then
     * notifies the adapter.
     */
    private final ArrayList<LiveMediaResponse> liveMediaResponseArrayList = new ArrayList<>();
    /**
     * Set on each playable tap before the check is sent, and read when an allowed reply arrives,
     * so a later tap replaces it.
     */
    private LiveMediaResponse selectedLiveMedia;
    private LiveMediaRecViewAdapter adapter;
    /**
     * Each check increments this. A reply acts only if the value it captured still matches, so
     * after taps A then B (1 then 2), a late reply to A carrying 1 is ignored.
     */
    private int isAllowedRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads binding views, so the binding must exist before init runs.
        binding = DataBindingUtil.setContentView(this, R.layout.live_media_activity);
        init();
    }

    private void init() {
        setListeners();
        setFullScreen();

        //Blur Views
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        // The blur samples the window's content root and clears each frame with the decor
        // background before blurring it at radius 10.
        binding.toolbarBlurView
                .setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(10f);

        //Pad The ToolBar
        binding.toolbarBlurView.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);

        //gETTING HEIGHT AND Adding To Recycler View
        int actionBarHeights=AppUtils.getViewHeight(binding.toolbarBlurView);
        // For example, a toolbar measured at 168px on a 3x-density screen (12dp = 36px) gives a
        // list top padding of 204px.
        appBarHeight = actionBarHeights+ AppUtils.dpToPx(12);
        binding.liveMediaRecyclerView.setPadding(0, appBarHeight, 0, 0);

        // Runs after the padding is set, so the first page is laid out with the final offset.
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new LiveMediaRecViewAdapter(liveMediaResponseArrayList, new LiveMediaRecViewAdapter.AddPosterClickListener() {
            @Override
            public void OnClicked(LiveMediaResponse lveMediaResponse) {
                // The channel type is matched ignoring case, and a null type counts as playable.
                if (lveMediaResponse.getChannelType() != null && lveMediaResponse.getChannelType().equalsIgnoreCase("ONLY_POSTER")) {
                    ToastUtils.showInfo(LiveMediaActivity.this,"This content is yet to go live. Stay tuned!");
                } else {
                    selectedLiveMedia = lveMediaResponse;
                    fetchIsAllowedUrl(lveMediaResponse.getContentId());
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Each page number the listener reports goes straight to the fetch as the page to request.
        EndlessScrollListener recyclerViewOnScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int i, int totalItemsCount, RecyclerView view) {
                fetAllActiveLiveMedia(i);
            }
        };
        binding.liveMediaRecyclerView.setLayoutManager(linearLayoutManager);
        binding.liveMediaRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        binding.liveMediaRecyclerView.setAdapter(adapter);
        // The first load shows the spinner, and the fetch hides it whether it succeeds or fails.
        binding.progressBar.setVisibility(View.VISIBLE);
        fetAllActiveLiveMedia(0);

    }


    /**
     * Requests one page of active channels, filling the URL template with the page number and
     * "LANDSCAPE". On success it appends the page and redraws the whole list. The empty view
     * depends on the total list size, so an empty later page leaves earlier items visible. On
     * error it only hides the spinner and leaves the list as it was.
     */
    private void fetAllActiveLiveMedia(int page_no) {
        String getLatestMediaUrl = String.format(ApiUrls.liveChannelActiveUrl, page_no,"LANDSCAPE");
        new ApiRequestBuilder(this)
                .setUrl(getLatestMediaUrl)
                .setResponseType(new TypeToken<PageableResponse<LiveMediaResponse>>() {
                }.getType())
                .onSuccess(result -> {
                    // The builder delivers an untyped result, and the TypeToken given above fixes
                    // its runtime shape.
                    PageableResponse<LiveMediaResponse> res = (PageableResponse<LiveMediaResponse>) result;
                    binding.progressBar.setVisibility(View.GONE);
                    liveMediaResponseArrayList.addAll(res.getContent());
                    adapter.notifyDataSetChanged();
                    try {
                        if (liveMediaResponseArrayList.size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                        }
                    }catch (Exception e){

                    }
                })
                .onError(error -> {
                    binding.progressBar.setVisibility(View.GONE);
                }).execute();
    }


    /**
     * Builds the watch-permission body, posts it as JSON with the stored bearer token when one
     * exists, and sends the reply through processIsAllowedResponse. A failure while building the
     * body lands in the outer catch, and then nothing is queued.
     */
    private void fetchIsAllowedUrl(String recContentId) {
        try {
        // The callbacks capture this value as final so they can compare it with the live counter
        // when the reply arrives.
        final int requestSeq = ++isAllowedRequestSeq;
        IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
        isAllowedToWatchRequest.setContentId(recContentId);
        isAllowedToWatchRequest.setMediaId("");
        isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
        isAllowedToWatchRequest.setnType(AppUtils.getNetworkType(this));
        isAllowedToWatchRequest.setLanguageCode("");

        // Relies on the request's toString producing JSON text, and a parse failure throws before
        // any request is created.
        JSONObject jsonObject = new JSONObject(isAllowedToWatchRequest.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.isAllowedWatchUrl, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            ResponseForAllowedToWatch responseForAllowedToWatch = gson.fromJson(response.toString(), ResponseForAllowedToWatch.class);
                            // A null parse or a superseded request is dropped silently.
                            if (responseForAllowedToWatch != null && requestSeq == isAllowedRequestSeq) {
                                if (processIsAllowedResponse(responseForAllowedToWatch)) {
                                    // Runs before the redirect because the request object travels
                                    // to the player inside the response.
                                    injectCustomFields(responseForAllowedToWatch, isAllowedToWatchRequest);
                                    redirectedToPlayerScreen(responseForAllowedToWatch);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Any network or HTTP failure shows the generic message. No sequence check
                    // happens here, so a failed request that has been superseded still shows it.
                    ToastUtils.showToast(LiveMediaActivity.this, LiveMediaActivity.this.getString(R.string.something_went_wrong));
                } catch (Exception e) {
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // The authorization header is added only when both a token and its access token
                // exist; otherwise the request goes out without it.
                if (OauthTokenHelper.getToken(LiveMediaActivity.this) != null &&
                        OauthTokenHelper.getToken(LiveMediaActivity.this).getAccessToken() != null) {
                    headers.put("authorization", "bearer " + OauthTokenHelper.getToken(LiveMediaActivity.this).getAccessToken());
                }
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
        };

        // Retry settings come from the shared helper, and the tag names this request in the shared
        // queue.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "IS_ALLOWED_TO_WATCH");

    } catch (Exception e) {
        e.printStackTrace();
    }
}


    /**
     * Stores the access token string in the request's userId field, then attaches the request to
     * the response so the player gets both together. Any exception is swallowed, which leaves the
     * response without the attached request.
     */
    private void injectCustomFields(ResponseForAllowedToWatch responseForAllowedToWatch, IsAllowedToWatchRequest isAllowedToWatchRequest) {
        try {
            if (OauthTokenHelper.getToken(this) != null && OauthTokenHelper.getToken(this).getAccessToken() != null) {
                isAllowedToWatchRequest.setUserId(OauthTokenHelper.getToken(this).getAccessToken());
            }
            responseForAllowedToWatch.setIsAllowedToWatchRequest(isAllowedToWatchRequest);
        } catch (Exception e) {

        }
    }

    /**
     * Returns true only when isMessage is true. Otherwise it maps the error code to UI feedback
     * and returns false; for example, INVALID_SUBSCRIPTION_REGION shows a toast and the subscribe
     * dialog, NOT_RENTED shows nothing, and unknown codes get the generic message.
     */
    private boolean processIsAllowedResponse(ResponseForAllowedToWatch responseForAllowedToWatch) {
        boolean isActionAllowed = false;
        //check if the current action is allowed or not
        if (responseForAllowedToWatch.isMessage()) {
            //allowed action
            isActionAllowed = true;
        } else {
            if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
                ToastUtils.showToast(this, getString(R.string.geo_blocked_message));
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
               showSubscribeDialog();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
                showLoginPopUp(getString(R.string.user_not_logged_in));
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
                showSubscribeDialog();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
                ToastUtils.showToast(this, getString(R.string.something_went_wrong));
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_RENTED.name())) {
                // no message shown for this code
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
                ToastUtils.showToast(this, getString(R.string.invalid_subscription_region));
                showSubscribeDialog();
            } else {
                ToastUtils.showToast(this, getString(R.string.something_went_wrong));
            }
        }
        return isActionAllowed;
    }

    /**
     * selectedLiveMedia is set before every check is sent, so it names the item whose reply passed
     * the sequence check.
     */
    private void redirectedToPlayerScreen(ResponseForAllowedToWatch isAllowedUrl) {
        Intent intent = new Intent(this, LivePlayerActivity.class);
        intent.putExtra("MEDIA_ID", selectedLiveMedia.getId());
        intent.putExtra("CONTENT_ID", selectedLiveMedia.getContentId());
        // The player receives the whole permission response, including the attached request.
        intent.putExtra("ISALLOWED_POJO", isAllowedUrl);
        intent.putExtra("MEDIA_TITLE", selectedLiveMedia.getTitle());
        startActivity(intent);


    }


    /**
     * Makes the status bar transparent and lays content out behind it, which is why init pads the
     * toolbar by the status bar height.
     */
    private void setFullScreen() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(getResources().getColor(R.color.app_black));
        // This later call sets the navigation bar colour that finally applies.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.navigatoin_reader));
        //Setting the Status Bar and Navigation Bar Theme
        if (AppUtils.isTablet(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void setListeners() {
        // Back closes this screen.
        binding.backButton.setOnClickListener(view -> finish());
    }


    /**
     * Shows the login sheet with the given message. Choosing login opens the login screen on top,
     * and this activity stays on the back stack.
     */
    private void showLoginPopUp(String errorMessage) {
        new LoginSheet(this, errorMessage, com.caldalia.au.R.style.onBoardingLoginDialog, new LoginSheet.LoginListener() {
            @Override
            public void onLoginClicked() {
                startActivity(new Intent(LiveMediaActivity.this, LoginOrRegistrationActivityNew.class));
            }
        }).show();
    }

    /**
     * Choosing gold opens the subscription screen with the ATRANGII canvas code. The silver choice
     * takes no action here.
     */
    private void showSubscribeDialog() {
        // Holds the activity so the anonymous listener can start screens from it.
        LiveMediaActivity liveMediaActivity = this;
        new SubscribeDialog(this,1,com.caldalia.au.R.style.onBoardingLoginDialog,new SubscribeDialog.SubscribeDialogListener() {
            @Override
            public void onGoldClicked(int movieType) {
                Intent intent = new Intent(liveMediaActivity, NewSubscriptionActivity.class);
                intent.putExtra("CANVAS_CODE", CanvasCode.ATRANGII.name());
                liveMediaActivity.startActivity(intent);
            }

            public void onSilverClicked(int movieType) {

            }
        }).show();
    }
}
