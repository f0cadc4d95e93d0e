/*
 * Shows the detail screen for one media title, looked up by the slug passed in the launching
 * intent under TITLE_YEAR_SLUG. onCreate prepares the window and click handlers, then sends a
 * Volley request for the media details. The response is stored in the shared mediaDetailsResponse
 * field, and every later step reads that field: drawing the UI, the related-titles search,
 * pay-per-view pricing, play, download, share and analytics. Playing goes through an age check and
 * then an entitlement request; its error codes lead to login, subscription or rent prompts, and
 * success opens the player. Downloading goes through a quality dialog and a separate entitlement
 * request, then posts a DownloadRequestEvent on the default EventBus.
 */
package com.caldalia.au.nui2.mediaLandingScreen;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialogs.PayPerViewDialog;
import app.dialogs.SubscribeDialog;
import app.dialogs.QualitySelectionDialog;
import app.dialogs.CensorWarningDialog;
import app.dialogs.LoginSheet;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.common.base.Charsets;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.CommonEnums;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.downloadService.DownloadBackgroundService;
import com.caldalia.au.nui2.downloadService.pojos.DownloadCurrentSelected;
import com.caldalia.au.nui2.downloadService.pojos.DownloadRequestEvent;
import com.caldalia.au.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import com.caldalia.au.nui2.mediaLandingScreen.adapter.EpisodeRecViewAdapter;
import com.caldalia.au.nui2.mediaLandingScreen.adapter.MoreLikeThisRecViewAdapter;
import com.caldalia.au.nui2.mediaLandingScreen.adapter.TrailerAndExtrasRecViewAdapter;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Episodes;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.MediaMainType;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Seasons;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;
import com.caldalia.au.nui2.payPerViewScreen.PayPerViewPaymentGatewaysActivity;
import com.caldalia.au.nui2.payPerViewScreen.pojos.CategoryPricing;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PPVPricingPackage;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PayPerViewPricingResponse;
import com.caldalia.au.nui2.playerScreen.PlayerActivity;
import com.caldalia.au.nui2.playerScreen.PlayerUtils;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import com.caldalia.au.nui2.subscriptionScreen.NewSubscriptionActivity;

