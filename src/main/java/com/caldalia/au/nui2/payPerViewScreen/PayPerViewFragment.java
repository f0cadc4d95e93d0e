/*
 * Builds a pay-per-view home screen inside a fragment by chaining two network requests. When the
 * view is created, the content is padded below the action bar and the price tiers are requested. A
 * non-empty tier list fills a tier-to-pricing map and then triggers a POST for the screen's
 * sections. Sections are sorted by slot position and each is inflated into one shared container by
 * a draw method chosen by its render type, and every adapter receives the same pricing map. A
 * poster tap opens a media landing screen and a "view more" tap opens a category list, each after
 * an analytics event is attempted.
 */
package com.caldalia.au.nui2.payPerViewScreen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.ForceUpdateUtils.VersionChecker;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoriesParent;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.payPerViewScreen.adapter.CenteredZoomRecViewAdapter;
import com.caldalia.au.nui2.payPerViewScreen.adapter.CirclePosterUIAdapter;
import com.caldalia.au.nui2.payPerViewScreen.adapter.LandscapeSliderAdapter;
import com.caldalia.au.nui2.payPerViewScreen.adapter.LandscapeSmallRecViewAdapter;
import com.caldalia.au.nui2.payPerViewScreen.adapter.PortraitSmallRecViewAdapter;
import com.caldalia.au.nui2.payPerViewScreen.adapter.TrendingRecViewAdapter;
import com.caldalia.au.nui2.payPerViewScreen.pojos.CategoryPricing;
import com.caldalia.au.nui2.payPerViewScreen.pojos.PayPerViewPricingResponse;
import com.caldalia.au.nui2.viewMoreByCategory.ViewMoreByCategoryActivity;
import com.smarteist.autoimageslider.SliderAnimations;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import layoutparams.ItemLayoutParams;

