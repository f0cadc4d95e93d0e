/*
 * Collects one help request, checks it on the device and posts it once every field passes. The
 * submit button runs isAllInputsValid and calls submitIssue only when it returns true. submitIssue
 * reads the inputs again, adds device details and picks the body's keys from the login state. A
 * successful post shows a confirmation and closes the activity. A failed one only shows an error
 * toast, so the typed text stays for another try.
 */
package com.caldalia.au.nui2.supportScreen;

import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;

import java.util.HashMap;

import app.databinding.HeaderFormBinding;
import network.ApiRequestBuilder;
import toast.ToastUtils;

/**
 * The support form that a failed payment offers: name, email, mobile number, the kind of issue and
 * its details, sent as one support request. Requests of logged-in users go to mailSupportUrl,
 * others to mailSupportUnloggedUrl, each in the shape SupportFormFragment sends.
 */
public class SupportScreenActivity extends AppCompatActivity {

    // The spinner's issues; the chosen one is the request's subject.
    private static final String[] ISSUES = {"Billing Issue", "Streaming Issue", "Login Issue",
            "Application Issue", "Other"};

    HeaderFormBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support_screen);
        binding.titleText.setText(getString(R.string.help_support_title));
        // The spinner's items are the ISSUES strings, so getSelectedItem in submitIssue gives one
        // of them as the subject.
        binding.issueSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ISSUES));
        binding.closeButton.setOnClickListener(v -> finish());
        binding.submitButton.setOnClickListener(v -> {
            if (isAllInputsValid()) {
                submitIssue();
            }
        });
    }

    private String getFullName() {
        // The trim drops the joining space when a field is empty, so first name "Al" with no last
        // name gives "Al", length 2, which fails the 3-character check, while "A" and "B" give "A
        // B", length 3, which passes.
        return (binding.firstNameInput.getText().toString() + " " + binding.lastNameInput.getText().toString()).trim();
    }

    /**
     * Every check runs, so all bad fields show their errors at once; the minimums are those of
     * SupportFormFragment: 3 characters of name, 6 of mobile number, 15 of details.
     */
    private boolean isAllInputsValid() {
        boolean valid = true;
        // Errors from an earlier attempt are cleared first, so a field fixed since then no longer
        // shows one.
        binding.firstNameLayout.setError(null);
        binding.phoneLayout.setError(null);
        binding.emailLayout.setError(null);
        binding.detailsLayout.setError(null);
        // The full-name error is shown on the first-name field only, though both names count
        // towards the length.
        if (getFullName().length() < 3) {
            binding.firstNameLayout.setError(getString(R.string.please_add_full_name));
            valid = false;
        }
        // Only the number of characters is checked, not whether they are digits.
        if (binding.phoneInput.getText().toString().length() < 6) {
            binding.phoneLayout.setError(getString(R.string.please_provide_mobile_number));
            valid = false;
        }
        if (!AppUtils.isValidEmail(binding.emailInput.getText().toString())) {
            binding.emailLayout.setError(getString(R.string.please_provide_valid_email));
            valid = false;
        }
        if (binding.detailsInput.getText().toString().length() < 15) {
            binding.detailsLayout.setError(getString(R.string.plase_describe_the_problem));
            valid = false;
        }
        return valid;
    }

    private void submitIssue() {
        HashMap<String, String> extraInfoHashmap = new HashMap<>();
        extraInfoHashmap.put("Make", Build.MANUFACTURER);
        extraInfoHashmap.put("Platform", "ANDROID");
        extraInfoHashmap.put("Device", Build.DEVICE);
        extraInfoHashmap.put("Model", Build.MODEL);
        extraInfoHashmap.put("App Version", "2.0.8");
        // Concatenation turns SDK_INT into text, so API level 33 is sent as "33".
        extraInfoHashmap.put("OS Version", "" + Build.VERSION.SDK_INT);

        String subject = binding.issueSpinner.getSelectedItem().toString();
        String email = binding.emailInput.getText().toString();
        String mobile = binding.phoneInput.getText().toString();
        String details = binding.detailsInput.getText().toString();

        HashMap<String, Object> profileDataHashmap = new HashMap<>();
        profileDataHashmap.put("contactNumber", mobile);
        profileDataHashmap.put("emailId", email);
        // Gson writes this nested map as a JSON object under extraInfo.
        profileDataHashmap.put("extraInfo", extraInfoHashmap);
        String url;
        if (AppUtils.isLoggedIn(this)) {
            url = ApiUrls.mailSupportUrl;
            // The email and number are appended to the details after HTML line breaks, so the
            // message text carries the contact data as well as the separate fields.
            profileDataHashmap.put("mailContent", details + "<br /><br /><br /> " + "Email ID  : " + email + "<br /> Contact Number  : " + mobile);
            profileDataHashmap.put("subject", subject);
        } else {
            url = ApiUrls.mailSupportUnloggedUrl;
            // Only this branch sends the full name; the logged-in body has no name key.
            profileDataHashmap.put("detailsOfConsumer", getFullName());
            profileDataHashmap.put("problemDescription", details + "<br /><br /><br /> " + "Email ID : " + email + "<br /> Mobile Number  : " + mobile);
            profileDataHashmap.put("problemTitle", subject);
        }

        new ApiRequestBuilder<Object>(this).setUrl(url).setMethod(Request.Method.POST)
                .setBody(new Gson().toJson(profileDataHashmap))
                .onSuccess(response -> {
                    // Inside these lambdas this is the activity, so the toast uses its context and
                    // finish closes the form only after the server accepts the request.
                    ToastUtils.showSuccess(this, getString(R.string.we_ve_received_your_request_soon_to_be_in_touch));
                    finish();
                })
                .onError(error -> ToastUtils.showError(this, getString(R.string.makesure_enter)))
                .execute();
    }
}
