/*
 * Shows the order history screen as two tabs, "SUCCESS" and "FAIL", tied to a view pager that
 * holds one fragment per tab. onCreate inflates the layout through data binding and then calls
 * init, which makes the toolbar's back button finish the activity and builds the tabs and pager.
 * viewPager has to add the tabs before it creates the pager adapter, because the adapter's page
 * count is read from the tab count. Selecting a tab moves the pager, and swiping the pager moves
 * the tab selection, so the two always stay in step.
 */
package com.caldalia.au.nui2.orderHistory;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.caldalia.au.nui2.orderHistory.adapters.OrderHistoryViewPagerAdapter;
import com.caldalia.au.plugins.MyAppBar;

import app.databinding.ActivityOrderHistoryBinding;

public class OrderHistoryActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate by setContentView; every other method reads it, so they may only run
     * after that call.
     */
    ActivityOrderHistoryBinding binding;

    private void init(){
        setListeners();
        viewPager();
    }

    private void setListeners(){
        binding.toolbar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onPressed() {
               finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(OrderHistoryActivity.this, 2131558470);

        init();
    }
    public void viewPager(){
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("SUCCESS"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("FAIL"));
        // Exactly two tabs were just added, so the fixed mode is the branch taken; scrollable mode
        // would apply only if the tab count changed.
        if (binding.tabLayout.getTabCount() == 2){
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab count passed here is 2, so the pager shows two pages, one per tab.
        final OrderHistoryViewPagerAdapter adapter = new OrderHistoryViewPagerAdapter(this,getSupportFragmentManager(),binding.tabLayout.getTabCount());

        // This carries swipes from the pager to the tab strip; the listener below carries tab taps
        // back to the pager.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter is set only after both listeners are in place.
        binding.viewPager.setAdapter(adapter);

    }
}
