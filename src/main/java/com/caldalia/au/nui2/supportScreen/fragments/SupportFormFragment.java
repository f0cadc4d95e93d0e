/*
 * Collects a support request (name, mobile, email and problem details) for the category passed in
 * as the issueType navigation argument, and posts it as JSON. onCreateView inflates the binding,
 * then initView attaches listeners, shows or hides a toll-free dial strip based on Firebase Remote
 * Config, reads the argument and prefills the contact fields from the stored user profile. On
 * submit, isAllInputsValid gates the request, and the login state picks submitIssue or
 * submitIssueNonLoggedInUser, which send different body keys to different endpoints. A successful
 * post shows a toast and finishes the host activity; a failure shows an error toast.
 */
package com.caldalia.au.nui2.supportScreen.fragments;

import androidx.navigation.Navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import network.ApiRequestBuilder;

import com.android.volley.Request;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.nui2.supportScreen.models.SupportIssuesCategoryModel;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import app.databinding.FormBaseBinding;
import toast.ToastUtils;

public class SupportFormFragment extends Fragment {

    /**
     * Fetched in initView and read again by the toll-free click listener to get the number to
     * dial.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    private FormBaseBinding binding;
    /**
     * Category taken from the navigation argument; its title is sent as the subject and is passed
     * to the analytics event after a successful post.
     */
    private SupportIssuesCategoryModel supportIssuesCategoryModel;
    /**
     * Profile parsed in loadPreFieldInfoIfAvailable. It stays null for logged-out users or when
     * nothing is stored, and in that case submitIssue sends null as the auth provider.
     */
    private UserInfo userInfo;


    private void initView() {
        // Listeners are attached before the argument check below, so back, cancel and submit still
        // work when issueType is null and the early return skips the prefill.
        setListeners();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        if (mFirebaseRemoteConfig.getBoolean(ApiUrls.showTollFreeNoKey)) {
            setNavigationBarBackgroundColor(R.color.toll_free_background);
            binding.tollFreeLayout.setVisibility(View.VISIBLE);
            binding.tollFreeText.setText(mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey));
        } else {
            setNavigationBarBackgroundColor(R.color.toll_free_background);
            binding.tollFreeLayout.setVisibility(View.GONE);
        }

        // fromBundle throws IllegalArgumentException when the arguments bundle has no issueType
        // key, so this screen must be reached through a navigation action that supplies it.
        SupportFormFragmentArgs args = SupportFormFragmentArgs.fromBundle(getArguments());
        supportIssuesCategoryModel = args.getIssueType();
        // A key that is present but holds a null value ends setup here, and the title, icon and
        // prefill are skipped.
        if (supportIssuesCategoryModel == null) return;
        binding.appBar.setTitle(supportIssuesCategoryModel.getTitle());
        binding.titleText.setText(supportIssuesCategoryModel.getTitle());
        ImageLoader.with(requireContext())
                .load(supportIssuesCategoryModel.getIcon())
                .into(binding.iconImage);
        loadPreFieldInfoIfAvailable();
    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad field shows its own
     * error at once; the list is only used to count failures. Example: the name "Al" (2 chars) and
     * the details "app crash" (9 chars) fail, while a 10-digit mobile number and a well-formed
     * email pass. That gives two errors and a false result.
     */
    private boolean isAllInputsValid() {
        ArrayList<String> errorList = new ArrayList<>();

        if (binding.fullNameInput.getText().toString().length() < 3) {
            binding.fullNameLayout.setError(getString(R.string.please_add_full_name));
            errorList.add("Invalid full Name");
        }
        if (binding.mobileInput.getText().toString().length() < 6) {
            binding.mobileLayout.setError(getString(R.string.please_provide_mobile_number));
            errorList.add("Invalid mobile number");
        }
        if (!AppUtils.isValidEmail(binding.emailInput.getText().toString())) {
            binding.emailLayout.setError(getString(R.string.please_provide_valid_email));
            errorList.add("Invalid Email ID.");
        }
        if (binding.detailsInput.getText().toString().length() < 15) {
            binding.detailsLayout.setError(getString(R.string.plase_describe_the_problem));
            errorList.add("Invalid details length");
        }
        return errorList.size() == 0;
    }

