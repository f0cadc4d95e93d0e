/*
 * Lets a signed-in user change their profile picture and full name and submit a code to an
 * associate endpoint, starting from a user record cached as JSON in preferences. A picture comes
 * from the camera or the gallery, is cropped to a square by UCrop, re-encoded as JPEG into an app
 * file and uploaded as multipart. The relative URL the server returns is then sent, with the saved
 * full name, to the profile endpoint. The update button sends the edited name with the stored
 * image id to that same endpoint. isAnythingInProgress is shared across these steps, and each
 * successful update saves the record, refreshes the views and posts a sticky UpdateUserInfoEvent.
 */
package com.caldalia.au.nui2.profileSettings;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.dialogs.ImagePickerDialog;
import app.dialogs.LoadingDialog;
import app.dialogs.PermissionDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.RuntimePermission;
import com.github.florent37.runtimepermission.callbacks.PermissionListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import com.caldalia.au.CommonUtils.MultipartUploadRequest;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.nui2.deleteAccountScreen.DeleteAccountActivity;
import com.caldalia.au.nui2.profileSettings.models.UploadImageResponse;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.FormBaseBinding2;

import alerts.WarningDialog;
import toast.ToastUtils;

public class ProfileSettingsActivity extends AppCompatActivity {

    /**
     * Generated from R.layout.form_base in onCreate; every view in this class is reached through
     * it, so it must be set before init runs.
     */
    private FormBaseBinding2 binding;
    /**
     * Parsed from the userDetailsHeader preference in init, then changed and written back to that
     * preference only when a profile update succeeds.
     */
    public UserInfo userInfo;
    private LoadingDialog loader;

    /**
     * Request codes for the camera and gallery results; the crop uses the literal 200, which
     * differs from both, so onActivityResult can tell the three apart.
     */
    int OPTION_CAMERA = 109, OPTION_GALLERY = 102;
    public String fileId = "";
    /**
     * MediaStore row that the camera app writes into. It is kept across recreation through
     * onSaveInstanceState, so the camera result can still be read after the activity is rebuilt.
     */
    private Uri imageUri;

    /**
     * Set when a cropped image is handed to the upload or when a name update starts. It is cleared
     * in the updateProfile callbacks or when the crop gives no image or reading, writing or
     * uploading it fails, and while it is true onBackPressed does nothing.
     */
    boolean isAnythingInProgress = false;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target before init, so a result that arrives after recreation still
        // finds imageUri.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.form_base);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        loader = new LoadingDialog(this);
        init();
        // Runs after init, so the entry animation also starts when init has already called finish.
        animateView();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Slides three views in from offsets: the card from 300 px left, the right layout from 300 px
     * right and the middle layout from 300 px below, each over 400 ms after a 100 ms delay.
     */
    private void animateView() {

        binding.cardView.setTranslationX(-300f);
        binding.cardView.animate().translationX(0).setDuration(400).setStartDelay(100).start();

        binding.rightLayout.setTranslationX(300f);
        binding.rightLayout.animate().translationX(0).setDuration(400).setStartDelay(100).start();

        binding.middleLayout.setTranslationY(300f);
        binding.middleLayout.animate().translationY(0).setDuration(400).setStartDelay(100).start();

    }

