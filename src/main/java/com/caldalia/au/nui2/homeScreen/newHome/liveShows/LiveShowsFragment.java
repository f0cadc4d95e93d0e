/*
 * Shows a paged list of active live channels and checks with the server whether the user may watch
 * one before opening the live player. onCreateView reads the tab's canvas code and accent colour
 * from the DATA argument, falling back to defaults, and logs a screen view. It then sets up the
 * recycler view, whose endless scroll listener appends further pages to the shared list. Tapping a
 * channel stores it in selectedLiveMedia and posts an is-allowed request. A positive reply to the
 * latest request opens LivePlayerActivity, while error codes lead to a toast, the login sheet or
 * the subscription dialog.
 */
package com.caldalia.au.nui2.homeScreen.newHome.liveShows;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.LoginSheet;
import app.dialogs.SubscribeDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.RecyclerviewUtils.EndlessScrollListener;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.R;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import com.caldalia.au.nui2.liveMediaScreen.LivePlayerActivity;
import com.caldalia.au.nui2.liveMediaScreen.adapters.LiveMediaRecViewAdapter;
import com.caldalia.au.nui2.liveMediaScreen.pojos.LiveMediaResponse;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import com.caldalia.au.nui2.subscriptionScreen.NewSubscriptionActivity;

import app.databinding.LiveShowsBinding;

