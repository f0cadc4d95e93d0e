/*
 * Shows the user's active subscriptions in a list and closes itself when there are none. onCreate
 * binds the layout, wires the back action, attaches the adapter to a list the activity keeps, and
 * then requests the user details. On success the list is filled from the response; on error it is
 * filled from the locally stored user info instead. Both paths clear and refill the same list the
 * adapter holds, then notify the adapter.
 */
package com.caldalia.au.nui2.subscriptionScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActiveSubscriptionsBinding;

import com.android.volley.VolleyError;
import network.ApiRequestBuilder;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.SubscriptionScreen.pojos.ActiveSubscriptionsItem;
import com.caldalia.au.nui2.subscriptionScreen.adapter.SubscriptionCurrentPlanAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActiveSubscriptionsActivity extends AppCompatActivity {

    private ActiveSubscriptionsBinding binding;
    private SubscriptionCurrentPlanAdapter adapter;
    /**
     * The adapter is given this instance, so the list is refilled in place rather than replaced; a
     * new list object would not reach the adapter.
     */
    private final List<ActiveSubscriptionsItem> activeSubscriptionsItemList = new ArrayList<>();

    private void setListeners() {
        binding.header.setOnBackPressedListener(this::finish);
    }

    private void initRecyclerView() {
        adapter = new SubscriptionCurrentPlanAdapter(activeSubscriptionsItemList, new SubscriptionCurrentPlanAdapter.AddPosterClickListener() {
            @Override
            public void onClick(String posterLink) {

            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void getUserInfo() {

        // The result arrives asynchronously, and the cast in onSuccess relies on the response type
        // being set to UserInfo.
        new ApiRequestBuilder(this)
                .setUrl(ApiUrls.myDetailsUrl)
                .setResponseType(UserInfo.class)
                .onSuccess(userInfo -> onUserInfoLoaded((UserInfo) userInfo))
                .onError(this::onUserInfoError)
                .execute();
    }

    private void onUserInfoLoaded(UserInfo myDetailsModel) {
        // A missing response, a missing list or an empty list closes the screen because there is
        // nothing to show.
        if (myDetailsModel == null || myDetailsModel.getActiveSubscriptions() == null ||
                myDetailsModel.getActiveSubscriptions().size() == 0) {
            finish();
            return;
        }
        // Clearing first keeps entries from being duplicated if this runs more than once.
        activeSubscriptionsItemList.clear();
        activeSubscriptionsItemList.addAll(myDetailsModel.getActiveSubscriptions());
        adapter.notifyDataSetChanged();
    }

    // Falls back to the locally stored user info when the request fails.
    private void onUserInfoError(VolleyError volleyError) {
        UserInfo myDetailsModel = AppUtils.getUserInfo(this);
        if (myDetailsModel == null || myDetailsModel.getActiveSubscriptions() == null ||
                myDetailsModel.getActiveSubscriptions().size() == 0) {
            finish();
            return;
        }
        activeSubscriptionsItemList.clear();
        activeSubscriptionsItemList.addAll(myDetailsModel.getActiveSubscriptions());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558428);
        setListeners();
        // The adapter must exist before getUserInfo runs, because both of its callbacks call
        // notifyDataSetChanged on it.
        initRecyclerView();
        getUserInfo();
    }
}
