/*
 * Hosts the reels screen: it inflates a frame layout with data binding, places a ReelsFragment in
 * its frame on first creation, and closes itself when the layout's image view is tapped.
 */
package com.caldalia.au.nui2.reelsScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caldalia.au.R;

import app.databinding.FrameContainerBinding;

public class ReelsActivity extends AppCompatActivity {
    private FrameContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.frame_container);
        // This runs only on a fresh start; on recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            ReelsFragment reelsFragment = new ReelsFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // replace rather than add, so the frame holds only this fragment, and the tag lets it
            // be found later by name.
            fragmentTransaction.replace(R.id.frameLayout,reelsFragment,"ReelsFragment");
            fragmentTransaction.commit();
        }

        // The image view acts as a close control: tapping it finishes the activity.
        binding.imageView.setOnClickListener(view -> finish());
    }
}
