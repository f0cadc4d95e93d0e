/*
 * Builds one home tab for a canvas. It reads the tab's JSON arguments for a canvas code and an
 * accent colour, then fires three independent requests (slider items, home categories and continue
 * watching), and each renders into its own container on the fragment binding. Categories are
 * ordered by slot position in a TreeMap and dispatched by render type to small, numbered or large
 * poster rows. Taps on those rows lead to the media landing screen or a view-more screen. A
 * PlayerState subscription re-fetches continue watching, replacing the earlier row, and onDestroy
 * disposes it. The slider's page listener loads a background image, and scrolling fades it in and
 * out.
 */
package com.caldalia.au.nui2.homeScreen.newHome.atrangii;
import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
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
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.ContinueWatchingAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.LargePosterAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.NumberedPosterAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.adapters.SmallPosterAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.atrangii.adapter.AtrangiiSliderAdapter;
import com.caldalia.au.nui2.homeScreen.newHome.atrangii.commonUtils.AtrangiiResponsiveUtils;
import com.caldalia.au.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import com.caldalia.au.nui2.homeScreen.pojos.ContinueWatchingPojo;
import com.caldalia.au.nui2.homeScreen.pojos.HomeMediaPojo;
import com.caldalia.au.nui2.homeScreen.pojos.SliderResponseNew;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.playerScreen.PlayerActivity;
import com.caldalia.au.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import com.bumptech.glide.Glide;

import logging.AppLogger;