    private void init() {
        setListeners();
        // The default is an empty string, and Gson returns null for empty input, so a missing
        // record reaches the null check below.
        String userInfoJson = AppUtils.getPreference(ApiUrls.userDetailsHeader, "", this);
        Gson gson = new Gson();
        userInfo = gson.fromJson(userInfoJson, UserInfo.class);

        // Without a cached user the screen closes at once; setListeners has already run by this
        // point.
        if (userInfo == null) {
            finish();
            return;
        }

        // Each view is filled in its own try block, so a failure in one does not skip the ones
        // after it.
        try {
            binding.nameView.setText(userInfo.getFullName());
            binding.firstInput.setText(userInfo.getFullName());
        } catch (Exception e) {
        }
        try {

            binding.titleView.setText(userInfo.getUsername());
        } catch (Exception e) {
        }

        try {
            // A value containing "http" is loaded as a full URL; any other non-empty value is a
            // relative path appended to mediaFilesHostUrl, e.g. "a/b.jpg" becomes
            // mediaFilesHostUrl + "a/b.jpg".
            if (userInfo.getProfileImageId() != null && !userInfo.getProfileImageId().equalsIgnoreCase("")) {
                if (userInfo.getProfileImageId().contains("http")) {
                    Glide.with(this).
                            load(userInfo.getProfileImageId())
                            .placeholder(R.drawable.cover_photo_placeholder)
                            .into(binding.imageView);
                } else
                    Glide.with(this).
                            load(ApiUrls.mediaFilesHostUrl + userInfo.getProfileImageId())
                            .placeholder(R.drawable.cover_photo_placeholder)
                            .into(binding.imageView);
            }
        } catch (Exception e) {

        }

        try {
            // The delete-account entry is shown only when the remote config flag is true; Remote
            // Config gives false for a key it has no value for, which hides it.
            boolean canUserDelete = mFirebaseRemoteConfig.getBoolean(ApiUrls.enableDeleteAccountButtonKey);
            binding.leftLayout.setVisibility(canUserDelete ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
        }
    }

    private void setListeners() {

        // The app bar back arrow goes through onBackPressed, so it is blocked by
        // isAnythingInProgress as well.
        binding.appBar.setOnBackPressedListener(this::onBackPressed);

        binding.primaryButton.setOnClickListener(view -> {
            setBtnChangeAvatar();
        });

        binding.tertiaryButton.setOnClickListener(view -> {
            setBtnUpdate();
        });

        binding.secondaryButton.setOnClickListener(view -> {
            loginToFireTv();
        });

        binding.leftLayout.setOnClickListener(view -> {
            startActivity(new Intent(this, DeleteAccountActivity.class));
        });

        // Typing in the code field removes the error that loginToFireTv or its error callback set.
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    binding.secondInputLayout.setErrorEnabled(false);
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Typing in the name field removes the errors that setBtnUpdate sets.
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    binding.firstInputLayout.setErrorEnabled(false);
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isAnythingInProgress)
            return;
        // Every exit that is not blocked returns RESULT_OK with an empty intent, whether or not
        // anything was changed.
        Intent intent2 = new Intent();
        setResult(RESULT_OK, intent2);
        finish();
    }

