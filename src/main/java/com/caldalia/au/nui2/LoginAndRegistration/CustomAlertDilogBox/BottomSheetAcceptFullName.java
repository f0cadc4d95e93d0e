/*
 * Shows a non-cancelable bottom sheet that asks for a full name and sends it to the profile-update
 * endpoint. Submit checks the text with AppUtils.isValidFullName and then calls updateProfile,
 * which POSTs {"fullName": name} with a bearer header when a token is stored. The request's
 * success and error handlers do the same thing as Skip: they dismiss the sheet and call
 * onFullNameUpdated. The caller therefore gets one signal that the step is over, whether or not
 * the name was saved.
 */
package com.caldalia.au.nui2.LoginAndRegistration.CustomAlertDilogBox;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.CommonUtils.AuthUtils;
import com.caldalia.au.CommonUtils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.AcceptFullNameBinding;

public class BottomSheetAcceptFullName extends BottomSheetDialogFragment {

    /**
     * May be null when the no-argument constructor is used, so every callback is guarded.
     */
    private final OnOptionClick onOptionClick;
    private AcceptFullNameBinding binding;

    public BottomSheetAcceptFullName() {
        this(null);
    }

    public BottomSheetAcceptFullName(OnOptionClick onOptionClick) {
        this.onOptionClick = onOptionClick;
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.accept_full_name, null, false);
        dialog.setContentView(binding.getRoot());
        // setContentView has already placed the root inside the bottom sheet container, so
        // getParent is non-null only after the call above. Making that container transparent lets
        // the layout's own background show through.
        Object parent = binding.getRoot().getParent();
        View parentView = (View) parent;  // Cast as a View object
        parentView.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        // Back presses and outside taps do not close the sheet. Only Skip or a finished request
        // dismisses it.
        setCancelable(false);

        AppUtils.getScreenWidth(requireContext());
        binding.progressBar.setVisibility(View.GONE);

        binding.btnSubmit.setOnClickListener(view -> {
            try {
                // Invalid text shows an error on the input layout and sends no request.
                if (AppUtils.isValidFullName(binding.etFullName.getText().toString())) {
                    updateProfile(binding.etFullName.getText().toString());
                }else{
                    binding.inpFullName.setError("Entre valid full name !!");
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        });

        // Skip reports the same onFullNameUpdated event as a completed request, so the caller
        // cannot tell the two apart.
        binding.btnSkip.setOnClickListener(view -> {
            dismiss();
            if (onOptionClick != null) {
                onOptionClick.onFullNameUpdated();
            }
        });

        binding.etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error set by Submit.
                binding.inpFullName.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Submit is hidden for the whole request so the name cannot be posted twice. It is never shown
     * again because both outcomes dismiss the sheet.
     */
    private void updateProfile(String name) {
        try{
            binding.btnSubmit.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("fullName", name);
        JSONObject jsonObject = new JSONObject(params);

        // The success and error handlers are identical, so a failed update still closes the sheet
        // and notifies the caller.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.updateProfileRequestUrl, jsonObject, response -> {
                    dismiss();
                    if (onOptionClick != null) {
                        onOptionClick.onFullNameUpdated();
                    }
                }, error -> {
                    dismiss();
                    if (onOptionClick != null) {
                        onOptionClick.onFullNameUpdated();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                // With no stored token the request goes out with no authorization header.
                if (AuthUtils.hasAuthToken(requireContext())) {
                    String token = com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper.getToken(requireContext()).getAccessToken();
                    headers.put("authorization", "bearer " + token);
                }
                return headers;
            }
        };
        // The request gets the shared retry policy and is queued under the "PROFILE_UPDATE" tag.
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(jsonObjectRequest, "PROFILE_UPDATE");
    }

    public interface OnOptionClick {

        void onFullNameUpdated();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
