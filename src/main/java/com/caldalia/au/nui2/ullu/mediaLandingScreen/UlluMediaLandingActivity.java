/*
 * Shows the landing page for one media title, found by the title-year slug passed in the launching
 * intent. It fetches the title's details, fills in the poster, metadata, censor rating, genres and
 * trailers, and for MULTI media builds a row of episodes for each season; a "more like this" row
 * is requested once the details arrive. The play, watch, trailer and episode taps all go through
 * verifyUserAndPlayMedia, which stores the chosen content id, may show an 18+ warning, and asks
 * the server whether playback is allowed before opening the player. Download taps go through a
 * quality dialog and a separate allowed-to-download check, then post a DownloadRequestEvent on
 * EventBus. mediaDetailsResponse is the shared state that almost every handler reads once the
 * details fetch has set it.
 */
package com.caldalia.au.nui2.ullu.mediaLandingScreen;
import com.bumptech.glide.Glide;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialogs.CensorWarningDialog;
import app.dialogs.PayPerViewDialog;
import app.dialogs.QualitySelectionDialog;
import app.dialogs.SubscribeDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.caldalia.au.CommonUtils.AuthUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.CommonEnums;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.downloadService.DownloadBackgroundService;
import com.caldalia.au.nui2.downloadService.pojos.DownloadCurrentSelected;
import com.caldalia.au.nui2.downloadService.pojos.DownloadRequestEvent;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Episodes;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Seasons;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;
import com.caldalia.au.nui2.payPerViewScreen.PayPerViewPaymentGatewaysActivity;
import com.caldalia.au.nui2.payPerViewScreen.pojos.CategoryPricing;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PPVPricingPackage;
import com.caldalia.au.nui2.playerScreen.PlayerActivity;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import com.caldalia.au.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import com.caldalia.au.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import com.caldalia.au.nui2.ullu.alertDialogsAndBottomSheetsForUllu.BottomSheetForUlluLogin;
import com.caldalia.au.nui2.ullu.mediaLandingScreen.adapter.UlluEpisodeRecViewAdapter;
import com.caldalia.au.nui2.ullu.mediaLandingScreen.adapter.UlluMoreLikeThisRecViewAdapter;
import com.caldalia.au.nui2.ullu.mediaLandingScreen.adapter.UlluTrailerAndExtrasRecViewAdapter;
import com.caldalia.au.nui2.ullu.subscriptionScreen.UlluSubscriptionActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import layoutparams.ItemLayoutParams;
import network.ApiRequestBuilder;
import com.caldalia.au.CommonUtils.VolleySingleton;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import toast.ToastUtils;

import app.databinding.SeasonItemBinding;
import app.databinding.UlluMediaLandingBinding;

public class UlluMediaLandingActivity extends AppCompatActivity {

    /**
     * Generated binding for the ullu_media_landing layout. onCreate assigns it before any other
     * method runs, and every view access in this class goes through it.
     */
    UlluMediaLandingBinding binding;
    /**
     * Parsed details for the title on screen. It stays null until the slug request succeeds. The
     * UI builders, click handlers, download builders and analytics logs all read from it, and most
     * of them sit inside try blocks.
     */
    private MediaDetailsResponse mediaDetailsResponse;
    String mediaId;
    /**
     * Slug read from the TITLE_YEAR_SLUG extra. A tap on a "more like this" poster rewrites that
     * same extra before calling recreate, so the recreated activity loads the new title.
     */
    String titleYearSlug;
    /**
     * Content id picked by the latest play request. verifyUserAndPlayMedia writes it and
     * fetchIsAllowedUrl reads it later, after an optional dialog. A second tap before the check
     * runs replaces the id that will be checked.
     */
    String contentID = "";
    /**
     * Copy of the loaded media's id. The playback check and the "more like this" request both send
     * it, so it must be set before either of them runs.
     */
    String mediaID = "";

    /** This one will pick the content id of first episode from first season in case of multi part
     * and will be used if the used only clicked on play button instead of individual episode selection**/
    String multiPartFirstEpisodeContentId = "";

    //we will hide censor icons based on it
    private boolean isPureGold = true;

    //Pay Per View
    private CategoryPricing payPerViewPricingIfAny;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding, so that initView and the listener setup below
        // can reach views through the binding.
        binding = DataBindingUtil.setContentView(this,R.layout.ullu_media_landing);
          //here getting intent of titleYearSlug
        if(getIntent()!=null && getIntent().getStringExtra("TITLE_YEAR_SLUG")!=null){
            // An empty slug also closes the screen. finish() only asks for the activity to close,
            // so onCreate still runs to its end after these checks.
            if(getIntent().getStringExtra("TITLE_YEAR_SLUG").equalsIgnoreCase("")) {//will not happen still
                finish();
            }
        }else{
            //slug should be passed
            finish();
        }

        // The slug is read again here and becomes the key for the details request started below.
        titleYearSlug = getIntent().getStringExtra("TITLE_YEAR_SLUG");

        // Window and system-bar flags are applied before content loads, so the first frame already
        // uses the full-screen layout.
        setFullScreen();//initialize theater mode
        initView();
        setOnClickListeners();
        // The request is asynchronous. updateUI and fetchMoreLikeThis run only when its response
        // arrives, so until then the listeners wired above act on a null mediaDetailsResponse.
        fetchMediaDetailsByTitleYearSlug(titleYearSlug);