import network.ApiRequestBuilder;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LiveShowsFragment extends Fragment {
    private LiveShowsBinding binding;
    private String accentColorCode,canvasCode;
    /**
     * Pages are only ever appended to this list, never cleared here. The same instance is given to
     * the adapter, and notifyDataSetChanged follows each append.
     */
    private final ArrayList<LiveMediaResponse> liveMediaResponseArrayList = new ArrayList<>();
    private LiveMediaRecViewAdapter adapter;
    private LiveMediaResponse selectedLiveMedia;
    /**
     * Incremented for each is-allowed request. A reply is acted on only if the number it captured
     * still matches, so after quick taps on A and then B (numbers 1 and 2), only B's reply can
     * open the player.
     */
    private int isAllowedRequestSeq = 0;

    /**
     * The page number and the fixed orientation "LANDSCAPE" are formatted into the URL template. A
     * failed fetch only hides the spinner, leaving the list unchanged.
     */
    private void fetAllActiveLiveMedia(int page){
        String url = String.format(ApiUrls.liveChannelActiveUrl,page,"LANDSCAPE");

        new ApiRequestBuilder(requireActivity())
                .setUrl(url)
                .setResponseType(new TypeToken<PageableResponse<LiveMediaResponse>>() {
                }.getType())
                .onSuccess(data -> {
                    PageableResponse<LiveMediaResponse> response = (PageableResponse<LiveMediaResponse>) data;
                    binding.progressBar.setVisibility(View.GONE);
                    liveMediaResponseArrayList.addAll(response.getContent());
                    adapter.notifyDataSetChanged();
                    try {
                        // The empty view depends on the whole accumulated list, not on this page
                        // alone, so an empty later page does not show it.
                        int isAddsAvailable = liveMediaResponseArrayList.size();
                        binding.emptyLayout.setVisibility(isAddsAvailable == 0 ? View.VISIBLE : View.GONE);
                    }catch (Exception e){
                    }
                })
                .onError(VolleyError -> {
                    binding.progressBar.setVisibility(View.GONE);
                }).execute();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.live_shows, container,false);
        try {
            Bundle b = getArguments();
            if (b!=null){
                String data = b.getString("DATA");
                HomeTabPojo tab = new Gson().fromJson(data,HomeTabPojo.class);
                if (tab!=null) {
                    canvasCode = tab.getCanvasCode();
                    accentColorCode = tab.getColorTheme().getAppCode();
                }
            }
        }catch (Exception e){
        }
        // When the argument was missing or did not parse, the canvas code defaults to "DEFAULT",
        // giving the screen name "HOME_SCREEN_DEFAULT". Any colour shorter than six characters
        // becomes "#FFFF00".
        if (canvasCode == null || canvasCode.length() == 0){
            canvasCode="DEFAULT";
        }
        if (accentColorCode == null || accentColorCode.length() < 6){
            accentColorCode="#FFFF00";
        }
        try {
            // The screen view is logged inside a try block, so an analytics failure cannot stop
            // the view from being built.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HOME_SCREEN_"+canvasCode);
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
        }
        init();
        return binding.getRoot();
    }

    private void init(){
        initRecyclerView();
    }

    private void initRecyclerView(){
        adapter = new LiveMediaRecViewAdapter(liveMediaResponseArrayList, new LiveMediaRecViewAdapter.AddPosterClickListener() {
            @Override
            public void OnClicked(LiveMediaResponse homeCategoryGridPojo) {
                // Poster-only channels show a notice and return before selectedLiveMedia changes,
                // so an earlier selection and its pending request are left intact.
                if (homeCategoryGridPojo.getChannelType() != null && homeCategoryGridPojo.getChannelType().equalsIgnoreCase("ONLY_POSTER")){
                    ToastUtils.showInfo(requireActivity(),"This content is yet to go live. Stay tuned!");
                    return;
                }
                selectedLiveMedia = homeCategoryGridPojo;
                fetchIsAllowedUrl(selectedLiveMedia.getContentId());
            }
        });
        LinearLayoutManager layoutManager= new LinearLayoutManager(requireActivity());
        // The first page, 0, is loaded directly below with the spinner showing. Later page numbers
        // come from the scroll listener.
        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                fetAllActiveLiveMedia(page);
            }
        };

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setAdapter(adapter);
        binding.progressBar.setVisibility(View.VISIBLE);
        fetAllActiveLiveMedia(0);
    }


    private void fetchIsAllowedUrl(String itemId) {
        try {
            // The number is taken before the request is built, and the response listener captures
            // it so it can compare against the field later.
            final int requestSeq = ++isAllowedRequestSeq;
            IsAllowedToWatchRequest request = new IsAllowedToWatchRequest();
            request.setContentId(itemId);
            request.setMediaId("");
            request.setPlatform("ANDROID_PLAY");
            String appType = AppUtils.getNetworkType(requireActivity());
            request.setnType(appType);
            request.setLanguageCode("");

            // The body comes from parsing request.toString() as JSON. If that is not valid JSON,
            // the JSONException is caught by the outer catch and nothing is queued.
            JsonObjectRequest isAllowedRequestq = new JsonObjectRequest(Request.Method.POST, ApiUrls.isAllowedWatchUrl,
                    new JSONObject(request.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ResponseForAllowedToWatch ResponseForAllowedToWatch = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                        if (ResponseForAllowedToWatch != null && requestSeq == isAllowedRequestSeq) {
                            if (processIsAllowedResponse(ResponseForAllowedToWatch)) {
                                // Only after approval is the request object attached to the
                                // response, so the player screen receives it inside the
                                // ISALLOWED_POJO extra.
                                injectCustomFields(ResponseForAllowedToWatch, request);
                                redirectedToPlayerScreen(ResponseForAllowedToWatch);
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
                        ToastUtils.showError(requireActivity(), getString(R.string.something_went_wrong));
                    } catch (Exception e) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // An "authorization: bearer <token>" header is added only when a stored token
                    // with an access token exists. Otherwise the request goes out with no extra
                    // headers.
                    HashMap<String, String> headers = new HashMap<String, String>();

                    if (OauthTokenHelper.getToken(requireActivity()) != null
                            && OauthTokenHelper.getToken(requireActivity()).getAccessToken() != null) {
                        String token = "bearer " + OauthTokenHelper.getToken(requireActivity()).getAccessToken();
                        headers.put("authorization", token);
                    }

                    return headers;
                }

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {

                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                    return super.parseNetworkResponse(response);
                }


            };
            AppUtils.applyRetryPolicy(isAllowedRequestq);

            VolleySingleton.getInstance(requireActivity()).addToRequestQueue(isAllowedRequestq, "IS_ALLOWED_TO_WATCH");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void injectCustomFields(ResponseForAllowedToWatch ResponseForAllowedToWatch, IsAllowedToWatchRequest request) {
        try {
            if (OauthTokenHelper.getToken(requireActivity()) != null
                    && OauthTokenHelper.getToken(requireActivity()).getAccessToken() != null) {
                // Stores the current access token in the request's user id field before the
                // request is attached to the response.
                request.setUserId(OauthTokenHelper.getToken(requireActivity()).getAccessToken());
            }
            ResponseForAllowedToWatch.setIsAllowedToWatchRequest(request);
        } catch (Exception e) {

        }
    }

    /**
     * Returns true only when isMessage() is true. Every other path returns false, so the player
     * never opens. GEO_BLOCKED and GENERIC show toasts, SUBSCRIPTION_MISSING and
     * SUBSCRIPTION_PACK_INVALID open the subscribe dialog, and NOT_LOGGEDIN opens the login sheet.
     * NOT_RENTED shows nothing, INVALID_SUBSCRIPTION_REGION shows a toast and then the dialog, and
     * unknown codes get the generic error.
     */
    private boolean processIsAllowedResponse(ResponseForAllowedToWatch ResponseForAllowedToWatch) {

        if (ResponseForAllowedToWatch.isMessage()) {
            return true;
        } else {
            if (ResponseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
                ToastUtils.showError(requireActivity(), getString(R.string.error_geo_blocked));


            } else if (ResponseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
                showSubscribeDialog();
            } else if (ResponseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
                showLoginPopUp(getString(R.string.login_to_watch));
            } else if (ResponseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
                showSubscribeDialog();
            } else if (ResponseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
                ToastUtils.showError(requireActivity(), getString(R.string.something_went_wrong));
            } else if (ResponseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_RENTED.name())) {
            } else if (ResponseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
                ToastUtils.showError(requireActivity(), getString(R.string.error_region));
                showSubscribeDialog();
            } else {
                ToastUtils.showError(requireActivity(), getString(R.string.something_went_wrong));
            }
        }
        return false;
    }


    /**
     * Uses selectedLiveMedia for the ids and title. This is the last tapped channel, because the
     * sequence check lets only the latest request reach this point.
     */
    private void redirectedToPlayerScreen(ResponseForAllowedToWatch isAllowedForWatchObject) {
        Intent playerIntent = new Intent(requireActivity(), LivePlayerActivity.class);
        playerIntent.putExtra("MEDIA_ID", selectedLiveMedia.getId());
        playerIntent.putExtra("CONTENT_ID", selectedLiveMedia.getContentId());
        playerIntent.putExtra("ISALLOWED_POJO",isAllowedForWatchObject);
        playerIntent.putExtra("MEDIA_TITLE",selectedLiveMedia.getTitle());
        playerIntent.putExtra("CANVAS_CODE",canvasCode);
        startActivity(playerIntent);
    }

    /**
     * The sheet opens the login screen only when its login action is clicked. Dismissing it does
     * nothing further.
     */
    private void showLoginPopUp(String message) {
        LoginSheet dialog = new LoginSheet(requireActivity(), message, R.style.DialogTheme, new LoginSheet.LoginListener() {
            @Override
            public void onLoginClicked() {
                Intent newIntent = new Intent(requireActivity(), LoginOrRegistrationActivityNew.class);
                startActivity(newIntent);
            }
        });

        dialog.show();
    }


    /**
     * Only the gold option acts, opening the subscription screen with this tab's canvas code, and
     * its package id is not used. The silver callback does nothing.
     */
    private void showSubscribeDialog() {
        SubscribeDialog dialog = new SubscribeDialog(requireActivity(), 1, R.style.DialogTheme, new SubscribeDialog.SubscribeDialogListener() {
            @Override
            public void onGoldClicked(int packageId) {
                Intent intent = new Intent(requireActivity(), NewSubscriptionActivity.class);
                intent.putExtra("CANVAS_CODE",canvasCode);
                startActivity(intent);
            }

            public void onSilverClicked(int packageId) {

            }
        });
        dialog.show();
    }
}
