/*
 * A fragment shows a gold tier's plans from its arguments. If "HIDE_SUBSCRIPTION_PLANS" is 1, it
 * shows rightLayout and hides emptyLayout. Otherwise it parses "SUBSCRIPTION_LIST" as a JSON array
 * of packages into listView and "PACKAGE_TIER_DETAILS" as a JSON tier whose description fills
 * leftLayout. Choices go out on the default EventBus as SubscriptionPackageSelectEvent: a tapped
 * package is sent with true and the parsed tier, and a tap on emptyLayout sends new empty objects
 * with false. subscriptionTier is shared by onCreateView and the adapter's click callback.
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
import com.caldalia.au.nui2.subscriptionScreen.adapter.GoldSubscriptionPackageAdapter;
import com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.databinding.RecyclerListBinding2;
import app.databinding.SingleTextBinding;

public class GoldPlanFragment extends Fragment {

    RecyclerListBinding2 binding;
    private SubscriptionTiers subscriptionTier;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container for layout parameters but not attached; the fragment returns
        // the root.
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_list_2, container, false);
        Bundle arguments = getArguments();
        // Listeners are set before the branch, so they exist whichever layout ends up visible.
        setListeners();

        // A missing key reads as 0, so only an explicit 1 skips parsing.
        if (arguments != null && arguments.getInt("HIDE_SUBSCRIPTION_PLANS", 0) == 1) {
            binding.rightLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
        else {
            if (arguments != null && arguments.getString("SUBSCRIPTION_LIST") != null) {
                String subscriptionJson = arguments.getString("SUBSCRIPTION_LIST");
                // The TypeToken keeps the element type, so Gson builds SubscriptionPackage objects
                // rather than generic maps.
                Type listType = new TypeToken<ArrayList<SubscriptionPackage>>() {}.getType();
                ArrayList<SubscriptionPackage> GoldSubscriptionList = new Gson().fromJson(subscriptionJson, listType);
                // A null or empty list leaves listView without an adapter.
                if (GoldSubscriptionList != null && GoldSubscriptionList.size() > 0) {
                    loadPackages(GoldSubscriptionList);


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

    private void loadFeatures(String features){
        try {
            // one label per line of the tier description
            for (String feature : features.split("\\n")) {
                // With description "A\nB", two labels are added after any views already in
                // leftLayout, which is never cleared here.
                SingleTextBinding titleLabel = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.single_text, null, false);
                titleLabel.textView.setText(feature);
                binding.leftLayout.addView(titleLabel.getRoot());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadPackages(ArrayList<SubscriptionPackage> subscriptionList){
        try {
            // The callback reads subscriptionTier at click time, so it sends the tier parsed in
            // onCreateView, or null if none was given.
            GoldSubscriptionPackageAdapter goldPackageAdapter = new GoldSubscriptionPackageAdapter(subscriptionList, new GoldSubscriptionPackageAdapter.OnSubscriptionClickListener() {
                @Override
                public void onSubscriptionItemClick(int pos, SubscriptionPackage subscriptionPackage) {
                    EventBus.getDefault().post(new SubscriptionPackageSelectEvent(subscriptionPackage, true, subscriptionTier));
                }
            });
            binding.listView.setAdapter(goldPackageAdapter);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    void initMp(){

    }
    private void setListeners() {
        binding.emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fresh empty objects and false are sent instead of a real package and tier.
                EventBus.getDefault().post(new SubscriptionPackageSelectEvent(new SubscriptionPackage(), false, new SubscriptionTiers()));
            }
        });
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two images swap: tapping the visible one hides it and shows the other, so
                // after any tap exactly one of them is visible.
                binding.leftImage.setVisibility(View.GONE);
                binding.rightImage.setVisibility(View.VISIBLE);
            }
        });
        binding.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.leftImage.setVisibility(View.VISIBLE);
                binding.rightImage.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
