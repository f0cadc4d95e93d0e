/*
 * Shows the silver plan tier, reading the same package-list and tier-detail arguments as JSON via
 * Gson. Instead of opening a screen, it reports choices on the default EventBus. Picking a package
 * posts a SubscriptionUlluPackageSelectEvent with that package, true, and the parsed tier. Tapping
 * the container posts one with an empty package, false and a new empty tier. When plans are
 * hidden, rightLayout is shown and the container is hidden.
 */
package com.caldalia.au.nui2.ullu.subscriptionScreen.fragments;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.CommonUtils.EventBusEvents.SubscriptionUlluPackageSelectEvent;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import com.caldalia.au.R;
import com.caldalia.au.nui2.ullu.subscriptionScreen.adapter.UlluSilverSubscriptionPackageAdapter;
import com.caldalia.au.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.databinding.FeatureItemBinding;
import app.databinding.ImageListBinding;

public class SilverPlanFragment extends Fragment {
    ImageListBinding binding;
    /**
     * Read by the package click listener at tap time. It stays null if tier details were absent,
     * and the event then carries null.
     */
    private SubscriptionTiers subscriptionTier;
    void initMp() {
    }

    /**
     * There is no catch here, so a null description throws from split up through onCreateView.
     */
    private void loadFeatures(String description) {
        // "Ad free\nHD" yields two feature rows. An empty description yields one empty row.
        String[] desList=description.split("\\n");
        for (String d:desList
             ) {
            FeatureItemBinding featureBinding=DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.feature_item,null,false);
            featureBinding.featureText.setText(d);
            // Rows are appended to leftLayout in description order.
            binding.leftLayout.addView(featureBinding.getRoot());
        }
    }

    private void loadPackages(ArrayList<SubscriptionPackage> subscriptionPackages) {

      UlluSilverSubscriptionPackageAdapter adapter=new UlluSilverSubscriptionPackageAdapter(subscriptionPackages, new UlluSilverSubscriptionPackageAdapter.OnSubscriptionClickListener() {
          @Override public void onSubscriptionItemClick(int i, SubscriptionPackage selectedSubscriptionPackage) {

              // The true flag separates this event from the container tap's event, which carries
              // false.
              EventBus.getDefault().post(new SubscriptionUlluPackageSelectEvent(selectedSubscriptionPackage,true,subscriptionTier));
          }
      });
      binding.recyclerView.setAdapter(adapter);

    }

    private void setListeners() {
        binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Posts fresh, empty SubscriptionPackage and SubscriptionTiers objects, so
                // subscribers receive non-null values here.
                EventBus.getDefault().post(new SubscriptionUlluPackageSelectEvent(new SubscriptionPackage(),false,new SubscriptionTiers()));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.image_list,container,false);
        Bundle bundle=getArguments();
        setListeners();
        // Hiding the container also means its click listener cannot be reached.
        if(bundle!=null&&bundle.getInt("HIDE_SUBSCRIPTION_PLANS",0)==1) {
            binding.rightLayout.setVisibility(View.VISIBLE);
            binding.containerLayout.setVisibility(View.GONE);
        }
        else {
            if(bundle!=null&&bundle.getString("SUBSCRIPTION_LIST")!=null) {
                String s=bundle.getString("SUBSCRIPTION_LIST");
                Type type = new TypeToken<ArrayList<SubscriptionPackage>>() { }.getType();
                ArrayList<SubscriptionPackage> subscriptionPackages=new Gson().fromJson(s,type);
                // With an empty or unparsed list no adapter is set.
                if(subscriptionPackages!=null&&subscriptionPackages.size()>0) {
                    loadPackages(subscriptionPackages);
                }

                // Tier details load only when SUBSCRIPTION_LIST is present as well.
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
        // Only calls the superclass.
        super.onPause();
    }

}
