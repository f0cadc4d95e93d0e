/*
 * Builds the language choice page with two radio options, English preselected and Hindi, rendered
 * into the layout's radio group by RadioGroupBinder. Each pick is written straight into
 * OnBoardingScreensActivity.selectedLanguageId, which the activity reads when the flow ends.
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

import app.databinding.ChooseLanguageFragmentBinding;

import radiogroup.RadioGroupBinder;

public class OnBoardingChooseLanguageFragment extends Fragment {

    private ChooseLanguageFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.choose_language_fragment, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        // Clears any views already in the group, so re-creating the view does not add the options
        // twice.
        binding.radioGroup.removeAllViews();

        List<RadioGroupItem> items = new ArrayList<>();
        // The first argument is the id the callback passes on, and loadLanguage in the activity
        // recognises only "en" and "hi".
        items.add(new RadioGroupItem("en",  R.drawable.ic_english,"English", true));
        items.add(new RadioGroupItem("hi", R.drawable.ic_hindi_language,"हिन्दी", false ));

        new RadioGroupBinder(requireContext(), items, binding.radioGroup, selected -> {
            OnBoardingScreensActivity.selectedLanguageId = selected.getId();
        });


    }
}
