/*
 * Shows upcoming media grouped by category in one list whose section headers stay pinned while
 * scrolling. onCreateView calls init, which positions the footer, pads the list, builds the
 * adapter with its sticky-header decorator and sends analytics. It then fetches all categories in
 * one request. A successful response replaces the category list and a flattened header-and-item
 * list that the adapter reads by reference. Tapping an item opens a censor warning dialog, and
 * confirming it closes picture-in-picture and opens the preview screen.
 */
package com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew;
import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import network.ApiRequestBuilder;

import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.ClosePIPEvent;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.ullu.homeScreen.pojos.upcoming.UpcomingMediaResponse;
import com.caldalia.au.nui2.mainScreen.MainActivity;
import com.caldalia.au.nui2.upcomingPreviewScreen.UpcomingPreviewActivity;
import com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.adapter.UpcomingRecViewNewAdapter;
import com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.adapter.UpcomingSection;
import com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.adapter.UpcomingSectionHeader;
import com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.adapter.UpcomingSectionItem;
import com.caldalia.au.nui2.upcomingScreen.upcomingScreenNew.pojo.UpcomingMediaWithCategory;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ListContainerBinding;

import app.dialogs.CensorWarningDialog;

import com.shuhart.stickyheader.StickyHeaderItemDecorator;

public class UpcomingFragmentNew extends Fragment {

    private ListContainerBinding binding;
    private UpcomingRecViewNewAdapter upcomingRecViewNewAdapter;

    /**
     * This list and the next are passed by reference into the adapter. They are refreshed with
     * clear and addAll so the adapter's references stay valid.
     */
    private ArrayList<UpcomingMediaWithCategory> upcomingMediaWithCategoriesList = new ArrayList<>();
    private ArrayList<UpcomingSection> upcomingSectionArrayList = new ArrayList<>();

