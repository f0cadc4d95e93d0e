/*
 * Runs a media search screen. On creation it reads the screen name and canvas code from the
 * arguments and then fills two idle-state lists: a popular-media strip and a default results list
 * that loads more pages as the user scrolls. Each text edit in the search box swaps to a sectioned
 * results list, clears it and asks the server for results grouped by category, shown under sticky
 * category headers. The category list and the section list are shared with the results adapter and
 * changed in place, so every change is followed by a notify call. Any tapped item opens a landing
 * or player screen chosen by screen name and canvas code.
 */
package com.caldalia.au.nui2.searchScreen;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.RecyclerviewUtils.EndlessScrollListener;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.searchScreen.adapters.SearchPopularRecViewAdapter;
import com.caldalia.au.nui2.searchScreen.adapters.SearchScreenAdapter;
import com.caldalia.au.nui2.searchScreen.adapters.SearchScreenDefaultAdapter;
import com.caldalia.au.nui2.searchScreen.adapters.SearchSection;
import com.caldalia.au.nui2.searchScreen.adapters.SearchSectionHeader;
import com.caldalia.au.nui2.searchScreen.adapters.SearchSectionItem;
import com.caldalia.au.nui2.searchScreen.pojos.ScreenName;
import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaResponse;
import com.caldalia.au.nui2.searchScreen.pojos.SearchMediaWithCategory;
import com.caldalia.au.nui2.ullu.mediaLandingScreen.UlluMediaLandingActivity;

import network.ApiRequestBuilder;

import app.databinding.SearchScreenBinding;

