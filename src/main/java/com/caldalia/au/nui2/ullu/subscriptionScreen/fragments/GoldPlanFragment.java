/*
 * Shows one gold plan tier from JSON passed in the fragment arguments. onCreateView either shows a
 * hide message or parses a package list and tier details with Gson. It fills a RecyclerView
 * through the gold adapter and adds one feature row per line of the tier description. Choosing a
 * package starts PaymentGatewaysDialogActivity, with the package serialized back to JSON. The
 * show-more and show-less buttons only toggle each other's visibility.
 */
package com.caldalia.au.nui2.ullu.subscriptionScreen.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;
import com.caldalia.au.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;
import com.caldalia.au.nui2.ullu.subscriptionScreen.adapter.UlluGoldSubscriptionPackageAdapter;
import com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.databinding.FeatureItemBinding;
import app.databinding.ListBaseBinding2;

public class GoldPlanFragment  extends Fragment {
    ListBaseBinding2 binding;
    /**
     * Set only when PACKAGE_TIER_DETAILS is present and non-empty, and otherwise left null.
     */
    private SubscriptionTiers subscriptionTier;
    void initMp() {
    }

    private void loadFeatures(String description) {
        try {
            // Splits on newlines: "Ad free\nHD" gives two rows, "Ad free" and "HD". A description
            // without a newline gives one row, and trailing empty pieces are dropped by
            // String.split.
            String[] desList=description.split("\\n");
            for (String d:desList
            ) {
                // Inflated with no parent, then added to featuresLayout, so rows appear in
                // description order.
                FeatureItemBinding featureBinding=DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.feature_item,null,false);
                featureBinding.featureText.setText(d);
                binding.featuresLayout.addView(featureBinding.getRoot());
            }
        } catch (Exception e) {
            // Any failure, such as a null description, is only printed, and the rows added before
            // it stay.
            e.printStackTrace();
        }
    }

    private void loadPackages(ArrayList<SubscriptionPackage> subscriptionPackages) {
        try {
            UlluGoldSubscriptionPackageAdapter adapter=new UlluGoldSubscriptionPackageAdapter(subscriptionPackages, new UlluGoldSubscriptionPackageAdapter.OnSubscriptionClickListener() {
                @Override public void onSubscriptionItemClick(int i, SubscriptionPackage selectedSubscriptionPackage) {
                    // requireActivity throws if the fragment is no longer attached when the tap
                    // arrives.
                    Intent intent=new Intent(requireActivity(), PaymentGatewaysDialogActivity.class);
                    // The receiving activity has to read the package back from the
                    // "SELECTED_SUBSCRIPTION_PACKAGE" extra as JSON.
                    intent.putExtra("SELECTED_SUBSCRIPTION_PACKAGE",new Gson().toJson(selectedSubscriptionPackage));
                    startActivity(intent);
                }
            });
            binding.recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each button hides itself and shows the other, and nothing else changes on this screen.
     */
    private void setListeners() {
        binding.showMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                binding.showMoreButton.setVisibility(View.GONE);
                binding.showLessButton.setVisibility(View.VISIBLE);
            }
        });
        binding.showLessButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                binding.showMoreButton.setVisibility(View.VISIBLE);
                binding.showLessButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.list_base2,container,false);
        Bundle bundle=getArguments();
        // Listeners are attached before any branch, so they exist even when plans are hidden.
        setListeners();
        // A missing key defaults to 0. Only the value 1 shows the hide message and skips all
        // parsing.
        if(bundle!=null&&bundle.getInt("HIDE_SUBSCRIPTION_PLANS",0)==1) {
            binding.hideMessage.setVisibility(View.VISIBLE);
        }
        else {
            if(bundle!=null&&bundle.getString("SUBSCRIPTION_LIST")!=null) {
                String s=bundle.getString("SUBSCRIPTION_LIST");
                Type type = new TypeToken<ArrayList<SubscriptionPackage>>() { }.getType();
                ArrayList<SubscriptionPackage> subscriptionPackages=new Gson().fromJson(s,type);
                // An empty or unparsed list leaves the RecyclerView with no adapter.
                if(subscriptionPackages!=null&&subscriptionPackages.size()>0) {
                    loadPackages(subscriptionPackages);
                }

                // Tier details are read only inside the SUBSCRIPTION_LIST branch, so without a
                // package list no features are shown even if tier details exist.
                if(bundle.getString("PACKAGE_TIER_DETAILS")!=null&&!bundle.getString("PACKAGE_TIER_DETAILS").equalsIgnoreCase("")) {
                    String subscriptionTierstring=bundle.getString("PACKAGE_TIER_DETAILS");
                    subscriptionTier=new Gson().fromJson(subscriptionTierstring,SubscriptionTiers.class);
                    loadFeatures(subscriptionTier.getDescription());
                }
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        // Only defers to the superclass.
        super.onPause();
    }

}
