/*
 * Builds a home screen from three separate network calls started when the view is created: the
 * list of home-screen slots, the top slider, and the user's continue-watching history. Volley runs
 * each request, Gson parses each response, and each result is drawn into its own container. Home
 * slots are sorted by their position and passed by render type to draw methods that add sections
 * to the middle layout. The slider fills the top slider view, and continue-watching goes into the
 * top layout. Poster and "more" taps go through two redirect methods that log an analytics event
 * before starting an activity, while continue-watching taps start the player directly.
 */
package com.caldalia.au.nui2.ullu.homeScreen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.CommonUtils.VolleySingleton;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.playerScreen.PlayerActivity;
import com.caldalia.au.nui2.ullu.homeScreen.adapter.CenteredZoomRecViewAdapter;
import com.caldalia.au.nui2.ullu.homeScreen.adapter.CirclePosterUIAdapter;
import com.caldalia.au.nui2.ullu.homeScreen.adapter.ContinueWatchingRecViewAdapter;
import com.caldalia.au.nui2.ullu.homeScreen.adapter.HomeSliderAdapter;
import com.caldalia.au.nui2.ullu.homeScreen.adapter.LandscapeSliderAdapter;
import com.caldalia.au.nui2.ullu.homeScreen.adapter.LandscapeSmallRecViewAdapter;
import com.caldalia.au.nui2.ullu.homeScreen.adapter.PortraitSmallRecViewAdapter;
import com.caldalia.au.nui2.ullu.homeScreen.adapter.TrendingRecViewAdapter;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.ContinueWatchingPojo;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.slider.MediaSliderResponse;
import com.caldalia.au.nui2.ullu.mediaLandingScreen.UlluMediaLandingActivity;
import com.caldalia.au.nui2.ullu.ulluViewMoreByCategory.UlluViewMoreByCategoryActivity;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import layoutparams.ItemLayoutParams;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.databinding.ContinueWatchingBinding;
import app.databinding.SectionSliderBinding;
import app.databinding.PagerBaseBinding;
import app.databinding.PagerLayoutBaseBinding;
import app.databinding.SliderBaseBinding;

