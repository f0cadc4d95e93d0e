/*
 * Shows the support categories in a two-column grid and routes taps on them. The list is built in
 * code: logged-in users see billing and streaming entries, logged-out users see a login entry, and
 * the shared entries follow. A "Talk to us" entry is added when Remote Config enables a non-empty
 * toll-free number. Tapping that entry opens the dialer; any other entry navigates to the form
 * screen with the tapped model as its issueType argument.
 */
package com.caldalia.au.nui2.supportScreen.fragments;

import androidx.navigation.Navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.nui2.supportScreen.adapters.SupportIssueCategoryAdapter;
import com.caldalia.au.nui2.supportScreen.models.SupportIssuesCategoryModel;

import java.util.ArrayList;

import app.databinding.AppBarListBaseBinding;

public class SupportIssueCategoryFragment extends Fragment {
    /**
     * Shared by reference with the adapter, so refilling it here and calling notifyDataSetChanged
     * updates the grid.
     */
    private final ArrayList<SupportIssuesCategoryModel> supportIssuesCategoryModelArrayList = new ArrayList<>();
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Key that marks the dial entry. The tap handler compares model keys against it, and every
     * other entry has an empty key.
     */
    private final String TALK_TO_US = "talk_to_us";
    private AppBarListBaseBinding binding;
    private SupportIssueCategoryAdapter supportIssueCategoryAdapter;

    /**
     * Cleared first so that a repeat call does not duplicate entries. Example: a logged-in user
     * with the toll-free flag on and a number set gets 2 + 5 + 1 = 8 entries; a logged-out user
     * with the flag off gets 1 + 5 = 6.
     */
    private void getAllIssuesCategory() {
        supportIssuesCategoryModelArrayList.clear();
        if (AppUtils.isLoggedIn(requireContext())) {
            supportIssuesCategoryModelArrayList.add(
                    new SupportIssuesCategoryModel(R.drawable.ic_issue_billing,
                            "Billing Issue", ""));
            supportIssuesCategoryModelArrayList.add(
                    new SupportIssuesCategoryModel(R.drawable.ic_issue_streaming,
                            "Streaming Issue", ""));
        } else {
            supportIssuesCategoryModelArrayList.add(
                    new SupportIssuesCategoryModel(R.drawable.ic_issue_login,
                            "Login Issue", ""));
        }
        supportIssuesCategoryModelArrayList.add(
                new SupportIssuesCategoryModel(R.drawable.ic_issue_app,
                        "Application Issue", ""));
        supportIssuesCategoryModelArrayList.add(
                new SupportIssuesCategoryModel(R.drawable.ic_issue_upcoming,
                        "Upcoming Movies Questions", ""));
        supportIssuesCategoryModelArrayList.add(
                new SupportIssuesCategoryModel(R.drawable.ic_issue_ads,
                        "Advertising", ""));
        supportIssuesCategoryModelArrayList.add(
                new SupportIssuesCategoryModel(R.drawable.ic_issue_partnership,
                        "Partnership", ""));
        supportIssuesCategoryModelArrayList.add(
                new SupportIssuesCategoryModel(R.drawable.ic_issue_other,
                        "Other", ""));

        if (mFirebaseRemoteConfig.getBoolean(ApiUrls.showTollFreeNoKey)) {
            String tollFreeNo = mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey);
            if (tollFreeNo != null && !tollFreeNo.equalsIgnoreCase("")) {
                supportIssuesCategoryModelArrayList.add(
                        new SupportIssuesCategoryModel(R.drawable.ic_issue_mail,
                                "Talk to us", TALK_TO_US));
            }
        }
        // Requires the adapter to exist, which is why initRecyclerView creates and attaches it
        // before calling this method.
        supportIssueCategoryAdapter.notifyDataSetChanged();
    }

    private void init() {
        setListeners();
        initRecyclerView();
    }

    private void initRecyclerView() {
        supportIssueCategoryAdapter = new SupportIssueCategoryAdapter(
                supportIssuesCategoryModelArrayList, supportIssuesCategoryModel -> {
                    // Dialing is handled here, and the return keeps the dial entry from opening
                    // the form; the null and empty checks guard the key comparison.
                    if (supportIssuesCategoryModel.getKey() != null &&
                            !supportIssuesCategoryModel.getKey().equalsIgnoreCase("") &&
                            supportIssuesCategoryModel.getKey().equalsIgnoreCase(TALK_TO_US)) {
                        if (mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey) != null) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" +
                                    mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey)));
                            startActivity(intent);
                        }
                        return;
                    }
                    // The model travels as the issueType argument that
                    // SupportFormFragmentArgs.fromBundle reads on the form screen.
                    SupportIssueCategoryFragmentDirections.ActionSupportIssueCategoryFragmentToSupportFormFragment action =
                            SupportIssueCategoryFragmentDirections.actionSupportIssueCategoryFragmentToSupportFormFragment
                                            (supportIssuesCategoryModel)
                                    .setIssueType(supportIssuesCategoryModel);
                    Navigation.findNavController(binding.getRoot()).navigate(action);
                });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(
                requireContext(), 2));
        binding.recyclerView.setAdapter(supportIssueCategoryAdapter);
        getAllIssuesCategory();
    }

    private void setListeners() {
        // Back on this screen finishes the host activity instead of navigating up.
        binding.appBar.setOnBackPressedListener(() -> requireActivity().finish());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_issue_category, container, false);
        // Fetched before init because getAllIssuesCategory, called from initRecyclerView, reads
        // it; assigning it later would leave it null there.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        init();
        return binding.getRoot();
    }
}
