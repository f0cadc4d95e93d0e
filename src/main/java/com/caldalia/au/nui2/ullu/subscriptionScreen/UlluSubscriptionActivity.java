/*
 * Hosts one subscription fragment inside the shared app-bar layout. onCreate sets the content
 * view, places the fragment only on a first start, and then wires the app bar's back action to
 * close the activity.
 */
package com.caldalia.au.nui2.ullu.subscriptionScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caldalia.au.CommonUtils.CommonEnums;
import com.caldalia.au.R;
import com.caldalia.au.nui2.ullu.subscriptionScreen.fragments.UlluSubscriptionFragment;

import app.databinding.AppBarBaseBinding;

public class UlluSubscriptionActivity extends AppCompatActivity {
    private AppBarBaseBinding binding;



    private void init() {
        showUlluSubscriptionFragment();
    }

    private void setListeners() {

        binding.appBar.setOnBackPressedListener(() -> {
            finish();
        });
    }

    private void showUlluSubscriptionFragment() {

        Bundle args = new Bundle();
        // The fragment receives one string argument under the key "warningMessageForType", holding
        // the text form of a CommonEnums constant.
        args.putString("warningMessageForType", CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString());
        Fragment fragment = new UlluSubscriptionFragment();
        fragment.setArguments(args);
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        // replace() removes whatever fragment already sits in frame_layout before adding this one.
        transaction.replace(R.id.frame_layout, fragment);
        transaction.commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.app_bar_base);
        // After recreation the fragment manager restores the earlier fragment on its own, so a new
        // one is created only when there is no saved state.
        if (savedInstanceState == null) {
            init();
        }
        // The binding is new on every onCreate, so the back listener must be attached on every
        // start, restored or not.
        setListeners();

    }
}
