/*
 * Shows the home screen as a row of tabs and swaps the content fragment in the activity's
 * frameLayout whenever a tab is selected. onCreateView registers the tab listener in init and then
 * requests the tab list. A non-empty reply goes to addTabs, while an empty reply, a parse failure
 * or a network error goes to loadDefaultTab. Selection runs through loadFragmentOnTabCLick, which
 * looks up homeTabPojoArrayList by tab position, so that list and the TabLayout must hold the same
 * entries in the same order. The chosen tab's canvas code goes into the static currentCanvasCode
 * and the tab goes to PlayerState.
 */
package com.caldalia.au.nui2.homeScreen.newHome;
import org.greenrobot.eventbus.EventBus;

import app.player.PlayerState;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import network.ApiRequestBuilder;

import com.android.volley.Request;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import com.caldalia.au.CommonUtils.ForceUpdateUtils.VersionChecker;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import com.caldalia.au.nui2.homeScreen.newHome.atrangii.AtrangiiFragment;
import com.caldalia.au.nui2.homeScreen.newHome.flaunt.FlauntFragment;
import com.caldalia.au.nui2.homeScreen.newHome.imli.ImliFragment;
import com.caldalia.au.nui2.homeScreen.newHome.liveShows.LiveShowsFragment;
import com.caldalia.au.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import com.caldalia.au.nui2.homeScreen.newHome.ullu99.Ullu99Fragment;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TabsBinding;

import startup.AppStartup;

public class HomeNewFragment extends Fragment {

    private TabsBinding binding;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Kept parallel to binding.tabs: entry i describes the tab at position i, and each path that
     * adds a tab also adds its entry here.
     */
    ArrayList<HomeTabPojo> homeTabPojoArrayList = new ArrayList<>();
    /**
     * Static, so all instances share it. onCreateView resets it to DEFAULT, and each tab selection
     * replaces it with that tab's canvas code.
     */
    public static String currentCanvasCode = "DEFAULT";


    public HomeNewFragment() {
        // Required empty public constructor
    }


    /**
     * Appends one tab and one list entry per item, then loads tab 0's content directly. Earlier
     * tabs are not removed here, so list and tabs stay aligned only if they matched before the
     * call.
     */
    private void addTabs(List<HomeTabPojo> homeTabPojoList) {
        try {

            // Two or fewer tabs share the full width in fixed mode, while three or more scroll
            // sideways.
            if(homeTabPojoList.size()<=2){
                binding.tabs.setTabMode(TabLayout.MODE_FIXED);
            }
            else{
                binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        for (int i = 0; i < homeTabPojoList.size(); i++) {
            binding.tabs.addTab(binding.tabs.newTab().setText(homeTabPojoList.get(i).getTitle()));
            homeTabPojoArrayList.add(homeTabPojoList.get(i));
        }
        loadFragmentOnTabCLick(binding.tabs.getTabAt(0));
    }


    /**
     * Sends a GET for the tab list and decodes the reply as PageableResponse<HomeTabPojo>. Any
     * outcome other than a non-empty content list falls back to loadDefaultTab.
     */
    private void fetchAllTabs() {
        new ApiRequestBuilder(requireActivity()).setUrl(ApiUrls.homeTabUrl).setMethod(Request.Method.GET).setResponseType(
                new TypeToken<PageableResponse<HomeTabPojo>>() {
                }.getType()).onSuccess(response -> {
                    PageableResponse<HomeTabPojo> invoicePojo = (PageableResponse<HomeTabPojo>) response;
                    try {
                        if (invoicePojo!=null && invoicePojo.getContent()!=null &&
                                invoicePojo.getContent().size()>0) {
                            addTabs(invoicePojo.getContent());
                        } else {
                           loadDefaultTab();
                        }
                    } catch (Exception e) {
                        // addTabs may have added some tabs before failing; loadDefaultTab clears
                        // both the tabs and the list before adding its own, which keeps them
                        // aligned.
                        loadDefaultTab();
                        e.printStackTrace();
                    }
                }).onError(error -> {
                    loadDefaultTab();
                })
                .execute();
    }


    /**
     * Fetches remote config with a cache expiration of 0 seconds, so cached values are not reused,
     * and on success calls fetchAndActivate so fetched values become active. The listener is bound
     * to the activity, so it is dropped when the activity stops.
     */
    private void fetchRemoteConfigDataAndStoreToSharedPref(){
        try {
            long cacheExpiration = 0;
            mFirebaseRemoteConfig.fetch(cacheExpiration)
                    .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {

                            if (task.isSuccessful()) {
                                mFirebaseRemoteConfig.fetchAndActivate();
                            }
                        }
                    });
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }


    /**
     * Builds one local tab with canvas code "DEFAULT", in place of any tabs added before.
     */
    private void loadDefaultTab(){
        try {
            HomeTabPojo homeTabPojo = new HomeTabPojo();
            homeTabPojo.setCanvasCode("DEFAULT");
            homeTabPojo.setTitle("Feel");
            homeTabPojo.setType(HomeType.H_ATRANGII.name());
            // Clearing both first keeps list index 0 matched to tab 0.
            binding.tabs.removeAllTabs();
            homeTabPojoArrayList.clear();
            homeTabPojoArrayList.add(homeTabPojo);
            for (int i = 0; i < homeTabPojoArrayList.size(); i++) {
                binding.tabs.addTab(binding.tabs.newTab().setText(homeTabPojoArrayList.get(i).getTitle()));
            }
            // The fragment is placed directly rather than through loadFragmentOnTabCLick, so
            // PlayerState is not updated and no color theme is read for this tab.
            Bundle bundle = new Bundle();
            bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(0)));
            Fragment fragment = new AtrangiiFragment();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction =
                    fragmentManager.beginTransaction();
            transaction.replace(R.id.frameLayout, fragment, "Atrangii Fragment").commit();
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }


