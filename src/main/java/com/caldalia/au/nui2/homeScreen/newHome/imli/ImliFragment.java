/*
 * Builds a tabbed home screen for one canvas from three independent network requests: a slider of
 * featured items, a list of category rows and a continue-listening row. onCreateView reads the tab
 * arguments first, so that the canvas code and accent colour are set before init starts the
 * requests and the analytics event is logged. Each response inflates its own row binding and adds
 * it to one of the containers in the shared screen binding: the slider goes to bottomLayout,
 * category rows to topLayout and continue-listening to middleLayout. A subscription to PlayerState
 * re-fetches the continue-listening row whenever the player emits, and onDestroy disposes of it.
 * Every item or row click opens another activity.
 */
package com.caldalia.au.nui2.homeScreen.newHome.imli;

import app.player.PlayerState;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.ApiRequestBuilder;

import com.android.volley.Request;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.ContinueWatchingAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.LargePosterAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.NumberedPosterAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.SmallPosterAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.imli.adapters.ImliSliderAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.imli.commonUtils.ImliResponsiveUtils;
import com.caldalia.au.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import com.caldalia.au.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import com.caldalia.au.nui2.homeScreen.pojos.ContinueWatchingPojo;
import com.caldalia.au.nui2.homeScreen.pojos.HomeMediaPojo;
import com.caldalia.au.nui2.homeScreen.pojos.SliderResponseNew;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;
import com.smarteist.autoimageslider.SliderAnimations;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import app.databinding.BannerBinding;
import app.databinding.BlurScreenBindingBase;
import app.databinding.CarouselLayoutBaseBinding;
import app.databinding.LinearListBaseBinding;
import app.databinding.ListLayoutBaseBinding;

import org.greenrobot.eventbus.EventBus;

