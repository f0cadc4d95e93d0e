/*
 * Builds one home tab for a single canvas. onCreateView reads the canvas code and accent color
 * from the "DATA" argument JSON, falling back to defaults. It logs a screen view, then init starts
 * three independent requests. The slider request fills bottomLayout with an endless carousel whose
 * current item sets the background image. The home-media request sorts categories by slot position
 * and adds one row per category to topLayout by render type, and the continue-watching request
 * replaces middleLayout's content. A PlayerState subscription, disposed in onDestroy, refetches
 * continue watching, and taps open the landing, view-more or player screens.
 */
package com.caldalia.au.nui2.homeScreen.newHome.flaunt;
import org.greenrobot.eventbus.EventBus;

import app.player.PlayerState;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.ApiRequestBuilder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.ContinueWatchingAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.LargePosterAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.NumberedPosterAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.SmallPosterAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.flaunt.adapters.FlauntSliderAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import com.caldalia.au.nui2.homeScreen.pojos.ContinueWatchingPojo;
import com.caldalia.au.nui2.homeScreen.pojos.HomeMediaPojo;
import com.caldalia.au.nui2.homeScreen.pojos.SliderResponseNew;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.playerScreen.PlayerActivity;
import com.caldalia.au.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import app.databinding.CarouselBaseBinding;
import app.databinding.ListLayoutBaseBinding;
import app.databinding.SliderLayoutBinding;
import app.databinding.PosterLayoutBinding;
import app.databinding.BlurNavBinding;

import app.dialogs.CensorWarningDialog;

public class FlauntFragment extends Fragment {

    /**
     * Root view binding set in onCreateView before init runs; every fetch callback and render
     * method writes into its layouts, so none may run before it is assigned.
     */
    private BlurNavBinding binding;
    /**
     * Hex color from the tab's color theme, replaced by "#FFFF00" when null or shorter than 6
     * characters; each row renderer parses it with Color.parseColor and skips only the tinting if
     * parsing fails.
     */
    private String accentColorCode;
    /**
     * Canvas identifier used in the slider URL, the home request body, the continue-watching URL,
     * the analytics screen name and the player intent; "DEFAULT" when the argument has none.
     */
    private String canvasCode;
    /**
     * Kept so onDestroy can dispose the PlayerState subscription that init creates.
     */
    private Disposable continueWatchingRefreshSubscription;

