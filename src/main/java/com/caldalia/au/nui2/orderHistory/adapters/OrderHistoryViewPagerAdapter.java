/*
 * Supplies the order history pager with its fragments: page 0 is a new OrderHistorySuccessFragment
 * and page 1 a new OrderHistoryFailFragment. The page count comes from the constructor, and the
 * activity passes its tab count there.
 */
package com.caldalia.au.nui2.orderHistory.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldalia.au.nui2.orderHistory.fragments.OrderHistoryFailFragment;
import com.caldalia.au.nui2.orderHistory.fragments.OrderHistorySuccessFragment;

public class OrderHistoryViewPagerAdapter extends FragmentPagerAdapter {
    private Context myContext;
    /**
     * The page count reported by getCount; it must not exceed 2, since only positions 0 and 1
     * produce a fragment.
     */
    int totalTabs;

    public OrderHistoryViewPagerAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new OrderHistorySuccessFragment();
            case 1:
                return new OrderHistoryFailFragment();
            default:
                // Any position other than 0 or 1 yields null.
                return null;
        }
    }

}
