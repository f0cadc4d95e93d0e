/*
 * Hosts the Ullu section. On creation it inflates its layout through data binding, hides the
 * subscription button, puts the home fragment in its container and wires the back, search and
 * subscription buttons. Every time the activity resumes it requests the partner's details from the
 * server. Only a successful reply makes the subscription button visible, and an error leaves the
 * button as it was.
 */
package com.caldalia.au.nui2.ullu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import network.ApiRequestBuilder;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.nui2.searchScreen.SearchActivity;
import com.caldalia.au.nui2.searchScreen.pojos.ScreenName;
import com.caldalia.au.nui2.ullu.homeScreen.UlluHomeFragment;
import com.caldalia.au.nui2.ullu.subscriptionScreen.UlluSubscriptionActivity;

import app.databinding.ActivityUlluBinding;

public class UlluActivity extends AppCompatActivity {

    private ActivityUlluBinding binding;

    /**
     * Hiding the button here keeps it hidden until a details request in onResume succeeds.
     */
    private void init() {
        binding.subscriptionButton.setVisibility(View.GONE);
        showHomeUlluFragment();
    }

    private void setListeners() {
        binding.backButton.setOnClickListener(view -> {
            finish();
        });
        binding.searchButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, SearchActivity.class);
            // Passes the enum constant's name as a string in the SCREEN_NAME extra.
            intent.putExtra("SCREEN_NAME", ScreenName.ULLU.name());
            // The scale-up animation starts from the button's own position with zero offset and
            // zero size.
            startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(binding.searchButton, 0, 0, 0, 0).toBundle());
        });
        binding.subscriptionButton.setOnClickListener(view -> {
            startActivity(new Intent(this, UlluSubscriptionActivity.class), ActivityOptionsCompat.makeScaleUpAnimation(binding.subscriptionButton, 0, 0, 0, 0).toBundle());
        });
    }

    private void showHomeUlluFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding the new home
        // fragment.
        transaction.replace(2131362857, new UlluHomeFragment());
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before init and setListeners, because both read its views.
        binding = DataBindingUtil.setContentView(this, 2131558509);
        init();
        setListeners();
    }

    private void getMyDetails() {
        // The reply is parsed as UserInfo, but only the fact that it succeeded is used.
        new ApiRequestBuilder(this)
                .setUrl(ApiUrls.partnerMyDetailsUrl)
                .setResponseType(UserInfo.class)
                .onSuccess(success -> {
                    binding.subscriptionButton.setVisibility(View.VISIBLE);
                })
                .onError(error -> {
                })
                .execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the button's visibility is checked again whenever the activity
        // returns to the foreground.
        getMyDetails();
    }
}
