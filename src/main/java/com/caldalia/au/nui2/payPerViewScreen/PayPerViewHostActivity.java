/*
 * Hosts the pay-per-view fragment in a full-screen activity with a back button and a blurred
 * overlay view. onCreate sets the layout, wires the back button, points the blur at the window
 * content and sets the system bar colours and flags for the current theme. It adds the fragment
 * only on a fresh start, so a fragment restored by the system is not duplicated. Finally it
 * attempts a screen-view analytics event and ignores any failure.
 */
package com.caldalia.au.nui2.payPerViewScreen;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;

import app.databinding.PpvHostBinding;

public class PayPerViewHostActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any of the helper methods run, because each of them reads it.
     */
    PpvHostBinding binding;

    private void initView() {
        // The blur samples the window's content root, and the window background is used to clear
        // each frame before blurring at radius 10.
        View decor = getWindow().getDecorView();
        ViewGroup root = (ViewGroup) decor.findViewById(android.R.id.content);
        Drawable windowBackground = decor.getBackground();
        binding.blurView.
                setupWith(root).
                setFrameClearDrawable(windowBackground).
                setBlurRadius(10);
    }

    private void setFullScreen(){
        Window window = getWindow();
        // Clearing the translucent flag and letting the window draw system bar backgrounds is what
        // lets the transparent status bar colour take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(getResources().getColor(R.color.depth1));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

        // Light themes get dark status bar icons; dark navigation bar icons are added only on API
        // 26 and later.
        if (AppUtils.isLightTheme(this)) {
            // light navigation bar icons need API 26+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                );
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

                );
            }
        } else {
            window.getDecorView().setSystemUiVisibility(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void setListeners(){
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity also removes the hosted fragment.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_pay_per_view_host);
        setListeners();
        initView();
        setFullScreen();
        // A new fragment, tagged "PayPerViewFragment", is created only on a fresh start; a restored one is kept.
        if (savedInstanceState == null) {
            PayPerViewFragment payPerViewFragment = new PayPerViewFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container, payPerViewFragment, "PayPerViewFragment");
            transaction.commit();
        }
        // A failed analytics event is ignored, so screen setup is not affected.
        try {
            CleverTapEvent.builder(this).addScreenViewEventProperty("Rent Movies Screen").build().triggerEvent();
        } catch (Exception e) {

        }
    }
}