import com.shuhart.stickyheader.StickyHeaderItemDecorator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchScreenFragment extends Fragment {
    private SearchScreenBinding fragmentSearchBinding;
    /**
     * Raw category results from the last search; the results adapter holds this same list, so it
     * is cleared and refilled rather than replaced.
     */
    private final ArrayList<SearchMediaWithCategory> searchMediaWithCategoryList = new ArrayList<>();
    /**
     * Flattened header/item rows built from searchMediaWithCategoryList; also held by the results
     * adapter and rebuilt after every search.
     */
    private final ArrayList<SearchSection> searchSectionArrayList = new ArrayList<>();
    /**
     * Accumulates every page of the default list; pages are appended, never replaced, so the
     * adapter positions grow with each page.
     */
    private final ArrayList<SearchMediaResponse> searchMediaResponseArrayList = new ArrayList<>();
    private SearchScreenDefaultAdapter searchScreenDefaultAdapter;
    /**
     * Defaults here and again in onCreateView, because a missing argument reads back as null and
     * would override these initial values.
     */
    private String screenName = ScreenName.ATRANGII.name();
    private String canvasCode = "DEFAULT";
    private SearchScreenAdapter searchScreenAdapter;
    private View currentFocusedIView = null;
    private View previouslyRecViewFocusedView = null;

    /**
     * Fetches one page of popular media and shows it in the popular strip. The layout is shown
     * only when the page has content. ULLU screens never make the request and hide the strip.
     */
    private void getPopularMedia(int page) {
        try {
            // Returns before any request is built, so ULLU screens show no popular section at all.
            if (screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {
                fragmentSearchBinding.popularLayout.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
        }
        try {
            // The format arguments fill the URL in this order: page, canvas code, image
            // orientation, family-safe flag and a false flag.
            String url = String.format(ApiUrls.popularSearchesUrl, page, canvasCode, "LANDSCAPE", AppUtils.isFamilySafe(requireContext()), false);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        fragmentSearchBinding.progressBar.setVisibility(View.GONE);
                        // Parses the body into a generic pageable wrapper; TypeToken keeps the
                        // element type, which plain Class arguments would lose.
                        PageableResponse<UICategoryMediaContent> pageableResponse = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<UICategoryMediaContent>>() {
                        }.getType());
                        if (pageableResponse.getContent().size() > 0) {
                            fragmentSearchBinding.popularLayout.setVisibility(View.VISIBLE);
                        } else {
                            fragmentSearchBinding.popularLayout.setVisibility(View.GONE);
                        }
                        // A new adapter is set for each response, so a later page replaces the
                        // strip's content rather than adding to it.
                        SearchPopularRecViewAdapter searchPopularRecViewAdapter = new SearchPopularRecViewAdapter(pageableResponse.getContent(), screenName, new SearchPopularRecViewAdapter.AddPosterClickListener() {
                            @Override
                            public void onClick(String titleYearSlug) {
                                // Navigation and analytics sit in separate try blocks, so a
                                // failure to open the landing screen still lets the select event
                                // fire, and the reverse.
                                try {
                                    redirectToMediaLandingActivity(titleYearSlug);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    CleverTapEvent.builder(requireContext())
                                            .addMediaSelectEventEventProperty("Search Screen", titleYearSlug)
                                            .build().triggerEvent();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                        fragmentSearchBinding.popularRecyclerView.setAdapter(searchPopularRecViewAdapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Sends no extra headers.
                    return new HashMap<>();
                }

                @Override
                protected Response parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }
            };
            // Both searches share the tag "GET_RESULT_BY_TITLE" on the shared queue, so any code
            // cancelling by that tag affects both.
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(requireContext()).addToRequestQueue(jsonObjectRequest, "GET_RESULT_BY_TITLE");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each category into two rows, a header followed by an item holding all its media, both
     * keyed by the category index. For example, 3 categories give 6 rows: headers at positions 0,
     * 2 and 4, items at 1, 3 and 5. An empty input gives an empty list.
     */
    private ArrayList<SearchSection> getSectionsList(ArrayList<SearchMediaWithCategory> list) {
        ArrayList<SearchSection> searchSections = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            String categoryTitle = list.get(i).getCategoryTitle();
            searchSections.add(new SearchSectionHeader(i, categoryTitle));
            List<SearchMediaResponse> mediaResponseArrayList = new ArrayList<>();
            // Copies each category's media into a new list, so later clearing of
            // searchMediaWithCategoryList does not touch the lists held by the section items.
            mediaResponseArrayList.addAll(list.get(i).getSearchMediaResponseList());
            searchSections.add(new SearchSectionItem(i, mediaResponseArrayList));
        }

        return searchSections;


    }

    /**
     * Must run after screenName and canvasCode are read, since the adapters, URLs and
     * popular-media check all read them.
     */
    private void init() {
        setListeners();
        final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the search bar below the app bar, tucked 12 dp under its bottom edge; with a 56
        // dp bar height the top margin becomes 44 dp worth of pixels.
        param.setMargins(0, MainActivity.appBarHeight - AppUtils.dpToPx(12), 0, 0);
        fragmentSearchBinding.searchBarLayout.setLayoutParams(param);
        initRecView();
        getPopularMedia(0);
        try {
            CleverTapEvent.builder(requireContext())
                    .addScreenViewEventProperty("Search Screen")
                    .build().triggerEvent();
        } catch (Exception ex) {
        }
        loadBanner(fragmentSearchBinding.bannerContainer);
    }

    /**
     * Wires both lists. The default list loads page 0 now and further pages through the scroll
     * listener. The results list starts from the category list as it stands, which is empty at
     * creation, so it shows nothing until the first search.
     */
    private void initRecView() {
        searchScreenDefaultAdapter =
                new SearchScreenDefaultAdapter(
                        searchMediaResponseArrayList,
                        screenName,
                        searchMediaResponse -> redirectToMediaLandingActivity(searchMediaResponse.getTitleYearSlug()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());

        // When the user nears the end of the default list, the listener reports the next page
        // number, which goes straight to searchMovieByTitle.
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                searchMovieByTitle(page);
            }
        };
        fragmentSearchBinding.defaultRecyclerView.setLayoutManager(linearLayoutManager);
        fragmentSearchBinding.defaultRecyclerView.setAdapter(searchScreenDefaultAdapter);
        fragmentSearchBinding.defaultRecyclerView.addOnScrollListener(endlessScrollListener);

        // Loads the first page directly; the scroll listener only asks for later pages.
        searchMovieByTitle(0);


        searchSectionArrayList.addAll(getSectionsList(searchMediaWithCategoryList));
        searchScreenAdapter =  new
                SearchScreenAdapter(searchSectionArrayList, searchMediaWithCategoryList, screenName, new SearchScreenAdapter.OnPosterClickListener() {
            @Override
            public void OnPosterClick(SearchMediaResponse searchMediaResponse) {
                redirectToMediaLandingActivity(searchMediaResponse.getTitleYearSlug());
            }
        });
        // Reports vertical scrolling as always allowed, whatever the content height.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(requireActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        fragmentSearchBinding.searchResultsRecyclerView.setLayoutManager(linearLayoutManager1);
        fragmentSearchBinding.searchResultsRecyclerView.setAdapter(searchScreenAdapter);

        // The decorator uses the adapter to pin the current category header at the top while its
        // items scroll under it.
        StickyHeaderItemDecorator snapHelper = new StickyHeaderItemDecorator(searchScreenAdapter);
        snapHelper.attachToRecyclerView(fragmentSearchBinding.searchResultsRecyclerView);
        searchScreenAdapter.notifyDataSetChanged();
    }

    /**
     * Screen name is checked first, so ULLU screens always open the ULLU landing screen whatever
     * the canvas code. Other screens open the player for the IMLI canvas and the standard landing
     * screen otherwise. Every branch passes the slug under the same "TITLE_YEAR_SLUG" extra.
     */
    private void redirectToMediaLandingActivity(String title) {
        if (screenName != null && screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {
            Intent intent = new Intent(getActivity(), UlluMediaLandingActivity.class);
            intent.putExtra("TITLE_YEAR_SLUG", title);
            startActivity(intent);
        } else {
            if (canvasCode.equalsIgnoreCase(CanvasCode.IMLI.name())){
                Intent intent = new Intent(getActivity(), ImliPlayerActivity.class);
                intent.putExtra("TITLE_YEAR_SLUG", title);
                startActivity(intent);

            }else {
                Intent intent = new Intent(getActivity(), MediaLandingActivity.class);
                intent.putExtra("TITLE_YEAR_SLUG", title);
                startActivity(intent);
            }

        }

    }

    /**
     * Posts a search with empty tag text to fetch one page of the default list. ULLU screens use
     * the partner URL. The page number is formatted into the URL, and results are appended to
     * searchMediaResponseArrayList.
     */
    private void searchMovieByTitle(int page) {

        try {
            JSONObject jsonObject = new JSONObject();

            // Empty tag text asks the server for results with no search term, which fills the idle
            // list.
            jsonObject.put("tagText", "");
            jsonObject.put("familySafe", AppUtils.isFamilySafe(getContext()));
            jsonObject.put("imageOrientation", "LANDSCAPE");
            jsonObject.put("platform", "ANDROID_PLAY");
            jsonObject.put("isPayPerView", false);
            jsonObject.put("canvasCode", canvasCode);

            String url;
            if (screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {
                url = ApiUrls.partnerSearchMediaUrl;
            } else {
                url = ApiUrls.searchMediaPageUrl;
            }
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    String.format(url, page),
                    jsonObject, response -> {
                try {
                    fragmentSearchBinding.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                try {
                    PageableResponse<SearchMediaResponse> pageableResponse = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<SearchMediaResponse>>() {
                    }.getType());

                    searchMediaResponseArrayList.addAll(pageableResponse.getContent());


                    // Reports only the new rows. For example, with 20 rows already shown and a
                    // page of 10, the list size becomes 30 and the insert starts at 30 - 10 = 20
                    // for 10 rows.
                    searchScreenDefaultAdapter.notifyItemRangeInserted(searchMediaResponseArrayList.size() - pageableResponse.getContent().size(), pageableResponse.getContent().size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, error -> {
                try {
                    // Reads the status code from the network response; when there is none, the
                    // resulting exception is swallowed by the catch below.
                    Log.e("asdasdasdasdasd", error.networkResponse.statusCode + " ----- " + new Gson().toJson(AppUtils.parseVolleyError(error)));
                } catch (Exception e) {
                }
            });
            AppUtils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest, "GET_RESULT_BY_TITLE");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the typed text and replaces the whole sectioned result set with the server's category
     * groups. It shows portrait images, unlike the landscape default list, and ULLU screens use
     * the partner URL. Page 1 is always requested.
     */
    private void searchMovieByTitleWithCategory(String s) {
        try {
            fragmentSearchBinding.progressBar.setVisibility(View.VISIBLE);
            Map<String, Object> postParams = new HashMap<>();
            postParams.put("tagText", s);
            postParams.put("familySafe", AppUtils.isFamilySafe(getContext()));
            postParams.put("imageOrientation", "PORTRAIT");
            postParams.put("platform", "ANDROID_PLAY");
            postParams.put("isPayPerView", false);
            postParams.put("canvasCode", canvasCode);


            String url;
            if (screenName.equalsIgnoreCase(ScreenName.ULLU.name())) {
                url = ApiUrls.partnerSearchMediaNewUrl;
            } else {
                url = ApiUrls.searchMediaNewUrl;
            }

            new ApiRequestBuilder<List<SearchMediaWithCategory>>(requireContext())
                    .withPage(1)
                    .setUrl(url)
                    .setBody(new Gson().toJson(postParams))
                    .setResponseType(new TypeToken<List<SearchMediaWithCategory>>() {
                    }.getType())
                    .onSuccess(response -> {
                        fragmentSearchBinding.progressBar.setVisibility(View.GONE);
                        // Both shared lists are cleared and refilled in place, and the sections
                        // are rebuilt from the new categories before the adapter is told. This
                        // keeps the adapter's references and its row data in step.
                        searchMediaWithCategoryList.clear();
                        searchSectionArrayList.clear();
                        searchMediaWithCategoryList.addAll(response);
                        searchSectionArrayList.addAll(getSectionsList(searchMediaWithCategoryList));
                        searchScreenAdapter.notifyDataSetChanged();
                        // Returns to the top so a new search starts at its first category header,
                        // not at the old scroll offset.
                        fragmentSearchBinding.searchResultsRecyclerView.scrollToPosition(0);
                        // An empty category list shows the no-results view; any non-empty response
                        // hides it.
                        if (response.size() == 0) {
                            fragmentSearchBinding.noResultsView.setVisibility(View.VISIBLE);
                        } else {
                            fragmentSearchBinding.noResultsView.setVisibility(View.GONE);
                        }
                    })
                    .onError(error -> {
                        // On error only the spinner is hidden; the lists were already emptied when
                        // the text changed, so the results area stays empty.
                        fragmentSearchBinding.progressBar.setVisibility(View.GONE);
                    }).execute();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        fragmentSearchBinding.backButton.setOnClickListener(v -> requireActivity().finish());
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and do
        // nothing.
        fragmentSearchBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, hides the no-results view and empties
                // the results. It then starts a new category search with the full current text.
                try {
                    fragmentSearchBinding.noResultsView.setVisibility(View.GONE);
                    // Non-empty text shows the sectioned results; empty text restores the idle
                    // layout, though a search with empty text is still sent.
                    if (s.toString().length() > 0) {
                        fragmentSearchBinding.defaultLayout.setVisibility(View.GONE);
                        fragmentSearchBinding.searchResultsLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragmentSearchBinding.defaultLayout.setVisibility(View.VISIBLE);
                        fragmentSearchBinding.searchResultsLayout.setVisibility(View.GONE);
                    }
                    fragmentSearchBinding.progressBar.setVisibility(View.VISIBLE);
                    searchMediaWithCategoryList.clear();
                    searchSectionArrayList.clear();
                    // Tells the adapter right after the shared lists are cleared, so it never
                    // binds rows that no longer exist while the request is pending.
                    searchScreenAdapter.notifyDataSetChanged();
                    searchMovieByTitleWithCategory(fragmentSearchBinding.searchEditText.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentSearchBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        try {
            if (getArguments() != null) {
                // getString yields null when the key is absent, which replaces the field's initial
                // value; the check below restores the default.
                screenName = getArguments().getString("SCREEN_NAME");
            }
        } catch (Exception e) {
        }
        if (screenName == null || screenName.equalsIgnoreCase("")) {
            screenName = ScreenName.ATRANGII.name();
        }
        try {
            if (getArguments() != null) {
                canvasCode = getArguments().getString("CANVAS_CODE");
            }
        } catch (Exception e) {
        }
        // A missing or empty canvas code falls back to "DEFAULT", the same value the field starts
        // with.
        if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
            canvasCode = "DEFAULT";
        }
        // Runs after both arguments are settled, because init builds the adapters and starts
        // requests that read them.
        init();
        return fragmentSearchBinding.getRoot();
    }

    void loadBanner(ViewGroup adContainerView) {
    }
}
