/*
 * Hosts the subscription fragment and passes it a canvas code taken from the launching intent.
 * init resolves the code before the fragment is created, falling back to the name of
 * CanvasCode.ALL when the extra is missing or empty. The fragment receives the code in its
 * arguments under the same CANVAS_CODE key.
 */
package com.caldalia.au.nui2.subscriptionScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.NewSubscriptionBinding;

import com.caldalia.au.R;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.CanvasCode;
import com.caldalia.au.nui2.subscriptionScreen.fragments.SubscriptionFragment;

public class NewSubscriptionActivity extends AppCompatActivity {

    NewSubscriptionBinding binding;
    /**
     * The field starts as the name of CanvasCode.ALL, so a launch without the extra still has a
     * code.
     */
    private String canvasCode = CanvasCode.ALL.name();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_subscription);
        init();
        setListener();
        // On recreation the fragment manager restores the fragment with its arguments, so a new
        // one is only added on a first start.
        if (savedInstanceState == null) {
            showSubscriptionFragment();
        }
    }

    private void init() {

        try {
            if(getIntent()!=null && getIntent().getStringExtra("CANVAS_CODE")!=null){
                canvasCode = getIntent().getStringExtra("CANVAS_CODE");
            }
        }catch (Exception ignored){

        }

        // An empty extra is treated the same as a missing one.
        if(canvasCode == null || canvasCode.equalsIgnoreCase("")){
            canvasCode = CanvasCode.ALL.name();
        }

    }

    private void setListener() {
        binding.header.setOnBackPressedListener(this::finish);
    }

    private void showSubscriptionFragment() {
        Fragment fragment = new SubscriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CANVAS_CODE", canvasCode);
        fragment.setArguments(bundle);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // Replace swaps out whatever fragment is currently in fragment_view.
        fm.replace(R.id.fragment_view, fragment);
        fm.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