        // The download flow below ends by posting DownloadRequestEvent on EventBus. The service is
        // started here only when AppUtils reports it is not already running, and any failure is
        // printed and ignored so the screen still opens.
        try{
            //start download service if not running
            if(!AppUtils.isServiceRunning(DownloadBackgroundService.class,getApplicationContext())) {
                Intent serviceIntent = new Intent(getApplicationContext(), DownloadBackgroundService.class);
                startService(serviceIntent);
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    /**
     * Sizes the poster container from ItemLayoutParams. It runs once in onCreate, before the
     * poster image is loaded into it.
     */
    private void initView(){
        //size the poster container
        binding.posterContainer.setLayoutParams(ItemLayoutParams.getParams(UlluMediaLandingActivity.this));
    }

    /**
     * Wires every button on the screen. The handlers read mediaDetailsResponse when tapped, not
     * when wired, so they always act on the title currently loaded.
     */
    private void setOnClickListeners(){
        binding.shareButton.setOnClickListener(view -> {

            //log clevertap event
            try {
                // The analytics call has its own try, so a failure there cannot stop the share
                // from running.
                CleverTapEvent.builder(UlluMediaLandingActivity.this).addShareEventProperty("Media landing Screen", mediaDetailsResponse).build().triggerEvent();
            } catch (Exception ignored) {}

            // Sharing only starts the asynchronous link request; the chooser opens later from its
            // callback.
            shareLink();
        });
        binding.backButton.setOnClickListener(view -> {
            finish();
        });
        // multiPartFirstEpisodeContentId stays "" for SINGLE media, so verifyUserAndPlayMedia falls
        // back to the main content id.
        binding.playButton.setOnClickListener(view -> {

            //log clevertap event
            try {
                CleverTapEvent.builder(UlluMediaLandingActivity.this).addPlayMediaClickedEventProperty("Media landing Screen", mediaDetailsResponse, null).build().triggerEvent();
            } catch (Exception ignored) {}

            // For MULTI titles the id comes from loadSeasonsOrEpisodesView, from the
            // lowest-numbered season. If that lookup failed the id is still empty and
            // verifyUserAndPlayMedia returns without playing anything.
            try {
                //play first eps of first season
                verifyUserAndPlayMedia(multiPartFirstEpisodeContentId, false);
            } catch (Exception ignored) {}
        });
        // Picks the id by media type. SINGLE plays the main content. MULTI plays the first episode
        // of the first season in the order the server sent them, not sorted by season number as
        // the play button's id is. Any other type does nothing.
        binding.watchButton.setOnClickListener((view -> {
            try {
                if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                    verifyUserAndPlayMedia(mediaDetailsResponse.getMainContent().getId(), false);
                } else if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("MULTI")) {
                    verifyUserAndPlayMedia(mediaDetailsResponse.getSeasons().get(0).getEpisodes().get(0).getMainContent().getId(), false);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();

            }
        }));
        // Plays only the first entry of the trailers-and-extras list. Does nothing when that list
        // is null or empty.
        binding.playTrailerButton.setOnClickListener((view -> {
            try {
                if (mediaDetailsResponse.getTrailersAndExtras() != null && mediaDetailsResponse.getTrailersAndExtras().size() > 0) {

                    //CLEVERTAP EVENT TRIGGERED
                    try {
                        CleverTapEvent.builder(UlluMediaLandingActivity.this).addWatchTrailerClickedEventProperty("Media landing Screen", mediaDetailsResponse).build().triggerEvent();
                    } catch (Exception ignored) {}


                    verifyUserAndPlayMedia(mediaDetailsResponse.getTrailersAndExtras().get(0).getId(), true);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();

            }
        }));
        // A single-media selection: it is built with true and filled with the title's media id and
        // main content id. The network check waits until a quality is picked in the dialog.
        binding.downloadButton.setOnClickListener((view -> {
            try {

                DownloadCurrentSelected downloadCurrentSelected=new DownloadCurrentSelected(true);
                downloadCurrentSelected.setMediaId(mediaDetailsResponse.getId());
                downloadCurrentSelected.setContentId(mediaDetailsResponse.getMainContent().getId());
                showQualitySelectionDialogForDownload(downloadCurrentSelected);


            }catch (Exception ignored){
                ignored.printStackTrace();

            }

        }));
        // Only logs an analytics event; this handler sends no watchlist request.
        binding.addWatchlistButton.setOnClickListener(view -> {


            //log clevertap event
            try {
                CleverTapEvent.builder(UlluMediaLandingActivity.this).
                        addAddToWatchlistEventProperty("Media landing Screen", mediaDetailsResponse)
                        .build()
                        .triggerEvent();
            } catch (Exception ignored) {}
        });
        // Like the add handler, this only records an analytics event.
        binding.removeWatchlistButton.setOnClickListener(view -> {

            //log clevertap event
            try {
                CleverTapEvent.builder(UlluMediaLandingActivity.this).
                        addRemoveFromWatchlistEventProperty("Media landing Screen", mediaDetailsResponse)
                        .build()
                        .triggerEvent();
            } catch (Exception ignored) {}
        });
    }

    /**
     * Builds a short dynamic link whose deep link carries this title's slug, then opens a share
     * chooser with the title and the link once the link service answers. The listener is
     * registered with the activity, so the callback is dropped if the activity stops first. Any
     * exception while building the link, such as details that have not loaded, is printed and
     * nothing is shared.
     */
    private void shareLink() {
        try {

            String dynamicLinkUrl = "https://streamapp.example?titleYearSlug=" + mediaDetailsResponse.getTitleYearSlug();//app url
            // The main content is captured here; the callback reads its title when it writes the
            // share text.
            Content content=mediaDetailsResponse.getMainContent();
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(dynamicLinkUrl))
                    .setDomainUriPrefix("https://links.streamapp.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("YOUR_ANDROID_PACKAGE_NAME")
                                    .setMinimumVersion(77)
                                    .build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                    .setAppStoreId("YOUR_APP_STORE_ID")
                                    .setMinimumVersion("1.9.8")
                                    .build())
                    .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder()
                            .setSource("DeepLink")
                            .setMedium("Social")
                            .setCampaign("Deeplink-Share-Via")
                            .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(UlluMediaLandingActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            // If link creation fails, a toast is shown and nothing is shared;
                            // there is no retry.
                            if (task.isSuccessful()) {
                                //showing share dialog with the title and the short link
                                Uri shortLink = task.getResult().getShortLink();

                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                // The share text puts the title in brackets, then the short link
                                // on a new line.
                                String extraText = "Download the StreamApp app and Watch ( " + content.getContentMetaData().getTitle() + " ) " + "\n" + shortLink.toString();

                                String text = extraText;
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "StreamApp");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                                startActivity(Intent.createChooser(sendIntent, "Share via"));

                            } else {
                                ToastUtils.showToast(UlluMediaLandingActivity.this, getString(R.string.somethingWentWrong));
                            }
                        }
                    });
        }catch (Exception ignored){
            ignored.printStackTrace();
        }

    }


    /**
     * Records which content to play, then hands over to the censor check. A non-empty id is used
     * as given. An empty or null id returns early for MULTI media and otherwise falls back to the
     * main content id. Example: the play button on a MULTI title whose first-episode lookup failed
     * passes "", so nothing happens.
     */
    private void verifyUserAndPlayMedia(String contentIDToPlay,boolean isTrailer) {
        //saving passed content id
        if(contentIDToPlay!=null && contentIDToPlay.length()>0) {
            this.contentID = contentIDToPlay;
        }else{
            if(mediaDetailsResponse.getMediaType().equalsIgnoreCase("MULTI")){
                return;
            }
            this.contentID = mediaDetailsResponse.getMainContent().getId();
        }

        // Playback continues asynchronously from here. The censor check and fetchIsAllowedUrl read
        // the contentID field, not a parameter, so it must already be set.
        showCensorWarningDialogAndContinuePlayback();
    }

    /**
     * Posts the playback permission check for the stored contentID and mediaID, with a bearer
     * token when one exists. If the server allows it, the request that was sent is attached to the
     * response and the player opens. Refusals go through processIsAllowedResponse to the matching
     * prompt. Network errors only show a toast.
     */
    private void fetchIsAllowedUrl() {//this will be called before launching playback activity
        try {
            final IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(contentID);
            isAllowedToWatchRequest.setMediaId(mediaID);
            // Playback checks send ANDROID_PLAY as the platform, while download checks send
            // ANDROID.
            isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");

            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType(UlluMediaLandingActivity.this));
            isAllowedToWatchRequest.setLanguageCode("");




            // The body is built by parsing the request object's toString output, so that output
            // must be a JSON object. A JSONException goes to the outer catch and no request is
            // queued.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.partnerIsAllowedWatchUrl, new JSONObject(isAllowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        ResponseForAllowedToWatch responseForAllowedToWatch = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                        // A null parse result does nothing here, while the download path shows a
                        // toast for the same case.
                        if (responseForAllowedToWatch != null && processIsAllowedResponse(responseForAllowedToWatch)) {
                            //FOR WATCHING
                            //Redirect to playback screen here
                            injectCustomFields(responseForAllowedToWatch,isAllowedToWatchRequest);//attach the request we sent to the response

                            redirectedToPlayerScreen(responseForAllowedToWatch);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try{
                        Toast.makeText(UlluMediaLandingActivity.this, getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show();
                    }catch (Exception ignored){}
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The authorization header is added only when both the token and its access
                    // token are non-null; otherwise the check is sent with no headers.
                    HashMap<String, String> headers = new HashMap<>();
                    if (OauthTokenHelper.getToken(UlluMediaLandingActivity.this) != null && OauthTokenHelper.getToken(UlluMediaLandingActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(UlluMediaLandingActivity.this).getAccessToken());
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
            // Retry behaviour comes from AppUtils. The IS_ALLOWED_TO_WATCH tag is also used for
            // the download check, so cancelling by that tag affects both.
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(UlluMediaLandingActivity.this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the playback check, but for a chosen download quality. The selection's ids and
     * the quality code go to the download endpoint. If allowed, the response is stored on the
     * selection and passed to the single or multi builder, which posts the download event.
     * DOWNLOAD_REQUESTED is logged before sending, DOWNLOAD_STARTED after posting, and
     * DOWNLOAD_START_FAILED when the body parses to null.
     */
    private void fetchIsAllowedToDownloadUrl(DownloadCurrentSelected downloadCurrentSelected,int sizeCode) {//this will be called before start downloading
        try {
            final IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(downloadCurrentSelected.getContentId());
            isAllowedToWatchRequest.setMediaId(downloadCurrentSelected.getMediaId());
            isAllowedToWatchRequest.setPlatform("ANDROID");

            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType(UlluMediaLandingActivity.this));
            isAllowedToWatchRequest.setLanguageCode("");
            // The quality code is sent as text; for example code 2 becomes "2".
            isAllowedToWatchRequest.setSizeCode(sizeCode+"");


            //log firebase event start download initiated
            logDownloadTriggerEvent("DOWNLOAD_REQUESTED",isAllowedToWatchRequest);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.partnerIsAllowedDownloadUrl, new JSONObject(isAllowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        ResponseForAllowedToWatch responseForAllowedToWatch = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                        if (responseForAllowedToWatch != null) {
                            // A refusal shows its own prompt inside processIsAllowedResponse and
                            // returns false, so no failure event is logged for it.
                            if (processIsAllowedResponse(responseForAllowedToWatch)) {


                                //insert required field
                                downloadCurrentSelected.setResponseForAllowedToWatch(responseForAllowedToWatch);
                                //start download
                                if(downloadCurrentSelected.isSingleMedia()){
                                    // Requires the allowed response set just above, because both
                                    // builders read the file URL from it.
                                    requestForDownloadSingleMovie(downloadCurrentSelected);
                                }else {
                                    requestForDownloadMultiTypeMovies(downloadCurrentSelected);
                                }
                                //log firebase event download started
                                logDownloadTriggerEvent("DOWNLOAD_STARTED",isAllowedToWatchRequest);
                            }
                        } else {
                            //show toast
                            ToastUtils.showToast(UlluMediaLandingActivity.this,getString(R.string.somethingWentWrong));

                            //log download request failed
                            logDownloadTriggerEvent("DOWNLOAD_START_FAILED",isAllowedToWatchRequest);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try{
                        //log response body
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            Log.e("Download", new String(error.networkResponse.data, Charsets.UTF_8));
                        }
                        ToastUtils.showToast(UlluMediaLandingActivity.this,getString(R.string.somethingWentWrong));

                    }catch (Exception ignored){}
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    if (OauthTokenHelper.getToken(UlluMediaLandingActivity.this) != null && OauthTokenHelper.getToken(UlluMediaLandingActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(UlluMediaLandingActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(UlluMediaLandingActivity.this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the player. It passes the ids from the allowed response's media summary, the whole
     * response as an extra (so that type must be Parcelable or Serializable), the main content's
     * title, which is still the parent title when an episode is played, and a canvas code. The
     * canvas code falls back to CanvasCode.ULLU when the details have none or an empty one.
     */
    private void redirectedToPlayerScreen(ResponseForAllowedToWatch responseForAllowedToWatch) {
        Intent intent=new Intent(UlluMediaLandingActivity.this, PlayerActivity.class);
        intent.putExtra("MEDIA_ID",responseForAllowedToWatch.getMediaSummary().getMediaId());//sending media id though it is already there in object below
        intent.putExtra("CONTENT_ID",responseForAllowedToWatch.getMediaSummary().getContentId());//sending content id though it is already there in object below
        intent.putExtra("ISALLOWED_POJO",responseForAllowedToWatch);//sending is allowed response pojo too
        intent.putExtra("MEDIA_TITLE",mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());


        if(mediaDetailsResponse.getCanvasCode()!=null && !mediaDetailsResponse.getCanvasCode().equalsIgnoreCase("")){
            intent.putExtra("CANVAS_CODE",mediaDetailsResponse.getCanvasCode());
        }else{
            intent.putExtra("CANVAS_CODE", CanvasCode.ULLU.name());
        }

        startActivity(intent);

    }

    /**
     * Returns true only when isMessage is true. Otherwise it maps the error code, by enum name, to
     * a prompt and returns false so the caller stops. Example: "NOT_LOGGEDIN" opens the login
     * sheet; SUBSCRIPTION_MISSING and SUBSCRIPTION_PACK_INVALID both open the subscribe dialog.
     * Unknown codes show the generic toast, and a null code throws from equals into the caller's
     * catch.
     */
    private boolean processIsAllowedResponse(ResponseForAllowedToWatch responseForAllowedToWatch) {
        if(responseForAllowedToWatch.isMessage()){
            return true;
        }else{
            //show popup according to the error code received

            if(responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())){
                ToastUtils.showToast(UlluMediaLandingActivity.this,getString(R.string.general_err_region_blocked));//Your region is blocked from accessing to this asset.

            }else if(responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())){
                showSubscribeDialog();

            }else if(responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())){
                showLoginPopUp();

            }else if(responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())){
                showSubscribeDialog();

            } else if(responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())){
                ToastUtils.showToast(UlluMediaLandingActivity.this,getString(R.string.somethingWentWrong));

            } else if(responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_RENTED.name())){
                //opens pay per view dialog
                showPayPerViewPAYPopUp();

            }else if(responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())){
                // The region toast comes first, then the subscribe dialog, so the user sees both.
                ToastUtils.showToast(UlluMediaLandingActivity.this, getString(R.string.service_is_subscription_is_blocked_in_region));
                showSubscribeDialog();

            }else{
                //show generic error
                ToastUtils.showToast(UlluMediaLandingActivity.this,getString(R.string.somethingWentWrong));
            }



            return false;
        }
    }
    
    //METHODS TO UPDATE UI
    private void updateUI() {//main method to update entire UI



        // Runs for each successful details response. Both containers are cleared first, so a
        // repeat call does not stack duplicate season rows or genre chips.
        binding.seasonsContainer.removeAllViews();
        binding.genresContainer.removeAllViews();

        //set censor rating
        setCensorRating();

        //censor tags
        loadCensorTags();


        //set genres
        loadGenres();

        //draw uncensored version
        drawUIForUnCensoredVersion();

        //set trailer and extras
        loadTrailerAndExtrasView();

        // Only MULTI media gets season rows. Its top-level download button is made INVISIBLE,
        // keeping its space in the layout, and downloads go through each episode's own download
        // action instead. SINGLE shows the top-level download.
        if(mediaDetailsResponse.getMediaType().equalsIgnoreCase("MULTI")){
            //set up episode view
            loadSeasonsOrEpisodesView();
            binding.playButton.setVisibility(View.VISIBLE);
            binding.downloadButton.setVisibility(View.INVISIBLE);
        }else {
            //single movie
            binding.playButton.setVisibility(View.VISIBLE);
            binding.downloadButton.setVisibility(View.VISIBLE);

        }


        // The button label is set in code after the visibility changes.
        binding.playButtonText.setText("Play");


        //log firebase event landing screen media visited
        logScreenViewEvent();


    }

    /**
     * true shows the remove button and hides the add button. false hides both watchlist buttons.
     */
    void updateFav(boolean fav) {

        if (fav) {

            binding.removeWatchlistButton.setVisibility(View.VISIBLE);
            binding.addWatchlistButton.setVisibility(View.GONE);

        } else {
            binding.removeWatchlistButton.setVisibility(View.GONE);
            binding.addWatchlistButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the trailer row only when trailers exist. Otherwise the adapter stays null, and that
     * null then hides the list. Each trailer tap logs analytics and plays that trailer's own
     * content id.
     */
    private void loadTrailerAndExtrasView() {
        UlluTrailerAndExtrasRecViewAdapter trailerAdapter = null;
        if (mediaDetailsResponse.getTrailersAndExtras() != null && mediaDetailsResponse.getTrailersAndExtras().size() > 0) {
            //extras are present
            binding.trailersTitle.setVisibility(View.VISIBLE);
            trailerAdapter = new UlluTrailerAndExtrasRecViewAdapter(mediaDetailsResponse.getTrailersAndExtras(), new UlluTrailerAndExtrasRecViewAdapter.OnTrailerOptionsClick() {
                @Override
                public void onClick(final Content content) {


                    //log clevertap event
                    try {
                        CleverTapEvent.builder(UlluMediaLandingActivity.this).addWatchTrailerClickedEventProperty("Media landing Screen", mediaDetailsResponse).build().triggerEvent();
                    } catch (Exception ignored) {}


                    verifyUserAndPlayMedia(content.getId(), true);


                }

            });

        } else {
            binding.trailersTitle.setVisibility(View.GONE);

        }
        if (trailerAdapter != null) {
            binding.trailersList.setVisibility(View.VISIBLE);
            binding.trailersList.setAdapter(trailerAdapter);
        } else {
            binding.trailersList.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the seasons by season number through a TreeMap, so the server's order does not matter.
     * Two seasons with the same number collapse into the later one in the list. Example: seasons 2
     * and 1 arrive in that order and are shown as Season 1, then Season 2, and the play button's
     * id comes from Season 1's first episode.
     */
    private void loadSeasonsOrEpisodesView() {

        binding.seasonsContainer.removeAllViews();

        TreeMap<Integer, Seasons> seasonsTreeMap = new TreeMap<Integer, Seasons>();
        for (Seasons seasons : mediaDetailsResponse.getSeasons()) {
            seasonsTreeMap.put(seasons.getSeasonNumber(), seasons);
        }

        //getting content id of first episode of first season in case of multi type
        if(seasonsTreeMap.size()>0){
            // A season with no episodes or no content leaves multiPartFirstEpisodeContentId empty,
            // so the play button then does nothing for this MULTI title.
            try{
                Map.Entry<Integer, Seasons> entry = seasonsTreeMap.firstEntry();
                multiPartFirstEpisodeContentId=entry.getValue().getEpisodes().get(0).getMainContent().getId();
            }catch (Exception ignored){}
        }
        for (Map.Entry<Integer, Seasons> mapItem : seasonsTreeMap.entrySet()) {

            final Seasons seasons = mapItem.getValue();
            // Inflated with a null parent, so addView below gives the row default layout params
            // rather than the XML root's.
            SeasonItemBinding seasonItemBinding = DataBindingUtil.inflate(LayoutInflater.from(UlluMediaLandingActivity.this), R.layout.season_item, null, false);
            //fill the season and episode data
            if(seasonsTreeMap.size()==1){
                //dont show seasons text
                seasonItemBinding.seasonTitle.setText("Episodes");

            }else {
                // With two or more seasons each row is titled by its number, for example "Season
                // 3".
                seasonItemBinding.seasonTitle.setText("Season " + seasons.getSeasonNumber());
            }


            // Each season's adapter gets the media-level pay-per-view flag. Its callbacks capture
            // this loop's season, so an episode download knows which season it belongs to.
            UlluEpisodeRecViewAdapter episodeRecViewAdapter = new UlluEpisodeRecViewAdapter(seasons.getEpisodes(), mediaDetailsResponse.getPayPerView(), new UlluEpisodeRecViewAdapter.OnEpisodeOptionsClick() {
                @Override
                public void onClick(Episodes episodes) {



                    //log clevertap event
                    try {
                        CleverTapEvent.builder(UlluMediaLandingActivity.this).addPlayMediaClickedEventProperty("Media landing Screen", mediaDetailsResponse, episodes).build().triggerEvent();
                    } catch (Exception ignored) {}

                    verifyUserAndPlayMedia(episodes.getMainContent().getId(), false);


                }
                @Override
                public void onDownloadClick(Episodes item) {
                    //for multi type movie
                    DownloadCurrentSelected downloadCurrentSelected=new DownloadCurrentSelected(false);
                    // A multi-part selection is built with false and carries the episode and its
                    // season, which requestForDownloadMultiTypeMovies later reads for the season
                    // and episode numbers.
                    downloadCurrentSelected.setEpisode(item);
                    downloadCurrentSelected.setSeasons(seasons);
                    downloadCurrentSelected.setMediaId(mediaDetailsResponse.getId());
                    downloadCurrentSelected.setContentId(item.getMainContent().getId());
                    showQualitySelectionDialogForDownload(downloadCurrentSelected);


                }
            });
            // Each season row scrolls its episodes horizontally, with its own layout manager.
            seasonItemBinding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(UlluMediaLandingActivity.this, LinearLayoutManager.HORIZONTAL, false));
            seasonItemBinding.episodesRecyclerView.setAdapter(episodeRecViewAdapter);
            // Now add this to the main linear layout on which we will add newly added child.
            binding.seasonsContainer.addView(seasonItemBinding.getRoot());
        }
    }

    /**
     * Tapping a suggestion writes its slug into this activity's intent and calls recreate. The new
     * instance reads the same intent in onCreate and loads that title, so no new screen is pushed
     * onto the back stack.
     */
    private void loadMoreLikeThis(List<MoreLikeThisMediaResponse> content) {
        UlluMoreLikeThisRecViewAdapter moreLikeThisRecViewAdapter = new UlluMoreLikeThisRecViewAdapter(content, new UlluMoreLikeThisRecViewAdapter.OnMoreLikeThisPosterClickedListener() {
            @Override
            public void onClick(String title_year_Slug) {
                getIntent().putExtra("TITLE_YEAR_SLUG", title_year_Slug);
                recreate();
            }
        });
        binding.moreLikeThisList.setAdapter(moreLikeThisRecViewAdapter);
    }

    /**
     * Shows "N/A" on grey when AppUtils returns -1. Otherwise it shows the age with a plus sign,
     * on green below 18 and on red from 18 up. Example: 16 shows "16+" on green, and 18 shows
     * "18+" on red.
     */
    private void setCensorRating() {
        try {

            int censorRating = AppUtils.getCensorAge(mediaDetailsResponse);

            if (censorRating == -1) {
                binding.ratingBadge.setText("N/A");
                binding.ratingBadge.setBackgroundTintList(ContextCompat.getColorStateList(UlluMediaLandingActivity.this, R.color.grey1));
            } else {
                binding.ratingBadge.setText(censorRating + "+");
                binding.ratingBadge.setBackgroundTintList(ContextCompat.getColorStateList(UlluMediaLandingActivity.this,R.color.green1));
                //changing according to rating
                if (censorRating >= 18) {
                    binding.ratingBadge.setBackgroundTintList(ContextCompat.getColorStateList(UlluMediaLandingActivity.this,R.color.red1));
                }
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Lets the layout draw under a transparent status bar. The navigation bar colour is set twice,
     * and the later call, black1, is the one that takes effect. Tablets also get dark status-bar
     * icons, plus dark navigation-bar icons on Android O and later. Phones only get the fullscreen
     * layout flag.
     */
    private void setFullScreen() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(getResources().getColor(R.color.black4));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black1));

        if (AppUtils.isTablet(UlluMediaLandingActivity.this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        |View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }


    }

    /**
     * Adds one chip per genre tag, with a right margin of 12dp converted to pixels by AppUtils. No
     * tags means no chips, and updateUI has already cleared the container.
     */
    private void loadGenres() {
        if (mediaDetailsResponse.getGenreTags() != null) {
            for (String genre : mediaDetailsResponse.getGenreTags()) {


                Chip chip = new Chip(UlluMediaLandingActivity.this, null, R.attr.filter_chip_style);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, AppUtils.dpToPx(12), 0);
                chip.setLayoutParams(layoutParams);
                chip.setText(genre);
                binding.genresContainer.addView(chip);

            }
        }

    }

    /**
     * Joins the rating tags with "  |  ". Example: [Violence, Language] becomes "Violence  |
     * Language". A null or empty list returns early and leaves the text view as it was.
     */
    private void loadCensorTags() {
        try {
            if (mediaDetailsResponse.getMainContent().getContentMetaData().getRatingTags() == null || mediaDetailsResponse.getMainContent().getContentMetaData().getRatingTags().size() == 0) {
                return;
            }
            String ratingTagsText = "";
            for (String ratingTags : mediaDetailsResponse.getMainContent().getContentMetaData().getRatingTags()) {
                if (ratingTagsText.equalsIgnoreCase(""))
                    ratingTagsText = ratingTags;
                else
                    ratingTagsText = ratingTagsText.concat("  |  ").concat(ratingTags);
            }
            //draw to view
            binding.censorTagsText.setText(ratingTagsText);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Fills in the title, description, portrait poster (with the default background if loading
     * fails), director, and cast joined by commas, then hides the cast container. The steps run in
     * order inside one try, so an exception partway leaves the later steps undone.
     */
    private void drawUIForUnCensoredVersion() {
        try {
            if (mediaDetailsResponse.getMainContent() != null) {

                Content mainContent = mediaDetailsResponse.getMainContent();
                //setting movie metadata to general UI
                binding.titleText.setText(mainContent.getContentMetaData().getTitle());
                binding.descriptionText.setText(mainContent.getContentMetaData().getDescription());
                Glide.with(UlluMediaLandingActivity.this).load(AppUtils.getPosterUrl(mainContent.getContentMetaData().getPosters(), "PORTRAIT")).centerCrop().error(R.drawable.default_background).into(binding.posterImage);


                binding.directorText.setText(mainContent.getContentMetaData().getDirector());
                binding.castText.setText(android.text.TextUtils.join(", ", mainContent.getContentMetaData().getCast()));


                // showSubscribeDialog reads this flag to choose the dialog type and the extra it
                // sends to the subscription screen.
                isPureGold = true;

                //hide cast details view
                binding.castContainer.setVisibility(View.GONE);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Formats the endpoint with the family-safe setting and the slug, and sends a GET with empty
     * headers. On success it stores the response, copies its id, starts the "more like this"
     * request and fills the UI. A parsing or UI error prints and closes the screen; a network
     * error shows "No media found" and closes it.
     */
    private void fetchMediaDetailsByTitleYearSlug(String titleYearSlug) {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        // The URL template must take the family-safe value first and the slug second.
        String url = String.format(ApiUrls.partnerMediaByTitleYearSlugUrl, AppUtils.isFamilySafe(UlluMediaLandingActivity.this), titleYearSlug);

        StringRequest request =new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    binding.loadingProgress.setVisibility(View.GONE);
                    mediaDetailsResponse = new Gson().fromJson(response, MediaDetailsResponse.class);
                    // mediaID is set before fetchMoreLikeThis, because that request puts it in the
                    // body.
                    mediaID = mediaDetailsResponse.getId();
                    fetchMoreLikeThis();//load more like this videos here
                    if (mediaDetailsResponse != null) {
                        updateUI();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {

                    Toast.makeText(UlluMediaLandingActivity.this,"No media found",Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        // The request is tagged so that it can be told apart in the shared Volley queue.
        AppUtils.applyRetryPolicy(request);
        VolleySingleton.getInstance(UlluMediaLandingActivity.this).addToRequestQueue(request, "GET_MEDIA_BY_TITLE_YEAR_SLUG");
    }

    /**
     * Builds a search body from the current title: one genre tag picked at random, so suggestions
     * can change between visits, the media id, the owner when present, the family-safe flag,
     * portrait orientation, the platform, the pay-per-view flag, and the slug under moreLike.
     * Example: with genres [Drama, Thriller], nextInt(2) picks index 0 or 1.
     */
    private void fetchMoreLikeThis() {

        try {

            JSONObject requestObject = new JSONObject();

            if (mediaDetailsResponse.getGenreTags() == null) {
                requestObject.put("tagText", "");
            } else {
                int tagCount = mediaDetailsResponse.getGenreTags().size();

                requestObject.put("tagText", tagCount > 0 ? mediaDetailsResponse.getGenreTags().get(new Random().nextInt(tagCount)) : "");
            }

            requestObject.put("mediaId", mediaID);

            if (mediaDetailsResponse.getMediaOwner() != null) {
                requestObject.put("mediaOwner", mediaDetailsResponse.getMediaOwner());

            }

            requestObject.put("familySafe", AppUtils.isFamilySafe(UlluMediaLandingActivity.this));
            requestObject.put("imageOrientation", "PORTRAIT");
            requestObject.put("platform", AppUtils.getPlatform(UlluMediaLandingActivity.this));
            requestObject.put("isPayPerView", mediaDetailsResponse.getPayPerView());
            requestObject.put("moreLike", mediaDetailsResponse.getTitleYearSlug());

            String url = String.format(ApiUrls.partnerSearchMediaAltUrl, "");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, requestObject, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        // The TypeToken keeps the generic element type, so the content list parses
                        // as MoreLikeThisMediaResponse objects.
                        PageableResponse<MoreLikeThisMediaResponse> pageableResponse = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<MoreLikeThisMediaResponse>>() {
                        }.getType());
                        loadMoreLikeThis(pageableResponse.getContent());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                // Errors are ignored, so the suggestions list gets no adapter and shows nothing.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();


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

            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(UlluMediaLandingActivity.this).addToRequestQueue(jsonObjectRequest, "GET_MORE_LIKE_THIS");


        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Titles that AppUtils rates 18 or above wait for the user to confirm in CensorWarningDialog;
     * lower ratings go straight on. Both paths post ClosePIPEvent before the playback check. If
     * anything here throws, the catch still runs the check, without the warning.
     */
    private void showCensorWarningDialogAndContinuePlayback() {
        try {

            if (AppUtils.getCensorAge(mediaDetailsResponse) >= 18) {
                final CensorWarningDialog censorWarningDialog = new CensorWarningDialog(UlluMediaLandingActivity.this, new CensorWarningDialog.CensorListener() {
                    @Override
                    public void OnYesClick() {
                        try{
                            EventBus.getDefault().post(new ClosePIPEvent());
                        }catch (Exception ignored){}
                        fetchIsAllowedUrl();//this will open player on success and we will not dismiss the dialog here
                    }

                    @Override
                    public void OnNoClick() {
                    }
                });
                censorWarningDialog.show();
            } else {
                try{
                    EventBus.getDefault().post(new ClosePIPEvent());
                }catch (Exception ignored){}
                fetchIsAllowedUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fetchIsAllowedUrl();

        }
    }

    /**
     * When an auth token already exists, login registers the user through the partner endpoint and
     * recreates the activity on success; a registration error is only logged. Without a token it
     * sets redirect-after-login and opens the login screen. Cancel clears that redirect flag.
     */
    private void showLoginPopUp() {
        BottomSheetForUlluLogin bottomSheetForUlluLogin=new BottomSheetForUlluLogin(UlluMediaLandingActivity.this, new BottomSheetForUlluLogin.OnOptionClick() {
            @Override public void onLoginClicked() {
                //FIRST WE WILL CHECK IF A USER IS ALREADY LOGGED IN THE APP
                if(AuthUtils.hasAuthToken(UlluMediaLandingActivity.this)){
                    //the user already has an account and is logged in
                    //we need just register him here
                    new ApiRequestBuilder(UlluMediaLandingActivity.this)
                            .setUrl(ApiUrls.partnerRegisterUrl)
                            .setMethod(Request.Method.GET)
                            .setResponseType(Object.class)
                            .onSuccess((response) -> {
                                recreate();
                            })
                            .onError(error -> {
                                try{
                                    Log.e("StreamAppRegistration","Inerror");
                                }catch (Exception ignored){}
                            })
                            .execute();
                }else{
                    //no account set up, going to login screen
                    AppUtils.setRedirectAfterLogin(UlluMediaLandingActivity.this,true);
                    Intent intent=new Intent(UlluMediaLandingActivity.this, LoginOrRegistrationActivityNew.class);
                    startActivity(intent);
                }
            }
            @Override public void onCancelClicked() { AppUtils.setRedirectAfterLogin(UlluMediaLandingActivity.this,false); }
        });
        bottomSheetForUlluLogin.show();
    }

    /**
     * The dialog type is 1 when isPureGold is true and 2 otherwise. Both buttons open the
     * subscription screen with a warningMessageForType extra: gold sends JUMP_AND_ONLY_SHOW_GOLD
     * or JUMP_TO_GOLD depending on isPureGold, and silver always sends JUMP_TO_SILVER.
     */
    private void showSubscribeDialog() {
        final SubscribeDialog subscribeDialog = new SubscribeDialog(UlluMediaLandingActivity.this, isPureGold ? 1 : 2,R.style.RestartProgressDialogTheme, new SubscribeDialog.SubscribeDialogListener() {
            @Override
            public void onGoldClicked(int warningMessageRes) {
                Intent payPerViewIntent = new Intent(UlluMediaLandingActivity.this, UlluSubscriptionActivity.class);
                if (isPureGold) {
                    payPerViewIntent.putExtra("warningMessageForType", CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString());
                } else {
                    payPerViewIntent.putExtra("warningMessageForType", CommonEnums.JUMP_TO_GOLD.toString());
                }
                startActivity(payPerViewIntent);
            }

            public void onSilverClicked(int warningMessageRes) {
                Intent payPerViewIntent = new Intent(UlluMediaLandingActivity.this, UlluSubscriptionActivity.class);
                payPerViewIntent.putExtra("warningMessageForType", CommonEnums.JUMP_TO_SILVER.toString());
                startActivity(payPerViewIntent);
            }
        });
        subscribeDialog.show();
    }

    /**
     * Returns without showing anything when payPerViewPricingIfAny holds no pricing. Otherwise it
     * packs the pricing, id, portrait poster, title and genres into a PPVPricingPackage and shows
     * a dialog whose Pay button opens the payment gateway screen with that package.
     */
    private void showPayPerViewPAYPopUp() {

        if (payPerViewPricingIfAny == null) {
            return;
        }

        Content mainContent=mediaDetailsResponse.getMainContent();
        String mediaTitle = mainContent.getContentMetaData().getTitle();
        String mediaPortraitPosterURL = AppUtils.getPosterUrl(mainContent.getContentMetaData().getPosters(),"PORTRAIT");

        final PPVPricingPackage ppvPricingPackage = new PPVPricingPackage();//creating object to be sent
        ppvPricingPackage.setCategoryPricing(payPerViewPricingIfAny);
        ppvPricingPackage.setMediaID(mediaDetailsResponse.getId());
        ppvPricingPackage.setMediaPosterURL(mediaPortraitPosterURL);
        ppvPricingPackage.setMediaTitle(mediaTitle);
        if (mediaDetailsResponse.getGenreTags() != null && mediaDetailsResponse.getGenreTags().size() > 0) {
            // The genres are joined with " | ". Example: [Drama, Thriller] becomes "Drama |
            // Thriller". A null or empty list gives an empty genre string.
            ppvPricingPackage.setMediaGenre(android.text.TextUtils.join(" | ", mediaDetailsResponse.getGenreTags()));
        } else {
            ppvPricingPackage.setMediaGenre("");
        }

        String description = "Kindly Pay %s to rent this premium movie for 48 hours.\n\nNOTE: Rented movies are not available for downloading.";
        // The price is the currency symbol followed directly by the listed price, with no space.
        // For example "$" and 49 give "$49".
        description = String.format(description, payPerViewPricingIfAny.getCurrencySymbol() + payPerViewPricingIfAny.getListedPrice());
        final PayPerViewDialog payPerViewDialog = new PayPerViewDialog(UlluMediaLandingActivity.this, description, R.style.RestartProgressDialogTheme, new PayPerViewDialog.PayPerViewListener() {
            @Override
            public void onPayClicked() {
                //INTENT GOES TO PAYMENT GATEWAY SCREEN
                Intent payPerViewIntent = new Intent(UlluMediaLandingActivity.this, PayPerViewPaymentGatewaysActivity.class);

                //REFER CATEGORY PRICE OBJECT AND IT IS ENOUGH TO GET THE PRICING FROM
                payPerViewIntent.putExtra("CATEGORY_PRICING_POJO", ppvPricingPackage);
                startActivity(payPerViewIntent);


            }
        });
        payPerViewDialog.show();


    }

    /**
     * Nothing is requested until a quality is confirmed. The chosen code is logged for analytics
     * and then sent as the size code in the download check.
     */
    private void showQualitySelectionDialogForDownload(DownloadCurrentSelected downloadCurrentSelected) {


        QualitySelectionDialog selectionDialog=new QualitySelectionDialog(UlluMediaLandingActivity.this, new QualitySelectionDialog.QualitySelectionListener() {
            @Override
            public void OnYesClick(int qualityCode) {


                try{
                    CleverTapEvent.builder(UlluMediaLandingActivity.this)
                            .addDownloadClickEventProperty(qualityCode,mediaDetailsResponse,downloadCurrentSelected.getEpisode(),null)
                            .build()
                            .triggerEvent();
                }catch (Exception ignored){}


                fetchIsAllowedToDownloadUrl(downloadCurrentSelected,qualityCode);

            }
        });
        selectionDialog.show();
    }



    // Builds the download request for a single media file and posts it
    public void requestForDownloadSingleMovie(DownloadCurrentSelected downloadCurrentSelected) {

        // Requires the allowed response, which fetchIsAllowedToDownloadUrl stores on the selection
        // just before calling; the download URL comes from it.
        DownloadRequestEvent downloadRequestEvent = new DownloadRequestEvent();

        downloadRequestEvent.setMediaFileDownloadUrl(downloadCurrentSelected.getResponseForAllowedToWatch().getFileURL());

        downloadRequestEvent.setParentMediaId(downloadCurrentSelected.getMediaId());

            downloadRequestEvent.setGenreList(mediaDetailsResponse.getGenreTags());

            Content mainContent = mediaDetailsResponse.getMainContent();

            downloadRequestEvent.setParentMediaTitle(mainContent.getContentMetaData().getTitle());

            // Getting the poster id with landscape poster
            downloadRequestEvent.setParentLandScapePosterId(AppUtils.getPosterUrl(mainContent.getContentMetaData().getPosters(), "LANDSCAPE"));
            // Getting the poster id with portrait poster
            downloadRequestEvent.setParentPortraitPosterId(AppUtils.getPosterUrl(mainContent.getContentMetaData().getPosters(), "PORTRAIT"));

            // Marked as single media, so no season or episode fields are filled.
            downloadRequestEvent.setSingleMedia(true);
            // The duration is cut to whole minutes before widening to double; for example a value
            // of 95.7 becomes 95.0. A null duration throws out of this method into the caller's
            // catch.
            downloadRequestEvent.setDuration((double) mainContent.getContentMetaData().getDurationInMinutes().intValue());

            // Getting the user detail
            try {


                // The user id is optional; any failure while reading it leaves the event without
                // one.
                UserInfo userInfo = AppUtils.getUserInfo(UlluMediaLandingActivity.this);
                if (userInfo != null) {
                    if (userInfo.getId() != null) {
                        downloadRequestEvent.setUserId(userInfo.getId());
                    }
                }
            } catch (Exception ignored) {
            }
            // Getting the media type and canvas code
            try {

                downloadRequestEvent.setMediaType(mediaDetailsResponse.getMediaType());
                downloadRequestEvent.setCanvasCode(mediaDetailsResponse.getCanvasCode());
            } catch (Exception ignored) {
            }

            // Posted on the default EventBus. The caller logs DOWNLOAD_STARTED right after this
            // returns.
            EventBus.getDefault().post(downloadRequestEvent);


    }

    // Builds the download request for an episode of a multi type media and posts it
    private void requestForDownloadMultiTypeMovies(DownloadCurrentSelected downloadCurrentSelected) {

        // Parent fields come from the title's main content and episode fields from the selected
        // episode, so the event carries both levels.
        DownloadRequestEvent downloadRequestEvent = new DownloadRequestEvent();
        downloadRequestEvent.setMediaFileDownloadUrl(downloadCurrentSelected.getResponseForAllowedToWatch().getFileURL());
        downloadRequestEvent.setParentMediaId(downloadCurrentSelected.getMediaId());

        downloadRequestEvent.setGenreList(mediaDetailsResponse.getGenreTags());

        Content mainContent = mediaDetailsResponse.getMainContent();
        downloadRequestEvent.setParentMediaTitle(mainContent.getContentMetaData().getTitle());

        // Getting the poster id with landscape poster
        downloadRequestEvent.setParentLandScapePosterId(AppUtils.getPosterUrl(mainContent.getContentMetaData().getPosters(), "LANDSCAPE"));
        // Getting the poster id with portrait poster
        downloadRequestEvent.setParentPortraitPosterId(AppUtils.getPosterUrl(mainContent.getContentMetaData().getPosters(), "PORTRAIT"));


        // The selected episode's own content supplies the episode posters, id, title and duration
        // below.
        Content episode = downloadCurrentSelected.getEpisode().getMainContent();
        downloadRequestEvent.setSingleMedia(false);

        // Getting the poster id with landscape poster
        downloadRequestEvent.setLandScapePosterId(AppUtils.getPosterUrl(episode.getContentMetaData().getPosters(), "LANDSCAPE"));
        // Getting the poster id with portrait poster
        downloadRequestEvent.setPortraitPosterId(AppUtils.getPosterUrl(episode.getContentMetaData().getPosters(), "PORTRAIT"));

        // Season number of the selected episode
        int totalSeasonSize = downloadCurrentSelected.getSeasons().getSeasonNumber();
        downloadRequestEvent.setSeasonNumber(totalSeasonSize);

        downloadRequestEvent.setEpisodeId(episode.getId());
        downloadRequestEvent.setEpisodeTitle(episode.getContentMetaData().getTitle());

        int episodeNumber = downloadCurrentSelected.getEpisode().getEpisodeNumber();
        downloadRequestEvent.setEpisodeNumber(episodeNumber);
        // The duration is truncated to whole minutes in the same way as for single media.
        downloadRequestEvent.setDuration((double) episode.getContentMetaData().getDurationInMinutes().intValue());


        // Getting the user detail
        try {


            UserInfo userInfo = AppUtils.getUserInfo(UlluMediaLandingActivity.this);
            if (userInfo != null) {
                if (userInfo.getId() != null) {
                    downloadRequestEvent.setUserId(userInfo.getId());
                }
            }
        } catch (Exception ignored) {
        }

        // Getting the media type and canvas code
        try {

            downloadRequestEvent.setMediaType(mediaDetailsResponse.getMediaType());
            downloadRequestEvent.setCanvasCode(mediaDetailsResponse.getCanvasCode());
        } catch (Exception ignored) {
        }

        // Posted on the default EventBus, the same way as for single media.
        EventBus.getDefault().post(downloadRequestEvent);

    }



    //FIREBASE
    private void logScreenViewEvent() {
        // Logs MEDIA_LANDING_VIEWED. It records the slug, the title when main content exists, the
        // id, the media type reduced to SINGLE or MULTI (anything other than SINGLE counts as
        // MULTI), and the login and subscription states.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("MEDIA_SLUG", mediaDetailsResponse.getTitleYearSlug());
            if(mediaDetailsResponse.getMainContent()!=null) {
                bundle.putString("MEDIA_TITLE", mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }
            bundle.putString("MEDIA_ID", mediaDetailsResponse.getId());
            bundle.putString("MEDIA_TYPE", mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")?"SINGLE":"MULTI");
            bundle.putString("LOGIN_STATE", AppUtils.isLoggedIn(this)?"LOGGED_IN":"NOT_LOGGED_IN");
            bundle.putString("SUBSCRIPTION_STATE", AppUtils.isSubscribed(this)?"SUBSCRIBED":"NON_SUBSCRIBED");
            FirebaseAnalytics.getInstance(this).logEvent("MEDIA_LANDING_VIEWED", bundle);
        }catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void logDownloadTriggerEvent(String eventName,IsAllowedToWatchRequest isAllowedToWatchRequest){
        // Logs the same fields as the screen-view event, plus the requested content id, language
        // and quality taken from the request object, under the event name the caller passes.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("MEDIA_SLUG", mediaDetailsResponse.getTitleYearSlug());
            if(mediaDetailsResponse.getMainContent()!=null) {
                bundle.putString("MEDIA_TITLE", mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }
            bundle.putString("MEDIA_ID", mediaDetailsResponse.getId());

            //requested content id, which is the episode's in case of multi type
            bundle.putString("CONTENT_ID", isAllowedToWatchRequest.getContentId());
            bundle.putString("REQ_LANG", isAllowedToWatchRequest.getLanguageCode());
            // Appending "" turns a null size code into the text "null".
            bundle.putString("REQ_QUALITY", isAllowedToWatchRequest.getSizeCode()+"");





            bundle.putString("MEDIA_TYPE", mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")?"SINGLE":"MULTI");
            bundle.putString("LOGIN_STATE", AppUtils.isLoggedIn(this)?"LOGGED_IN":"NOT_LOGGED_IN");
            bundle.putString("SUBSCRIPTION_STATE", AppUtils.isSubscribed(this)?"SUBSCRIBED":"NON_SUBSCRIBED");
            FirebaseAnalytics.getInstance(this).logEvent(eventName, bundle);
        }catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }




    /**
     * Copies the current access token into the request's userId field and attaches the request to
     * the response, so the player receives both the request and its answer. Without a token,
     * userId is not set.
     */
    private void injectCustomFields(ResponseForAllowedToWatch responseForAllowedToWatch, IsAllowedToWatchRequest isAllowedToWatchObjectSent) {
        //attaching the object we have requested before to ResponseForAllowedToWatch

        //WE ALSO ADD USER ID IN "isAllowedToWatchObjectSent" SO WE CAN ATTACH IT WITH ALL THE RESPONSE LATER

        try{
            if(OauthTokenHelper.getToken(UlluMediaLandingActivity.this)!=null && OauthTokenHelper.getToken(UlluMediaLandingActivity.this).getAccessToken()!=null) {
                //we have access token using above
                isAllowedToWatchObjectSent.setUserId(OauthTokenHelper.getToken(UlluMediaLandingActivity.this).getAccessToken());
            }

            responseForAllowedToWatch.setIsAllowedToWatchRequest(isAllowedToWatchObjectSent);



        }catch (Exception ignored){}//if the field could not be injected it stays null
    }

}