    /**
     * Styles the tab and swaps in its content fragment. The styling blocks have their own catches,
     * so a styling failure does not stop the lookup and the swap.
     */
    private void loadFragmentOnTabCLick(TabLayout.Tab tab){
        try {
            // A white rounded background at alpha 60 of 255 serves as the fallback, and it is
            // replaced below when the tab's theme color parses.
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setCornerRadius(AppUtils.dpToPx(12));
            background.setColor(ContextCompat.getColor(requireContext(), R.color.white));
            background.setAlpha(60);
            tab.view.setBackground(background);
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
        try {

            // White indicator and selected text are the baseline colors, which the end of this
            // method overwrites with the theme color when it parses.
            binding.tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(),R.color.white));
            binding.tabs.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.default_text_color), ContextCompat.getColor(requireContext(),R.color.white));

        }
        catch (Exception exception){

        }




        try {
            // The position comes from the TabLayout. A position past the end of the list throws
            // into the outer catch, and nothing is swapped.
            HomeTabPojo currentTabSelected = homeTabPojoArrayList.get(tab.getPosition());
            int position = tab.getPosition();
            try {
                currentCanvasCode = currentTabSelected.getCanvasCode();
            }
            catch (Exception exception){

            }
            try {
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                background.setCornerRadius(AppUtils.dpToPx(12));
                // After trim, Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, so "
                // #FF5722 " becomes #FF5722. Any other form throws, and the white fallback
                // background stays.
                background.setColor(Color.parseColor(currentTabSelected.getColorTheme().getAppCode().trim()));
                background.setAlpha(60);
                tab.view.setBackground(background);
            }
            catch (Exception exception){
                exception.printStackTrace();
            }

            // This is set before the type check, so PlayerState holds the new tab even if
            // getType() throws below, in which case the frame keeps its previous fragment.
            PlayerState.getInstance().setCurrentTab(currentTabSelected);

            // The type is matched case-insensitively against enum names. Each branch serializes
            // the whole pojo to JSON under DATA and replaces the content of the activity's
            // frameLayout through the activity's fragment manager.
            if (homeTabPojoArrayList.get(position).getType().equalsIgnoreCase(HomeType.H_ATRANGII.name())) {
                Bundle bundle = new Bundle();
                bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
                Fragment fragment = new AtrangiiFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction =
                        fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayout, fragment, "Atrangii Fragment").commit();
            } else if (homeTabPojoArrayList.get(position).getType().equalsIgnoreCase(HomeType.H_IMLI.name())) {
                Bundle bundle = new Bundle();
                bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
                Fragment fragment = new ImliFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction =
                        fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayout, fragment, "Imli Fragment").commit();
            }
            else if (homeTabPojoArrayList.get(position).getType().equalsIgnoreCase(HomeType.H_LIVE_SHOWS.name())) {
                Bundle bundle = new Bundle();
                bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
                Fragment fragment = new LiveShowsFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction =
                        fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayout, fragment, "Live Fragment").commit();
            }

            else if (homeTabPojoArrayList.get(position).getType().equalsIgnoreCase(HomeType.H_FLAUNT.name())) {
                Bundle bundle = new Bundle();
                bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
                Fragment fragment = new FlauntFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction =
                        fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayout, fragment, "Falunt Fragment").commit();
            }


            else if (homeTabPojoArrayList.get(position).getType().equalsIgnoreCase(HomeType.H_U99.name())) {
                Bundle bundle = new Bundle();
                bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
                Fragment fragment = new Ullu99Fragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction =
                        fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayout, fragment, "Ullu 99 Fragment").commit();
            }

            else{
                // Any other type, including H_ULLU, which has no branch here, falls back to
                // AtrangiiFragment.
                Bundle bundle = new Bundle();
                bundle.putString("DATA", new Gson().toJson(homeTabPojoArrayList.get(position)));
                Fragment fragment = new AtrangiiFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction =
                        fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayout, fragment, "Atrangii Fragment").commit();
            }

            // This runs after the swap, so a bad theme color only leaves the white baseline colors
            // from above, and the content has already changed.
            binding.tabs.setSelectedTabIndicatorColor(Color.parseColor(currentTabSelected.getColorTheme().getAppCode().trim()));
            binding.tabs.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.default_text_color), Color.parseColor(currentTabSelected.getColorTheme().getAppCode().trim()));
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Registers the selection callbacks, then queues selection of tab 0 to run after the current
     * work on this thread.
     */
    public void init() {
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    loadFragmentOnTabCLick(tab);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs get the white_edit_text_bg color with the same radius and alpha
                // as the selected style.
                try {
                    GradientDrawable background = new GradientDrawable();
                    background.setShape(GradientDrawable.RECTANGLE);
                    background.setCornerRadius(AppUtils.dpToPx(12));
                    background.setColor(ContextCompat.getColor(requireContext(), R.color.white_edit_text_bg));
                    background.setAlpha(60);
                    tab.view.setBackground(background);
                }
                catch (Exception exception){
                    exception.printStackTrace();
                }
            }

            // Reselecting does nothing, so tapping the current tab does not reload its fragment.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // This runs on this thread's looper after onCreateView returns. Tabs arrive
        // asynchronously, so tab 0 may not exist yet; getTabAt(0) then returns null, and any
        // resulting failure is caught.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.tabs.selectTab(binding.tabs.getTabAt(0));
                    try {
                        GradientDrawable background = new GradientDrawable();
                        background.setShape(GradientDrawable.RECTANGLE);
                        background.setCornerRadius(AppUtils.dpToPx(12));
                        background.setColor(ContextCompat.getColor(requireContext(), R.color.white));
                        background.setAlpha(60);
                        binding.tabs.getTabAt(0).view.setBackground(background);



                        binding.tabs.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.default_text_color), ContextCompat.getColor(requireContext(),R.color.white));

                    }
                    catch (Exception exception){
                        exception.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is created first because init and every tab callback reach the views through
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.tabs, container, false);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // In-app defaults from remote_config_defaults supply values until fetched values are
        // activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // init runs before fetchAllTabs so the selection listener is in place before any tab is
        // added.
        init();
        fetchAllTabs();
        fetchRemoteConfigDataAndStoreToSharedPref();
        new VersionChecker(getActivity()).check();
        AppStartup.run(getActivity());
        // Because the event is posted sticky, a subscriber that registers later still receives the
        // latest UpdateUserInfoEvent.
        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());
        try {
            CleverTapEvent.builder(requireContext()).addScreenViewEventProperty("Home Screen").build().triggerEvent();
        }
        catch (Exception exception){

        }
        try {
            // Resetting here on each view creation keeps a canvas code from an earlier instance
            // from carrying over before a tab is selected.
            currentCanvasCode="DEFAULT";
        }
        catch (Exception exception){

        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Failures are only logged, so resume continues.
            PlayerState.getInstance().triggerNext();
        }
        catch (Exception exception){
            exception.printStackTrace();
        }

    }
}
