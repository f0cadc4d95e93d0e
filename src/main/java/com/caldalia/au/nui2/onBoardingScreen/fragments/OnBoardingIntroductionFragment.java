/*
 * Shows the first onboarding page by inflating introduction_fragment; it holds no state and sends
 * nothing to the activity.
 */
package com.caldalia.au.nui2.onBoardingScreen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.caldalia.au.R;

import app.databinding.IntroductionFragmentBinding;

public class OnBoardingIntroductionFragment extends Fragment {

    private IntroductionFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.introduction_fragment, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Empty, so the page shows only what the layout itself defines.
     */
    private void initView() {

    }
}