import app.dialogs.CensorWarningDialog;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class ImliFragment extends Fragment {

    /**
     * Root binding for the whole screen; it is assigned in onCreateView before any request starts,
     * so every success callback can add rows to its containers.
     */
    private BlurScreenBindingBase binding;
    /**
     * Canvas sent with every request; getPassedData sets it to "DEFAULT" when the arguments give
     * none, so it is never null after onCreateView.
     */
    private String canvasCode;
    /**
     * Accent colour string used for indicators and row tints; it is parsed with Color.parseColor
     * at each use, so a value that fails to parse only skips that tint.
     */
    private String accentColorCode;
    /**
     * Kept so that onDestroy can stop the player-driven refreshes; it stays null if subscribing
     * threw.
     */
    private Disposable continueWatchingRefreshSubscription;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.blur_screen_binding_base, container, false);
        // Must run before the analytics bundle and init, since both read canvasCode.
        getPassedData();
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            // The screen name carries the canvas code, so each tab is reported separately, for
            // example "HOME_SCREEN_DEFAULT" when no canvas was passed.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HOME_SCREEN_" + canvasCode);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {
        }
        // init starts network work that adds rows, and setListeners only needs the scroll view, so
        // their order does not affect the result.
        init();
        setListeners();
        return binding.getRoot();
    }

    private void init() {
        try {
            // The decor background is used as the frame-clear drawable, so the blur has something
            // opaque behind transparent areas of the header; any failure here leaves the header
            // unblurred but the screen still loads.
            View decorView = requireActivity().getWindow().getDecorView();
            binding.blurView.setupWith(binding.headerContainer)
                    .setFrameClearDrawable(decorView.getBackground())
                    .setBlurRadius(25f);
        } catch (Exception ignored) {
        }
        try {
            // Each item emitted by PlayerState triggers a fresh continue-listening request; the
            // emitted value is ignored, so a signal is all that matters.
            continueWatchingRefreshSubscription = PlayerState
                    .getInstance()
                    .getNext()
                    .subscribe(unused -> fetchContinueWatching());
        } catch (Exception ignored) {
        }
        // The three fetches run in parallel and fill separate containers, so whichever response
        // arrives first does not change where the others land.
        fetchSliderMedias();
        fetchHomeMedias();
        fetchContinueWatching();
    }


    private void fetchSliderMedias() {
        try {
            // The URL template takes the canvas code and the family-safe flag in that order, so
            // changing the template means keeping both placeholders.
            String url = String.format(ApiUrls.mediaSliderCanvasUrl, canvasCode, AppUtils.isFamilySafe(getActivity()));
            new ApiRequestBuilder(requireActivity())
                    .setUrl(url)
                    .setMethod(Request.Method.GET)
                    .setResponseType(new TypeToken<ArrayList<SliderResponseNew>>() {
                    }.getType())
                    .onSuccess(response -> {
                        ArrayList<SliderResponseNew> sliderList = (ArrayList<SliderResponseNew>) response;
                        try {
                            // An empty list leaves the banner container untouched, so there is no
                            // empty slider.
                            if (sliderList.size() > 0) {
                                initSlider((ArrayList<SliderResponseNew>) sliderList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .onError(error -> Log.e("errorHome", "=====>" + error))
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchHomeMedias() {
        // The divider serves as a loading marker while the request is in flight; both the success
        // path and the error path hide it again.
        binding.divider.setVisibility(View.VISIBLE);
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("familySafe", AppUtils.isFamilySafe(getActivity()));
            jsonObject.put("platform", "ANDROID_PLAY");
            jsonObject.put("canvasCode", canvasCode);
            new ApiRequestBuilder(requireActivity())
                    .setUrl(ApiUrls.homeScreenUrl)
                    .setMethod(Request.Method.POST)
                    .setResponseType(HomeMediaPojo.class)
                    .setBody(jsonObject.toString())
                    .onSuccess(response -> {
                        HomeMediaPojo homeMediaPojo = (HomeMediaPojo) response;
                        binding.divider.setVisibility(View.GONE);
                        ArrayList<UICategoriesParent> uiCategoriesParentArrayList;
                        try {
                            // Keys are the slot positions, so iterating the TreeMap renders rows
                            // in ascending position order, whatever order the server sent them in;
                            // two categories with the same position keep only the later one.
                            TreeMap<Integer, UICategoriesParent> treeMap = new TreeMap<>();
                            ArrayList<UICategoriesParent> newUiCategoriesParentArrayList = new ArrayList<>();
                            uiCategoriesParentArrayList = homeMediaPojo.getUiCategoriesParentArrayList();
                            for (UICategoriesParent model : uiCategoriesParentArrayList) {
                                // Categories without a slot or position are dropped and never
                                // rendered.
                                if (model.getHomeScreenSlot() != null
                                        && model.getHomeScreenSlot().getPosition() != null) {
                                    treeMap.put(Integer.valueOf(model.getHomeScreenSlot().getPosition()), model);
                                }
                            }
                            // Rows are added to topLayout one by one; if this step or the position
                            // conversion throws, the early return below also skips the empty-state
                            // update.
                            initAllViewsAccordingToType(treeMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // The empty-state actions depend on the raw server list, not on the
                            // map, so categories dropped for lacking a position still count as
                            // content.
                            if (uiCategoriesParentArrayList.size() == 0) {
                                binding.actionsLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.actionsLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception ignored) {
                        }
                    })
                    .onError(error -> {
                        binding.divider.setVisibility(View.GONE);
                        Log.e("errorHome", "=====>" + error);
                    })
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchContinueWatching() {
        try {
            // Opened from a push notification (fromPush true), the screen never shows
            // continue-listening, including on later player-driven refreshes.
            final Bundle arguments = getArguments();
            if (arguments != null) {
                if (arguments.getBoolean("fromPush")) {
                    return;
                }
            }
            // With no network the request is not even built, so an earlier row stays as it was.
            if (!AppUtils.isNetworkAvailable(getActivity())) {
                return;
            }
            final String url = String.format(ApiUrls.continueWatchingCanvasUrl, canvasCode);
            new ApiRequestBuilder(requireContext())
                    .setUrl(url)
                    .setResponseType(new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                    }.getType())
                    .setMethod(Request.Method.GET)
                    .onSuccess(response -> {
                        PageableResponse<ContinueWatchingPojo> responseContent = (PageableResponse<ContinueWatchingPojo>) response;
                        try {
                            // An empty page keeps whatever row is already shown, because only
                            // renderContinueWatchingUI clears middleLayout.
                            if (responseContent.getContent().size() > 0) {
                                renderContinueWatchingUI(responseContent.getContent());
                            }
                        } catch (Exception ignored) {

                        }
                    })
                    .onError(error -> {
                    })
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The threshold is half the screen height, so on a 2000 px screen the background
                // fades out once scrollY passes 1000 and fades back in above it.
                if (scrollY > AppUtils.getScreenHeight(requireContext()) / 2) {
                    // Each scroll callback starts a new 300 ms fade toward the target alpha, so
                    // scrolling back and forth reverses the fade midway.
                    binding.backgroundImage.animate()
                            .alpha(0f) // Target alpha: 0 (invisible)
                            .setDuration(300) // Duration in milliseconds
                            .start();
                } else {
                    binding.backgroundImage.animate()
                            .alpha(1f) // Target alpha: 1 (visible)
                            .setDuration(300) // Duration in milliseconds
                            .start();
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void initAllViewsAccordingToType(TreeMap<Integer, UICategoriesParent> treeMap) {
        // The render-type strings are all distinct, so at most one branch fires per category; a
        // type matching none of them, compared without case, renders nothing.
        for (Map.Entry<Integer, UICategoriesParent> integerUICategoriesParentEntry : treeMap.entrySet()) {
            // A null render type throws here, which ends the loop for the remaining categories;
            // the caller catches it.
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                renderSmallPosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                renderSmallPosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL")) {
                renderSmallPosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL")) {
                renderSmallPosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                renderNumberedPosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                renderNumberedPosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED")) {
                renderNumberedPosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED")) {
                renderNumberedPosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                renderLargePosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")) {
                renderLargePosterUI(integerUICategoriesParentEntry.getValue());
            }
            // LANDSCAPE_SLIDER rows use the same large carousel as the *_LARGE types.
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                renderLargePosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE")) {
                renderLargePosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE")) {
                renderLargePosterUI(integerUICategoriesParentEntry.getValue());
            }
            // CIRCLE_1 and SQUARE_1 are drawn as small poster rows, like the *_SMALL types.
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                renderSmallPosterUI(integerUICategoriesParentEntry.getValue());
            }
            if (integerUICategoriesParentEntry.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                renderSmallPosterUI(integerUICategoriesParentEntry.getValue());
            }
        }
    }

    private void initSlider(ArrayList<SliderResponseNew> sliderList) {
        // Guards the direct call path as well, although fetchSliderMedias already skips empty
        // lists.
        if (sliderList == null || sliderList.size() == 0) {
            return;
        }
        BannerBinding bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.banner, null, false);
        // The banner is inflated without a parent, so its size comes from these computed params
        // and not from a container.
        bannerBinding.imageSlider.setLayoutParams(ImliResponsiveUtils.getImliSliderParams(requireContext()));
        ImliSliderAdapter sliderAdapter = new ImliSliderAdapter(getActivity(), sliderList, new ImliSliderAdapter.OnSliderClickListener() {
            @Override
            public void onClicked(String title, View view) {
                redirectToMediaLandingActivity(title, view);
            }
        });
        try {
            // Changing page swaps the screen background to the current item's landscape poster; a
            // position outside the list or a failed load is ignored and the previous background
            // stays.
            bannerBinding.imageSlider.setCurrentPageListener(position -> {
                try {
                    SliderResponseNew model = sliderList.get(position);
                    String url = ApiUrls.mediaFilesHostUrl + model.getLandscapePosterId();
                    ImageLoader.with(requireContext())
                            .load(url)
                            .placeholder(R.drawable.bg_dark_shades)
                            .into(binding.backgroundImage);
                } catch (Exception ignored) {
                }
            });
        } catch (Exception ignored) {
        }
        bannerBinding.imageSlider.setSliderAdapter(sliderAdapter);
        bannerBinding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        bannerBinding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // The auto-cycle settings make the slider advance every 3 seconds without user input.
        bannerBinding.imageSlider.setAutoCycleDirection(2);
        bannerBinding.imageSlider.setScrollTimeInSec(3); //set scroll delay in seconds :
        bannerBinding.imageSlider.startAutoCycle();
        try {
            // If the accent colour fails to parse, the selected indicator keeps the library
            // default while the unselected dots are still white.
            bannerBinding.imageSlider.setIndicatorSelectedColor(Color.parseColor(accentColorCode));
        } catch (Exception ignored) {

        }
        bannerBinding.imageSlider.setIndicatorUnselectedColor(Color.parseColor("#FFFFFF"));
        bannerBinding.imageSlider.startAutoCycle();
        // Resets the scroll view to the top as the banner arrives, so the header starts at full
        // opacity.
        binding.scrollView.scrollTo(0, 0);
        binding.bottomLayout.addView(bannerBinding.getRoot());
    }

    /**
     * Builds one horizontal row: item taps go to the player screen with the item's slug, and a tap
     * on the header opens the full category list.
     */
    private void renderSmallPosterUI(UICategoriesParent uiCategoriesParent) {
        try {
            LinearListBaseBinding linearListBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.linear_list_base, null, false);
            linearListBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());
            SmallPosterAdapter adapter = new SmallPosterAdapter(uiCategoriesParent, R.drawable.bg_home_circle, this::redirectToMediaLandingActivity);
            linearListBinding.linearLayout.setOnClickListener(v -> redirectToViewMoreByCategoryScreen(uiCategoriesParent.getHomeScreenSlot().getTitle(),
                    uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug()));
            linearListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            linearListBinding.recyclerView.setAdapter(adapter);
            try {
                // The trim lets " #FF0000 " parse; a value such as "FFFF00" passes the length
                // check in getPassedData but fails here without '#', so the row is still added
                // with its default tint.
                linearListBinding.subtitleText.setTextColor(Color.parseColor(accentColorCode.trim()));
                linearListBinding.imageView.setColorFilter(Color.parseColor(accentColorCode.trim()));
            } catch (Exception ignored) {
            }
            binding.topLayout.addView(linearListBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same row layout as renderSmallPosterUI, but with the numbered adapter, and it passes no
     * background drawable.
     */
    private void renderNumberedPosterUI(UICategoriesParent uiCategoriesParent) {
        try {
            LinearListBaseBinding linearListBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.linear_list_base, null, false);
            linearListBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());
            NumberedPosterAdapter adapter = new NumberedPosterAdapter(uiCategoriesParent, this::redirectToMediaLandingActivity);
            linearListBinding.linearLayout.setOnClickListener(v -> redirectToViewMoreByCategoryScreen(uiCategoriesParent.getHomeScreenSlot().getTitle(),
                    uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug()));
            linearListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            linearListBinding.recyclerView.setAdapter(adapter);
            try {
                linearListBinding.subtitleText.setTextColor(Color.parseColor(accentColorCode.trim()));
                linearListBinding.imageView.setColorFilter(Color.parseColor(accentColorCode.trim()));
            } catch (Exception ignored) {
            }
            binding.topLayout.addView(linearListBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderLargePosterUI(UICategoriesParent uiCategoriesParent) {
        try {
            CarouselLayoutBaseBinding carouselBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.carousel_layout_base, null, false);
            carouselBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());
            LargePosterAdapter adapter = new LargePosterAdapter(uiCategoriesParent, R.drawable.bg_home_circle, this::redirectToMediaLandingActivity);
            carouselBinding.linearLayout.setOnClickListener(v -> redirectToViewMoreByCategoryScreen(uiCategoriesParent.getHomeScreenSlot().getTitle(),
                    uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug()));
            // The centred item is shown at full size and its neighbours shrink toward 80%, scaling
            // around their centres.
            carouselBinding.scrollView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.8f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build());
            carouselBinding.scrollView.setOffscreenItems(0);
            carouselBinding.scrollView.setSlideOnFling(true);
            // Wrapping the adapter makes the carousel loop, so scrolling past the last item
            // returns to the first.
            InfiniteScrollAdapter wrapper = InfiniteScrollAdapter.wrap(adapter);
            carouselBinding.scrollView.setAdapter(wrapper);
            try {
                carouselBinding.subtitleText.setTextColor(Color.parseColor(accentColorCode.trim()));
                carouselBinding.imageView.setColorFilter(Color.parseColor(accentColorCode.trim()));
            } catch (Exception ignored) {
            }
            binding.topLayout.addView(carouselBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The canvas extra is always IMLI and the orientation always SQUARE, whatever canvas this
     * fragment was opened with; IS_PPV is passed as a string, not a boolean.
     */
    private void redirectToViewMoreByCategoryScreen(String title, String uiCategorySlug) {
        Intent intent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        intent.putExtra("UI_CATEGORY", uiCategorySlug);
        intent.putExtra("UI_CATEGORY_TITLE", title);
        intent.putExtra("POSTER_ORIENTATION", "SQUARE");
        intent.putExtra("IS_PPV", "false");
        intent.putExtra("CANVAS_CODE", CanvasCode.IMLI.name());
        startActivity(intent);
    }

    /**
     * Every poster tap in the slider and the category rows lands here, and only the slug is
     * forwarded to the player screen.
     */
    private void redirectToMediaLandingActivity(String titleYearSlug, View view) {
        Intent intent = new Intent(requireContext(), ImliPlayerActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
        startActivity(intent);
    }

    private void renderContinueWatchingUI(List<ContinueWatchingPojo> continueWatchingList) {
        try {
            // Clearing first lets each player-driven refresh replace the row instead of stacking a
            // new one below it.
            if (binding.middleLayout.getChildCount() > 0) {
                binding.middleLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ListLayoutBaseBinding linearListBinding
                    = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.list_layout_base, null, false);
            linearListBinding.titleText.setText("Continue Listening");
            // Hides the header's view-more area, since this row has no category to open.
            linearListBinding.linearLayout.setVisibility(View.GONE);
            ContinueWatchingAdapter adapter = new ContinueWatchingAdapter(continueWatchingList, "SQUARE_SMALL",
                    R.drawable.bg_home_circle,
                    new ContinueWatchingAdapter.AdapterListener() {
                        @Override
                        public void onClick(ContinueWatchingPojo continueWatching, View view) {
                            try {
                                // Posted before the warning dialog, so the picture-in-picture
                                // player is asked to close even if the user then picks No.
                                EventBus.getDefault().post(new ClosePIPEvent());
                            } catch (Exception ignored) {
                            }
                            CensorWarningDialog censorWarningDialog = new CensorWarningDialog(requireContext(), new CensorWarningDialog.CensorListener() {
                                @Override
                                public void OnYesClick() {
                                    try {
                                        Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
                                        try {
                                            // Seek time is scaled by 1000 into the player
                                            // position, for example 90.5 becomes 90500; if reading
                                            // it throws, the extra is left out.
                                            intent.putExtra("PLAYER_POSITION", (long) (continueWatching.getSeekTime() * 1000));
                                        } catch (Exception ignored) {
                                        }
                                        // Items without a language code fall back to "hi".
                                        intent.putExtra("LANG_CODE", continueWatching.getLangCode() == null ? "hi" : continueWatching.getLangCode());
                                        intent.putExtra("CONTENT_ID", continueWatching.getContentId());
                                        intent.putExtra("TITLE_YEAR_SLUG", continueWatching.getContentTitleYearSlug());
                                        intent.putExtra("IS_NEW_MEDIA", true);
                                        startActivity(intent);
                                    } catch (Exception ignored) {
                                    }
                                }

                                @Override
                                public void OnNoClick() {

                                }
                            });
                            censorWarningDialog.show();
                        }
                    });
            linearListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            linearListBinding.recyclerView.setAdapter(adapter);
            binding.middleLayout.addView(linearListBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the tab description that the host passes as a JSON string under "DATA" and fills the
     * two fields, with fallbacks applied even when parsing fails.
     */
    private void getPassedData() {
        try {
            final Bundle arguments = getArguments();
            if (arguments != null) {
                String passedData = arguments.getString("DATA");
                // A missing "DATA" string gives a null object from Gson, which leaves both fields
                // to the fallbacks below.
                HomeTabPojo tabPojo = new Gson().fromJson(passedData, HomeTabPojo.class);
                if (tabPojo != null) {
                    // The canvas code is read before the color theme. If getColorTheme() returns
                    // null, only accentColorCode is skipped and falls back below.
                    canvasCode = tabPojo.getCanvasCode();
                    accentColorCode = tabPojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception ignored) {
        }
        // An empty canvas code is treated like a missing one and becomes "DEFAULT".
        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "DEFAULT";
        }
        // Strings shorter than 6 characters are replaced, so "#FFF" becomes "#FFFF00" and never
        // reaches Color.parseColor.
        if (accentColorCode == null || accentColorCode.length() < 6) {
            accentColorCode = "#FFFF00";
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops PlayerState emissions from starting fetches for a fragment that is gone.
        super.onDestroy();
        try {
            if (continueWatchingRefreshSubscription != null) {
                continueWatchingRefreshSubscription.dispose();
            }
        } catch (Exception ignored) {
        }
    }

}