import app.dialogs.CensorWarningDialog;
import app.player.PlayerState;
import app.databinding.SliderBinding;
import app.databinding.LargePosterRowBinding;
import app.databinding.ListLayoutBaseBinding;
import app.databinding.BlurBaseBinding;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class AtrangiiFragment extends Fragment {

    /**
     * Log tag used when a slider request fails.
     */
    private final String TAG = "AtrangiiFragment";

    /**
     * Assigned in onCreateView before init runs. Every render method and network callback appends
     * views to, or toggles the visibility of, containers on this binding.
     */
    private BlurBaseBinding binding;
    /**
     * Hex colour string that Color.parseColor reads for the slider indicator and each row's
     * subtitle and icon tint. Each parse is wrapped on its own, so a malformed value only leaves
     * that view's layout colour.
     */
    private String accentColorCode;
    /**
     * Resolved in init before any request is built. It feeds the analytics screen name, the slider
     * and continue-watching URLs, the home request body and the player intent, and it falls back
     * to "DEFAULT" when missing or empty.
     */
    private String canvasCode = "DEFAULT";

    /**
     * Held only so onDestroy can stop refresh-driven fetches once the fragment is gone.
     */
    private Disposable continueWatchingRefreshSubscription;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the returned root is attached by the fragment
        // machinery, not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atrangii, container, false);

        // init must run after the binding exists, because it starts requests whose callbacks write
        // into binding containers, and setListeners also reads the binding.
        init();
        setListeners();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void init() {

        try {
            // The blur view blurs the contents of rootLayout, and the frame is cleared with the
            // window background. Any failure here, such as a missing activity window, only leaves
            // the view unblurred.
            View decorView = requireActivity().getWindow().getDecorView();
            binding.blurView.setupWith(binding.rootLayout).setFrameClearDrawable(decorView.getBackground()).setBlurRadius(25f);
        } catch (Exception ignored) {
        }

        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // The "DATA" argument holds a HomeTabPojo as JSON. Gson returns null for a null
                // string, which the null check below handles.
                String args = bundle.getString("DATA");
                HomeTabPojo homeTabPojo = new Gson().fromJson(args, HomeTabPojo.class);
                if (homeTabPojo != null) {
                    // The canvas code is read before the color theme, so if reading it throws,
                    // only the accent is skipped and falls back below.
                    canvasCode = homeTabPojo.getCanvasCode();
                    accentColorCode = homeTabPojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception ignored) {
        }

        // An empty or missing code becomes "DEFAULT". For example, "" turns into "DEFAULT" and the
        // analytics screen name becomes "HOME_SCREEN_DEFAULT".
        if (canvasCode == null || canvasCode.length() == 0)
            canvasCode = "DEFAULT";
        // Only the length is checked here. "#FFF" (4 characters) falls back to yellow, but a
        // malformed string of six or more characters passes and is caught later where it is
        // parsed.
        if (accentColorCode == null || accentColorCode.length() < 6)
            accentColorCode = "#FFFF00";

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "HOME_SCREEN_" + canvasCode);
            firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception ignored) {
        }

        try {

            // reload continue watching whenever a refresh is signalled
            continueWatchingRefreshSubscription = PlayerState.getInstance().getNext().subscribe(value -> fetchContinueWatching());

        } catch (Exception ignored) {
        }

        // The three requests run concurrently and may answer in any order. Each writes to its own
        // container (slider, categories, continue watching), so arrival order does not change the
        // on-screen order.
        fetchSliderMedias();
        fetchHomeMedias();

        fetchContinueWatching();
    }

    @SuppressWarnings("unchecked")
    private void fetchContinueWatching() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Arguments are reread on every call, so a tab opened from a push never shows
                // continue watching, not even when PlayerState signals a refresh.
                boolean isFromPushNotification = bundle.getBoolean("fromPush");
                if (isFromPushNotification) return;
            }

            // Guests get no continue-watching row and no request is made.
            if (!AppUtils.isLoggedIn(getActivity()))
                return;


            // The canvas code is substituted into the URL template, so each canvas gets its own
            // history list.
            String urlToHit =
                    String.format(ApiUrls.continueWatchingCanvasUrl, canvasCode);

            new ApiRequestBuilder(requireContext())
                    .setUrl(urlToHit)
                    .setResponseType(new TypeToken<PageableResponse<ContinueWatchingPojo>>() {
                    }
                            .getType())
                    .setMethod(Request.Method.GET)
                    .onSuccess(result -> {
                        PageableResponse<ContinueWatchingPojo> response =
                                (PageableResponse<ContinueWatchingPojo>) result;
                        try {
                            // Empty content leaves any earlier row in place, because the old row
                            // is only removed inside renderContinueWatchingUI. The error callback
                            // is empty, so a failed refresh also keeps the old row.
                            if (response.getContent().size() > 0) {

                                renderContinueWatchingUI(response.getContent());
                            }
                        } catch (Exception ignored) {
                        }
                    })
                    .onError(error -> {
                    })
                    .execute();
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    /**
     * The TreeMap iterates in ascending key order, so rows are appended in slot-position order.
     * Render types match case-insensitively, types not listed add no row, and LANDSCAPE_SLIDER
     * gets a large poster row. A slot whose render type is null throws here and ends the loop; the
     * exception reaches the try in fetchHomeMedias, and rows already added stay.
     */
    private void initAllViewsAccordingToType(TreeMap<Integer, UICategoriesParent> treeMap) {
        for (Map.Entry<Integer, UICategoriesParent> mapElement : treeMap.entrySet()) {

            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                renderSmallPosterUI(mapElement.getValue());
            }

            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                renderSmallPosterUI(mapElement.getValue());
            }

            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL")) {
                renderSmallPosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL")) {
                renderSmallPosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                renderNumberedPosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                renderNumberedPosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED")) {
                renderNumberedPosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED")) {
                renderNumberedPosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")) {
                renderLargePosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")) {
                renderLargePosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")) {
                renderLargePosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE")) {
                renderLargePosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE")) {
                renderLargePosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_1")) {
                renderSmallPosterUI(mapElement.getValue());
            }
            if (mapElement.getValue().getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_1")) {
                renderSmallPosterUI(mapElement.getValue());
            }

        }
    }

    private void renderSlider(ArrayList<SliderResponseNew> mediaSliderResponseArrayList) {

        // Guards against a null or empty list, so no empty slider view is inflated.
        if (mediaSliderResponseArrayList == null) return;
        if (mediaSliderResponseArrayList.size() == 0) return;

        // Inflated without a parent, so the layout params are set explicitly on the next line from
        // the responsive helper.
        SliderBinding sliderBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.atrangii_slider_view, null, false);

        sliderBinding.imageSlider.setLayoutParams(
                AtrangiiResponsiveUtils.getHomeSliderParentParams(getActivity()));

        AtrangiiSliderAdapter adapter = new AtrangiiSliderAdapter(
                getActivity(), mediaSliderResponseArrayList,
                (slug, view) -> redirectToMediaLandingActivity(slug, view));

        try {
            // Page index i is used directly as a list index. The page's square poster is loaded
            // into the fragment-wide background image, which the scroll listener fades. A load
            // failure is swallowed and leaves the previous image.
            sliderBinding.imageSlider.setCurrentPageListener(new SliderView.OnSliderPageListener() {
                @Override
                public void onSliderPageChanged(int i) {
                    try {
                        SliderResponseNew srn = mediaSliderResponseArrayList.get(i);
                        String backgroundImageURL = ApiUrls.mediaFilesHostUrl +
                                srn.getSquarePosterId();

                        Glide.with(requireContext())
                                .load(backgroundImageURL)
                                .placeholder(R.drawable.noimage)
                                .into(binding.backgroundImage);

                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
        sliderBinding.imageSlider.setSliderAdapter(adapter);
        sliderBinding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderBinding.imageSlider.setAutoCycleDirection(2);
        // Slides advance every 3 seconds once auto-cycling starts on the next line.
        sliderBinding.imageSlider.setScrollTimeInSec(3);
        sliderBinding.imageSlider.startAutoCycle();
        sliderBinding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);

        try {
            // A malformed accent keeps the slider's default selected-indicator colour, while the
            // unselected colour is always white.
            sliderBinding.imageSlider.setIndicatorSelectedColor(Color.parseColor(accentColorCode));
        } catch (Exception ignored) {
        }
        sliderBinding.imageSlider.setIndicatorUnselectedColor(Color.parseColor("#FFFFFF"));

        // The scroll view is reset to the top before the slider is appended, so the new slider is
        // visible.
        binding.scrollView.scrollTo(0, 0);
        binding.sliderContainer.addView(sliderBinding.getRoot());

    }

    /**
     * Builds a horizontal list row whose header opens the view-more screen and whose items open
     * media landing. Any failure drops only this row and leaves the other categories.
     */
    private void renderNumberedPosterUI(UICategoriesParent uiCategoriesParent) {
        try {

            ListLayoutBaseBinding listLayoutBaseBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                            R.layout.list_layout_base, null, false);

            listLayoutBaseBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());

            NumberedPosterAdapter adapter = new NumberedPosterAdapter(uiCategoriesParent,
                    (slug, view) -> redirectToMediaLandingActivity(slug, view));
            // The header click passes the slot's title and category slug, which the view-more
            // screen receives as extras.
            listLayoutBaseBinding.linearLayout.setOnClickListener(view -> redirectToViewMoreByCategoryScreen(
                    uiCategoriesParent.getHomeScreenSlot().getTitle(),
                    uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug()
            ));
            listLayoutBaseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(
                    getActivity(), RecyclerView.HORIZONTAL, false
            ));
            listLayoutBaseBinding.recyclerView.setAdapter(adapter);

            try {
                // Trimming allows a code with surrounding spaces. If parsing fails, both the
                // subtitle and the icon keep their layout colours, because the two calls share one
                // try.
                listLayoutBaseBinding.subtitleText.setTextColor(Color.parseColor(accentColorCode.trim()));
                listLayoutBaseBinding.imageView.setColorFilter(Color.parseColor(accentColorCode.trim()));
            } catch (Exception ignored) {
            }

            // Rows are appended in call order, which follows the TreeMap's position order.
            binding.categoriesContainer.addView(listLayoutBaseBinding.getRoot());

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void redirectToViewMoreByCategoryScreen(String title, String uiSlug) {
        try {
            // An analytics failure is swallowed so that navigation below still happens.
            CleverTapEvent
                    .builder(requireContext())
                    .addLandOnMoreCategoryEventProperty("Home More category Screen",
                            title)
                    .build()
                    .triggerEvent();
        } catch (Exception ignored) {
        }

        Intent viewMoreIntent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        viewMoreIntent.putExtra("UI_CATEGORY", uiSlug);
        viewMoreIntent.putExtra("UI_CATEGORY_TITLE", title);
        // IS_PPV is sent as the string "false", not a boolean, so the receiver must read it as a
        // string.
        viewMoreIntent.putExtra("IS_PPV", "false");
        startActivity(viewMoreIntent);
    }

    /**
     * Called on the first load and on every PlayerState refresh. It clears the container first, so
     * each refresh replaces the row instead of stacking a new one.
     */
    private void renderContinueWatchingUI(List<ContinueWatchingPojo> continueWatchingPojoList) {


        try {
            if (binding.continueWatchingContainer.getChildCount() > 0)
                binding.continueWatchingContainer.removeAllViews();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {

            ListLayoutBaseBinding listLayoutBaseBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                            R.layout.list_layout_base, null, false);

            listLayoutBaseBinding.titleText.setText("Continue Watching");
            // The header link is hidden because this row has no view-more destination.
            listLayoutBaseBinding.linearLayout.setVisibility(View.GONE);

            // Every item is laid out as LANDSCAPE_SMALL with the horizontal placeholder drawable,
            // whatever the underlying media type.
            ContinueWatchingAdapter adapter = new ContinueWatchingAdapter(
                    continueWatchingPojoList, "LANDSCAPE_SMALL", R.drawable.bghorizontal,
                    new ContinueWatchingAdapter.AdapterListener() {
                        @Override
                        public void onClick(ContinueWatchingPojo continueWatchingPojo, View view) {

                            try {
                                // Asks any picture-in-picture player, through EventBus, to close
                                // before a new playback starts.
                                EventBus.getDefault().post(new ClosePIPEvent());
                            } catch (Exception ignored) {
                            }
                            try {
                                // Playback starts only after the user confirms the censor warning.
                                // OnNoClick does nothing, so declining just dismisses the dialog.
                                CensorWarningDialog censorWarningDialog = new CensorWarningDialog(
                                        requireContext(), new CensorWarningDialog.CensorListener() {
                                    @Override
                                    public void OnYesClick() {
                                        try {

                                            Intent intent =
                                                    new Intent(getActivity(), PlayerActivity.class);
                                            try {
                                                // Seek time is scaled by 1000 and cast to long; for
                                                // example, 95.5 becomes 95500. If reading or
                                                // converting it throws, the extra is omitted and the
                                                // player starts without a position.
                                                intent.
                                                        putExtra("PLAYER_POSITION",
                                                                (long) (continueWatchingPojo.
                                                                        getSeekTime() * 1000));
                                            } catch (Exception ignored) {
                                            }
                                            // A null language code falls back to "hi".
                                            intent.
                                                    putExtra("LANG_CODE", continueWatchingPojo.
                                                            getLangCode() == null ?
                                                            "hi" :
                                                            continueWatchingPojo.getLangCode());
                                            intent.putExtra("CONTENT_ID", continueWatchingPojo.getContentId());
                                            intent.putExtra("MEDIA_ID", continueWatchingPojo.getMediaId());
                                            // The canvas code goes to the player so playback is
                                            // tied to the same canvas as this tab.
                                            intent.putExtra("CANVAS_CODE", canvasCode);
                                            startActivity(intent);

                                        } catch (Exception ignored) {
                                        }
                                    }

                                    @Override
                                    public void OnNoClick() {

                                    }
                                }
                                );
                                censorWarningDialog.show();
                            } catch (Exception ignored) {
                            }
                        }
                    });
            listLayoutBaseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(
                    getActivity(), RecyclerView.HORIZONTAL, false
            ));
            listLayoutBaseBinding.recyclerView.setAdapter(adapter);

            binding.continueWatchingContainer.addView(listLayoutBaseBinding.getRoot());


        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same construction as the numbered row, but with SmallPosterAdapter. Many render types map
     * here, including the CIRCLE_1 and SQUARE_1 slots.
     */
    private void renderSmallPosterUI(UICategoriesParent uiCategoriesParent) {
        try {

            ListLayoutBaseBinding listLayoutBaseBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                            R.layout.list_layout_base, null, false);

            listLayoutBaseBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());

            SmallPosterAdapter adapter = new SmallPosterAdapter(uiCategoriesParent,
                    (slug, view) -> redirectToMediaLandingActivity(slug, view));
            listLayoutBaseBinding.linearLayout.setOnClickListener(view -> redirectToViewMoreByCategoryScreen(
                    uiCategoriesParent.getHomeScreenSlot().getTitle(),
                    uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug()
            ));
            listLayoutBaseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(
                    getActivity(), RecyclerView.HORIZONTAL, false
            ));
            listLayoutBaseBinding.recyclerView.setAdapter(adapter);

            try {
                listLayoutBaseBinding.subtitleText.setTextColor(Color.parseColor(accentColorCode.trim()));
                listLayoutBaseBinding.imageView.setColorFilter(Color.parseColor(accentColorCode.trim()));
            } catch (Exception ignored) {
            }

            binding.categoriesContainer.addView(listLayoutBaseBinding.getRoot());


        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void renderLargePosterUI(UICategoriesParent uiCategoriesParent) {
        try {
            // Uses a discrete scroll layout rather than the list base layout, so its header link
            // is viewMoreLayout and not linearLayout.
            LargePosterRowBinding largePosterRowBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                            R.layout.discrete_scroll_view_with_title, null, false);

            largePosterRowBinding.titleText.setText(uiCategoriesParent.getHomeScreenSlot().getTitle());

            LargePosterAdapter adapter = new LargePosterAdapter(uiCategoriesParent,
                    new LargePosterAdapter.AdapterListener() {
                        @Override
                        public void onClick(String slug, View view) {
                            redirectToMediaLandingActivity(slug, view);
                        }
                    });


            largePosterRowBinding.viewMoreLayout.setOnClickListener(view -> redirectToViewMoreByCategoryScreen(
                    uiCategoriesParent.getHomeScreenSlot().getTitle(),
                    uiCategoriesParent.getHomeScreenSlot().getUiCategorySlug()
            ));
            // The centred item is drawn at full scale and its neighbours shrink toward 80%,
            // pivoting on their centres.
            largePosterRowBinding.discreteScrollView.setItemTransformer(
                    new ScaleTransformer.Builder()
                            .setMaxScale(1.0f)
                            .setMinScale(0.8f)
                            .setPivotX(Pivot.X.CENTER)
                            .setPivotY(Pivot.Y.CENTER)
                            .build());
            // No extra off-screen items are laid out beyond those visible.
            largePosterRowBinding.discreteScrollView.setOffscreenItems(0);
            largePosterRowBinding.discreteScrollView.setSlideOnFling(true);

            // The adapter is wrapped so the carousel scrolls endlessly in both directions over the
            // same items.
            com.yarolegovich.discretescrollview.InfiniteScrollAdapter discreteAdapter =
                    com.yarolegovich.discretescrollview.InfiniteScrollAdapter.wrap(adapter);

            largePosterRowBinding.discreteScrollView.setAdapter(discreteAdapter);


            try {
                largePosterRowBinding.subtitleText.setTextColor(Color.parseColor(accentColorCode.trim()));
                largePosterRowBinding.imageView.setColorFilter(Color.parseColor(accentColorCode.trim()));
            } catch (Exception ignored) {
            }

            // Large rows join the same container as the other rows, so they interleave with them
            // by slot position.
            binding.categoriesContainer.addView(largePosterRowBinding.getRoot());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void redirectToMediaLandingActivity(String slug, View view) {
        try {
            // The analytics event is attempted first, and its failure never blocks the launch
            // below.
            CleverTapEvent
                    .builder(requireContext())
                    .addMediaSelectEventEventProperty("Home Screen",
                            slug)
                    .build()
                    .triggerEvent();
        } catch (Exception ignored) {
        }

        // The slug is the only key the landing screen receives.
        Intent mediaLandingIntent = new Intent(requireActivity(), MediaLandingActivity.class);
        mediaLandingIntent.putExtra("TITLE_YEAR_SLUG", slug);
        // The scale-up transition starts from the tapped view's top-left with zero size, so the
        // new screen appears to grow out of the poster.
        startActivity(mediaLandingIntent,
                ActivityOptionsCompat.
                        makeScaleUpAnimation(view, 0, 0, 0, 0).toBundle());
    }

    private void fetchHomeMedias() {

        // The loading view is shown before the request and hidden in both the success and the
        // error callback.
        binding.loadingView.setVisibility(View.VISIBLE);

        try {

            // The request body carries the family-safe setting, the fixed platform "ANDROID_PLAY"
            // and the canvas code, all as JSON fields.
            JSONObject headerObject = new JSONObject();
            headerObject.put("familySafe", AppUtils.getFamilySafe(getActivity()));
            headerObject.put("platform", "ANDROID_PLAY");
            headerObject.put("canvasCode", canvasCode);

            new ApiRequestBuilder(requireActivity())
                    .setUrl(ApiUrls.homeScreenUrl)
                    .setMethod(Request.Method.POST)
                    .setResponseType(HomeMediaPojo.class)
                    .setBody(headerObject.toString())
                    .onSuccess(result -> {
                        HomeMediaPojo homeMediaPojo = (HomeMediaPojo) result;


                        binding.loadingView.setVisibility(View.GONE);

                        try {

                            // Keyed by integer slot position, so duplicates keep the later entry.
                            // For example, positions "3", "1", "3" give two rows: position 1, then
                            // the second entry at 3.
                            TreeMap<Integer, UICategoriesParent> treeMap = new TreeMap<>();
                            new ArrayList<>();

                            ArrayList<UICategoriesParent> uiCategoriesParentArrayList =
                                    homeMediaPojo.getUiCategoriesParentArrayList();

                            for (UICategoriesParent uiCategoriesParent : uiCategoriesParentArrayList) {
                                // Entries without a slot or position are dropped. A non-numeric
                                // position throws NumberFormatException, which skips the
                                // empty-view update and all row rendering.
                                if (uiCategoriesParent.getHomeScreenSlot() != null) {
                                    if (uiCategoriesParent.getHomeScreenSlot().getPosition() != null) {
                                        treeMap.put(Integer.valueOf(uiCategoriesParent.getHomeScreenSlot().
                                                getPosition()), uiCategoriesParent);
                                    }
                                }
                            }

                            // The empty view follows the raw list size, not the filtered map. A
                            // non-empty list whose entries all lack positions therefore hides the
                            // empty view and still renders no rows.
                            if (uiCategoriesParentArrayList.size() == 0) {
                                binding.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                binding.emptyView.setVisibility(View.GONE);
                            }
                            initAllViewsAccordingToType(treeMap);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    })
                    .onError(error -> {
                        binding.loadingView.setVisibility(View.GONE);
                    })
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void fetchSliderMedias() {
        //fetch Slider Images

        try {

            // The URL template takes the canvas code and the family-safe value, in that order.
            String urlToHit =
                    String.format(ApiUrls.mediaSliderCanvasUrl,
                            canvasCode,
                            AppUtils.getFamilySafe(getActivity()));

            new ApiRequestBuilder(requireActivity())
                    .setUrl(urlToHit)
                    .setMethod(Request.Method.GET)
                    .setResponseType(new TypeToken<ArrayList<SliderResponseNew>>() {
                    }.getType())
                    .onSuccess(result -> {
                        ArrayList<SliderResponseNew> response = (ArrayList<SliderResponseNew>) result;
                        try {
                            // An empty slider list renders nothing and leaves the slider container
                            // untouched.
                            if (response.size() > 0) {
                                renderSlider(response);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .onError(error -> {
                        try {
                            // The error object is serialised with Gson and logged under the
                            // fragment tag, and serialisation failures are swallowed.
                            AppLogger.tag(TAG).log(new Gson().toJson(error));
                        } catch (Exception ignored) {
                        }
                    })
                    .execute();
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    private void setListeners() {

        try {
            // The cast selects View.OnScrollChangeListener. The second int is the new vertical
            // scroll offset compared below.
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, i, i1, i2, i3) -> {

                // fade the background image out once scrolled past half the screen height
                int scrollYlimit = AppUtils.getScreenHeight(requireContext()) / 2;

                // For example, on a 2000-pixel-tall screen the limit is 1000, so scrolling to
                // y=1001 fades the image to transparent over 300 ms, and scrolling back to 1000 or
                // less fades it in again. Each scroll event starts a fresh animation toward the
                // target alpha.
                if (i1 > scrollYlimit) {
                    binding.backgroundImage.animate().alpha(0).setDuration(300).start();
                } else {
                    binding.backgroundImage.animate().alpha(1).setDuration(300).start();
                }

            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing stops PlayerState refreshes from calling fetchContinueWatching after the
        // fragment is destroyed. The null check covers the case where subscribing failed in init.
        try {
            if (continueWatchingRefreshSubscription != null)
                continueWatchingRefreshSubscription.dispose();
        } catch (Exception ignored) {

        }
    }


}