    /**
     * Only logged-in users are prefilled. The profile is stored as JSON in preferences; with the
     * empty default, Gson returns null, and the next check handles that.
     */
    private void loadPreFieldInfoIfAvailable() {
        if (!AppUtils.isLoggedIn(requireContext())) return;
        Gson gson = new Gson();
        String userInfoString = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", requireContext());
        userInfo = gson.fromJson(userInfoString, UserInfo.class);
        if (userInfo == null) return;
        try {
            if (userInfo.getFullName() != null && !userInfo.getFullName().equalsIgnoreCase("")) {
                binding.fullNameInput.setText(userInfo.getFullName());
                // Prefilled fields are disabled, so the submitted contact details match the stored
                // profile.
                binding.fullNameInput.setEnabled(false);
            }
        } catch (Exception e) {

        }
        // Kept in a separate try from the name block, so a failure there does not stop email and
        // contact from being filled. Email and contact share one block, so a failure on email
        // skips contact.
        try {
            if (userInfo.getEmail() != null && !userInfo.getEmail().equalsIgnoreCase("")) {
                binding.emailInput.setText(userInfo.getEmail());
                binding.emailInput.setEnabled(false);
            }

            if (userInfo.getContact() != null && !userInfo.getContact().equals("")) {
                binding.mobileInput.setText(userInfo.getContact());
                binding.mobileInput.setEnabled(false);
            }
        } catch (Exception e) {

        }


    }