import imageloader.ImageLoader;
import layoutparams.ItemLayoutParams;
import app.databinding.MediaLandingBinding;
import app.databinding.EpisodeSectionBinding;
import org.greenrobot.eventbus.EventBus;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaLandingActivity extends AppCompatActivity {
    /**
     * Data-binding handle for the media_landing layout. onCreate assigns it before any other
     * method touches views, so every view access below depends on onCreate having run first.
     */
    MediaLandingBinding binding;
    /**
     * Slug read from the intent in onCreate. It is used for the details request and is also the
     * key passed to the watchlist status check.
     */
    String titleYearSlug;
    String mediaId;

    /**
     * Parsed details response. It stays null until the details request succeeds. Most methods call
     * into it without a null check and rely on their surrounding try/catch when it is missing.
     */
    private MediaDetailsResponse mediaDetailsResponse;


    /**
     * Content chosen for the next play attempt. verifyUserAndPlayMedia writes it and
     * fetchIsAllowedUrl reads it, so they must run in that order. The censor dialog can delay the
     * read until the user confirms.
     */
    String contentID = "";
    /**
     * Media id copied from the details response. It is used by the play entitlement request and by
     * both watchlist buttons, and stays empty until the details arrive.
     */
    String mediaID = "";
    /**
     * Id of the first episode of the lowest-numbered season, set by loadSeasonsOrEpisodesView. It
     * stays empty for titles without seasons; verifyUserAndPlayMedia then falls back to the main
     * content id.
     */
    String multiPartFirstEpisodeContentId = "";
    /**
     * Passed to the player and subscription screens. The details response replaces this value, and
     * a null or empty code from the server is reset to DEFAULT.
     */
    String canvasCode = "DEFAULT";
    /**
     * Chooses the option number given to SubscribeDialog and the warning type sent to the
     * subscription screen. drawUIForUnCensoredVersion sets it to true.
     */
    private boolean isPureGold = true;

    /**
     * Pricing entry for this title's pay-per-view tier, found by
     * fetchPayPerViewDetailsIfApplicable. It is null when the title is not pay-per-view, when no
     * tier matches, or while the tier request is still pending. showPayPerViewPAYPopUp shows
     * nothing while it is null.
     */
    private CategoryPricing payPerViewPricingIfAny;

    /**
     * Fills the title, description, portrait poster, director and cast from the main content, then
     * hides the censor disclaimer. Nothing is drawn when the response has no main content. An
     * exception partway through, for example a null cast list handed to TextUtils.join, stops the
     * method there and leaves the later views as they were.
     */
    private void drawUIForUnCensoredVersion() {
        try {
            if (mediaDetailsResponse.getMainContent() != null) {
                Content mainContent = mediaDetailsResponse.getMainContent();


                binding.titleText.setText(mainContent.getContentMetaData().getTitle());
                binding.descriptionText.setText(mainContent.getContentMetaData().getDescription());

                // The poster URL is picked from the main content's poster list by orientation. The
                // image is center-cropped and a grey placeholder shows until it loads.
                ImageLoader.with(this)
                        .load(AppUtils.getPosterUrl(mainContent.getContentMetaData().getPosters(), "PORTRAIT"))
                        .centerCrop()
                        .placeholder(R.drawable.drawable_placeholder_grey)
                        .into(binding.posterImage);

                binding.directorText.setText(mainContent.getContentMetaData().getDirector());
                // Cast names are joined with a comma and a space, so a cast of A and B shows as
                // "A, B".
                binding.castText.setText(TextUtils.join(", ", mainContent.getContentMetaData().getCast()));

                // Marks the title as pure gold, which steers showSubscribeDialog towards option 1
                // and the gold-only warning type.
                isPureGold = true;

                binding.censorDisclaimerLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the download entitlement endpoint whether the current user may download the selected
     * content at the chosen quality. DOWNLOAD_REQUESTED is logged before the call. On a positive
     * answer the response is stored on the selection, the matching download event is posted, and
     * DOWNLOAD_STARTED is logged. A refusal is handed to processIsAllowedResponse, which shows the
     * matching dialog or toast and stops the flow.
     */
    private void fetchIsAllowedToDownloadUrl(DownloadCurrentSelected downloadCurrentSelected, int selectedQualityForDownload) {
        try {

            IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(downloadCurrentSelected.getContentId());
            isAllowedToWatchRequest.setMediaId(downloadCurrentSelected.getMediaId());
            // The platform value is a fixed string. The language code is sent empty, so the
            // request names no particular audio language.
            isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType(this));
            isAllowedToWatchRequest.setLanguageCode("");
            // The quality integer picked in the dialog is sent as its decimal string.
            isAllowedToWatchRequest.setSizeCode(selectedQualityForDownload + "");

            // Logged before the network call, so analytics record the attempt even when the
            // request fails to send or is refused.
            logDownloadTriggerEvent("DOWNLOAD_REQUESTED", isAllowedToWatchRequest);

            // The JSON body is made by parsing the request object's toString output. That output
            // must be valid JSON; otherwise the JSONObject constructor throws and the outer catch
            // drops the whole request without showing anything.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.isAllowedDownloadUrl, new JSONObject(isAllowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Gson gs = new Gson();
                        ResponseForAllowedToWatch responseForAllowedToWatch = gs.fromJson(response.toString(), ResponseForAllowedToWatch.class);

                        if (responseForAllowedToWatch != null) {
                            // Only a positive entitlement continues. The selection's isSingleMedia
                            // flag decides whether the single-title or the episode event builder
                            // fills the download event.
                            if (processIsAllowedResponse(responseForAllowedToWatch)) {
                                downloadCurrentSelected.setResponseForAllowedToWatch(responseForAllowedToWatch);

                                if (downloadCurrentSelected.isSingleMedia()) {
                                    requestForDownloadSingleMovie(downloadCurrentSelected);
                                } else {
                                    requestForDownloadMultiTypeMovies(downloadCurrentSelected);
                                }

                                logDownloadTriggerEvent("DOWNLOAD_STARTED", isAllowedToWatchRequest);
                            }
                        } else {
                            ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.something_wrong));

                            logDownloadTriggerEvent("DOWNLOAD_START_FAILED", isAllowedToWatchRequest);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Logs the server's error body, decoded as UTF-8, when one came back. The
                        // user only sees a generic toast either way.
                        if (error.networkResponse != null) {
                            String jsonString = new String(error.networkResponse.data, Charsets.UTF_8);

                            Log.e("Download", jsonString);
                        }

                        ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.something_wrong));


                    } catch (Exception r) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Adds a bearer authorization header only when a stored token with a non-null
                    // access token exists. Otherwise the map stays empty and the request is sent
                    // with no extra headers.
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenHelper.getToken(MediaLandingActivity.this) != null) {
                        if (OauthTokenHelper.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenHelper.getToken(MediaLandingActivity.this).getAccessToken());
                        }
                    }
                    return headers;
                }
            };
            // Retry settings come from AppUtils. Both entitlement requests are queued under the
            // same IS_ALLOWED_TO_WATCH tag.
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Play entitlement check for contentID and mediaID. Both must already be set: mediaID by the
     * details response, contentID by verifyUserAndPlayMedia. On a positive answer the request
     * object, with the user's access token added, is attached to the response and the player
     * opens. A refusal goes through processIsAllowedResponse, and a transport error shows a short
     * toast.
     */
    private void fetchIsAllowedUrl() {
        try {

            IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(contentID);
            isAllowedToWatchRequest.setMediaId(mediaID);
            isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType(this));
            isAllowedToWatchRequest.setLanguageCode("");

            // The quality lookup has its own try so that a failure there still sends the request,
            // only without a size code.
            try {
                int sizeCode = PlayerUtils.getSelectedVideoQuality(this, null);
                isAllowedToWatchRequest.setSizeCode(sizeCode + "");
            } catch (Exception e) {
                e.printStackTrace();
            }


            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.isAllowedWatchUrl, new JSONObject(isAllowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        Gson gs = new Gson();
                        ResponseForAllowedToWatch responseForAllowedToWatch = gs.fromJson(response.toString(), ResponseForAllowedToWatch.class);

                        if (responseForAllowedToWatch != null) {
                            // The player opens only after processIsAllowedResponse accepts the
                            // answer. injectCustomFields must run first so the player receives the
                            // request inside the entitlement response.
                            if (processIsAllowedResponse(responseForAllowedToWatch)) {
                                injectCustomFields(responseForAllowedToWatch, isAllowedToWatchRequest);
                                redirectedToPlayerScreen(responseForAllowedToWatch);
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        Toast.makeText(MediaLandingActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();

                    } catch (Exception r) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenHelper.getToken(MediaLandingActivity.this) != null) {
                        if (OauthTokenHelper.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenHelper.getToken(MediaLandingActivity.this).getAccessToken());
                        }
                    }
                    return headers;
                }

                // These two overrides only delegate to Volley's defaults, so parsing and error
                // handling match a plain JsonObjectRequest.
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }
            };
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the details for the slug and drives the rest of the screen from the answer. The
     * loading view shows until a response arrives. Audio titles are handed to ImliPlayerActivity,
     * which receives the same slug, and this screen finishes. Otherwise the canvas code and media
     * id are stored, the related-titles search is sent, the UI is drawn and pay-per-view pricing
     * is fetched. Any exception in this handler, or any network error, closes the screen.
     */
    private void fetchMediaDetailsByTitleYearSlug(String titleYearSlug) {
        binding.loadingView.setVisibility(View.VISIBLE);
        String familySafe = AppUtils.getFamilySafe(this);
        // String.format takes the family-safe value first and the slug second, in the order the
        // URL template's placeholders consume them.
        String mediaDetailsApiUrl = String.format(ApiUrls.mediaByTitleYearSlugUrl, familySafe, titleYearSlug);

        StringRequest request = new StringRequest(Request.Method.GET, mediaDetailsApiUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    binding.loadingView.setVisibility(View.GONE);


                    Gson gs = new Gson();
                    mediaDetailsResponse = gs.fromJson(response, MediaDetailsResponse.class);
                    try {
                        // Audio titles leave this screen for the audio player. Errors in this
                        // check are swallowed so that video titles carry on.
                        if (mediaDetailsResponse.getMediaType() != null) {
                            if (mediaDetailsResponse.getMediaMainType().equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                                Intent imliScreen = new Intent(MediaLandingActivity.this, ImliPlayerActivity.class);
                                imliScreen.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
                                startActivity(imliScreen);
                                finish();

                            }
                        }
                    } catch (Exception e) {
                    }
                    try {
                        canvasCode = mediaDetailsResponse.getCanvasCode();
                        // A null or empty canvas code falls back to DEFAULT; an empty string from
                        // the server becomes DEFAULT.
                        if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
                            canvasCode = "DEFAULT";
                        }
                    } catch (Exception ignored) {
                    }
                    // If parsing gave a null response, this id read throws first. The outer catch
                    // then closes the screen before any view is touched.
                    mediaID = mediaDetailsResponse.getId();


                    // The related-titles request needs the genre tags and slug from the response,
                    // so it can only be sent after parsing.
                    fetchMoreLikeThis();

                    if (mediaDetailsResponse != null) {
                        updateUI();
                    }
                    // Pricing is requested after updateUI because it hides the download button
                    // that updateUI has just made visible for single titles.
                    fetchPayPerViewDetailsIfApplicable();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(MediaLandingActivity.this, "No media found", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }
        }) {
            // The details lookup is sent with no headers, so it carries no authorization token.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }


        };
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request, "GET_MEDIA_BY_TITLE_YEAR_SLUG");


    }

    /**
     * Posts a search for titles similar to this one. The tag text is one genre picked at random,
     * so repeat visits can show different lists. A null or empty genre list sends an empty tag
     * text. The first page of results goes to loadMoreLikeThis. Errors are ignored and leave the
     * row empty.
     */
    private void fetchMoreLikeThis() {
        try {
            JSONObject params = new JSONObject();

            if (mediaDetailsResponse.getGenreTags() == null) {
                params.put("tagText", "");
            } else {
                int listSize = mediaDetailsResponse.getGenreTags().size();
                if (listSize > 0) {
                    // Random.nextInt(listSize) returns a value from 0 to listSize-1, so three
                    // genres give index 0, 1 or 2 and the lookup stays in range.
                    params.put("tagText", mediaDetailsResponse.getGenreTags().get(new Random().nextInt(listSize)));
                } else {
                    params.put("tagText", "");
                }
            }


            // The family-safe setting, portrait images and platform are sent as fixed filters,
            // together with this title's pay-per-view flag and slug.
            params.put("familySafe", AppUtils.getFamilySafe(this));
            params.put("imageOrientation", "PORTRAIT");
            params.put("platform", "ANDROID_PLAY");
            params.put("isPayPerView", mediaDetailsResponse.getPayPerView());
            params.put("moreLike", mediaDetailsResponse.getTitleYearSlug());

            String fetchMoreLikeMediaUrl = String.format(ApiUrls.searchMediaFirstPageUrl, "");


            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, fetchMoreLikeMediaUrl, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Gson gs = new Gson();
                        // The anonymous TypeToken keeps the generic type, so Gson builds
                        // MoreLikeThisMediaResponse items rather than generic maps.
                        PageableResponse<MoreLikeThisMediaResponse> pageableResponse = gs.fromJson(response.toString(), new TypeToken<PageableResponse<MoreLikeThisMediaResponse>>() {
                        }.getType());
                        loadMoreLikeThis(pageableResponse.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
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
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "GET_MORE_LIKE_THIS");


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs only when a details response exists and marks the title as pay-per-view. It hides the
     * download button at once, loads all price tiers, indexes them by tier name, and keeps the
     * entry for this title's tier. The price label appears only when a matching entry with a
     * listed price exists; for example, symbol $ with price 4.99 shows as $4.99.
     */
    private void fetchPayPerViewDetailsIfApplicable() {
        if (mediaDetailsResponse == null) return;
        if (!mediaDetailsResponse.getPayPerView()) return;

        binding.downloadButton.setVisibility(View.GONE);
        /**
         *
         * Fetch Price list api call
         *
         */

        try {
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, ApiUrls.payPerViewTiersUrl, null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        Map<String, CategoryPricing> payPerViewTiersAsMap = new HashMap<>();
                        Gson gson = new Gson();
                        ArrayList<PayPerViewPricingResponse> priceTiers = gson.fromJson(response.toString(), new TypeToken<ArrayList<PayPerViewPricingResponse>>() {
                        }.getType());

                        // An empty tier list leaves payPerViewPricingIfAny null, so the rent
                        // prompt never appears for this title.
                        if (priceTiers.size() == 0) return;

                        for (PayPerViewPricingResponse payPerViewPricingResponse : priceTiers) {
                            // A later tier with the same name overwrites an earlier one in the
                            // map.
                            payPerViewTiersAsMap.put(payPerViewPricingResponse.getPayPerViewPriceTier(), payPerViewPricingResponse.getCategoryPricing());
                        }

                        payPerViewPricingIfAny = payPerViewTiersAsMap.get(mediaDetailsResponse.getPayPerViewPriceTier());

                        if (payPerViewPricingIfAny == null) return;
                        if (payPerViewPricingIfAny.getListedPrice() == null) return;

                        // Returns above leave the label hidden whenever the tier or its listed
                        // price is missing.
                        binding.payPerViewPriceLayout.setVisibility(View.VISIBLE);
                        binding.payPerViewPriceText.setText(payPerViewPricingIfAny.getCurrencySymbol() + payPerViewPricingIfAny.getListedPrice());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    return headers;
                }

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }
            };
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(this).addToRequestQueue(request, "fetchPayPerViewTiers");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sizes the header with the shared item layout params. The logged-in section shows only for
     * signed-in users, and this is checked once each time the activity is created.
     */
    private void initView() {
        binding.headerLayout.setLayoutParams(ItemLayoutParams.getParams(this));

        binding.loggedInLayout.setVisibility(AppUtils.isLoggedIn(this) ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the user's access token into the request's userId field and attaches the request to
     * the entitlement response. The player then receives both through the ISALLOWED_POJO extra. No
     * token is written when none is stored. Any failure is swallowed, leaving the response without
     * the request.
     */
    private void injectCustomFields(ResponseForAllowedToWatch responseForAllowedToWatch, IsAllowedToWatchRequest isAllowedToWatchRequest) {
        try {
            if (OauthTokenHelper.getToken(this) != null) {
                if (OauthTokenHelper.getToken(this).getAccessToken() != null) {
                    isAllowedToWatchRequest.setUserId(OauthTokenHelper.getToken(this).getAccessToken());
                }
            }
            responseForAllowedToWatch.setIsAllowedToWatchRequest(isAllowedToWatchRequest);
        } catch (Exception ex) {
        }

    }

    /**
     * Builds the rating-tag line by joining the tags with a spaced bar. For example, tags Violence
     * and Language give "Violence  |  Language". The method returns without touching the view when
     * the tag list is null or empty.
     */
    private void loadCensorTags() {

        // RATING TAGS FETCH

        try {
            if (mediaDetailsResponse.getMainContent().getContentMetaData().getRatingTags() == null || mediaDetailsResponse.getMainContent().getContentMetaData().getRatingTags().size() == 0)
                return;


            String combinedTagsString = "";

            for (String censorTag : mediaDetailsResponse.getMainContent().getContentMetaData().getRatingTags()) {
                // An empty string is the marker for "nothing written yet". So an empty first tag
                // is skipped over, and the next tag is written without a leading separator.
                if (combinedTagsString.equalsIgnoreCase("")) {
                    combinedTagsString = censorTag;
                } else {
                    combinedTagsString += "  |  " + censorTag;
                }
            }

            binding.ratingTagsText.setText(combinedTagsString);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one chip per genre, styled by the filter_chip_style attribute with a 12dp right margin.
     * updateUI clears genresLayout before calling this, so redraws do not duplicate chips. A null
     * genre list adds nothing.
     */
    private void loadGenres() {
        if (mediaDetailsResponse.getGenreTags() != null) {
            for (String genre : mediaDetailsResponse.getGenreTags()) {
                Chip chip = new Chip(this, null, R.attr.filter_chip_style);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // dpToPx turns the 12dp gap into pixels for the current screen density.
                layoutParams.setMargins(0, 0, AppUtils.dpToPx(12), 0);

                chip.setLayoutParams(layoutParams);

                chip.setText(genre);

                binding.genresLayout.addView(chip);
            }
        }
    }

    /**
     * Binds the related titles to their row. Tapping a poster swaps the slug in this activity's
     * intent and recreates the activity. onCreate then reruns with the new slug and every request
     * is sent again.
     */
    private void loadMoreLikeThis(List<MoreLikeThisMediaResponse> moreLikeThisList) {
        MoreLikeThisRecViewAdapter moreLikeThisRecViewAdapter = new MoreLikeThisRecViewAdapter(moreLikeThisList, new MoreLikeThisRecViewAdapter.OnMoreLikeThisPosterClickedListener() {
            @Override
            public void onClick(String titleYearSlug) {
                getIntent().putExtra("TITLE_YEAR_SLUG", titleYearSlug);
                recreate();
            }
        });
        binding.moreLikeThisRecyclerView.setAdapter(moreLikeThisRecViewAdapter);
    }

    /**
     * Builds one horizontal episode row per season. The seasons go into a TreeMap keyed by season
     * number, which orders them ascending and keeps only the last season listed for any repeated
     * number. The first episode of the lowest season is remembered for the Play button. With
     * exactly one season the header reads "Episodes"; otherwise each row reads "Season N".
     */
    private void loadSeasonsOrEpisodesView() {

        binding.seasonsLayout.removeAllViews();

        TreeMap<Integer, Seasons> sortedMaps = new TreeMap<>();
        for (Seasons interestList : mediaDetailsResponse.getSeasons()) {
            sortedMaps.put(interestList.getSeasonNumber(), interestList);
        }
        if (sortedMaps.size() > 0) {
            try {
                // A season with no episodes, or an episode without main content, makes this lookup
                // fail quietly. The id then keeps its previous value.
                multiPartFirstEpisodeContentId = sortedMaps.firstEntry().getValue().getEpisodes().get(0).getMainContent().getId();
            } catch (Exception ignored) {
            }


        }

        for (Map.Entry<Integer, Seasons> entry : sortedMaps.entrySet()) {
            Seasons seasons = entry.getValue();

            EpisodeSectionBinding epInflateBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.episode_section, null, false);
            // For example, seasons 1 and 2 give the headers "Season 1" and "Season 2", while a
            // lone season 3 is headed "Episodes".
            if (sortedMaps.size() == 1) {
                epInflateBinding.seasonTitle.setText("Episodes");
            } else {
                epInflateBinding.seasonTitle.setText("Season " + seasons.getSeasonNumber());
            }


            // The adapter also receives the title's pay-per-view flag. An episode tap logs an
            // analytics event and starts the play flow with that episode's content id. A download
            // tap builds a selection that carries the season and episode, then opens the quality
            // dialog.
            EpisodeRecViewAdapter episodeRecViewAdapter = new EpisodeRecViewAdapter(seasons.getEpisodes(), mediaDetailsResponse.getPayPerView(), new EpisodeRecViewAdapter.OnEpisodeOptionsClick() {
                @Override
                public void onClick(Episodes episode) {


                    try {
                        CleverTapEvent.builder(MediaLandingActivity.this)
                                .addPlayMediaClickedEventProperty("Media landing Screen", mediaDetailsResponse, episode)
                                .build()
                                .triggerEvent();
                    } catch (Exception ignored) {
                    }
                    verifyUserAndPlayMedia(episode.getMainContent().getId(), false);
                }

                @Override
                public void onDownloadClick(Episodes episodes) {
                    // Built with false here and with true for the main download button.
                    // fetchIsAllowedToDownloadUrl later branches on isSingleMedia to choose the
                    // event builder.
                    DownloadCurrentSelected downloadCurrentSelected = new DownloadCurrentSelected(false);
                    downloadCurrentSelected.setEpisode(episodes);
                    downloadCurrentSelected.setSeasons(seasons);
                    downloadCurrentSelected.setMediaId(mediaDetailsResponse.getId());
                    downloadCurrentSelected.setContentId(episodes.getMainContent().getId());

                    showQualitySelectionDialogForDownload(downloadCurrentSelected);
                }
            });

            epInflateBinding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            epInflateBinding.episodesRecyclerView.setAdapter(episodeRecViewAdapter);

            binding.seasonsLayout.addView(epInflateBinding.getRoot());
        }
    }

    /**
     * Shows the trailers label and list only when the response has at least one trailer or extra;
     * otherwise both are hidden. Tapping an item logs an analytics event and plays that item with
     * the trailer flag set.
     */
    private void loadTrailerAndExtrasView() {


        TrailerAndExtrasRecViewAdapter trailerAndExtrasRecViewAdapter = null;
        if (mediaDetailsResponse.getTrailersAndExtras() != null && mediaDetailsResponse.getTrailersAndExtras().size() > 0) {

            binding.trailersLabel.setVisibility(View.VISIBLE);

            trailerAndExtrasRecViewAdapter = new TrailerAndExtrasRecViewAdapter(mediaDetailsResponse.getTrailersAndExtras(), new TrailerAndExtrasRecViewAdapter.OnTrailerOptionsClick() {
                @Override
                public void onClick(Content content) {
                    try {
                        CleverTapEvent.builder(MediaLandingActivity.this)
                                .addWatchTrailerClickedEventProperty("Media landing Screen", mediaDetailsResponse)
                                .build()
                                .triggerEvent();
                    } catch (Exception ignored) {
                    }
                    verifyUserAndPlayMedia(content.getId(), true);
                }
            });
        } else {
            binding.trailersLabel.setVisibility(View.GONE);

        }


        if (trailerAndExtrasRecViewAdapter != null) {
            binding.trailersRecyclerView.setVisibility(View.VISIBLE);
            binding.trailersRecyclerView.setAdapter(trailerAndExtrasRecViewAdapter);
        } else {
            binding.trailersRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a Firebase Analytics event for one download stage. It records the media fields, the
     * requested content, language and quality, plus login and subscription state. MEDIA_TYPE is
     * SINGLE only for a case-insensitive "SINGLE" and MULTI for anything else. A null media type
     * throws, and the event is skipped.
     */
    private void logDownloadTriggerEvent(String eventName, IsAllowedToWatchRequest isAllowedToWatchRequest) {
        try {
            Bundle params = new Bundle();

            params.putString("MEDIA_SLUG", mediaDetailsResponse.getTitleYearSlug());
            if (mediaDetailsResponse.getMainContent() != null) {
                params.putString("MEDIA_TITLE", mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }
            params.putString("MEDIA_ID", mediaDetailsResponse.getId());
            params.putString("CONTENT_ID", isAllowedToWatchRequest.getContentId());
            params.putString("REQ_LANG", isAllowedToWatchRequest.getLanguageCode());
            params.putString("REQ_QUALITY", isAllowedToWatchRequest.getSizeCode() + "");
            params.putString("MEDIA_TYPE", mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE") ? "SINGLE" : "MULTI");
            params.putString("LOGIN_STATE", AppUtils.isLoggedIn(this) ? "LOGGED_IN" : "NOT_LOGGED_IN");
            params.putString("SUBSCRIPTION_STATE", AppUtils.isSubscribed(this) ? "SUBSCRIBED" : "NON_SUBSCRIBED");


            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent(eventName, params);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs MEDIA_LANDING_VIEWED once per updateUI call, which happens once per loaded response. It
     * carries the same media and account fields as the download events but no request details.
     */
    private void logScreenViewEvent() {
        try {
            Bundle params = new Bundle();

            params.putString("MEDIA_SLUG", mediaDetailsResponse.getTitleYearSlug());
            if (mediaDetailsResponse.getMainContent() != null) {
                params.putString("MEDIA_TITLE", mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }
            params.putString("MEDIA_ID", mediaDetailsResponse.getId());
            params.putString("MEDIA_TYPE", mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE") ? "SINGLE" : "MULTI");

            params.putString("LOGIN_STATE", AppUtils.isLoggedIn(this) ? "LOGGED_IN" : "NOT_LOGGED_IN");
            params.putString("SUBSCRIPTION_STATE", AppUtils.isSubscribed(this) ? "SUBSCRIBED" : "NON_SUBSCRIBED");


            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent("MEDIA_LANDING_VIEWED", params);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when the response's message flag is set; callers stop on false. Otherwise
     * the error code picks a prompt. Geo block and generic errors show toasts. A missing or
     * invalid subscription opens the subscribe dialog. Not logged in opens the login sheet, and
     * not rented opens the rent prompt. A wrong subscription region shows a toast, then the
     * subscribe dialog. Any other code gets a generic toast.
     */
    private boolean processIsAllowedResponse(ResponseForAllowedToWatch responseForAllowedToWatch) {
        if (responseForAllowedToWatch.isMessage()) return true; // POSITIVE RESPONSE
        else { // Could be any error
            // Codes are compared by exact, case-sensitive match against the enum constant names.
            if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
                ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.geo_block_error_message));
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
                showSubscribeDialog();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
                showLoginPopUp(getString(R.string.login_to_watch_popup_message));
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
                showSubscribeDialog();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
                ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.something_wrong));
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_RENTED.name())) {
                showPayPerViewPAYPopUp();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
                ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.invalid_subscription_region));
                showSubscribeDialog();
            } else {
                ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.something_wrong));
            }
        }
        return false;
    }

    /**
     * Starts the player with the media and content ids from the media summary, the whole
     * entitlement response, the main title and the canvas code. The language code comes from the
     * first video source. It is left out when any step of that chain is missing or the source list
     * is empty.
     */
    private void redirectedToPlayerScreen(ResponseForAllowedToWatch responseForAllowedToWatch) {
        Intent playerIntent = new Intent(MediaLandingActivity.this, PlayerActivity.class);

        try {
            playerIntent.putExtra("LANG_CODE", responseForAllowedToWatch.getMediaSummary().getContentSource().getVideoSourceInfo().get(0).getLanguageCode());
        } catch (Exception ignored) {
        }

        playerIntent.putExtra("MEDIA_ID", responseForAllowedToWatch.getMediaSummary().getMediaId());
        playerIntent.putExtra("CONTENT_ID", responseForAllowedToWatch.getMediaSummary().getContentId());
        playerIntent.putExtra("ISALLOWED_POJO", responseForAllowedToWatch);

        // The title always comes from the main content, so episodes and trailers open in the
        // player under the parent title.
        playerIntent.putExtra("MEDIA_TITLE", mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
        playerIntent.putExtra("CANVAS_CODE", canvasCode);

        startActivity(playerIntent);
    }

    /**
     * Builds a download event for one episode. The parent title and both parent posters come from
     * the main content. The episode posters, id, title and number come from the selected episode,
     * and the season number from the selected season. The finished event is posted on the default
     * EventBus for whichever subscriber handles DownloadRequestEvent.
     */
    private void requestForDownloadMultiTypeMovies(DownloadCurrentSelected downloadCurrentSelected) {
        DownloadRequestEvent downloadRequestEvent = new DownloadRequestEvent();
        downloadRequestEvent.setMediaFileDownloadUrl(downloadCurrentSelected.getResponseForAllowedToWatch().getFileURL());
        downloadRequestEvent.setParentMediaId(downloadCurrentSelected.getMediaId());
        downloadRequestEvent.setGenreList(mediaDetailsResponse.getGenreTags());

        {
            Content parentContent = mediaDetailsResponse.getMainContent();


            downloadRequestEvent.setParentMediaTitle(parentContent.getContentMetaData().getTitle());
            downloadRequestEvent.setParentLandScapePosterId(AppUtils.getPosterUrl(parentContent.getContentMetaData().getPosters(), "LANDSCAPE"));
            downloadRequestEvent.setParentPortraitPosterId(AppUtils.getPosterUrl(parentContent.getContentMetaData().getPosters(), "PORTRAIT"));
        }

        {
            Content episodeContent = downloadCurrentSelected.getEpisode().getMainContent();
            downloadRequestEvent.setSingleMedia(false);

            downloadRequestEvent.setLandScapePosterId(AppUtils.getPosterUrl(episodeContent.getContentMetaData().getPosters(), "LANDSCAPE"));
            downloadRequestEvent.setPortraitPosterId(AppUtils.getPosterUrl(episodeContent.getContentMetaData().getPosters(), "PORTRAIT"));

            downloadRequestEvent.setSeasonNumber(downloadCurrentSelected.getSeasons().getSeasonNumber());
            downloadRequestEvent.setEpisodeId(episodeContent.getId());
            downloadRequestEvent.setEpisodeTitle(episodeContent.getContentMetaData().getTitle());
            downloadRequestEvent.setEpisodeNumber(downloadCurrentSelected.getEpisode().getEpisodeNumber());
            // Minutes are cut to a whole number before widening to double, so 42.7 becomes 42.0. A
            // null duration throws here and stops the method before the event is posted.
            downloadRequestEvent.setDuration((double) episodeContent.getContentMetaData().getDurationInMinutes().intValue());
        }

        try {
            // The user id is added only when stored user info has one. Otherwise the event is
            // posted without it.
            UserInfo userInfo = AppUtils.getUserInfo(this);
            if (userInfo != null) {
                if (userInfo.getId() != null) {
                    downloadRequestEvent.setUserId(userInfo.getId());
                }
            }
        } catch (Exception ignored) {
        }

        try {
            // The media type and canvas code are copied in a separate try, so a failure here still
            // lets the event be posted.
            downloadRequestEvent.setMediaType(mediaDetailsResponse.getMediaType());
            downloadRequestEvent.setCanvasCode(mediaDetailsResponse.getCanvasCode());
        } catch (Exception ignored) {
        }

        EventBus.getDefault().post(downloadRequestEvent);

    }

    /**
     * Shows the minimum age from AppUtils.getCensorAge as "N+" on a green tag, switching to red at
     * 18 or above. For example, 13 shows "13+" in green and 18 shows "18+" in red. A result of -1
     * shows "N/A" on the neutral tag colour and returns early.
     */
    private void setCensorRating() {
        try {

            int censorRatingAsInt = AppUtils.getCensorAge(mediaDetailsResponse);

            if (censorRatingAsInt == -1) {
                binding.censorRatingText.setText("N/A");
                binding.censorRatingText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.rating_tag_bg));
                return;
            }

            binding.censorRatingText.setText(censorRatingAsInt + "+");


            // Green is set first and then overwritten for adult ratings, so every rating below 18
            // ends up green.
            binding.censorRatingText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.rating_green));
            if (censorRatingAsInt >= 18) {


                binding.censorRatingText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.rating_red));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets the layout draw under a transparent status bar. The navigation bar colour is set twice,
     * and the later black is the one that stays. Tablets also get dark status-bar icons, plus dark
     * navigation-bar icons on Android O and above. Phones get only the full-screen layout flag.
     */
    private void setFullScreen() {
        {
            Window window = getWindow();

            int currentapiVersion = Build.VERSION.SDK_INT;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(getResources().getColor(R.color.transparent_gray));

            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

            if (AppUtils.isTablet(this)) {
                if (currentapiVersion >= Build.VERSION_CODES.O) {
                    int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    window.getDecorView().setSystemUiVisibility(uiOptions);

                } else {
                    int uiOptions0 = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    window.getDecorView().setSystemUiVisibility(uiOptions0);
                }
            } else {
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    /**
     * Wires every button on the screen. Most handlers wrap their work in try/catch because they
     * read mediaDetailsResponse, which is null until the details request returns.
     */
    private void setOnClickListeners() {

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CleverTapEvent.builder(MediaLandingActivity.this)
                            .addShareEventProperty("Media landing Screen", mediaDetailsResponse)
                            .build()
                            .triggerEvent();
                } catch (Exception ignored) {
                }
                shareLink();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Plays multiPartFirstEpisodeContentId. For titles without seasons that id is empty, and
        // verifyUserAndPlayMedia falls back to the main content.
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CleverTapEvent.builder(MediaLandingActivity.this)
                            .addPlayMediaClickedEventProperty("Media landing Screen", mediaDetailsResponse, null)
                            .build()
                            .triggerEvent();
                } catch (Exception ignored) {
                }
                try {
                    verifyUserAndPlayMedia(multiPartFirstEpisodeContentId, false);
                } catch (Exception ignored) {
                }
            }
        });


        // Chooses content by media type: the main content for SINGLE, or the first episode of the
        // first season as listed for MULTI. That list order can differ from the sorted order used
        // by the Play button. Any other type does nothing.
        binding.mainPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                        // Play movie
                        verifyUserAndPlayMedia(mediaDetailsResponse.getMainContent().getId(), false);
                    } else if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("MULTI")) {
                        // Play first episode
                        verifyUserAndPlayMedia(mediaDetailsResponse.getSeasons().get(0).getEpisodes().get(0).getMainContent().getId(), false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Plays the first trailer or extra, and does so only when the list has at least one item.
        binding.watchTrailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mediaDetailsResponse.getTrailersAndExtras() != null) {
                        if (mediaDetailsResponse.getTrailersAndExtras().size() > 0) {
                            // Play first trailer
                            try {
                                CleverTapEvent.builder(MediaLandingActivity.this)
                                        .addWatchTrailerClickedEventProperty("Media landing Screen", mediaDetailsResponse)
                                        .build()
                                        .triggerEvent();
                            } catch (Exception ignored) {
                            }
                            verifyUserAndPlayMedia(mediaDetailsResponse.getTrailersAndExtras().get(0).getId(), true);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Builds a single-media selection from the main content and opens the quality dialog.
        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DownloadCurrentSelected downloadCurrentSelected = new DownloadCurrentSelected(true);
                    downloadCurrentSelected.setMediaId(mediaDetailsResponse.getId());
                    downloadCurrentSelected.setContentId(mediaDetailsResponse.getMainContent().getId());
                    showQualitySelectionDialogForDownload(downloadCurrentSelected);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Both watchlist buttons send mediaID, which stays empty until the details load.
        binding.addToWatchlistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    CleverTapEvent.builder(MediaLandingActivity.this)
                            .addAddToWatchlistEventProperty("Media landing Screen", mediaDetailsResponse)
                            .build()
                            .triggerEvent();
                } catch (Exception ignored) {
                }

                insertInWatchLaterList(mediaID);
            }
        });

        binding.removeFromWatchlistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CleverTapEvent.builder(MediaLandingActivity.this)
                            .addRemoveFromWatchlistEventProperty("Media landing Screen", mediaDetailsResponse)
                            .build()
                            .triggerEvent();
                } catch (Exception ignored) {
                }

                deleteWatchLaterList(mediaID);
            }
        });
    }

    // Short link
    private void shareLink() {

        try {
            String deeplinkUrl = "https://app.example?titleYearSlug=" + mediaDetailsResponse.getTitleYearSlug();
            Content parentContent = mediaDetailsResponse.getMainContent();

            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(deeplinkUrl))
                    .setDomainUriPrefix("https://links.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.caldalia.au")
                                    .setMinimumVersion(1)
                                    .build())
                    .setGoogleAnalyticsParameters(
                            new DynamicLink.GoogleAnalyticsParameters.Builder()
                                    .setSource("DeepLink")
                                    .setMedium("Social")
                                    .setCampaign("Deeplink-Share-Via")
                                    .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            if (task.isSuccessful()) {
                                Uri shortLink = task.getResult().getShortLink();

                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("text/plain");


                                // The title is read from the main content captured before the link
                                // request, so the message names the parent title.
                                String shareContent = "Download the Feel app and Watch ( " + parentContent.getContentMetaData().getTitle() + " ) \n" + shortLink.toString();

                                share.putExtra(Intent.EXTRA_SUBJECT, "FEEL");
                                share.putExtra(Intent.EXTRA_TEXT, shareContent);

                                startActivity(Intent.createChooser(share, "Share via"));
                            } else {
                                ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.something_wrong));
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Titles rated 18 or above need a confirmation before playback; declining does nothing. Other
     * titles continue at once, as does any case where the rating lookup throws. Continuing posts a
     * ClosePIPEvent first, then runs the entitlement check for contentID.
     */
    private void showCensorWarningDialogAndContinuePlayback() {
        try {

            int censorRatingAsInt = AppUtils.getCensorAge(mediaDetailsResponse);

            if (censorRatingAsInt >= 18) {
                new CensorWarningDialog(this, new CensorWarningDialog.CensorListener() {
                    @Override
                    public void OnYesClick() {
                        try {
                            EventBus.getDefault().post(new ClosePIPEvent());
                        } catch (Exception ignored) {
                        }
                        fetchIsAllowedUrl();
                    }

                    @Override
                    public void OnNoClick() {

                    }
                }).show();
            } else {
                try {
                    EventBus.getDefault().post(new ClosePIPEvent());
                } catch (Exception ignored) {
                }
                fetchIsAllowedUrl();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            fetchIsAllowedUrl();
        }
    }

    /**
     * Shows the login sheet with the given message. Tapping login opens the login screen; playback
     * is not retried from here after login.
     */
    private void showLoginPopUp(String loginMessage) {

        new LoginSheet(this, loginMessage, R.style.SheetDialog, new LoginSheet.LoginListener() {
            @Override
            public void onLoginClicked() {
                Intent loginIntent = new Intent(MediaLandingActivity.this, LoginOrRegistrationActivityNew.class);
                startActivity(loginIntent);
            }
        }).show();

    }

    /**
     * Shows the rent prompt only when pricing has been found. It packs the pricing, media id,
     * portrait poster, title and genres into a PPVPricingPackage for the payment screen. The price
     * is filled into the message template; for example, symbol £ with price 3.99 gives "Kindly Pay
     * £3.99 to rent this premium movie for 72 hours."
     */
    private void showPayPerViewPAYPopUp() {
        if (payPerViewPricingIfAny == null) return;

        Content mainContent = mediaDetailsResponse.getMainContent();
        String mediaTitle = mainContent.getContentMetaData().getTitle();
        String posterUrl = AppUtils.getPosterUrl(mainContent.getContentMetaData().getPosters(), "PORTRAIT");

        PPVPricingPackage ppvPricingPackage = new PPVPricingPackage();
        ppvPricingPackage.setCategoryPricing(payPerViewPricingIfAny);
        ppvPricingPackage.setMediaID(mediaDetailsResponse.getId());
        ppvPricingPackage.setMediaPosterURL(posterUrl);
        ppvPricingPackage.setMediaTitle(mediaTitle);
        // Genres are joined with " | ", so Drama and Crime give "Drama | Crime". A null or empty
        // list gives an empty string.
        if (mediaDetailsResponse.getGenreTags() == null || mediaDetailsResponse.getGenreTags().size() <= 0) {
            ppvPricingPackage.setMediaGenre("");
        } else {
            ppvPricingPackage.setMediaGenre(TextUtils.join(" | ", mediaDetailsResponse.getGenreTags()));
        }

        String payPerViewPayPopUpMessageTemplate = "" +
                "Kindly Pay %s to rent this premium movie for 72 hours.\n\n" +
                "NOTE: Rented movies are not available for downloading.";
        String rentPrice = payPerViewPricingIfAny.getCurrencySymbol() + payPerViewPricingIfAny.getListedPrice();
        String payPerViewPayPopUpMessage = String.format(payPerViewPayPopUpMessageTemplate, rentPrice);

        new PayPerViewDialog(this, payPerViewPayPopUpMessage, R.style.SheetDialog, new PayPerViewDialog.PayPerViewListener() {
            @Override
            public void onPayClicked() {
                Intent payPerViewPaymentGateWayIntent = new Intent(MediaLandingActivity.this, PayPerViewPaymentGatewaysActivity.class);
                payPerViewPaymentGateWayIntent.putExtra("CATEGORY_PRICING_POJO", ppvPricingPackage);
                startActivity(payPerViewPaymentGateWayIntent);
            }
        }).show();
    }

    /**
     * Asks for a download quality. Only the confirm callback continues: it logs the chosen quality
     * together with the episode, if any, then sends the download entitlement check.
     */
    private void showQualitySelectionDialogForDownload(DownloadCurrentSelected downloadCurrentSelected) {
        new QualitySelectionDialog(this, new QualitySelectionDialog.QualitySelectionListener() {
            @Override
            public void OnYesClick(int selectedQualityForDownload) {
                try {
                    CleverTapEvent.builder(MediaLandingActivity.this)
                            .addDownloadClickEventProperty(
                                    selectedQualityForDownload,
                                    mediaDetailsResponse,
                                    downloadCurrentSelected.getEpisode(),
                                    null
                            )
                            .build()
                            .triggerEvent();
                } catch (Exception ignored) {
                }
                fetchIsAllowedToDownloadUrl(downloadCurrentSelected, selectedQualityForDownload);
            }
        }).show();
    }

    /**
     * Opens the subscribe dialog with option 1 when isPureGold is set and 2 otherwise. The gold
     * choice opens the subscription screen with a warning type that also depends on isPureGold.
     * The silver choice opens it with only the canvas code. Neither callback uses the selected
     * plan it receives.
     */
    private void showSubscribeDialog() {

        new SubscribeDialog(this, isPureGold ? 1 : 2,
                R.style.SheetDialog,
                new SubscribeDialog.SubscribeDialogListener() {
                    @Override
                    public void onGoldClicked(int selectedPlan) {
                        Intent subScriptionIntent = new Intent(MediaLandingActivity.this, NewSubscriptionActivity.class);
                        if (isPureGold) {
                            subScriptionIntent.putExtra("warningMessageForType", CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString());
                        } else {
                            subScriptionIntent.putExtra("warningMessageForType", CommonEnums.JUMP_TO_GOLD.toString());
                        }
                        subScriptionIntent.putExtra("CANVAS_CODE", canvasCode);
                        startActivity(subScriptionIntent);
                    }

                    public void onSilverClicked(int selectedPlan) {
                        Intent subScriptionIntent = new Intent(MediaLandingActivity.this, NewSubscriptionActivity.class);
                        subScriptionIntent.putExtra("CANVAS_CODE", canvasCode);
                        startActivity(subScriptionIntent);
                    }
                }).show();

    }

    /**
     * Redraws the whole screen from mediaDetailsResponse. The season and genre containers are
     * cleared first so that a repeat call does not stack views. MULTI titles get episode rows and
     * an INVISIBLE download button, which still keeps its space. Other types show the download
     * button. Play is shown in both cases, and a screen-view event is logged last.
     */
    private void updateUI() {
        binding.seasonsLayout.removeAllViews();
        binding.genresLayout.removeAllViews();

        {
            setCensorRating();
            loadCensorTags();
            loadGenres();
        }

        drawUIForUnCensoredVersion();
        loadTrailerAndExtrasView();

        if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("MULTI")) {
            loadSeasonsOrEpisodesView();
            binding.playButton.setVisibility(View.VISIBLE);
            binding.downloadButton.setVisibility(View.INVISIBLE);
        } else {
            binding.playButton.setVisibility(View.VISIBLE);
            binding.downloadButton.setVisibility(View.VISIBLE);
        }
        binding.playButtonText.setText("Play");

        logScreenViewEvent();
    }

    /**
     * Chooses the content to play. A non-empty passed id wins. Otherwise single titles use the
     * main content, and MULTI titles stop because no episode was named. The choice is stored in
     * contentID before the age check reads it.
     */
    private void verifyUserAndPlayMedia(String passedContentID, boolean isTrailerOrNot) {

        if (passedContentID != null && passedContentID.length() > 0) {
            contentID = passedContentID;
        } else {
            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("MULTI")) return;
            contentID = mediaDetailsResponse.getMainContent().getId();
        }

        showCensorWarningDialogAndContinuePlayback();
    }

    /**
     * Asks the watchlist endpoint whether the media is saved, then toggles the add and remove
     * buttons from the mediaPresent field. A missing or non-boolean field throws inside the try
     * and leaves the buttons as laid out. Network errors are ignored.
     */
    public void checkStatusWatchLaterList(String mediaId) {

        try {
            String checkStatusWatchUrl = String.format(ApiUrls.searchWatchListUrl, mediaId);


            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, checkStatusWatchUrl, null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    try {

                        JSONObject jsonBody = new JSONObject(response.toString());

                        boolean mediaPresent = (Boolean) jsonBody.get("mediaPresent");

                        updateFav(mediaPresent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenHelper.getToken(MediaLandingActivity.this) != null) {
                        if (OauthTokenHelper.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenHelper.getToken(MediaLandingActivity.this).getAccessToken());
                        }
                    }
                    return headers;
                }
            };
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "Check Movie In Fav");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a DELETE for the given media id. On success it logs an analytics event and shows the
     * add button. Failures are silent, so the buttons keep their current state.
     */
    public void deleteWatchLaterList(String mediaId) {

        try {
            String deleteWatchListApi = String.format(ApiUrls.removeFromWatchListUrl, mediaId);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, deleteWatchListApi, null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    try {
                        CleverTapEvent.builder(MediaLandingActivity.this)
                                .addRemoveFromWatchlistSuccessfulEventProperty("Media landing Screen", mediaDetailsResponse)
                                .build()
                                .triggerEvent();
                    } catch (Exception ignored) {
                    }

                    try {
                        updateFav(false);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenHelper.getToken(MediaLandingActivity.this) != null) {
                        if (OauthTokenHelper.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenHelper.getToken(MediaLandingActivity.this).getAccessToken());
                        }
                    }
                    return headers;
                }
            };
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "Delete Movie In Fav");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the media id as a JSON object with a single mediaId field. On success it logs an
     * analytics event and shows the remove button. Failures leave the buttons unchanged.
     */
    public void insertInWatchLaterList(String mediaId) {

        try {
            String insertWatchListApi = ApiUrls.insertWatchListUrl;

            JSONObject jsonParams = new JSONObject();

            jsonParams.put("mediaId", mediaId);


            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, insertWatchListApi, jsonParams, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    try {
                        CleverTapEvent.builder(MediaLandingActivity.this)
                                .addAddToWatchlistSuccessfulEventProperty("Media landing Screen", mediaDetailsResponse)
                                .build()
                                .triggerEvent();
                    } catch (Exception ignored) {
                    }

                    try {
                        updateFav(true);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenHelper.getToken(MediaLandingActivity.this) != null) {
                        if (OauthTokenHelper.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenHelper.getToken(MediaLandingActivity.this).getAccessToken());
                        }
                    }
                    return headers;
                }
            };
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "Insert Movie In Fav");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadBanner(ViewGroup adHolder) {
    }

    /**
     * Needs a non-empty TITLE_YEAR_SLUG extra; when it is missing or empty, finish is called.
     * Window flags, view state and click handlers are then set up before the details and watchlist
     * requests are sent. The download service is started if it is not already running.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setFullScreen, initView and setOnClickListeners touch any
        // view.
        binding = DataBindingUtil.setContentView(this, R.layout.media_landing);


        if (getIntent() != null && getIntent().getStringExtra("TITLE_YEAR_SLUG") != null) {

            if (Objects.requireNonNull(getIntent().getStringExtra("TITLE_YEAR_SLUG")).equalsIgnoreCase("")) {
                finish();
            }
        } else {
            finish();
        }
        titleYearSlug = getIntent().getStringExtra("TITLE_YEAR_SLUG");

        setFullScreen();
        initView();
        setOnClickListeners();


        fetchMediaDetailsByTitleYearSlug(titleYearSlug);


        // The watchlist status is requested with the slug from the intent, alongside the details
        // request and without waiting for it.
        checkStatusWatchLaterList(titleYearSlug);

        try {

            // The service is started through the application context, and only when AppUtils
            // reports that it is not already running.
            if (!AppUtils.isServiceRunning(DownloadBackgroundService.class, getApplicationContext())) {
                Intent downloadServiceIntent = new Intent(getApplicationContext(), DownloadBackgroundService.class);
                startService(downloadServiceIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadBanner(binding.firstBannerHolder);
        loadBanner(binding.secondBannerHolder);
    }

    /**
     * Builds the download event for a single title. Only the parent title and parent posters are
     * set from the main content, the single-media flag is true, and no season or episode fields
     * are filled. The event is then posted on the default EventBus.
     */
    public void requestForDownloadSingleMovie(DownloadCurrentSelected downloadCurrentSelected) {
        DownloadRequestEvent downloadRequestEvent = new DownloadRequestEvent();
        downloadRequestEvent.setMediaFileDownloadUrl(downloadCurrentSelected.getResponseForAllowedToWatch().getFileURL());
        downloadRequestEvent.setParentMediaId(downloadCurrentSelected.getMediaId());
        downloadRequestEvent.setGenreList(mediaDetailsResponse.getGenreTags());

        {
            Content parentContent = mediaDetailsResponse.getMainContent();

            downloadRequestEvent.setParentMediaTitle(parentContent.getContentMetaData().getTitle());
            downloadRequestEvent.setParentLandScapePosterId(AppUtils.getPosterUrl(parentContent.getContentMetaData().getPosters(), "LANDSCAPE"));
            downloadRequestEvent.setParentPortraitPosterId(AppUtils.getPosterUrl(parentContent.getContentMetaData().getPosters(), "PORTRAIT"));

            downloadRequestEvent.setSingleMedia(true);
            // Minutes from the main content are cut to a whole number before widening, so 118.5
            // becomes 118.0.
            downloadRequestEvent.setDuration((double) parentContent.getContentMetaData().getDurationInMinutes().intValue());
        }


        try {
            UserInfo userInfo = AppUtils.getUserInfo(this);
            if (userInfo != null) {
                if (userInfo.getId() != null) {
                    downloadRequestEvent.setUserId(userInfo.getId());
                }
            }
        } catch (Exception ignored) {
        }

        try {
            downloadRequestEvent.setMediaType(mediaDetailsResponse.getMediaType());
            downloadRequestEvent.setCanvasCode(mediaDetailsResponse.getCanvasCode());
        } catch (Exception ignored) {
        }
        EventBus.getDefault().post(downloadRequestEvent);

    }

    /**
     * Shows exactly one of the two watchlist buttons: remove when the media is saved, add
     * otherwise.
     */
    void updateFav(boolean isFav) {

        if (isFav) {
            binding.removeFromWatchlistButton.setVisibility(View.VISIBLE);
            binding.addToWatchlistButton.setVisibility(View.GONE);
        } else {
            binding.removeFromWatchlistButton.setVisibility(View.GONE);
            binding.addToWatchlistButton.setVisibility(View.VISIBLE);
        }
    }


}