    /**
     * Runs at startup and again on every PlayerState emission, so it can be called many times;
     * each successful non-empty response rebuilds the continue-watching row, while request errors
     * are ignored.
     */
    private void fetchContinueWatching() {
        try {
            Bundle bundle = getArguments();
            // getBoolean returns false when the key is absent, so only an explicit fromPush of
            // true skips the request.
            if (bundle != null && bundle.getBoolean("fromPush")) {
                return;
            }
            if (!AppUtils.isLoggedIn(getActivity())) {
                return;
            }
            // The canvas code is substituted into the URL template by String.format.
            String URL = String.format(ApiUrls.continueWatchingCanvasUrl, canvasCode);
            new ApiRequestBuilder<PageableResponse<ContinueWatchingPojo>>(requireContext())
                    .setUrl(URL)
                    .setResponseType(new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                    }.getType())
                    .setMethod(Request.Method.GET)
                    .onSuccess(response -> {
                        try {
                            // An empty page leaves any existing row in place, because clearing
                            // middleLayout happens only inside renderContinueWatchingUI.
                            if (response.getContent().size() > 0) {
                                renderContinueWatchingUI(response.getContent());
                            }
                        } catch (Exception e) {
                        }
                    })
                    .onError(error -> {
                    }).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * separatorView stays visible while the POST is in flight and is hidden in both the success
     * and error callbacks.
     */
    private void fetchHomeMedias() {
        binding.separatorView.setVisibility(View.VISIBLE);
        try {

            // The body becomes, for example,
            // {"familySafe":true,"platform":"ANDROID_PLAY","canvasCode":"DEFAULT"}.
            JSONObject params = new JSONObject();
            params.put("familySafe", AppUtils.isFamilySafe(getActivity()));
            params.put("platform", "ANDROID_PLAY");
            params.put("canvasCode", canvasCode);

            new ApiRequestBuilder<HomeMediaPojo>(requireActivity())
                    .setUrl(ApiUrls.homeScreenUrl)
                    .setMethod(Request.Method.POST)
                    .setResponseType(HomeMediaPojo.class)
                    .setBody(params.toString())
                    .onSuccess((HomeMediaPojo response) -> {
                        binding.separatorView.setVisibility(View.GONE);
                        List<UICategoriesParent> uiCategoriesParentArrayList = new ArrayList<>();
                        try {
                            // The TreeMap orders categories by numeric position: positions "3",
                            // "1", "2" render as 1, 2, 3. Categories without a slot or position
                            // are dropped, and two with the same position keep only the later one.
                            TreeMap<Integer, UICategoriesParent> sortedHashMap = new TreeMap<>();
                            uiCategoriesParentArrayList = response.getUiCategoriesParentArrayList();
                            for (UICategoriesParent uiCategoriesParent : uiCategoriesParentArrayList) {
                                // A non-numeric position makes Integer.valueOf throw; the catch
                                // below then returns, so no rows are added and the footer is left
                                // unchanged.
                                if (uiCategoriesParent.getHomeScreenSlot() != null && uiCategoriesParent.getHomeScreenSlot().getPosition() != null)
                                    sortedHashMap.put(Integer.valueOf(uiCategoriesParent.getHomeScreenSlot().getPosition()), uiCategoriesParent);
                            }
                            // Rows are appended to topLayout in ascending key order, which is what
                            // puts them on screen in slot order.
                            initAllViewsAccordingToType(sortedHashMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // The footer is shown only when the unfiltered response list is empty;
                            // categories dropped for lacking a position still count as content
                            // here.
                            if (uiCategoriesParentArrayList.size() == 0) {
                                binding.footerLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.footerLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                    })
                    .onError((VolleyError error) -> {
                        // On error only the separator is hidden; the footer visibility is not
                        // changed.
                        binding.separatorView.setVisibility(View.GONE);
                        Log.e("errorHome", "=====>" + error);
                    }).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests slider items for this canvas, with the family-safe flag as the second format
     * argument, and builds the slider only when the list is non-empty.
     */
    private void fetchSliderMedias() {
        try {
            // Argument order matters: the template receives canvasCode first and the family-safe
            // boolean second.
            String URL = String.format(ApiUrls.mediaSliderCanvasUrl, canvasCode, AppUtils.isFamilySafe(getActivity()));

            new ApiRequestBuilder<ArrayList<SliderResponseNew>>(requireActivity())
                    .setUrl(URL)
                    .setMethod(Request.Method.GET)
                    .setResponseType(new TypeToken<ArrayList<SliderResponseNew>>() {
                    }.getType())
                    .onSuccess(response -> {
                        try {
                            if (response.size() > 0) {
                                initSlider(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).onError(error -> {
                        Log.e("errorHome", "=====>" + error);
                    }).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each setup step has its own try so a blur or subscription failure does not stop the three
     * fetches. The requests are asynchronous and may complete in any order, but each one writes to
     * its own container.
     */
    private void init() {
        try {

            View decorView = requireActivity().getWindow().getDecorView();
            // The blur samples contentLayout, clears with the window background and uses radius
            // 25.
            binding.blurView.setupWith(binding.contentLayout)
                    .setFrameClearDrawable(decorView.getBackground())
                    .setBlurRadius(25);
        } catch (Exception e) {
        }
        try {

            // Every emitted value triggers a refetch, whether true or false.
            continueWatchingRefreshSubscription = PlayerState.getInstance().getNext().subscribe((Boolean aBoolean) -> {
                fetchContinueWatching();
            });
        } catch (Exception e) {
        }
        fetchSliderMedias();
        fetchHomeMedias();
        fetchContinueWatching();
    }

    /**
     * Dispatches each category by case-insensitive render type. The four *_SMALL types, CIRCLE_1
     * and SQUARE_1 become small poster rows; the four *_NUMBERED types become numbered rows.
     * PORTRAIT_LARGE, LANDSCAPE_LARGE, SQUARE_LARGE, CIRCLE_LARGE and LANDSCAPE_SLIDER become
     * large carousels. The strings are distinct, so at most one branch matches, and an unknown
     * type adds nothing. A null render type throws into the caller's catch, stopping the remaining
     * rows.
     */
    private void initAllViewsAccordingToType(TreeMap<Integer, UICategoriesParent> sortedHashMap) {
        for (Map.Entry<Integer, UICategoriesParent> entry : sortedHashMap.entrySet()) {
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                renderSmallPosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                renderSmallPosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL")) {
                renderSmallPosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL")) {
                renderSmallPosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                renderNumberedPosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                renderNumberedPosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED")) {
                renderNumberedPosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED")) {
                renderNumberedPosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                renderLargePosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")) {
                renderLargePosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                renderLargePosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE")) {
                renderLargePosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE")) {
                renderLargePosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                renderSmallPosterUI(entry.getValue());
            }
            if (entry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                renderSmallPosterUI(entry.getValue());
            }
        }
    }

    /**
     * Builds the slider once per successful slider response and appends it to bottomLayout, so a
     * second call would add a second slider.
     */
    private void initSlider(final ArrayList<SliderResponseNew> mediaSliderResponseArrayList) {
        if (mediaSliderResponseArrayList == null || mediaSliderResponseArrayList.size() == 0) {
            return;
        }
        // Inflated without a parent and attached at the end of the method.
        final SliderLayoutBinding sliderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131558706, null, false);
        final FlauntSliderAdapter adapter = new FlauntSliderAdapter(getActivity(), mediaSliderResponseArrayList, new FlauntSliderAdapter.OnSliderClickListener() {
            @Override
            public void onClicked(String slug, View sharedImage) {
                redirectToMediaLandingActivity(slug, sharedImage);
            }
        });
        // The centred item is drawn at full size and its neighbours are scaled down to 0.8 around
        // their centres.
        sliderBinding.sliderView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());
        sliderBinding.sliderView.setOffscreenItems(0);
        sliderBinding.sliderView.setSlideOnFling(true);
        // The wrapper makes the list scroll endlessly, so adapter positions no longer index
        // mediaSliderResponseArrayList directly.
        final InfiniteScrollAdapter wrapper = InfiniteScrollAdapter.wrap(adapter);
        sliderBinding.sliderView.setAdapter(wrapper);

        try {
            // Show the poster of the current slide as the background image
            sliderBinding.sliderView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener() {
                @Override
                public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                    try {
                        // getRealCurrentPosition maps the wrapped position back to an index in the
                        // original list before the lookup.
                        SliderResponseNew srn = mediaSliderResponseArrayList.get(wrapper.getRealCurrentPosition());
                        // The background URL is mediaFilesUrl with the item's portrait poster id
                        // appended; image errors are swallowed so scrolling continues.
                        String IMAGE_URL = ApiUrls.mediaFilesUrl + srn.getPortraitPosterId();
                        ImageLoader.with(requireContext())
                                .load(IMAGE_URL)
                                .placeholder(2131231779)
                                .into(binding.imageView);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.bottomLayout.addView(sliderBinding.getRoot());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated against the container without attaching; the fragment returns the root from
        // this method.
        binding = DataBindingUtil.inflate(inflater, 2131558714, container, false);

        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String componentJsonString = bundle.getString("DATA");
                // If the color theme is null, the exception is thrown after canvasCode is already
                // set, so the canvas survives and only the accent falls back to the default.
                HomeTabPojo tabPojo = new Gson().fromJson(componentJsonString, HomeTabPojo.class);
                if (tabPojo != null) {
                    canvasCode = tabPojo.getCanvasCode();
                    accentColorCode = tabPojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception e) {
        }

        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "DEFAULT";
        }

        // Only length is checked here; a long but invalid string passes and then fails in
        // Color.parseColor inside the renderers, where that failure is caught.
        if (accentColorCode == null || accentColorCode.length() < 6) {
            accentColorCode = "#FFFF00";
        }

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle1 = new Bundle();
            // The screen name is, for example, "HOME_SCREEN_DEFAULT" when no canvas code was
            // given.
            bundle1.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HOME_SCREEN_" + canvasCode);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle1);
        } catch (Exception e) {
        }
        // init runs after binding and the defaults are set, because the requests it starts use
        // both; setListeners follows.
        init();
        setListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops further PlayerState emissions from refetching continue watching after
        // the fragment is destroyed.
        try {
            if (continueWatchingRefreshSubscription != null) {
                continueWatchingRefreshSubscription.dispose();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Logs a media-select event and opens the landing screen for the slug. The scale-up animation
     * starts from a zero-size rectangle at sharedImage's top-left corner.
     */
    private void redirectToMediaLandingActivity(String titleNameYearSlug, View sharedImage) {

        try {
            // Analytics failures are swallowed so navigation still happens.
            CleverTapEvent.builder(requireContext())
                    .addMediaSelectEventEventProperty("Home Screen",
                            titleNameYearSlug).build().triggerEvent();
        } catch (Exception e) {
        }
        Intent intent = new Intent(requireActivity(), MediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleNameYearSlug);
        startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(sharedImage, 0, 0, 0, 0).toBundle());
    }

    /**
     * Opens the category list for a row's "view more" action, passing the slug and title. IS_PPV
     * is sent as the String "false", not as a boolean extra.
     */
    private void redirectToViewMoreByCategoryScreen(String title, String uiCategorySlug) {
        try {
            CleverTapEvent.builder(requireContext())
                    .addLandOnMoreCategoryEventProperty("Home More category Screen", title).build().triggerEvent();
        } catch (Exception e) {
        }
        Intent intent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        intent.putExtra("UI_CATEGORY", uiCategorySlug);
        intent.putExtra("UI_CATEGORY_TITLE", title);
        intent.putExtra("IS_PPV", "false");
        startActivity(intent);
    }

    /**
     * Rebuilds the continue-watching row from scratch each time, so repeated refreshes replace the
     * row instead of stacking copies.
     */
    private void renderContinueWatchingUI(List<ContinueWatchingPojo> continuePojoList) {
        try {
            if (binding.middleLayout.getChildCount() > 0) {
                binding.middleLayout.removeAllViews();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ListLayoutBaseBinding listLayoutBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131558923, null, false);
            listLayoutBaseBinding.titleText.setText("Continue Watching");
            listLayoutBaseBinding.linearLayout.setVisibility(View.GONE);
            // The adapter always uses the LANDSCAPE_SMALL layout type regardless of the category
            // render types.
            ContinueWatchingAdapter continueWatchingAdapter = new ContinueWatchingAdapter(continuePojoList, "LANDSCAPE_SMALL", 2131231776, new ContinueWatchingAdapter.AdapterListener() {
                @Override
                public void onClick(ContinueWatchingPojo continueWatching, View sharedImage) {
                    try {
                        // The event is posted on the default EventBus before the warning dialog
                        // appears.
                        EventBus.getDefault().post(new ClosePIPEvent());
                    } catch (Exception e) {
                    }

                    // Playback starts only from OnYesClick; OnNoClick does nothing, leaving the
                    // user on this screen.
                    CensorWarningDialog censorWarningDialog = new CensorWarningDialog(requireContext(), new CensorWarningDialog.CensorListener() {
                        @Override
                        public void OnYesClick() {
                            try {
                                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                try {
                                    // seekTime is scaled by 1000 and truncated to long, e.g. 95.5
                                    // becomes 95500. If this fails, the extra is omitted but the
                                    // player still opens.
                                    intent.putExtra("PLAYER_POSITION", (long) (continueWatching.getSeekTime() * 1000));
                                } catch (Exception e) {
                                }

                                // Falls back to "hi" when the item has no language code.
                                intent.putExtra("LANG_CODE", continueWatching.getLangCode() == null ? "hi" : continueWatching.getLangCode());
                                intent.putExtra("CONTENT_ID", continueWatching.getContentId());
                                intent.putExtra("MEDIA_ID", continueWatching.getMediaId());
                                intent.putExtra("CANVAS_CODE", canvasCode);
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void OnNoClick() {
                        }
                    });
                    censorWarningDialog.show();
                }
            });
            listLayoutBaseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            listLayoutBaseBinding.recyclerView.setAdapter(continueWatchingAdapter);
            // After the clearing step above, this row is the only child of middleLayout.
            binding.middleLayout.addView(listLayoutBaseBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a horizontally scrolling, endlessly wrapping carousel row for one category. It uses the
     * same scale transform as the slider, and its "view more" action opens the category screen.
     */
    private void renderLargePosterUI(final UICategoriesParent uiCategoriesParent) {
        try {

            final CarouselBaseBinding carouselBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131558680, null, false);
            carouselBaseBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());
            final LargePosterAdapter carouselAdapter = new LargePosterAdapter(uiCategoriesParent, 2131231776, new LargePosterAdapter.AdapterListener() {
                @Override
                public void onClick(String slug, View sharedImage) {
                    redirectToMediaLandingActivity(slug, sharedImage);
                }
            });

            carouselBaseBinding.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(uiCategoriesParent.getHomeScreenSlot().getTitle(), uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            carouselBaseBinding.carouselView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1f)
                    .setMinScale(0.8f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build());
            carouselBaseBinding.carouselView.setOffscreenItems(0);
            carouselBaseBinding.carouselView.setSlideOnFling(true);
            InfiniteScrollAdapter wrapper = InfiniteScrollAdapter.wrap(carouselAdapter);
            carouselBaseBinding.carouselView.setAdapter(wrapper);

            try {
                // Tints the subtitle text and icon with the accent color; trim allows surrounding
                // whitespace, and an unparseable color only skips the tint.
                carouselBaseBinding.subtitleText.setTextColor(Color.parseColor(accentColorCode.trim()));
                carouselBaseBinding.imageView.setColorFilter(Color.parseColor(accentColorCode.trim()));
            } catch (Exception e) {
            }
            // Appended after any rows already in topLayout, so call order from the sorted map
            // decides vertical order.
            binding.topLayout.addView(carouselBaseBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same row layout as small posters but a NumberedPosterAdapter, which takes no
     * placeholder resource.
     */
    private void renderNumberedPosterUI(UICategoriesParent uiCategoriesParent) {
        try {
            PosterLayoutBinding posterLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131558924, null, false);
            posterLayoutBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());
            final NumberedPosterAdapter smallPosterAdapter = new NumberedPosterAdapter(uiCategoriesParent, new NumberedPosterAdapter.AdapterListener() {
                @Override
                public void onClick(String slug, View sharedImage) {
                    redirectToMediaLandingActivity(slug, sharedImage);
                }
            });

            posterLayoutBinding.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(uiCategoriesParent.getHomeScreenSlot().getTitle(), uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            // A horizontal LinearLayoutManager makes the row scroll sideways.
            posterLayoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            posterLayoutBinding.recyclerView.setAdapter(smallPosterAdapter);

            try {
                posterLayoutBinding.subtitleText.setTextColor(Color.parseColor(accentColorCode.trim()));
                posterLayoutBinding.imageView.setColorFilter(Color.parseColor(accentColorCode.trim()));
            } catch (Exception e) {
            }
            binding.topLayout.addView(posterLayoutBinding.getRoot());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain horizontal poster row used by the *_SMALL, CIRCLE_1 and SQUARE_1 render types, with a
     * placeholder resource passed to the adapter.
     */
    private void renderSmallPosterUI(final UICategoriesParent uiCategoriesParent) {
        try {

            PosterLayoutBinding posterLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), 2131558924, null, false);
            posterLayoutBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());
            final SmallPosterAdapter smallPosterAdapter = new SmallPosterAdapter(uiCategoriesParent, 2131231776, new SmallPosterAdapter.AdapterListener() {
                @Override
                public void onClick(String slug, View sharedImage) {
                    redirectToMediaLandingActivity(slug, sharedImage);
                }
            });

            posterLayoutBinding.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(uiCategoriesParent.getHomeScreenSlot().getTitle(), uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug());
                }
            });

            posterLayoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            posterLayoutBinding.recyclerView.setAdapter(smallPosterAdapter);

            try {
                posterLayoutBinding.subtitleText.setTextColor(Color.parseColor(accentColorCode.trim()));
                posterLayoutBinding.imageView.setColorFilter(Color.parseColor(accentColorCode.trim()));
            } catch (Exception e) {
            }
            binding.topLayout.addView(posterLayoutBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the background image as the page scrolls: on a 2000 px screen it fades out once
     * scrollY passes 1000 and back in above that.
     */
    private void setListeners() {
        try {
            // Fade out the background image once scrolled past half the screen height
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Every scroll event starts a new 300 ms alpha animation toward 0 or 1, depending
                // only on which side of the threshold scrollY is.
                if (scrollY > AppUtils.getScreenHeight(requireContext()) / 2) {
                    binding.imageView.animate().alpha(0.f).setDuration(300).start();
                } else {
                    binding.imageView.animate().alpha(1.f).setDuration(300).start();
                }
            });
        } catch (Exception e) {
        }
    }
}