    private void setListeners() {
        binding.appBar.setOnBackPressedListener(() -> {
            Navigation.findNavController(binding.getRoot()).navigateUp();
        });

        binding.cancelButton.setOnClickListener(view -> {
            Navigation.findNavController(binding.getRoot()).navigateUp();
        });

        // Nothing is sent unless every field passes. The endpoint and body shape are chosen from
        // the login state at the moment of the tap.
        binding.submitButton.setOnClickListener(view -> {
            if (isAllInputsValid()) {
                if (AppUtils.isLoggedIn(requireContext())) {
                    submitIssue();
                } else {
                    submitIssueNonLoggedInUser();
                }

            }
        });
        // Each watcher clears its layout's error as soon as the user edits that field, so a
        // message set by isAllInputsValid disappears on the first keystroke.
        binding.mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.mobileLayout.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.emailLayout.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.fullNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.fullNameLayout.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.detailsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.detailsLayout.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.tollFreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey) != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mFirebaseRemoteConfig.getString(ApiUrls.tollFreeNoTextKey)));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Resolves the color resource through this fragment's Resources and applies it to the host
     * window's navigation bar, so the fragment must be attached to an activity.
     */
    private void setNavigationBarBackgroundColor(int color) {
        requireActivity().getWindow();
        requireActivity().getWindow().setNavigationBarColor(getResources().getColor(color));
    }

    private void submitIssue() {
        // Device details are gathered into a nested map that is sent under extraInfo. If an
        // exception occurs here it is printed, and the map keeps whatever was put before it.
        HashMap<String, String> extraInfoHashmap = new HashMap<>();
        try {
            extraInfoHashmap.put("Make", Build.MANUFACTURER);
            extraInfoHashmap.put("Platform", "ANDROID");
            extraInfoHashmap.put("Device", Build.DEVICE);
            extraInfoHashmap.put("Model", Build.MODEL);
            extraInfoHashmap.put("App Version", "" + "2.0.8");
            extraInfoHashmap.put("OS Version", "" + Build.VERSION.SDK_INT);
            extraInfoHashmap.put("Parm 1", "" + AppUtils.getDeviceId(requireContext()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        HashMap<String, Object> profileDataHashmap = new HashMap<>();
        try {
            profileDataHashmap.put("contactNumber", "" + binding.mobileInput.getText().toString());
            // mailContent is an HTML string: the problem text, then the email, contact number and
            // auth provider, separated by <br /> tags. With no profile the provider part reads
            // "null", because string concatenation turns a null reference into that text.
            profileDataHashmap.put("mailContent", "" + binding.detailsInput.getText().toString() + "<br /><br /><br /> " + "Email ID  : " + binding.emailInput.getText().toString() + "<br /> Contact Number  : " + binding.mobileInput.getText().toString() + "<br /> Auth Provider  : " + (userInfo != null ? userInfo.getAuthServiceProvider() : null));
            profileDataHashmap.put("subject", supportIssuesCategoryModel != null ? supportIssuesCategoryModel.getTitle() : null);
            profileDataHashmap.put("extraInfo", extraInfoHashmap);
            profileDataHashmap.put("emailId", binding.emailInput.getText().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String mailSupportUrl = ApiUrls.mailSupportUrl;
        // The body is the map serialised by Gson, so extraInfo becomes a nested JSON object. The
        // response is read as a plain Object and is not inspected.
        new ApiRequestBuilder(requireContext()).setUrl(mailSupportUrl).setMethod(Request.Method.POST).setResponseType(Object.class).setBody(new Gson().toJson(profileDataHashmap)).onSuccess(response -> {
            // The analytics event sits in its own try, so a failure there still lets the success
            // toast and finish run.
            try {
                CleverTapEvent.builder(requireContext()).addSupportTicketRaisedEventProperty(supportIssuesCategoryModel.getTitle(),binding.detailsInput.getText().toString()).build().triggerEvent();
            }catch (Exception e)
            {}
            try {
                ToastUtils.showSuccess(requireContext(), getString(R.string.we_ve_received_your_request_soon_to_be_in_touch));
                // Finishing the activity closes the whole support flow, not just this form.
                requireActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).onError(error -> {
            // isAdded guards requireContext and getString, which would throw if the fragment had
            // been detached before the response arrived.
            if (isAdded()) ToastUtils.showError(requireContext(), getString(R.string.makesure_enter));
        }).execute();
    }

    /**
     * Same flow as submitIssue, used for logged-out users. It sends the full name under
     * detailsOfConsumer and the text under problemDescription and problemTitle, to a separate
     * endpoint.
     */
    private void submitIssueNonLoggedInUser() {
        HashMap<String, String> extraInfoHashmap = new HashMap<>();
        try {
            extraInfoHashmap.put("Make", Build.MANUFACTURER);
            extraInfoHashmap.put("Platform", "ANDROID");
            extraInfoHashmap.put("Device", Build.DEVICE);
            extraInfoHashmap.put("Model", Build.MODEL);
            extraInfoHashmap.put("App Version", "" + "2.0.8");
            extraInfoHashmap.put("OS Version", "" + Build.VERSION.SDK_INT);
            extraInfoHashmap.put("Parm 1", "" + AppUtils.getDeviceId(requireContext()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        HashMap<String, Object> profileDataHashmap = new HashMap<>();
        try {
            profileDataHashmap.put("contactNumber", "" + binding.mobileInput.getText().toString());
            profileDataHashmap.put("detailsOfConsumer", binding.fullNameInput.getText().toString());
            profileDataHashmap.put("emailId", binding.emailInput.getText().toString());
            profileDataHashmap.put("extraInfo", extraInfoHashmap);
            profileDataHashmap.put("problemDescription", "" + binding.detailsInput.getText().toString() + "<br /><br /><br /> " + "Email ID : " + binding.emailInput.getText().toString() + "<br /> Mobile Number  : " + binding.mobileInput.getText().toString());
            // problemTitle is put last, so if supportIssuesCategoryModel were null the caught
            // exception would drop only this key.
            profileDataHashmap.put("problemTitle", supportIssuesCategoryModel.getTitle());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String mailSupportUrl = ApiUrls.mailSupportUnloggedUrl;
        new ApiRequestBuilder(requireContext()).setUrl(mailSupportUrl).setMethod(Request.Method.POST).setResponseType(Object.class).setBody(new Gson().toJson(profileDataHashmap)).onSuccess(response -> {
            try {
                CleverTapEvent.builder(requireContext()).addSupportTicketRaisedEventProperty(supportIssuesCategoryModel.getTitle(),binding.detailsInput.getText().toString()).build().triggerEvent();
            }catch (Exception e)
            {}
            try {
                ToastUtils.showSuccess(requireContext(), getString(R.string.we_ve_received_your_request_soon_to_be_in_touch));
                requireActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).onError(error -> {
            if (isAdded()) ToastUtils.showError(requireContext(), getString(R.string.makesure_enter));
        }).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be assigned before initView, which reads it throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_form, container, false);
        initView();
        return binding.getRoot();
    }
}