public class UlluHomeFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by every response callback and draw method, so it must be
     * set before any of the fetches are started.
     */
    private SliderBaseBinding binding;
    /**
     * Used as the log tag when the slider request fails.
     */
    private String TAG = "Home";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before the fetches because fetchHomeMedias touches
        // binding.divider at once, and every callback later adds views through it.
        binding = DataBindingUtil.inflate(inflater, 2131558753, container, false);
        setListeners();

        // The three requests are queued in this order but may finish in any order. Home slots go
        // into middleLayout, the slider into sliderView and history into topLayout, so the order
        // they finish in never changes where each one lands.
        fetchHomeMedias();
        fetchSliderMedias();
        fetchContinueWatching();

        return binding.getRoot();
    }

    private void setListeners() {

    }

    /**
     * Fetches media from the home screen
     */
    private void fetchHomeMedias() {

        // The divider is made visible just before the home request is queued, and the success
        // callback hides it again before drawing.
        binding.divider.setVisibility(View.VISIBLE);

        try {

            // The POST body carries the family-safe flag and platform from AppUtils, plus a fixed
            // canvas code of "DEFAULT".
            JSONObject requestObject = new JSONObject();
            requestObject.put("familySafe", AppUtils.getFamilySafe(getActivity()));
            requestObject.put("platform", AppUtils.getPlatform(getActivity()));
            requestObject.put("canvasCode", "DEFAULT");

            // The anonymous subclass sends an empty header map, so this request carries no
            // authorization. Its network error and response parsing simply pass through to the
            // JsonObjectRequest defaults.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.partnerHomescreenUrl, requestObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                binding.divider.setVisibility(View.GONE);

                                // A TreeMap keyed by slot position makes
                                // initAllViewsAccordingToType walk slots in ascending position,
                                // which is the order their sections are added. For example, slots
                                // at positions 3, 1 and 2 are drawn as 1, 2, 3. If two slots share
                                // a position, the one later in the array replaces the earlier one,
                                // so only it is drawn.
                                TreeMap<Integer, UICategoriesParent> allUICategories = new TreeMap<>();

                                // The TypeToken subclass keeps the generic list type for Gson. If
                                // "myHomeScreenResponse" is missing, getJSONArray throws and the
                                // catch below ends handling with nothing drawn.
                                ArrayList<UICategoriesParent> slots = new Gson().fromJson(response.getJSONArray("myHomeScreenResponse").toString(), new TypeToken<ArrayList<UICategoriesParent>>() {
                                }.getType());
                                for (UICategoriesParent item : slots) {

                                    // Slots with no homeScreenSlot or no position are left out of
                                    // the map. This is what lets every draw method later call
                                    // getHomeScreenSlot() without a null check.
                                    if (item.getHomeScreenSlot() != null && item.getHomeScreenSlot().getPosition() != null) {
                                        allUICategories.put(Integer.valueOf(item.getHomeScreenSlot().getPosition()), item);
                                    }

                                }

                                initAllViewsAccordingToType(allUICategories);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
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
            // The shared retry policy is applied before queueing. The tag names this request
            // within the Volley queue.
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(request, "fetchHomeMedias");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each entry's render type is compared case-insensitively against fixed names, and each name
     * calls at most one draw method, so each slot yields at most one section. Types not listed add
     * nothing. A null render type throws out of the loop into the caller's catch, so the slots
     * after it are not drawn.
     */
    private void initAllViewsAccordingToType(TreeMap<Integer, UICategoriesParent> allUICategories) {
        for (Map.Entry<Integer, UICategoriesParent> item : allUICategories.entrySet()) {
            // The pattern shared by all the draw methods: each one builds a detached section view
            // and ends by appending it to middleLayout. The append order therefore follows the
            // position order of the map.
            if (item.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                drawLandscapeSliderUI(item.getValue().getHomeScreenSlot().getTitle(), item.getValue());
            }
            if (item.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                drawPortraitNumberedUI(item.getValue().getHomeScreenSlot().getTitle(), item.getValue());
            }

            if (item.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                drawPortraitLargeUI(item.getValue().getHomeScreenSlot().getTitle(), item.getValue());
            }

            if (item.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
            }

            if (item.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                drawCircleUI(item.getValue().getHomeScreenSlot().getTitle(), item.getValue());
            }

            if (item.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                drawLandscapeSmallUI(item.getValue().getHomeScreenSlot().getTitle(), item.getValue());
            }

            if (item.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                drawPortraitSmallUI(item.getValue().getHomeScreenSlot().getTitle(), item.getValue());
            }
        }
    }

    /**
     * Draws the unit that will be shown for PortraitSmall UI-type
     *
     * @param name      : ui-unit section title
     * @param homePojos : items to display
     */
    private void drawPortraitSmallUI(String name, UICategoriesParent homePojos) {

        try {

            // The section is inflated without a parent and attached only by the final addView. An
            // exception before that point leaves no partly built section on screen.
            PagerLayoutBaseBinding mediaTileLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131559075, null, false);
            mediaTileLayoutBinding.titleText.setText(name);

            // A poster tap hands back a slug, which goes to the media landing redirect.
            PortraitSmallRecViewAdapter portraitSmallRecViewAdapter = new PortraitSmallRecViewAdapter(homePojos.getMediaSummaryForHomeScreen(), new PortraitSmallRecViewAdapter.AddPosterClickListener() {
                @Override
                public void onClick(String slug) {
                    redirectToMediaLandingActivity(slug);
                }
            });

            // A horizontal, non-reversed list: posters scroll sideways inside a vertically stacked
            // section.
            mediaTileLayoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            mediaTileLayoutBinding.recyclerView.setAdapter(portraitSmallRecViewAdapter);

            // The subtitle text works as the "more" control. It sends the section title and the
            // slot's category slug to the view-more screen, and the slot is known to be non-null
            // because of the filter in fetchHomeMedias.
            mediaTileLayoutBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    redirectToViewMoreByCategoryScreen(name, homePojos.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            binding.middleLayout.addView(mediaTileLayoutBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the unit that will be shown for the Landscape small UI-type
     * @param heading: section title
     * @param homePojos: media units to show
     */
    private void drawLandscapeSmallUI(String heading, UICategoriesParent homePojos) {

        try {
            // This is built the same way as the portrait-small section, with the same container
            // layout; only the adapter class differs.
            PagerLayoutBaseBinding mediaTileLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131559075, null, false);
            mediaTileLayoutBinding.titleText.setText(heading);

            LandscapeSmallRecViewAdapter landscapeSmallRecViewAdapter = new LandscapeSmallRecViewAdapter(homePojos.getMediaSummaryForHomeScreen(), new LandscapeSmallRecViewAdapter.AddPosterClickListener() {
                @Override
                public void onClick(String slug) {
                    redirectToMediaLandingActivity(slug);
                }
            });

            mediaTileLayoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            mediaTileLayoutBinding.recyclerView.setAdapter(landscapeSmallRecViewAdapter);

            // Opens the view-more screen for this slot's category, labelled with the heading.
            mediaTileLayoutBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    redirectToViewMoreByCategoryScreen(heading, homePojos.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            binding.middleLayout.addView(mediaTileLayoutBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches continue watching items for the user
     */
    private void fetchContinueWatching() {

        try {

            // When the fragment arguments have fromPush set to true, no history is fetched and no
            // continue-watching section appears. If the key is absent, getBoolean returns false
            // and the fetch goes ahead.
            Bundle fromInRealHome = getArguments();

            if (fromInRealHome != null) {
                if (fromInRealHome.getBoolean("fromPush")) {
                    return;
                }
            }

            // When no network is available, the request is skipped entirely rather than queued.
            if (!AppUtils.isNetworkAvailable(getActivity())) {
                return;
            }

            // The URL template takes the family-safe flag first and the platform second, matching
            // the order of the String.format arguments.
            String url = String.format(ApiUrls.partnerContinueWatchingUrl, AppUtils.getFamilySafe(getActivity()), AppUtils.getPlatform(getActivity()));
            JsonObjectRequest continueWatchingRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        PageableResponse<ContinueWatchingPojo> pageableResponse = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                        }.getType());
                        // The page's content is copied into a new list before drawing. If content
                        // is null, the copy throws and the catch drops the section.
                        List<ContinueWatchingPojo> allWatchHistories = new ArrayList<>(pageableResponse.getContent());

                        // An empty history draws nothing, so no "Continue Watching" header appears
                        // without items under it.
                        if (allWatchHistories.size() > 0) {
                            drawLandscapeSmallUIForContinueWatching(allWatchHistories);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                // Volley asks for headers when it sends the request, so the token is read at send
                // time. A bearer authorization header is added only when both the token and its
                // access token are non-null; otherwise the request goes out with no auth header.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenHelper.getToken(getActivity()) != null && OauthTokenHelper.getToken(getActivity()).getAccessToken() != null)
                        headers.put("authorization", "bearer " + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                    return headers;
                }
            };
            AppUtils.applyRetryPolicy(continueWatchingRequest);
            // This tag is separate from the other two requests' tags, so each request in the queue
            // can be told apart.
            VolleySingleton.getInstance(getContext()).addToRequestQueue(continueWatchingRequest, "Fetch Watch History By user");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the unit that will be shown for the LandscapeSlider UI-type
     *
     * @param name      : section title
     * @param homePojos : media units to show
     */
    private void drawLandscapeSliderUI(String name, UICategoriesParent homePojos) {

        try {

            // The slider section has its own binding type because it holds a SliderView instead of
            // a RecyclerView.
            SectionSliderBinding sectionSliderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131559073, null, false);
            sectionSliderBinding.titleText.setText(name);

            // Sizes the slider view using the landscape-slider layout params, computed for the
            // current activity.
            sectionSliderBinding.sliderView.setLayoutParams(ItemLayoutParams.getLandscapeSliderParams(getActivity()));

            // This adapter's callback passes a string straight to the media landing redirect.
            LandscapeSliderAdapter landscapeSliderAdapter = new LandscapeSliderAdapter(getActivity(), homePojos.getMediaSummaryForHomeScreen(), item -> {
                redirectToMediaLandingActivity(item);
            });

            sectionSliderBinding.sliderView.setSliderAdapter(landscapeSliderAdapter);
            // Setting both indicator colours to transparent hides the page dots for this section;
            // the top slider keeps its indicator.
            sectionSliderBinding.sliderView.setIndicatorSelectedColor(Color.TRANSPARENT);
            sectionSliderBinding.sliderView.setIndicatorUnselectedColor(Color.TRANSPARENT);
            sectionSliderBinding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sectionSliderBinding.sliderView.setAutoCycleDirection(2);
            // This section auto-advances every 4 seconds. startAutoCycle comes after the adapter
            // and timing are set, so cycling begins with the final settings.
            sectionSliderBinding.sliderView.setScrollTimeInSec(4);
            sectionSliderBinding.sliderView.startAutoCycle();

            // Opens the view-more screen for this slider section's category.
            sectionSliderBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    redirectToViewMoreByCategoryScreen(name, homePojos.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            binding.middleLayout.addView(sectionSliderBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws top slider
     */
    private void fetchSliderMedias() {

        try {

            // Built from the same family-safe and platform values as the continue-watching URL.
            String url = String.format(ApiUrls.partnerSliderUrl, AppUtils.getFamilySafe(getActivity()), AppUtils.getPlatform(getActivity()));
            // A JsonArrayRequest is used because this response's top level is a JSON array, not an
            // object.
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    try {

                        ArrayList<MediaSliderResponse> allSliderMedias = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<MediaSliderResponse>>() {
                        }.getType());
                        // The slider's root layout is shown only when at least one slide came
                        // back, and hidden for an empty list.
                        if (allSliderMedias.size() > 0) {
                            binding.rootLayout.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("slider", "==>" + allSliderMedias.size());
                            binding.rootLayout.setVisibility(View.GONE);
                        }

                        // initSlider runs even for an empty list, so the slider is still
                        // configured and the scroll view is reset to the top.
                        initSlider(allSliderMedias);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged; nothing is shown and no retry happens beyond the
                    // retry policy applied below.
                    Log.d(TAG, error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    return map;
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

            // Uses the same shared retry policy as the home request before queueing.
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(request, "MEDIA_SLIDER");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Draws the unit that will be shown for the Portrait numbered UI-type
     */
    private void drawPortraitNumberedUI(String name, UICategoriesParent homePojos) {

        try {
            // The same container layout as the other horizontal sections; TrendingRecViewAdapter
            // supplies the posters.
            PagerLayoutBaseBinding mediaTileLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131559075, null, false);
            mediaTileLayoutBinding.titleText.setText(name);

            TrendingRecViewAdapter trendingRecViewAdapter = new TrendingRecViewAdapter(homePojos.getMediaSummaryForHomeScreen(), new TrendingRecViewAdapter.OnTrendingNowPosterClick() {
                @Override
                public void OnPosterClick(String slug) {
                    redirectToMediaLandingActivity(slug);
                }
            });

            mediaTileLayoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            mediaTileLayoutBinding.recyclerView.setAdapter(trendingRecViewAdapter);

            // Opens the view-more screen for this section's category.
            mediaTileLayoutBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    redirectToViewMoreByCategoryScreen(name, homePojos.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            binding.middleLayout.addView(mediaTileLayoutBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the unit that will be shown for the Portrait large UI-type
     */
    private void drawPortraitLargeUI(String name, UICategoriesParent homePojos) {
        try {

            // This binding's recyclerView accepts an item transformer and an
            // InfiniteScrollAdapter, which the plain horizontal sections do not use.
            PagerBaseBinding mediaTileRecyclerviewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131559074, null, false);

            mediaTileRecyclerviewBinding.titleText.setText(name);

            CenteredZoomRecViewAdapter centeredZoomRecViewAdapter = new CenteredZoomRecViewAdapter(homePojos.getMediaSummaryForHomeScreen(), new CenteredZoomRecViewAdapter.AddPosterClickListener() {
                @Override
                public void OnPosterClick(String slug) {
                    redirectToMediaLandingActivity(slug);
                }
            });

            // Items scale between 95% and 100% around their own centre, growing to full size as
            // they approach the middle of the strip.
            mediaTileRecyclerviewBinding.recyclerView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1.0f).setMinScale(0.95f).setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER).build());

            // endless scrolling wrapper around the poster adapter
            InfiniteScrollAdapter<?> discAdapter = InfiniteScrollAdapter.wrap(centeredZoomRecViewAdapter);

            // The wrapper, not the poster adapter, is what the view gets, so scrolling can go on
            // past either end of the list.
            mediaTileRecyclerviewBinding.recyclerView.setAdapter(discAdapter);
            mediaTileRecyclerviewBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the view-more screen for this section's category.
                    redirectToViewMoreByCategoryScreen(name, homePojos.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            binding.middleLayout.addView(mediaTileRecyclerviewBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redirects to Landing page of a particular media
     * @param item: title year slug
     */
    private void redirectToMediaLandingActivity(String item) {
        // The analytics event is sent first, inside its own try. requireContext throws when the
        // fragment is detached, and catching that lets the code still go on to start the landing
        // activity.
        try{
            CleverTapEvent.builder(requireContext())
                    .addMediaSelectEventEventProperty("Home Screen",item)
                    .build()
                    .triggerEvent();
        }catch (Exception e){
            e.getMessage();
        }

        Intent mediaLandingIntent = new Intent(getActivity(), UlluMediaLandingActivity.class);
        // The landing activity reads the slug under the "TITLE_YEAR_SLUG" key.
        mediaLandingIntent.putExtra("TITLE_YEAR_SLUG", item);
        startActivity(mediaLandingIntent);
    }

    /**
     * Redirects to View all media according to category
     *
     * @param uiCategoryName: Title of the section that creates this event
     * @param item: unique id for the category
     */
    private void redirectToViewMoreByCategoryScreen(String uiCategoryName, String item) {
        try{
            // The event records the section title, not the category slug.
            CleverTapEvent.builder(requireContext())
                    .addLandOnMoreCategoryEventProperty("Home More category Screen",uiCategoryName)
                    .build()
                    .triggerEvent();
        }catch (Exception e){
            e.getMessage();
        }

        Intent ulluViewMoreByCategoryIntent = new Intent(getActivity(), UlluViewMoreByCategoryActivity.class);
        ulluViewMoreByCategoryIntent.putExtra("UI_CATEGORY", item);
        ulluViewMoreByCategoryIntent.putExtra("UI_CATEGORY_TITLE", uiCategoryName);
        // IS_PPV is put as the string "false", not as a boolean, so the receiving activity has to
        // read it as a String.
        ulluViewMoreByCategoryIntent.putExtra("IS_PPV", "false");
        startActivity(ulluViewMoreByCategoryIntent);
    }

    /**
     * Draws the unit that will be shown for the Circle1 UI-type
     *
     * @param s         : section title
     * @param homePojos : list of media units to show
     */
    private void drawCircleUI(String s, UICategoriesParent homePojos) {

        try {
            // The same container layout as the other horizontal sections, with circular posters
            // from CirclePosterUIAdapter.
            PagerLayoutBaseBinding pagerLayoutBase = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131559075, null, false);
            pagerLayoutBase.titleText.setText(s);

            CirclePosterUIAdapter circlePosterUIAdapter = new CirclePosterUIAdapter(homePojos.getMediaSummaryForHomeScreen(), new CirclePosterUIAdapter.AddPosterClickListener() {
                @Override
                public void OnClicked(String slug) {
                    redirectToMediaLandingActivity(slug);
                }
            });

            pagerLayoutBase.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            pagerLayoutBase.recyclerView.setAdapter(circlePosterUIAdapter);

            // Opens the view-more screen for this section's category.
            pagerLayoutBase.subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    redirectToViewMoreByCategoryScreen(s, homePojos.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            binding.middleLayout.addView(pagerLayoutBase.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws slider at the top
     * @param allSliderMedias: slider to display
     */
    private void initSlider(ArrayList<MediaSliderResponse> allSliderMedias) {

        // Sizes the top slider using the home-slider layout params before the adapter is attached.
        binding.sliderView.setLayoutParams(ItemLayoutParams.getHomeSliderParams(getActivity()));
        // A slide tap navigates using the slide's title slug, then logs SLIDER_SLIDE_CLICKED with
        // the slug and title. A failure in logging is ignored and does not undo the navigation,
        // which has already started.
        HomeSliderAdapter homeSliderAdapter = new HomeSliderAdapter(getActivity(), allSliderMedias, new HomeSliderAdapter.OnSliderClickListener() {
            @Override
            public void onClicked(MediaSliderResponse item) {
                redirectToMediaLandingActivity(item.getTitleSlug());

                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    Bundle bundle = new Bundle();

                    bundle.putString("ITEM_SLUG", item.getTitleSlug());
                    bundle.putString("ITEM_NAME", item.getTitle());

                    firebaseAnalytics.logEvent("SLIDER_SLIDE_CLICKED", bundle);
                } catch (Exception ignored) {
                }
            }
        });

        binding.sliderView.setSliderAdapter(homeSliderAdapter);
        // Each page change logs SLIDER_SLIDE_VIEW for the slide at that index in allSliderMedias.
        // An index outside the list throws inside the try and is ignored.
        binding.sliderView.setCurrentPageListener(new SliderView.OnSliderPageListener() {
            @Override
            public void onSliderPageChanged(int i) {

                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    MediaSliderResponse item = allSliderMedias.get(i);
                    Bundle bundle = new Bundle();


                    bundle.putString("ITEM_SLUG", item.getTitleSlug());
                    bundle.putString("ITEM_NAME", item.getTitle());

                    firebaseAnalytics.logEvent("SLIDER_SLIDE_VIEW", bundle);
                } catch (Exception ignored) {
                }
            }
        });
        // The top slider keeps a visible worm-style indicator, offset 25dp from the left and 18dp
        // from the bottom.
        binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.sliderView.setIndicatorMarginCustom(AppUtils.dpToPx(25), 0, 0, AppUtils.dpToPx(18));
        binding.sliderView.setAutoCycleDirection(2);
        binding.sliderView.setScrollTimeInSec(3); //set scroll delay in seconds
        binding.sliderView.startAutoCycle();
        // Scrolls back to the top once the slider is set up, so the screen opens on the slider.
        binding.scrollView.scrollTo(0, 0);
    }

    /**
     * Draws the unit that will be shown for continue watching item
     *
     * @param allWatchHistories: List<ContinueWatchingPojo>
     */
    private void drawLandscapeSmallUIForContinueWatching(List<ContinueWatchingPojo> allWatchHistories) {

        try {
            // The continue-watching section uses its own binding and is added to topLayout, not
            // middleLayout.
            ContinueWatchingBinding continueWatchingBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131558778, null, false);
            continueWatchingBinding.titleText.setText("Continue Watching");

            // INVISIBLE hides the "more" text but keeps its space in the layout.
            continueWatchingBinding.subtitleText.setVisibility(View.INVISIBLE);

            ContinueWatchingRecViewAdapter landscapeSmallRecViewAdapter = new ContinueWatchingRecViewAdapter(allWatchHistories, new ContinueWatchingRecViewAdapter.AddPosterClickListener() {
                @Override
                public void onClick(ContinueWatchingPojo item) {

                    try {
                        // Continue-watching taps skip the landing page and open the player
                        // directly, using the saved position and IDs.
                        Intent startPlayerIntent = new Intent(getActivity(), PlayerActivity.class);

                        try {
                            // The seek time is multiplied by 1000 and truncated to a long; for
                            // example, 12.3456 becomes 12345. If this throws, the position extra
                            // is simply left out and the player still starts.
                            long position = (long) (item.getSeekTime() * 1000);
                            startPlayerIntent.putExtra("PLAYER_POSITION", position);
                        } catch (Exception ignored) {
                        }

                        // A null language code falls back to "hi".
                        startPlayerIntent.putExtra("LANG_CODE", item.getLangCode() == null ? "hi" : item.getLangCode());
                        startPlayerIntent.putExtra("CONTENT_ID", item.getContentId());
                        startPlayerIntent.putExtra("MEDIA_ID", item.getMediaId());
                        // The canvas code is passed as the enum constant's name string.
                        startPlayerIntent.putExtra("CANVAS_CODE", CanvasCode.ULLU.name());
                        startActivity(startPlayerIntent);
                    } catch (Exception ignored) {
                    }
                }
            });

            continueWatchingBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            continueWatchingBinding.recyclerView.setAdapter(landscapeSmallRecViewAdapter);

            continueWatchingBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // Appended to topLayout, so it sits apart from the slot sections whatever order the
            // responses arrive in.
            binding.topLayout.addView(continueWatchingBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
