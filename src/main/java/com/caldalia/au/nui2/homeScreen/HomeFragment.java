/*
 * Builds the home screen as a vertical stack of independently loaded sections: a top slider, a
 * "Continue Watching" row, the server-defined category rows and an "Upcoming" row. Each section
 * has its own Volley request, and each response fills only its own container in the shared layout
 * binding, so responses can arrive in any order. Category rows come back with slot positions; a
 * TreeMap puts them in order, and each one is handed to a draw method chosen by its render type.
 * Per-request counters let a newer fetch invalidate older ones, so stale responses are dropped. An
 * EventBus refresh event switches the canvas code and reloads the canvas-dependent sections.
 */
package com.caldalia.au.nui2.homeScreen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ContinueWatchingBinding;
import app.databinding.ItemPortraitSectionBinding;
import app.databinding.ItemSliderSectionBinding;
import app.databinding.SliderScrollBaseBinding;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.UpdateHomeScreenWithCategoryEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import com.caldalia.au.CommonUtils.ForceUpdateUtils.VersionChecker;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.homeScreen.adapter.CenteredZoomRecViewAdapter;
import com.caldalia.au.nui2.homeScreen.adapter.CirclePosterUIAdapter;
import com.caldalia.au.nui2.homeScreen.adapter.ContinueWatchingRecViewAdapter;
import com.caldalia.au.nui2.homeScreen.adapter.HomeSliderAdapter;
import com.caldalia.au.nui2.homeScreen.adapter.LandscapeSliderAdapter;
import com.caldalia.au.nui2.homeScreen.adapter.LandscapeSmallRecViewAdapter;
import com.caldalia.au.nui2.homeScreen.adapter.PortraitSmallRecViewAdapter;
import com.caldalia.au.nui2.homeScreen.adapter.TrendingRecViewAdapter;
import com.caldalia.au.nui2.homeScreen.adapter.UpcomingRecViewUIAdapter;
import com.caldalia.au.nui2.homeScreen.pojos.ContinueWatchingPojo;
import com.caldalia.au.nui2.homeScreen.pojos.HomeScreenType;
import com.caldalia.au.nui2.homeScreen.pojos.SliderResponseNew;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.playerScreen.PlayerActivity;
import com.caldalia.au.nui2.upcomingPreviewScreen.UpcomingStoryViewActivity;
import com.caldalia.au.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;
import com.smarteist.autoimageslider.SliderAnimations;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import layoutparams.ItemLayoutParams;
import startup.AppStartup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment {


    /**
     * Gets defaults from an XML resource in init(), then a fetch started by
     * fetchRemoteConfigDataAndStoreToSharedPref().
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Inflated in onCreateView before init() runs. Every draw and fetch callback writes through
     * it, so none of them may run before onCreateView.
     */
    private SliderScrollBaseBinding binding;

    /**
     * The sections shown on screen come from the TreeMap in fetchHomeMedias, not from this list.
     */
    private List<HomeScreenType> homeScreenTypeList = new ArrayList<>();

    /**
     * Sent with the home and slider requests and passed to the player. refreshEvent replaces it
     * before reloading, so the new requests use the new canvas.
     */
    private String selectedCanvasCode = "DEFAULT";

    /**
     * Raised once per fetchContinueWatching call. The response handler and the delayed view insert
     * both compare their captured value against it, so only the latest call can add a row.
     */
    private int continueWatchingRequestId = 0;

    /**
     * Raised once per fetchHomeMedias call. Example: two quick refreshes move it 1→2→3, so a late
     * response for request 2 sees 2≠3 and is ignored, and the loading view stays up until request
     * 3 answers.
     */
    private int homeRequestId = 0;

    /**
     * Same scheme as homeRequestId, applied to slider responses.
     */
    private int sliderRequestId = 0;

    /**
     * Draws one circular-poster category row and appends it after any rows already added. A
     * failure is caught here, so the loop in initAllViewsAccordingToType still draws the rows
     * after it.
     */
    private void drawCircleUI(String str, UICategoriesParent uICategoriesParent) {
        try {
            // Inflated with no parent and attachToParent false. The root is added to
            // categoriesContainer by hand at the end, so a row is never half attached.
            ContinueWatchingBinding layoutHomePageForEachHomeSlotBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching, null, false);
            layoutHomePageForEachHomeSlotBinding.titleText.setText(str);
            CirclePosterUIAdapter circlePosterUIAdapter = new CirclePosterUIAdapter(uICategoriesParent.getMediaSummaryForHomeScreen(), new CirclePosterUIAdapter.AddPosterClickListener() {

                @Override
                public void OnClicked(String mediaContentId) {
                    redirectToMediaLandingActivity(mediaContentId);
                }
            });
            layoutHomePageForEachHomeSlotBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            layoutHomePageForEachHomeSlotBinding.recyclerView.setAdapter(circlePosterUIAdapter);
            layoutHomePageForEachHomeSlotBinding.viewMoreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Uses the slot's category slug, not the row title, as the category key. The
                    // title goes along only for display and analytics.
                    redirectToViewMoreByCategoryScreen(str, uICategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.categoriesContainer.addView(layoutHomePageForEachHomeSlotBinding.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws an auto-cycling landscape slider row. Like the other category rows, it is appended to
     * categoriesContainer in TreeMap order.
     */
    private void drawLandscapeSliderUI(String str, UICategoriesParent uICategoriesParent) {
        try {
            ItemSliderSectionBinding layoutHomePageForEachHomeSlotLandscapeSliderType = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_slider_section, null, false);
            layoutHomePageForEachHomeSlotLandscapeSliderType.titleText.setText(str);
            // The size comes from ItemLayoutParams and is set before the adapter is attached.
            layoutHomePageForEachHomeSlotLandscapeSliderType.sliderView.setLayoutParams(ItemLayoutParams.getLandscapeSliderParams(getActivity()));
            LandscapeSliderAdapter landscapeSliderAdapter = new LandscapeSliderAdapter(getActivity(), uICategoriesParent.getMediaSummaryForHomeScreen(), new LandscapeSliderAdapter.OnSliderClickListener() {

                @Override
                public void onClicked(String titleYearSlug) {
                    redirectToMediaLandingActivity(titleYearSlug);
                }
            });
            layoutHomePageForEachHomeSlotLandscapeSliderType.sliderView.setSliderAdapter(landscapeSliderAdapter);
            // Both indicator colours are transparent, so the page dots are hidden while paging
            // still works.
            layoutHomePageForEachHomeSlotLandscapeSliderType.sliderView.setIndicatorSelectedColor(Color.TRANSPARENT);
            layoutHomePageForEachHomeSlotLandscapeSliderType.sliderView.setIndicatorUnselectedColor(Color.TRANSPARENT);
            layoutHomePageForEachHomeSlotLandscapeSliderType.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            layoutHomePageForEachHomeSlotLandscapeSliderType.sliderView.setAutoCycleDirection(2);
            // This row cycles every 4 seconds; the top slider in initSlider uses 3.
            layoutHomePageForEachHomeSlotLandscapeSliderType.sliderView.setScrollTimeInSec(4);
            layoutHomePageForEachHomeSlotLandscapeSliderType.sliderView.startAutoCycle();
            layoutHomePageForEachHomeSlotLandscapeSliderType.viewMoreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(str, uICategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.categoriesContainer.addView(layoutHomePageForEachHomeSlotLandscapeSliderType.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws a row of small landscape posters in a horizontal RecyclerView. It has the same
     * inflate, bind and append steps as drawCircleUI, with a different adapter.
     */
    private void drawLandscapeSmallUI(String str, UICategoriesParent uICategoriesParent) {
        try {
            ContinueWatchingBinding layoutHomePageForEachHomeSlotBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching, null, false);
            layoutHomePageForEachHomeSlotBinding.titleText.setText(str);
            LandscapeSmallRecViewAdapter landscapeSmallRecViewAdapter = new LandscapeSmallRecViewAdapter(uICategoriesParent.getMediaSummaryForHomeScreen(), new LandscapeSmallRecViewAdapter.AddPosterClickListener() {

                @Override
                public void onClick(String contentId) {
                    redirectToMediaLandingActivity(contentId);
                }
            });
            layoutHomePageForEachHomeSlotBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            layoutHomePageForEachHomeSlotBinding.recyclerView.setAdapter(landscapeSmallRecViewAdapter);
            layoutHomePageForEachHomeSlotBinding.viewMoreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(str, uICategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.categoriesContainer.addView(layoutHomePageForEachHomeSlotBinding.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the "Continue Watching" row for a non-empty list and adds it to
     * continueWatchingContainer after 200 ms. Only fetchContinueWatching calls it. Unlike the
     * category rows, it opens the player directly instead of the media landing screen.
     */
    private void drawLandscapeSmallUIForContinueWatching(final List<ContinueWatchingPojo> list) {
        final ContinueWatchingBinding layoutHomePageForEachHomeSlotBinding;
        try {
            layoutHomePageForEachHomeSlotBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching, null, false);
            layoutHomePageForEachHomeSlotBinding.titleText.setText("Continue Watching");
            // Made INVISIBLE, not GONE, so the header keeps its layout space and the title stays
            // where it is in the other rows.
            layoutHomePageForEachHomeSlotBinding.viewMoreButton.setVisibility(View.INVISIBLE);
            ContinueWatchingRecViewAdapter continueWatchingRecViewAdapter = new ContinueWatchingRecViewAdapter(list, new ContinueWatchingRecViewAdapter.AddPosterClickListener() {

                @Override
                public void onClick(ContinueWatchingPojo mediaSummaryForHomeScreen) {
                    try {
                        // Posted before the player starts. A failed post is ignored so playback
                        // still opens.
                        EventBus.getDefault().post(new ClosePIPEvent());
                    } catch (Exception e) {
                    }
                    try {
                        Intent intent = new Intent(getActivity(), PlayerActivity.class);
                        try {
                            // The stored seek time is multiplied by 1000 before it is passed on;
                            // for example 42 becomes 42000. A failure here only leaves out
                            // PLAYER_POSITION, and the player still launches.
                            intent.putExtra("PLAYER_POSITION", (long) (mediaSummaryForHomeScreen.getSeekTime() * 1000));
                        } catch (Exception e) {
                        }
                        // A missing language code falls back to "hi", so the extra is never null.
                        intent.putExtra("LANG_CODE", mediaSummaryForHomeScreen.getLangCode() == null ? "hi" : mediaSummaryForHomeScreen.getLangCode());
                        intent.putExtra("CONTENT_ID", mediaSummaryForHomeScreen.getContentId());
                        intent.putExtra("MEDIA_ID", mediaSummaryForHomeScreen.getMediaId());
                        // Passes the canvas code current at tap time, which may differ from the
                        // one current when the row was drawn.
                        intent.putExtra("CANVAS_CODE", selectedCanvasCode);
                        startActivity(intent);
                    } catch (Exception e2) {
                    }
                }
            });
            layoutHomePageForEachHomeSlotBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            layoutHomePageForEachHomeSlotBinding.recyclerView.setAdapter(continueWatchingRecViewAdapter);
            layoutHomePageForEachHomeSlotBinding.viewMoreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // Returns early so that no delayed insert is scheduled for a binding that failed to
            // inflate.
            return;
        }
        try {
            // Captured when the row is scheduled. If another fetchContinueWatching starts within
            // the 200 ms, it clears the container and raises the counter, so this insert is
            // skipped and only one row is ever shown.
            final int requestId = continueWatchingRequestId;
            new Handler().postDelayed(() -> {
                if (requestId == continueWatchingRequestId) {
                    binding.continueWatchingContainer.addView(layoutHomePageForEachHomeSlotBinding.getRoot());
                }
            }, 200);
        } catch (Exception e) {
        }
    }

    /**
     * Draws a large portrait row in a DiscreteScrollView. The focused poster is full size and the
     * neighbouring posters are shrunk.
     */
    private void drawPortraitLargeUI(String str, UICategoriesParent uICategoriesParent) {
        try {
            ItemPortraitSectionBinding layoutHomePageForEachHomeSlotBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_portrait_section, null, false);
            layoutHomePageForEachHomeSlotBinding.titleText.setText(str);
            CenteredZoomRecViewAdapter centeredZoomRecViewAdapter = new CenteredZoomRecViewAdapter(uICategoriesParent.getMediaSummaryForHomeScreen(), new CenteredZoomRecViewAdapter.AddPosterClickListener() {

                @Override
                public void OnPosterClick(String mediaContentId) {
                    redirectToMediaLandingActivity(mediaContentId);
                }
            });
            // Scales the centred item to 1.0 and items away from the centre toward 0.95, pivoting
            // on each item's centre, so side posters look slightly smaller.
            ScaleTransformer build = new ScaleTransformer.Builder().setMaxScale(1.0f).setMinScale(0.95f).setPivotX(Pivot.X.CENTER).setPivotY(Pivot.Y.CENTER).build();
            layoutHomePageForEachHomeSlotBinding.discreteScrollView.setItemTransformer(build);
            // Wrapped so the row scrolls endlessly in both directions. The wrapped adapter, not
            // the inner one, is what the view uses.
            InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(centeredZoomRecViewAdapter);
            layoutHomePageForEachHomeSlotBinding.discreteScrollView.setAdapter(infiniteAdapter);
            layoutHomePageForEachHomeSlotBinding.viewMoreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(str, uICategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.categoriesContainer.addView(layoutHomePageForEachHomeSlotBinding.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws the trending-style row. The adapter is fed the same media list as the other rows, and
     * the numbering is left to TrendingRecViewAdapter.
     */
    private void drawPortraitNumberedUI(String str, UICategoriesParent uICategoriesParent) {
        try {
            ContinueWatchingBinding layoutHomePageForEachHomeSlotBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching, null, false);
            layoutHomePageForEachHomeSlotBinding.titleText.setText(str);
            TrendingRecViewAdapter trendingRecViewAdapter = new TrendingRecViewAdapter(uICategoriesParent.getMediaSummaryForHomeScreen(), new TrendingRecViewAdapter.OnTrendingNowPosterClick() {

                @Override
                public void OnPosterClick(String contentId) {
                    redirectToMediaLandingActivity(contentId);
                }
            });
            layoutHomePageForEachHomeSlotBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            layoutHomePageForEachHomeSlotBinding.recyclerView.setAdapter(trendingRecViewAdapter);
            layoutHomePageForEachHomeSlotBinding.viewMoreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(str, uICategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.categoriesContainer.addView(layoutHomePageForEachHomeSlotBinding.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws a row of small portrait posters. The structure matches drawLandscapeSmallUI; only the
     * adapter differs.
     */
    private void drawPortraitSmallUI(String str, UICategoriesParent uICategoriesParent) {
        try {
            ContinueWatchingBinding layoutHomePageForEachHomeSlotBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching, null, false);
            layoutHomePageForEachHomeSlotBinding.titleText.setText(str);
            PortraitSmallRecViewAdapter portraitSmallRecViewAdapter = new PortraitSmallRecViewAdapter(uICategoriesParent.getMediaSummaryForHomeScreen(), new PortraitSmallRecViewAdapter.AddPosterClickListener() {

                @Override
                public void onClick(String mediaContentId) {
                    redirectToMediaLandingActivity(mediaContentId);
                }
            });
            layoutHomePageForEachHomeSlotBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            layoutHomePageForEachHomeSlotBinding.recyclerView.setAdapter(portraitSmallRecViewAdapter);
            layoutHomePageForEachHomeSlotBinding.viewMoreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(str, uICategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.categoriesContainer.addView(layoutHomePageForEachHomeSlotBinding.getRoot());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the user's watch history and hands non-empty results to
     * drawLandscapeSmallUIForContinueWatching. The counter is raised and the container cleared
     * before the early exits, so a call that bails out still removes the old row and cancels any
     * delayed insert.
     */
    private void fetchContinueWatching() {
        final int requestId = ++continueWatchingRequestId;
        try {
            binding.continueWatchingContainer.removeAllViews();
        } catch (Exception e) {
        }
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // When the fragment was opened with the "fromPush" argument, no history row is
                // loaded.
                if (arguments.getBoolean("fromPush")) {
                    return;
                }
            }
            // Signed-out users get no request and, given the clear above, no row.
            if (!AppUtils.isLoggedIn(getActivity())) {
                return;
            }
            JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                    String.format(ApiUrls.continueWatchingNewUrl, 0, AppUtils.getFamilySafe(getActivity())),
                    (JSONObject) null,
                    response -> {
                        try {
                            // Drops a response from an older call, so a slow earlier response
                            // cannot draw over a newer one.
                            if (requestId != continueWatchingRequestId) {
                                return;
                            }
                            PageableResponse<ContinueWatchingPojo> pageableResponsePojo = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                            }.getType()
                            );
                            // Copies the page content into a new list that the adapter owns. An
                            // empty page draws nothing, and the container stays empty after the
                            // clear.
                            List<ContinueWatchingPojo> temp = new ArrayList<>(pageableResponsePojo.getContent());
                            if (temp.size() > 0) {
                                drawLandscapeSmallUIForContinueWatching(temp);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    },
                    error -> {

                    }) {

                @Override
                public Map<String, String> getHeaders() {
                    HashMap hashMap = new HashMap();
                    if (!(OauthTokenHelper.getToken(getActivity()) == null || OauthTokenHelper.getToken(getActivity()).getAccessToken() == null)) {
                        hashMap.put("authorization", "bearer " + OauthTokenHelper.getToken(getActivity()).getAccessToken());
                    }
                    return hashMap;
                }
            };
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(getContext()).addToRequestQueue(request, "Fetch Watch History By user");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts the family-safe flag, platform and current canvas code, then rebuilds every category
     * row from the "myHomeScreenResponse" array. The loading view is shown at once and hidden only
     * by the response or error of the latest request.
     */
    private void fetchHomeMedias() {
        binding.loadingView.setVisibility(View.VISIBLE);
        final int requestId = ++homeRequestId;
        try {
            JSONObject object = new JSONObject();
            object.put("familySafe", AppUtils.getFamilySafe(getActivity()));
            object.put("platform", "ANDROID_PLAY");
            object.put("canvasCode", selectedCanvasCode);
            JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                    ApiUrls.homeScreenUrl,
                    object,
                    response -> {
                        try {

                            if (requestId != homeRequestId) {
                                return;
                            }
                            binding.loadingView.setVisibility(View.GONE);
                            // Keyed by slot position, so rows render in ascending position
                            // whatever order the server sends. Example: positions 3, 1, 2 draw as
                            // 1, 2, 3.
                            TreeMap<Integer, UICategoriesParent> treeMap = new TreeMap<Integer, UICategoriesParent>();
                            ArrayList<UICategoriesParent> listType = new Gson().fromJson(response.getJSONArray("myHomeScreenResponse").toString(),
                                    new TypeToken<ArrayList<UICategoriesParent>>() {
                                    }.getType()
                            );

                            for (UICategoriesParent uICategoriesParent : listType) {
                                // Entries without a slot or a position are skipped and never
                                // drawn.
                                if (
                                        uICategoriesParent.getHomeScreenSlot() != null &&
                                                uICategoriesParent.getHomeScreenSlot().getPosition() != null
                                ) {
                                    // put replaces, so when two entries share a position only the
                                    // later one in the array is kept.
                                    treeMap.put(Integer.valueOf(uICategoriesParent.getHomeScreenSlot().getPosition()), uICategoriesParent);
                                }
                            }
                            initAllViewsAccordingToType(treeMap);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    },
                    error -> {
                        // Only the latest request may hide the loader. An older request failing
                        // must not hide it while a newer one is still loading.
                        if (requestId == homeRequestId) {
                            binding.loadingView.setVisibility(View.GONE);
                        }
                    });
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(request, "fetchHomeMedias");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches remote config with a zero cache age. Only when that fetch succeeds does it call
     * fetchAndActivate, which applies the values. The listener is tied to the host activity's
     * lifecycle.
     */
    private void fetchRemoteConfigDataAndStoreToSharedPref() {
        try {
            mFirebaseRemoteConfig.fetch(0L).addOnCompleteListener(this.getActivity(), new OnCompleteListener<Void>() {

                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        mFirebaseRemoteConfig.fetchAndActivate();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the top slider for the current canvas code and family-safe flag, then passes the
     * parsed list to initSlider. Errors are ignored, so a failure leaves whatever slider was shown
     * before.
     */
    private void fetchSliderMedias() {
        try {
            final int requestId = ++sliderRequestId;
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET,
                    String.format(ApiUrls.mediaSliderCanvasUrl, selectedCanvasCode, AppUtils.getFamilySafe(getActivity())),
                    (JSONArray) null,
                    response -> {
                        try {
                            // Stale responses are dropped in the same way as in fetchHomeMedias.
                            if (requestId != sliderRequestId) {
                                return;
                            }
                            initSlider((ArrayList) new Gson().fromJson(response.toString(), new TypeToken<ArrayList<SliderResponseNew>>() {
                                    }.getType()
                            ));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    },
                    error -> {

                    });
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(request, "MEDIA_SLIDER");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads upcoming titles from the response's "content" array and passes them to
     * initUpcomingMedias. There is no request counter, so every response that arrives is drawn.
     */
    private void fetchUpcomingMedias() {
        try {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                    String.format(ApiUrls.activeUpcomingMediaUrl, AppUtils.getFamilySafe(getActivity())),
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                ArrayList<UpcomingMediaResponse> upcomingMedias = new Gson().fromJson(response.getJSONArray("content").toString(),
                                        new TypeToken<ArrayList<UpcomingMediaResponse>>() {
                                        }.getType()
                                );
                                initUpcomingMedias(upcomingMedias);

                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            ) {
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Returns an empty map, so this request sends no authorization header, unlike
                    // the continue-watching request.
                    HashMap hashMap = new HashMap();
                    return hashMap;
                }
            };
            AppUtils.applyRetryPolicy(request);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(request, "fetchUpcomingMedias");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per view creation, from onCreateView after the binding exists. The remote-config
     * defaults are set before the fetch that may replace them. The three content fetches then
     * start together; they do not depend on each other's results.
     */
    private void init() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        setListeners();

        // Top padding is the app bar height plus 35 dp, so content starts below the bar. The 90 dp
        // bottom padding keeps the last row above anything drawn over the bottom of the screen.
        binding.scrollView.setPadding(0, MainActivity.appBarHeight + AppUtils.dpToPx(35), 0, AppUtils.dpToPx(90));

        fetchContinueWatching();

        fetchHomeMedias();

        fetchSliderMedias();
        fetchRemoteConfigDataAndStoreToSharedPref();

        new VersionChecker(getActivity()).check();
        AppStartup.run(getActivity());

        // Posted sticky, so a subscriber that registers later still receives the latest instance.
        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());

        try {
            // Analytics failures are swallowed so they cannot interrupt setting up the screen.
            CleverTapEvent.builder(requireContext())
                    .addScreenViewEventProperty("Home Screen")
                    .build()
                    .triggerEvent();
        } catch (Exception e) {
        }

    }

    /**
     * Clears all category rows and redraws them in ascending position. Each render type is matched
     * case-insensitively against independent ifs. A type not listed here draws nothing, and so
     * does SQUARE_1. Each draw method catches its own errors, so one bad row does not stop the
     * loop.
     */
    private void initAllViewsAccordingToType(TreeMap<Integer, UICategoriesParent> treeMap) {

        binding.categoriesContainer.removeAllViews();

        for (Map.Entry<Integer, UICategoriesParent> entry : treeMap.entrySet()) {

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {

                drawPortraitSmallUI(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());

            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                drawLandscapeSmallUI(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());

            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {

                drawCircleUI(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());

            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                // No view is drawn for SQUARE_1.
            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {

                drawPortraitLargeUI(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());

            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {

                drawPortraitNumberedUI(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());

            }

            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {

                drawLandscapeSliderUI(entry.getValue().getHomeScreenSlot().getTitle(), entry.getValue());

            }


        }
    }

    private void initSlider(ArrayList<SliderResponseNew> arrayList) {
        // A null or empty list hides the whole slider area instead of showing an empty pager.
        if (arrayList == null || arrayList.size() == 0) {
            binding.sliderContainer.setVisibility(View.GONE);
            return;
        }
        binding.sliderContainer.setVisibility(View.VISIBLE);

        // The size is applied on every call, so a refresh with a new canvas reuses the same
        // sliderView with fresh params and a new adapter.
        binding.sliderView.setLayoutParams(ItemLayoutParams.getHomeSliderParams(getActivity()));

        HomeSliderAdapter homeSliderAdapter = new HomeSliderAdapter(getActivity(), arrayList, new HomeSliderAdapter.OnSliderClickListener() {
            @Override
            public void onClicked(String str) {
                redirectToMediaLandingActivity(str);
            }
        });

        binding.sliderView.setSliderAdapter(homeSliderAdapter);
        binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.sliderView.setAutoCycleDirection(2);
        binding.sliderView.setScrollTimeInSec(3); //set scroll delay in seconds
        binding.sliderView.startAutoCycle();

        // Scrolls back to the top after the slider loads, so a canvas refresh starts at the top of
        // the page.
        binding.scrollView.scrollTo(0, 0);
    }

    /**
     * Appends an "Upcoming" row to upcomingContainer when the list is non-empty. It never clears
     * the container first, so each call adds another row.
     */
    private void initUpcomingMedias(ArrayList<UpcomingMediaResponse> arrayList) {

        try {
            // A null list throws here and is caught below, so nothing is drawn.
            if (arrayList.size() > 0) {

                ContinueWatchingBinding layoutHomePageForEachHomeSlotBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.continue_watching, null, false);
                layoutHomePageForEachHomeSlotBinding.titleText.setText("Upcoming");

                layoutHomePageForEachHomeSlotBinding.viewMoreButton.setVisibility(View.INVISIBLE);


                UpcomingRecViewUIAdapter upcomingRecViewUIAdapter = new UpcomingRecViewUIAdapter(arrayList, new UpcomingRecViewUIAdapter.AddPosterClickListener() {
                    @Override
                    public void OnClicked(String contentId) {
                        // Passes the full list along with the tapped id, so the story screen can
                        // move between all upcoming items.
                        redirectToUpComingReviewActivity(contentId, arrayList);
                    }
                });

                layoutHomePageForEachHomeSlotBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                layoutHomePageForEachHomeSlotBinding.recyclerView.setAdapter(upcomingRecViewUIAdapter);

                binding.upcomingContainer.addView(layoutHomePageForEachHomeSlotBinding.getRoot());


            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Records an analytics selection event, then opens the media landing screen with the id the
     * clicked adapter supplied. Every category row and the top slider go through here.
     */
    private void redirectToMediaLandingActivity(String titleYearSlug) {

        try {
            // Wrapped so that an analytics failure cannot stop the navigation below.
            CleverTapEvent.builder(requireContext())
                    .addMediaSelectEventEventProperty("Home Screen", titleYearSlug)
                    .build()
                    .triggerEvent();
        } catch (Exception e) {
        }

        Intent intent = new Intent(getActivity(), MediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        startActivity(intent);
    }

    /**
     * Sends the tapped CONTENT_ID plus CONTENT_IDS, which holds every item's content id in list
     * order. Example: with items [a, b, c] and b tapped, the extras are "b" and [a, b, c].
     */
    private void redirectToUpComingReviewActivity(String contentId, ArrayList<UpcomingMediaResponse> list) {
        ArrayList<String> contentIds = new ArrayList<>();

        Intent intent = new Intent(getActivity(), UpcomingStoryViewActivity.class);
        intent.putExtra("CONTENT_ID", contentId);

        for (UpcomingMediaResponse upcomingMediaResponse : list) {
            contentIds.add(upcomingMediaResponse.getContentId());
        }

        intent.putStringArrayListExtra("CONTENT_IDS", contentIds);
        startActivity(intent);

    }

    /**
     * Records an analytics event with the row title, then opens the category listing for the slug.
     * Every category row's "view more" button goes through here.
     */
    private void redirectToViewMoreByCategoryScreen(String title, String slug) {

        try {
            CleverTapEvent.builder(requireContext())
                    .addLandOnMoreCategoryEventProperty("Home More category Screen", title)
                    .build()
                    .triggerEvent();
        } catch (Exception e) {
        }

        Intent intent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        intent.putExtra("UI_CATEGORY", slug);
        intent.putExtra("UI_CATEGORY_TITLE", title);
        // Sent as the string "false", not a boolean, so the receiving screen must read it as a
        // string extra.
        intent.putExtra("IS_PPV", "false");
        startActivity(intent);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be assigned before init(), which reads binding for padding and for the
        // containers that the callbacks fill.
        binding = DataBindingUtil.inflate(inflater, R.layout.slider_scroll_base, container, false);

        init();
        // The first banner container uses the non-adaptive setting; the other two use the adaptive
        // one.
        loadBanner(binding.bannerContainer, false);
        loadBanner(binding.firstAdaptiveBannerContainer, true);
        loadBanner(binding.secondAdaptiveBannerContainer, true);

        return binding.getRoot();
    }


    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so refresh events are delivered only while the
        // fragment is started. Events posted while it is stopped are not sticky here and are
        // missed.
        EventBus.getDefault().register(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //Refresh Event
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void refreshEvent(UpdateHomeScreenWithCategoryEvent updateHomeScreenWithCategoryEvent) {

        // Assigned before the fetches because the slider and home requests read selectedCanvasCode
        // when they are built. Continue watching is reloaded too, though its URL does not use the
        // canvas code. The upcoming row is not reloaded.
        selectedCanvasCode = updateHomeScreenWithCategoryEvent.getCanvasCode();
        fetchContinueWatching();
        fetchSliderMedias();
        fetchHomeMedias();

    }

    private void setListeners() {
    }

    void loadBanner(ViewGroup bannerContainer, boolean adaptiveBanner) {
    }


}