import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.databinding.ItemSliderSectionBinding;
import app.databinding.ItemPortraitSectionBinding;
import app.databinding.ContinueWatchingBinding;
import app.databinding.PayperviewHomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayPerViewFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by every draw method and network callback, so it must be
     * set before any request is queued.
     */
    private PayperviewHomeBinding binding;
    private String TAG = "PayPerViewFragment";
    /**
     * Maps a price tier string from the tiers response to that tier's pricing; when the response
     * repeats a tier, the later entry replaces the earlier one. It is filled before
     * fetchHomeMedias runs, and every adapter receives this same map instance.
     */
    private HashMap<String, CategoryPricing> categoryPricing = new HashMap<>();

    //<editor-fold desc="REC VIEW DRAWING FUNCTIONS">
    private void drawPortraitSmallUI(final String title, final UICategoriesParent value) {
        // Inflates the shared section layout with no parent, so it stays detached until the
        // addView at the end. Any exception is printed and only this section is skipped; later
        // sections still draw.
        try {
            ContinueWatchingBinding recyclerView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.continue_watching, null, false);
            recyclerView.sectionTitle.setText(title);
            // Poster taps report a media uuid, which is passed on as the slug for the landing
            // screen.
            PortraitSmallRecViewAdapter adapter = new PortraitSmallRecViewAdapter(value.getMediaSummaryForHomeScreen(), categoryPricing,
                    new PortraitSmallRecViewAdapter.AddPosterClickListener() {
                        @Override
                        public void onClick(String mediaSummaryUuid) {
                            redirectToMediaLandingActivity(mediaSummaryUuid);
                        }
                    });
            // Horizontal, non-reversed list, so posters scroll left to right in the order the
            // response gave them.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.posterList.setLayoutManager(layoutManager);
            recyclerView.posterList.setAdapter(adapter);
            recyclerView.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slot is read again at click time; the caller only passes entries whose
                    // slot is non-null.
                    redirectToViewMoreByCategoryScreen(title, value.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            // Appending means sections appear in the order the draw methods are called, which is
            // ascending slot position.
            binding.sectionsContainer.addView(recyclerView.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawLandscapeSmallUI(final String title, final UICategoriesParent value) {
        // Same section layout and wiring as the portrait small section; only the adapter differs,
        // giving landscape posters.
        try {
            ContinueWatchingBinding recyclerView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.continue_watching, null, false);
            recyclerView.sectionTitle.setText(title);
            LandscapeSmallRecViewAdapter adapter = new LandscapeSmallRecViewAdapter(value.getMediaSummaryForHomeScreen(),categoryPricing,
                    new LandscapeSmallRecViewAdapter.AddPosterClickListener() {
                        @Override
                        public void onClick(String mediaSummaryUuid) {
                            redirectToMediaLandingActivity(mediaSummaryUuid);
                        }
                    });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.posterList.setLayoutManager(layoutManager);
            recyclerView.posterList.setAdapter(adapter);
            recyclerView.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(title, value.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsContainer.addView(recyclerView.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawCircleUI(final String title, final UICategoriesParent value) {
        // Circle posters reuse the same section layout; the value the circle adapter reports is
        // passed on as the media slug.
        try {
            ContinueWatchingBinding recyclerView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.continue_watching, null, false);
            recyclerView.sectionTitle.setText(title);
            CirclePosterUIAdapter adapter = new CirclePosterUIAdapter(value.getMediaSummaryForHomeScreen(),categoryPricing,
                    new CirclePosterUIAdapter.AddPosterClickListener() {
                        @Override
                        public void OnClicked(String uiCategorySlug) {
                            redirectToMediaLandingActivity(uiCategorySlug);
                        }
                    });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.posterList.setLayoutManager(layoutManager);
            recyclerView.posterList.setAdapter(adapter);
            recyclerView.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(title, value.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsContainer.addView(recyclerView.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawPortraitLargeUI(final String title, final UICategoriesParent value) {
        // Uses a separate section layout whose list is a discrete scroll view, not a plain
        // RecyclerView.
        try {
            ItemPortraitSectionBinding recyclerView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.item_portrait_section, null, false);
            recyclerView.titleText.setText(title);
            CenteredZoomRecViewAdapter adapter = new CenteredZoomRecViewAdapter(value.getMediaSummaryForHomeScreen(),categoryPricing,
                    new CenteredZoomRecViewAdapter.AddPosterClickListener() {
                        @Override
                        public void OnPosterClick(String mediaSlug) {
                            redirectToMediaLandingActivity(mediaSlug);
                        }
                    });
            // Items keep full size at the center and shrink toward 95% as they move away from it,
            // scaling around their own center.
            recyclerView.discreteScrollView.setItemTransformer(new ScaleTransformer.Builder().setMaxScale(1f).setMinScale(0.95f).setPivotX
                    (Pivot.X.CENTER).setPivotY(Pivot.Y.CENTER).build());
            // Wrapping the adapter makes the list loop, so scrolling past the last poster
            // continues with the first one.
            InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(adapter);
            recyclerView.discreteScrollView.setAdapter(infiniteAdapter);
            recyclerView.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(title, value.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsContainer.addView(recyclerView.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawPortraitNumberedUI(final String title, final UICategoriesParent value) {
        // Numbered posters reuse the standard section layout with the trending adapter.
        try {
            ContinueWatchingBinding recyclerView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.continue_watching, null, false);
            recyclerView.sectionTitle.setText(title);
            TrendingRecViewAdapter adapter = new TrendingRecViewAdapter(value.getMediaSummaryForHomeScreen(), categoryPricing,
                    new TrendingRecViewAdapter.OnTrendingNowPosterClick() {
                        @Override
                        public void OnPosterClick(String mediaSlug) {
                            redirectToMediaLandingActivity(mediaSlug);
                        }
                    });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.posterList.setLayoutManager(layoutManager);
            recyclerView.posterList.setAdapter(adapter);
            recyclerView.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(title, value.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsContainer.addView(recyclerView.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawLandscapeSliderUI(final String title, final UICategoriesParent value) {
        // Builds an auto-advancing image slider section instead of a scrolling list.
        try {
            ItemSliderSectionBinding recyclerView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.item_slider_section, null, false);

            recyclerView.titleText.setText(title);
            // Slider size comes from a shared helper and is applied before the adapter is set.
            ViewGroup.LayoutParams layoutParams = ItemLayoutParams.getLandscapeSliderParams(getActivity());
            recyclerView.sliderView.setLayoutParams(layoutParams);
            LandscapeSliderAdapter sliderAdapter = new LandscapeSliderAdapter(getActivity(),
                    value.getMediaSummaryForHomeScreen(),categoryPricing,
                    new LandscapeSliderAdapter.OnSliderClickListener() {
                        @Override
                        public void onClicked(String mediaSlug) {
                            redirectToMediaLandingActivity(mediaSlug);
                        }
                    });
            recyclerView.sliderView.setSliderAdapter(sliderAdapter);
            // Both indicator colours are transparent, so the page dots are not visible.
            recyclerView.sliderView.setIndicatorSelectedColor(Color.TRANSPARENT);
            recyclerView.sliderView.setIndicatorUnselectedColor(Color.TRANSPARENT);
            recyclerView.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            recyclerView.sliderView.setAutoCycleDirection(2);
            // Once auto-cycling starts, slides advance every 4 seconds.
            recyclerView.sliderView.setScrollTimeInSec(4);
            recyclerView.sliderView.startAutoCycle();
            recyclerView.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToViewMoreByCategoryScreen(title, value.getHomeScreenSlot().getUiCategorySlug());
                }
            });
            binding.sectionsContainer.addView(recyclerView.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //</editor-fold>

    /*
     *
     * PAY PER VIEW TIERS API TO GET THE PRICING ACCORDING TO CATEGORY
     *
     * */
    private void fetchPayPerViewTiers() {
        // First request in the chain. The home sections are only requested from the success path,
        // so pricing is always in place before any adapter is built.
        try {
            JsonArrayRequest
                    jsonArrayRequest = new JsonArrayRequest
                    (Request.Method.GET, ApiUrls.payPerViewTiersUrl, null, new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(final JSONArray array) {
                            try {
                                Gson gson = new Gson();
                                // Gson turns the raw array into pricing objects using the generic
                                // list type captured by the TypeToken.
                                ArrayList<PayPerViewPricingResponse> payPerViewPricingResponse =
                                        gson.fromJson(array.toString(), new TypeToken<ArrayList<PayPerViewPricingResponse>>() {
                                        }.getType());

                                // An empty tier list stops the chain here: no sections are
                                // requested, and neither the progress bar nor the error view is
                                // shown.
                                if (payPerViewPricingResponse.size() == 0) {
                                    return;
                                }
                                // Each tier string becomes a key; for example, two responses with
                                // the same tier leave only the second one's pricing.
                                for (PayPerViewPricingResponse pricing : payPerViewPricingResponse) {
                                    categoryPricing.put(pricing.getPayPerViewPriceTier(), pricing.getCategoryPricing());
                                }
                               // Runs only after every tier is stored in the map.
                               fetchHomeMedias();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                // When the tier request fails, the error view is shown and the
                                // section request is never sent.
                                binding.errorView.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            // Returns an empty map, so no extra headers are added to this request.
                            HashMap<String, String> headers = new HashMap<String, String>();
                            return headers;
                        }

                        @Override
                        protected VolleyError parseNetworkError(VolleyError volleyError) {
                            // Overrides that only delegate to the default Volley parsing.
                            return super.parseNetworkError(volleyError);
                        }

                        @Override
                        protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                            return super.parseNetworkResponse(response);
                        }
                    };

            // Retry settings come from a shared helper and are applied before the request is
            // queued.
            AppUtils.applyRetryPolicy(jsonArrayRequest);
            // Queued on the app-wide request queue under a tag naming this method.
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonArrayRequest, "fetchPayPerViewTiers");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void fetchHomeMedias() {
        // The spinner is shown before the request is built; both callbacks hide it.
        binding.progressBar.setVisibility(View.VISIBLE);
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body carries the user's family-safe setting plus a fixed platform and
            // canvas code.
            jsonObject.put("familySafe", AppUtils.isFamilySafe(getActivity()));
            jsonObject.put("platform","ANDROID_PLAY");
            jsonObject.put("canvasCode","PAYPERVIEW");
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.homeScreenUrl, jsonObject
                    , new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        // TreeMap keeps sections ordered by numeric position; for example,
                        // positions 3, 1, 2 are drawn as 1, 2, 3. A repeated position keeps only
                        // the last section seen.
                        TreeMap<Integer, UICategoriesParent> map;
                        map = new TreeMap<>();
                        Gson gson = new Gson();
                        ArrayList<UICategoriesParent> homeScreenData = null;
                        // A missing "myHomeScreenResponse" key throws JSONException, which is
                        // caught below, so nothing is drawn and the error view does not change.
                        homeScreenData = gson.fromJson(response.getJSONArray("myHomeScreenResponse").toString(),
                                new TypeToken<ArrayList<UICategoriesParent>>() {
                                }.getType());
                        for (UICategoriesParent ui : homeScreenData) {
                            // Entries without a slot or without a position are dropped, so they
                            // are never drawn.
                            if (ui.getHomeScreenSlot() != null) {
                                if (ui.getHomeScreenSlot().getPosition() != null) {
                                    map.put(Integer.valueOf(ui.getHomeScreenSlot().getPosition()), ui);
                                }
                            }
                        }
                        // The error view is shown only when no section has a usable position; the
                        // draw loop still runs and adds nothing for an empty map.
                        if (map.size() == 0) {
                            binding.errorView.setVisibility(View.VISIBLE);
                        } else {
                            binding.errorView.setVisibility(View.GONE);
                        }
                        initAllViewsAccordingToType(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // On a network or server error the spinner is hidden and the error view is
                        // shown.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.errorView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Like the tier request, this one sends no extra headers.
                    HashMap<String, String> headers = new HashMap<String, String>();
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

            // Same retry helper and shared queue as the tier request, tagged with this method's
            // name.
            AppUtils.applyRetryPolicy(jsonRequest);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonRequest, "fetchHomeMedias");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAllViewsAccordingToType(TreeMap<Integer, UICategoriesParent> map) {
        // Walks the sections in ascending position. Each render type is matched
        // case-insensitively, so "portrait_small" also matches. Unknown types and SQUARE_1 draw
        // nothing.
        for (Map.Entry<Integer, UICategoriesParent> entry : map.entrySet()) {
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
                // No section is drawn for this render type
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

    private void initViewDynamically() {
        // Top padding is the action bar height plus the status bar height, so the content starts
        // below the bars.
        try {
            if (getContext() != null) {
                //Calculate ActionBar height
                TypedValue tv = new TypedValue();
                // When the theme has no actionBarSize attribute, no padding is applied at all.
                if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    // Converts the theme dimension to pixels; for example, 56dp at density 3 gives
                    // 168px.
                    int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                    // The platform dimen is looked up by name; if it is absent, the id is 0 and
                    // the extra height stays 0.
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int result = 0;
                    if (resourceId > 0) {
                        result = getResources().getDimensionPixelSize(resourceId);
                    }
                    int resourceId1 = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    if (resourceId1 > 0) {
                        result = getResources().getDimensionPixelSize(resourceId);
                    }
                    // Continuing the example, 168px plus a 72px status bar gives 240px of top
                    // padding.
                    binding.contentLayout.setPadding(0, actionBarHeight + result, 0, 0);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //<editor-fold desc="CLICK LISTENER FUNCTIONS">
    private void redirectToMediaLandingActivity(String mediaSummarySlug) {
        // Analytics failures are swallowed, including requireContext throwing on a detached
        // fragment, so navigation still runs afterward.
        try {
            CleverTapEvent.builder(requireContext()).addMediaSelectEventEventProperty("Rent Movies Screen",
                    mediaSummarySlug).build().triggerEvent();
        } catch (Exception e) {

        }
        Intent mediaLandingIntent = new Intent(getActivity(), MediaLandingActivity.class);
        // The slug travels under the "TITLE_YEAR_SLUG" extra key that the landing screen reads.
        mediaLandingIntent.putExtra("TITLE_YEAR_SLUG", mediaSummarySlug);
        startActivity(mediaLandingIntent);
    }

    private void redirectToViewMoreByCategoryScreen(String title, String categorySlug) {
        // As with poster taps, a failed analytics event does not block opening the category
        // screen.
        try {
            CleverTapEvent.builder(requireContext()).addLandOnMoreCategoryEventProperty("Rent Movies Screen",
                    title).build().triggerEvent();
        } catch (Exception e) {

        }
        Intent moreByCategoryScreenIntent = new Intent(getActivity(), ViewMoreByCategoryActivity.class);
        moreByCategoryScreenIntent.putExtra("UI_CATEGORY", categorySlug);
        moreByCategoryScreenIntent.putExtra("UI_CATEGORY_TITLE", title);
        // The pay-per-view flag is passed as the string "true", not as a boolean extra.
        moreByCategoryScreenIntent.putExtra("IS_PPV", "true");
        startActivity(moreByCategoryScreenIntent);
    }
    //</editor-fold>


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before the next two calls, because both of them write to its
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_per_view, container,
                false);
        initViewDynamically();
        fetchPayPerViewTiers();
        // A version check is started every time this fragment's view is created.
        VersionChecker versionChecker = new VersionChecker(getActivity());
        versionChecker.check();
        return binding.getRoot();
    }
}