    /**
     * The analytics call sits in its own try, so a failure there still lets the picker dialog
     * open.
     */
    protected void setBtnChangeAvatar() {

        try {
            CleverTapEvent.builder(this)
                    .addChangeProfilePictureClickEventProperty("Settings Screen")
                    .build()
                    .triggerEvent();
        } catch (Exception ex) {
        }

        new ImagePickerDialog(new ImagePickerDialog.ImagePickerListener() {
            @Override
            public void onCameraClicked() {
                // On API 34 and above the camera permission is requested first, and openCamera
                // runs only from the grant callback, after a 2 second delay; older versions open
                // the camera directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    askForRuntimePermissionsForCamera();
                    return;
                }
                openCamera();
            }

            @Override
            public void onGalleryClicked() {
                // The gallery pick comes back in onActivityResult under OPTION_GALLERY, and the
                // Uri it carries goes straight to the cropper.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, OPTION_GALLERY);
            }
        }).show(getSupportFragmentManager(), " Warning");
    }

    /**
     * Inserts an empty MediaStore image row and passes its Uri as EXTRA_OUTPUT, so the camera
     * writes the full-size photo there. onActivityResult then reads the photo from imageUri, not
     * from the result intent.
     */
    private void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        imageUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, OPTION_CAMERA);
    }

    /**
     * Inserts the bitmap into the MediaStore gallery with insertImage and parses the returned
     * string into a content Uri, which the camera path then hands to the cropper.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * The crop output is always ACb.jpg in the app's DCIM folder, so each crop overwrites the last
     * one. Request code 200 routes the result to handleCropResult.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = "ACb.jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), destinationFileName)));


        // This call comes before withAspectRatio, so the 1:1 set just below replaces the source
        // image's own ratio.
        uCrop.useSourceImageAspectRatio();
        uCrop.withAspectRatio(1, 1);
        uCrop = advancedConfig(uCrop);

        uCrop.start(this, 200);
    }

    /**
     * Sets a circular dimmed overlay, hides the crop frame and grid, colours the toolbar and
     * status bar black, and clears the toolbar title.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setToolbarTitle("");
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(false);
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);

        // A single 1:1 entry sits at index 0, so the ratio picker offers only a square.
        options.setAspectRatioOptions(0, new AspectRatio("1 : 1", 1, 1));

        return uCrop.withOptions(options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored. A cancelled crop therefore never reaches
        // handleCropResult and never sets isAnythingInProgress.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == OPTION_GALLERY) {
                Uri uri = data.getData();
                if (uri != null) {
                    startCrop(uri);
                }
            }
            if (requestCode == 200) {
                handleCropResult(data);
            }
            // Decodes the full photo from imageUri, copies it into the gallery through getImageUri
            // and crops that copy. A failure here is only printed; no warning is shown and the
            // progress flag is left alone.
            if (requestCode == OPTION_CAMERA) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    Uri cameraUri = getImageUri(this, bitmap);
                    startCrop(cameraUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The flag is set before the null check, so back navigation stays blocked through the write,
     * the upload and the profile update; a null crop output is handled by
     * onSelectFromGalleryResult.
     */
    private void handleCropResult(@NonNull Intent result) {
        isAnythingInProgress = true;
        final Uri resultUri = UCrop.getOutput(result);
        onSelectFromGalleryResult(resultUri);

    }

    /*
                start profile update process
     */
    private void onSelectFromGalleryResult(Uri uri) {

        if (uri != null) {

            try {
                // Decodes the cropped image and writes it again as JPEG at quality 100 to img.jpg,
                // overwriting the previous file. A false return from compress is turned into an
                // IOException, so it takes the same warning path as a write error.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                File imgFile = new File(dir, "img.jpg");
                try {
                    OutputStream fos = new FileOutputStream(imgFile);
                    boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    if (!written) {
                        throw new IOException("Bitmap compress failed");
                    }
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
                    isAnythingInProgress = false;
                    showWarning();
                    return;
                }
                // The file supplies the bytes to upload; the crop Uri is used only to show the new
                // picture once the upload succeeds.
                uploadImage(imgFile, uri);
            } catch (IOException e) {
                e.printStackTrace();
                isAnythingInProgress = false;
                showWarning();
            }
        } else {
            isAnythingInProgress = false;
            showWarning();
        }
    }

    /**
     * Shows the loader only when the activity is not finishing and the loader is not already
     * visible; hideLoader applies the same guards in reverse.
     */
    private void showLoader() {

        try {
            if (!this.isFinishing()) {
                if (loader != null && !loader.isShowing()) {
                    loader.show();
                }
            }
        } catch (Exception e) {
        }
    }

    private void hideLoader() {

        try {
            if (!this.isFinishing()) {
                if (loader != null && loader.isShowing()) {
                    loader.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a WarningDialog with a fully transparent window background, so only the dialog's own
     * layout is visible. Errors are logged, not rethrown.
     */
    private void showWarning() {
        Dialog dialog;
        try {
            dialog = new WarningDialog(this);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        } catch (Exception e) {
            Log.e("Dialog Error : ", e.toString());
        }
    }

    /**
     * Posts the file to uploadUserMetaDataUrl as multipart. On success it shows the cropped image
     * and chains into updateProfile, and the progress flag stays set until that second request
     * answers.
     */
    public void uploadImage(File file, Uri data) {
        showLoader();

        MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(Request.Method.POST,
                ApiUrls.uploadUserMetaDataUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {

                try {
                    String resultResponse = new String(response.data);

                    Gson gson = new Gson();

                    UploadImageResponse uploadImageResponse = gson.fromJson(resultResponse, UploadImageResponse.class);

                    // The crop always writes to the same file name, so the time-based signature
                    // gives Glide a new cache key and makes it reload the image instead of showing
                    // a cached one.
                    Glide.with(ProfileSettingsActivity.this)
                            .load(data)
                            .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                            .placeholder(R.drawable.user_placeholder)
                            .dontAnimate()
                            .into(binding.imageView);

                    hideLoader();
                    // Sends the saved full name from userInfo, not the text field, so a name typed
                    // but not yet submitted is not sent with the new picture.
                    updateProfile(uploadImageResponse.getRelativeUrl(), userInfo.getFullName());
                } catch (Exception exception) {
                    exception.printStackTrace();
                    hideLoader();
                    isAnythingInProgress = false;
                    showWarning();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    hideLoader();
                    // On upload failure the loader is hidden, isAnythingInProgress is reset and a
                    // warning shown.
                    isAnythingInProgress = false;
                    showWarning();
                    error.printStackTrace();
                } catch (Exception ignored) {
                }
            }
        }, transferredBytes -> {
        }) {

            @Override
            protected Map<String, MultipartDataPart> getByteData() {

                Map<String, MultipartDataPart> params = new HashMap<>();
                // The MIME type is guessed from the file name, so "img.jpg" is sent as image/jpeg
                // under the part name "file".
                String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                params.put("file", new MultipartDataPart(file.getName(), AppUtils.readFileBytes(file), mimeType));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                String token = OauthTokenHelper.getToken(ProfileSettingsActivity.this).getAccessToken();
                Map<String, String> jsonRequest = new HashMap<>();
                // Sends the current access token as a "bearer" authorization header; the token is
                // read each time headers are built.
                jsonRequest.put("authorization", "bearer " + OauthTokenHelper.getToken(ProfileSettingsActivity.this).getAccessToken());
                return jsonRequest;
            }
        };

        AppUtils.applyRetryPolicy(multipartUploadRequest);

        // Both requests go through the shared VolleySingleton queue after AppUtils has set the
        // retry policy.
        VolleySingleton.getInstance(this).addToRequestQueue(multipartUploadRequest, "POST_COMMENTS");
    }

    private void setBtnUpdate() {
        // An empty field shows the full-name error. A non-empty value must also pass
        // AppUtils.isValidFullName, or the invalid-name error is shown. In both cases no request
        // is sent.
        if (binding.firstInput.getText().toString().equals("")) {
            binding.firstInputLayout.setError(getString(R.string.err_msg_full_name));
        } else if (!AppUtils.isValidFullName(binding.firstInput.getText().toString())) {
            binding.firstInputLayout.setError(getString(R.string.validFullName));
        } else {
            // udpate profile
            isAnythingInProgress = true;
            // Sends the stored image id unchanged, so only the name changes on this path.
            updateProfile(userInfo.getProfileImageId(), binding.firstInput.getText().toString());
        }
    }

    /**
     * Posts a JSON body with fullName and profileImageId to changeProfileUrl. The cached record
     * changes only in the success callback, so a failed request leaves the saved data as it was.
     */
    private void updateProfile(String profileImageId, String fullName) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("fullName", fullName);
        params.put("profileImageId", profileImageId);

        JSONObject jsonObject = new JSONObject(params);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.POST, ApiUrls.changeProfileUrl, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Clears the progress flag first, so back navigation works again even if a
                        // later step in this callback throws.
                        isAnythingInProgress = false;
                        userInfo.setFullName(fullName);
                        userInfo.setProfileImageId(profileImageId);
                        // Saves the record under the same preference key that init reads, so the
                        // next launch shows the new values.
                        AppUtils.savePreference(ApiUrls.userDetailsHeader, new Gson().toJson(userInfo), ProfileSettingsActivity.this);
                        ToastUtils.showToast(ProfileSettingsActivity.this, getString(R.string.profile_success));

                        binding.nameView.setText(fullName);
                        binding.firstInput.setText(fullName);
                        try {
                            CleverTapEvent.builder(ProfileSettingsActivity.this)
                                    .addProfileUpdateResultEventProperty("Settings Screen")
                                    .build()
                                    .triggerEvent();
                        } catch (Exception e) {
                        }

                        // Posted sticky, so a subscriber that registers after this point still
                        // receives the last update event.
                        EventBus.getDefault().postSticky(new UpdateUserInfoEvent());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        try {
                            // On failure only the flag is reset and a warning shown; the views and
                            // the cached record keep their old values.
                            isAnythingInProgress = false;
                            showWarning();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                ) {
                    /**
                     * Passing some request headers
                     *
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("authorization", "bearer " + OauthTokenHelper.getToken(ProfileSettingsActivity.this).getAccessToken());
                        return params;
                    }

                };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "PROFILE_UPDATE");
    }

    /*
        firetv integration binding.secondaryButton
     */
    protected void loginToFireTv() {

        // An empty code shows an error and sends no request.
        if (binding.secondInput.getText().toString().equalsIgnoreCase("")) {
            binding.secondInputLayout.setError(getString(R.string.err_msg_otp));
            return;
        }

        // The button stays disabled until one of the request callbacks runs, which blocks repeated
        // submissions of the same code.
        binding.secondaryButton.setEnabled(false);

        verifyOtpAndGiveAccess();
    }

    private void verifyOtpAndGiveAccess() {
        // The typed code is put into the URL with String.format; the POST carries no body.
        String url = String.format(ApiUrls.firetvAssociateUrl, binding.secondInput.getText().toString());
        StringRequest jsonObjectRequest = new StringRequest(
                Request.Method.POST, url, response -> {
            try {
                CleverTapEvent.builder(ProfileSettingsActivity.this)
                        .addLoginToTvSuccessfullyEventProperty("Settings Screen")
                        .build()
                        .triggerEvent();
            } catch (Exception e) {
                //ye line atka toh nothing is wrong, just move on
            }
            ToastUtils.showToast(this, getString(R.string.login_successfully_toast));
            binding.secondaryButton.setEnabled(true);
            // A success clears the field, so the same code is not shown for sending again.
            binding.secondInput.setText("");

        }, error -> {
            // Only an error body whose code is 103 shows the invalid-code message. Timeouts,
            // errors with no response and other codes just re-enable the button with no message.
            if (error != null && error.networkResponse != null) {
                try {
                    String responseBody = new String(error.networkResponse.data, "UTF-8");
                    Gson gson = new Gson();
                    VolleyErrorPojo volleyError = gson.fromJson(responseBody, VolleyErrorPojo.class);
                    if (volleyError.getCode() == 103)
                        binding.secondInputLayout.setError(getString(R.string.please_enter_valid_otp));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            binding.secondaryButton.setEnabled(true);
        }) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The authorization header is added only when a token and its access token exist;
                // otherwise the headers are sent empty.
                if (OauthTokenHelper.getToken(ProfileSettingsActivity.this) != null && OauthTokenHelper.getToken(ProfileSettingsActivity.this).getAccessToken() != null) {
                    params.put("authorization", "bearer " + OauthTokenHelper.getToken(ProfileSettingsActivity.this).getAccessToken());
                }
                return params;
            }

        };
        AppUtils.applyRetryPolicy(jsonObjectRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "OTP_VERIFY_FOR_FIRE_TV");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch hides the soft keyboard while a view has focus, then passes the event on as
        // usual.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * After a 1 second delay, asks for storage read and write permissions. A permanent denial
     * opens a dialog that leads to the app's system settings page, a plain denial offers to ask
     * again, and a grant reopens the image picker.
     */
    private void askForRuntimePermissions() {
        new Handler().postDelayed(() -> {
            RuntimePermission.askPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).ask(new PermissionListener() {
                @Override
                public void onDenied(@Nullable PermissionResult request, List<String> deniedPermissions, @Nullable List<String> foreverDeniedPermissions) {
                    if (foreverDeniedPermissions != null && foreverDeniedPermissions.size() != 0) {
                        new PermissionDialog(ProfileSettingsActivity.this, "FOREVER_DENIED", new PermissionDialog.AllowListener() {
                            @Override
                            public void OnAllowClick() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).show();
                        return;
                    }

                    new PermissionDialog(ProfileSettingsActivity.this, "DENIED", new PermissionDialog.AllowListener() {
                        @Override
                        public void OnAllowClick() {
                            askForRuntimePermissions();
                        }
                    }).show();
                }

                @Override
                public void onAccepted(@NonNull PermissionResult request, @NonNull List<String> response) {
                    setBtnChangeAvatar();
                }
            });
        }, 1000);
    }

    /**
     * After a 2 second delay, asks for the camera permission and calls openCamera when it is
     * granted; a denial has no handler here.
     */
    private void askForRuntimePermissionsForCamera() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RuntimePermission.askPermission(ProfileSettingsActivity.this, android.Manifest.permission.CAMERA).ask(new PermissionListener() {
                    @Override
                    public void onDenied(@Nullable PermissionResult request, List<String> deniedPermissions, @Nullable List<String> foreverDeniedPermissions) {

                    }

                    @Override
                    public void onAccepted(@NonNull PermissionResult request, @NonNull List<String> response) {
                        openCamera();
                    }
                });
            }
        }, 2000);
    }
}
