/*
 * Shows a web page inside the home screen and keeps a progress bar and a back button in step with
 * it. onCreateView runs setup in a fixed order: it reads optional tab settings from the "DATA"
 * argument, fills in defaults, logs a screen-view event, calls initViews (listener first, then the
 * URL request) and then setListeners. The network callback loads the URL it receives, and the web
 * view callbacks then update the progress bar and back button. Every method goes through binding,
 * so onCreateView must assign it before anything else runs.
 */
package com.caldalia.au.nui2.homeScreen.newHome.ullu99;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import network.ApiRequestBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import com.caldalia.au.nui2.homeScreen.newHome.ullu99.pojo.Ullu99ResponsePojo;

import im.delight.android.webview.AdvancedWebView;

import app.databinding.Brand99Binding;

/**
 * Shows a web page whose URL comes from ApiUrls.partnerLoginUrl. It implements
 * AdvancedWebView.Listener so that page events can update the progress bar and the back button.
 */
public class Ullu99Fragment extends Fragment implements AdvancedWebView.Listener {
    /**
     * Assigned first in onCreateView; the click lambda, the network callback and the page
     * callbacks all read it later.
     */
    private Brand99Binding binding;
    /**
     * Forms the analytics screen name; it becomes "DEFAULT" when the tab data gives none.
     */
    private String canvasCode;
    /**
     * Taken from the tab's colour theme; any value shorter than six characters is replaced by
     * "#FFFF00".
     */
    private String accentColorCode;

    /**
     * Requests ApiUrls.partnerLoginUrl and, on success, loads the returned URL into the web view;
     * on error nothing is loaded.
     */
    private void getUllu99Url() {
        new ApiRequestBuilder(requireContext())
                .setUrl(ApiUrls.partnerLoginUrl)
                .setResponseType(Ullu99ResponsePojo.class)
                .onSuccess(response -> {
                    // The cast relies on setResponseType above naming Ullu99ResponsePojo as the
                    // response type.
                    binding.webView.loadUrl(((Ullu99ResponsePojo) response).getUrl());
                })
                .onError(error -> {
                })
                .execute();
    }

    /**
     * The listener is registered before the request, so the first page load already reports its
     * start and finish here. If either setup call throws, the URL is still requested.
     */
    private void initViews() {
        try {
            binding.webView.setListener(requireActivity(), this);
            binding.webView.setMixedContentAllowed(false);
        }catch (Exception e){}

        getUllu99Url();
    }

    private void setListeners() {
        binding.backButton.setOnClickListener(v -> {
            try {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                }
            }catch (Exception e){}

        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.ullu99,container,false);

        try {
            // Gson returns null for a null string, so a missing "DATA" key skips the block. A
            // parse error or a null theme is caught, and the defaults below then apply.
            Bundle bundle = this.getArguments();

            if(bundle != null){
                String data = bundle.getString("DATA");
                Gson gson = new Gson();
                HomeTabPojo homeTabPojo = gson.fromJson(data, HomeTabPojo.class);

                if(homeTabPojo != null){
                    // canvasCode is read first. If getColorTheme() is null, only accentColorCode
                    // falls through to its default.
                    canvasCode = homeTabPojo.getCanvasCode();
                    accentColorCode = homeTabPojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception e) {
        }

        // Example: an empty canvasCode becomes "DEFAULT", so the event below logs
        // "HOME_SCREEN_DEFAULT".
        if(canvasCode == null || canvasCode.length() == 0){
            canvasCode = "DEFAULT";
        }

        // Only the length is checked: "#FFF" (4 chars) is replaced, while "#12AB34" (7 chars) is
        // kept as given.
        if(accentColorCode == null || accentColorCode.length() < 6){
            accentColorCode = "#FFFF00";
        }

        // Runs after the defaults, so the screen name always has a non-empty suffix, for example
        // "HOME_SCREEN_ABC" for canvasCode "ABC".
        try{
            FirebaseAnalytics mFirebaseAnalytics;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle1 = new Bundle();
            bundle1.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HOME_SCREEN_"+canvasCode);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle1);
        }catch (Exception e){}

        initViews();
        setListeners();

        return binding.getRoot();
    }

    /**
     * Fires at the start of each load, including back navigation, so the bar reappears every time.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        try{
            binding.progressBar.setVisibility(View.VISIBLE);
        }catch (Exception e){}
    }

    /**
     * INVISIBLE keeps the bar's layout space, while GONE removes the back button's space when
     * there is no history to return to.
     */
    @Override
    public void onPageFinished(String url) {
        try{
            binding.progressBar.setVisibility(View.INVISIBLE);
        }catch (Exception e){}

        try {
            if(binding.webView.canGoBack()){
                binding.backButton.setVisibility(View.VISIBLE);
            }else{
                binding.backButton.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }

    /**
     * These are required by AdvancedWebView.Listener; page errors, downloads and external page
     * requests cause no action here.
     */
    @Override
    public void onPageError(int i, String s, String s1) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}
