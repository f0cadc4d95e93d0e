/*
 * A fragment shows a silver tier's plans from its arguments. If "HIDE_SUBSCRIPTION_PLANS" is 1, it
 * shows contentLayout and hides actionButton. Otherwise it parses "SUBSCRIPTION_LIST" as a JSON
 * array of packages into a SilverSubscriptionPackageAdapter and "PACKAGE_TIER_DETAILS" as a JSON
 * tier whose description becomes labels in featuresLayout. A tapped package is posted on the
 * default EventBus with true and the parsed tier, and actionButton posts new empty objects with
 * false. subscriptionTier is written in onCreateView and read by the adapter's click callback.
 */
package com.caldalia.au.nui2.subscriptionScreen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.CommonUtils.EventBusEvents.SubscriptionPackageSelectEvent;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;
import com.caldalia.au.nui2.subscriptionScreen.SilverSubscriptionPackageAdapter;
import com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.databinding.SilverPlanBinding;
import app.databinding.SingleTextBinding;

public class SilverPlanFragment extends Fragment {

    SilverPlanBinding binding;
    private SubscriptionTiers subscriptionTier;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.silver_plan, container, false);
        Bundle arguments = getArguments();
        // Listeners are attached before the branch, so actionButton is wired even when it is then
        // hidden.
        setListeners();

        // A missing key reads as 0, so only an explicit 1 skips parsing.
        if (arguments != null && arguments.getInt("HIDE_SUBSCRIPTION_PLANS", 0) == 1) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.GONE);
        }
        else {
            if (arguments != null && arguments.getString("SUBSCRIPTION_LIST") != null) {
                String subscriptionJson = arguments.getString("SUBSCRIPTION_LIST");
                // The TypeToken keeps the element type, so Gson builds SubscriptionPackage objects
                // rather than generic maps.
                Type listType = new TypeToken<ArrayList<SubscriptionPackage>>() {}.getType();
                ArrayList<SubscriptionPackage> SilverSubscriptionList = new Gson().fromJson(subscriptionJson, listType);
                // A null or empty list leaves listView without an adapter.
                if (SilverSubscriptionList != null && SilverSubscriptionList.size() > 0) {
                    loadPackages(SilverSubscriptionList);
                }
                // Tier details are parsed only when present and not empty; otherwise
                // subscriptionTier stays null.
                if (arguments.getString("PACKAGE_TIER_DETAILS") != null && !arguments.getString("PACKAGE_TIER_DETAILS").equalsIgnoreCase("")) {
                    String goldSubscriptionListJson = arguments.getString("PACKAGE_TIER_DETAILS");
                    subscriptionTier = new Gson().fromJson(goldSubscriptionListJson, SubscriptionTiers.class);
                    loadFeatures(subscriptionTier.getDescription());
                }
            }
        }

        return binding.getRoot();
    }

    void initMp(){
    }

    private void loadFeatures(String features){
        // one label per line of the tier description
        for (String feature : features.split("\\n")) {
            // With description "A\nB", two labels are appended after any views already in
            // featuresLayout, which is never cleared.
            SingleTextBinding titleLabel = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.single_text, null, false);
            titleLabel.textView.setText(feature);
            binding.featuresLayout.addView(titleLabel.getRoot());
        }
    }

    private void loadPackages(ArrayList<SubscriptionPackage> silverSubscriptionList){
        SilverSubscriptionPackageAdapter silverPackageAdapter = new SilverSubscriptionPackageAdapter(silverSubscriptionList, new SilverSubscriptionPackageAdapter.OnSubscriptionClickListener() {
            @Override
            public void onSubscriptionItemClick(int pos, SubscriptionPackage subscriptionPackage) {
                // subscriptionTier is read at click time, so the event carries the tier parsed in
                // onCreateView, or null if none was given.
                EventBus.getDefault().post(new SubscriptionPackageSelectEvent(subscriptionPackage, true, subscriptionTier));
            }
        });
        binding.listView.setAdapter(silverPackageAdapter);
    }
    private void setListeners() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fresh empty objects and false are sent instead of a real package and tier.
                EventBus.getDefault().post(new SubscriptionPackageSelectEvent(new SubscriptionPackage(), false, new SubscriptionTiers()));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
