/*
 * Runs a three-page onboarding flow in a ViewPager2 that only the Next button can move:
 * introduction, then language, then theme. The language and theme pages write their picks into the
 * two public static fields here. The final Next press reads them to save the first-launch flag,
 * apply the locale and return an OnBoardingScreensData to the caller with RESULT_OK.
 */
package com.caldalia.au.nui2.onBoardingScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.onBoardingScreen.adapter.OnBoardingViewPagerAdapter;

import app.databinding.OnBoardingScreensActivityBinding;

import toast.ToastUtils;

public class OnBoardingScreensActivity extends AppCompatActivity {

    private OnBoardingScreensActivityBinding binding;
    private OnBoardingViewPagerAdapter adapter;
    /**
     * Static, so the value outlives any one instance; it starts as "en" to match the preselected
     * English option.
     */
    public static String selectedLanguageId = "en";
    public static boolean isLightModeSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.on_boarding_screens_activity);
        initViews();
        setListeners();
    }

    private void initViews() {
        adapter = new OnBoardingViewPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // Swiping is off, so the pager moves only through the Next button in setListeners.
        binding.viewPager.setUserInputEnabled(false);

    }

    private void loadLanguage(String language) {
        // Only "hi" (in any case) picks Hindi; every other value, e.g. "fr", falls back to
        // English.
        if (language.equalsIgnoreCase("en")) {
            LocaleUtils.setLocale(this, "en");
        } else if (language.equalsIgnoreCase("hi")) {
            LocaleUtils.setLocale(this, "hi");
        } else {
            LocaleUtils.setLocale(this, "en");
        }
    }
    private void setListeners() {
        binding.nextButton.setOnClickListener(v -> {
            // Pages 0 and 1 advance to the next page; on page 2 the flow ends.
            if (binding.viewPager.getCurrentItem() < 2) {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            } else {
                // All screens seen: store the choices and hand them back to the caller
                ToastUtils.showToast(this,"Finish");
                AppUtils.savePreference("IsFirstTimeLaunch", "false", this);
                loadLanguage(selectedLanguageId);
                OnBoardingScreensData onBoardingScreensData = new OnBoardingScreensData(isLightModeSelect, selectedLanguageId);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("USER_NAME", onBoardingScreensData);

                // Set the result to the activity that started this one
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });


    }

    /**
     * The empty override ignores the back press, so the screen closes only through the final Next
     * press.
     */
    @Override
    public void onBackPressed() {
    }
}
