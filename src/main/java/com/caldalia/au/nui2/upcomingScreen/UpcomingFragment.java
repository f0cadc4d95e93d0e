/*
 * Shows a paged, vertical list of upcoming media, with one more page fetched each time the list is
 * scrolled near its end. onCreateView inflates the binding and calls init. init pads the list,
 * sends two analytics events, and wires up the list through initRecView. fetchUpcomingMedias
 * appends each returned page to a list that the adapter reads by reference, then shows or hides
 * the empty-state container. The adapter must exist before any fetch runs, because the success
 * callback notifies it. A tap that the adapter forwards logs a play event and opens the preview
 * screen for that content id.
 */
package com.caldalia.au.nui2.upcomingScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListBaseBinding3;

import network.ApiRequestBuilder;

import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.RecyclerviewUtils.EndlessScrollListener;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.upcomingPreviewScreen.UpcomingPreviewActivity;
import com.caldalia.au.nui2.upcomingScreen.adpaters.UpcomingRecViewAdapter;

import java.util.ArrayList;

public class UpcomingFragment extends Fragment {

    /**
     * Set in onCreateView and read later by the request callbacks, so it refers to whichever view
     * was inflated last.
     */
    private ListBaseBinding3 binding;
    private UpcomingRecViewAdapter upcomingRecViewAdapter;

    /**
     * The adapter is handed this same instance rather than a copy, so items added here appear on
     * screen once the adapter is notified.
     */
    private final ArrayList<UpcomingMediaResponse> upcomingMediaResponseArrayList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here because the fragment host adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.list_base_3, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        // The top padding equals the app bar height, so the first row starts below the bar. The
        // 90dp bottom padding leaves space under the last row.
        binding.recyclerView.setPadding(0, MainActivity.appBarHeight, 0, AppUtils.dpToPx(90));
        initRecView();
        // Each event has its own try, so a failure in the first does not skip the second, and
        // neither failure stops the screen from loading.
        try {
            CleverTapEvent.builder(requireContext())
                    .addUpcomingSectionVisitedEventProperty()
                    .build()
                    .triggerEvent();
        } catch (Exception ex) { }
        try {
            CleverTapEvent.builder(requireContext())
                    .addScreenViewEventProperty("Upcoming Screen")
                    .build()
                    .triggerEvent();
        } catch (Exception ex) { }
    }

    private void initRecView() {
        // The adapter calls this only for entries that are not external links. The analytics call
        // comes first, and its failure is swallowed so navigation still happens.
        upcomingRecViewAdapter = new UpcomingRecViewAdapter(upcomingMediaResponseArrayList, response -> {
            try {
                CleverTapEvent.builder(requireContext())
                            .addUpcomingContentPlayEventProperty(response)
                            .build()
                            .triggerEvent();
            } catch (Exception ignored) {}
            Intent intent = new Intent(getActivity(), UpcomingPreviewActivity.class);
            // The preview screen receives the content id under the "CONTENT_ID" extra key.
            intent.putExtra("CONTENT_ID", response.getContentId());
            startActivity(intent);
        });

        // The scroll listener and the list share this one layout manager, so the listener reads
        // the same positions that are laid out on screen.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // Loads the next page when the list is scrolled near its end
        EndlessScrollListener scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                fetchUpcomingMedias(page);
            }
        };

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setAdapter(upcomingRecViewAdapter);

        // The list is a fragment field and outlives the view. Without clearing, a recreated view
        // would fetch page 0 again and duplicate the earlier rows.
        upcomingMediaResponseArrayList.clear();
        fetchUpcomingMedias(0);
    }

    private void fetchUpcomingMedias(int page) {
        try {
            // The values fill the URL's placeholders in order: page, family-safe flag, then orientation.
            String fetchUrl = String.format(ApiUrls.activeUpcomingMediaUrl, page, AppUtils.getFamilySafe(getActivity()), "LANDSCAPE");
            new ApiRequestBuilder(requireContext())
                    .setUrl(fetchUrl)
                    .setResponseType(new TypeToken<PageableResponse<UpcomingMediaResponse>>(){}.getType())
                    .onSuccess(responseObj -> {
                        // The cast holds because the response type set above tells the request to
                        // parse into this pageable type.
                        PageableResponse<UpcomingMediaResponse> pageableResponse = (PageableResponse<UpcomingMediaResponse>) responseObj;
                        // Pages are only appended while this view lives, so the list grows as the
                        // user scrolls. A failed request leaves it unchanged.
                        upcomingMediaResponseArrayList.addAll(pageableResponse.getContent());
                        // Every row is rebound, not only the newly added range.
                        upcomingRecViewAdapter.notifyDataSetChanged();
                        // The empty state is visible only while no item has loaded at all. For
                        // example, an empty page 0 leaves size 0 and shows it, while any item
                        // hides it. The error branch applies the same rule, so a failed later page
                        // keeps it hidden.
                        binding.listContainer.setVisibility(upcomingMediaResponseArrayList.size() == 0 ? View.VISIBLE : View.GONE);
                    })
                    .onError(throwable -> binding.listContainer.setVisibility(upcomingMediaResponseArrayList.size() == 0 ? View.VISIBLE : View.GONE))
                    .execute();
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request, for example from
            // requireContext after detaching, are only printed, and no page is added.
            e.printStackTrace();
        }
    }
}