    private ArrayList<UpcomingMediaResponse> upcomingMediaResponseArrayList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.list_container, container, false);
        init();
        // Must run after init, because the success callback notifies the adapter created there.
        fetchUpcomingMedias();
        loadBanner(binding.header);
        return binding.getRoot();
    }

    private void fetchUpcomingMedias() {
        try {
            // Shown for the duration of the request; both the success and the error callback hide
            // it again.
            binding.divider.setVisibility(View.VISIBLE);
            // The values fill the URL's placeholders in order: "DEFAULT", then the family-safe flag.
            String fetchUrl = String.format(ApiUrls.activeUpcomingMediaV3Url, "DEFAULT", AppUtils.getFamilySafe(getActivity()));
            new ApiRequestBuilder(requireContext())
                    .setUrl(fetchUrl)
                    .setResponseType(new TypeToken<List<UpcomingMediaWithCategory>>(){}.getType())
                    .onSuccess(responseObj -> {
                        List<UpcomingMediaWithCategory> responseList = (List<UpcomingMediaWithCategory>) responseObj;
                        binding.divider.setVisibility(View.GONE);
                        // Clearing first makes each fetch replace the lists rather than append to
                        // them.
                        upcomingMediaWithCategoriesList.clear();
                        upcomingSectionArrayList.clear();
                        upcomingMediaWithCategoriesList.addAll(responseList);
                        // The sections are derived from the category list only after that list has
                        // been filled.
                        upcomingSectionArrayList.addAll(getSectionsList(upcomingMediaWithCategoriesList));
                        upcomingRecViewNewAdapter.notifyDataSetChanged();
                        try {
                            // This checks categories, not items. For example, two categories that
                            // each have no media still hide the body, leaving two headers and
                            // nothing else.
                            if (upcomingMediaWithCategoriesList.size() == 0)
                                binding.body.setVisibility(View.VISIBLE);
                            else
                                binding.body.setVisibility(View.GONE);
                        } catch (Exception ignored) { }
                    })
                    .onError(throwable -> {
                        // On error, both lists and the body's visibility stay as they were.
                        binding.divider.setVisibility(View.GONE);
                    })
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Flattens the categories into a header entry followed by one entry per media item
    private ArrayList<UpcomingSection> getSectionsList(ArrayList<UpcomingMediaWithCategory> content) {
        // This local list shadows the field of the same name. The caller copies its contents into
        // the field with addAll.
        ArrayList<UpcomingSection> upcomingSectionArrayList = new ArrayList<>();
        int sectionCount = content.size();
        for (int sectionIndex = 0; sectionIndex < sectionCount; sectionIndex++) {
            String sectionTitle = content.get(sectionIndex).getDisplayTitle();
            // For example, category A with two items and category B with one item give
            // Header(0,A), Item(0), Item(0), Header(1,B), Item(1), which is five entries. The
            // index records the category each entry belongs to.
            upcomingSectionArrayList.add(new UpcomingSectionHeader(sectionIndex, sectionTitle));
            for (int itemIndex = 0; itemIndex < content.get(sectionIndex).getUpcomingMediaList().size(); itemIndex++) {
                // The cast assumes each element of the media list is an UpcomingMediaResponse.
                UpcomingMediaResponse upcomingMediaResponse = (UpcomingMediaResponse) content.get(sectionIndex).getUpcomingMediaList().get(itemIndex);
                upcomingSectionArrayList.add(new UpcomingSectionItem(sectionIndex, upcomingMediaResponse));
            }
        }
        return upcomingSectionArrayList;
    }

    private void init() {
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // The footer's top margin is 12dp less than the app bar height. For example, a 168px bar
        // with dpToPx(12) returning 36 gives a 132px margin.
        linearLayoutParams.setMargins(0, MainActivity.appBarHeight - AppUtils.dpToPx(12), 0, 0);
        binding.footer.setLayoutParams(linearLayoutParams);
        // The 90dp bottom padding leaves space under the last row.
        binding.list.setPadding(0, 0, 0, AppUtils.dpToPx(90));
        initRecView();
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
        // Every item tap goes through the censor warning before any navigation happens.
        upcomingRecViewNewAdapter = new UpcomingRecViewNewAdapter(
                upcomingSectionArrayList, upcomingMediaWithCategoriesList,
                response -> {
                    showCensorWarningDialogAndContinuePlayback(response);
                }
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(upcomingRecViewNewAdapter);
        // The decorator is attached only after the layout manager and adapter are set on the list.
        StickyHeaderItemDecorator stickyHeaderDecoration = new StickyHeaderItemDecorator(upcomingRecViewNewAdapter);
        stickyHeaderDecoration.attachToRecyclerView(binding.list);
        // Both lists are still empty at this point, so this shows an empty list until the fetch
        // completes.
        upcomingRecViewNewAdapter.notifyDataSetChanged();
    }

    private void showCensorWarningDialogAndContinuePlayback(UpcomingMediaResponse upcomingMediaResponse) {
        try {
            // Choosing no does nothing. Choosing yes posts ClosePIPEvent and then opens the
            // preview. A failure while posting is ignored, so the preview still opens.
            CensorWarningDialog censorWarningDialog = new CensorWarningDialog(requireContext(), new CensorWarningDialog.CensorListener() {
                @Override
                public void OnYesClick() {
                    try {
                        EventBus.getDefault().post(new ClosePIPEvent());
                    } catch (Exception e) { }
                    Intent intent = new Intent(getActivity(), UpcomingPreviewActivity.class);
                    intent.putExtra("CONTENT_ID", upcomingMediaResponse.getContentId());
                    startActivity(intent);
                }

                @Override
                public void OnNoClick() { }
            });
            // If creating or showing the dialog throws, for example when requireContext fails
            // after detaching, the error is printed and no dialog appears.
            censorWarningDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // No banner is loaded into the container
    private void loadBanner(ViewGroup bannerContainer) {
    }
}
