/*
 * Supplies the three onboarding pages to the ViewPager2 in OnBoardingScreensActivity: introduction
 * at 0, language choice at 1, theme choice at 2.
 */
package com.caldalia.au.nui2.onBoardingScreen.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.caldalia.au.nui2.onBoardingScreen.fragments.OnBoardingChooseLanguageFragment;
import com.caldalia.au.nui2.onBoardingScreen.fragments.OnBoardingChooseThemeFragment;
import com.caldalia.au.nui2.onBoardingScreen.fragments.OnBoardingIntroductionFragment;

public class OnBoardingViewPagerAdapter extends FragmentStateAdapter {


    public OnBoardingViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int i) {
        switch (i) {
            case 0:
                return new OnBoardingIntroductionFragment();
            case 1:
                return new OnBoardingChooseLanguageFragment();
            case 2 :
               return new OnBoardingChooseThemeFragment();
            // Not reached for positions 0 to 2; any other index gets the introduction page.
            default:
                return new OnBoardingIntroductionFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the activity's check that treats page 2 as the last one.
        return 3;
    }
}
