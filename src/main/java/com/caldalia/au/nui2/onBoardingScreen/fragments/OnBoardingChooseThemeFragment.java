/*
 * Builds the theme choice page with Dark Mode preselected and Light Mode as the other option. Each
 * pick is turned into the boolean OnBoardingScreensActivity.isLightModeSelect, which the activity
 * packs into its result when the flow ends.
 */
package com.caldalia.au.nui2.onBoardingScreen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.caldalia.au.R;
import com.caldalia.au.nui2.onBoardingScreen.OnBoardingScreensActivity;
import com.caldalia.au.plugins.customRadioGroup.models.RadioGroupItem;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ChooseThemeFragmentBinding;

import radiogroup.RadioGroupBinder;

public class OnBoardingChooseThemeFragment extends Fragment {

    private ChooseThemeFragmentBinding binding;
    private boolean isAlreadySelected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.choose_theme_fragment, container, false);
        initView();

        return binding.getRoot();
    }

    private void initView() {
        // Clears existing children, so a re-created view starts from an empty group.
        binding.radioGroup.removeAllViews();
        List<RadioGroupItem> items = new ArrayList<>();
        // Preselecting dark agrees with isLightModeSelect starting as false in the activity.
        items.add(new RadioGroupItem("dark", R.drawable.ic_mode, "Dark Mode", true));
        items.add(new RadioGroupItem("light", R.drawable.ic_mode, "Light Mode", false));


        new RadioGroupBinder(requireContext(), items, binding.radioGroup, selected -> {
            // Only the id "light" (in any case) sets true; picking "dark" sets false.
            OnBoardingScreensActivity.isLightModeSelect = selected.getId().equalsIgnoreCase("light");
        });


    }
}
