/*
 * Runs the account settings screen: it shows the stored profile and lets a logged-in user rename
 * themselves, change their password, link a TV device with a code and replace their avatar, and it
 * toggles the notification, light-mode and app-lock preferences. onCreate binds the views first;
 * then remote-config flags and the login state decide which sections are visible. Replacing the
 * avatar runs as a chain: the camera or gallery result reaches onActivityResult, the image is
 * cropped, written as a JPEG to external storage and uploaded as multipart, and updateProfile then
 * saves the returned file id. The isAnythingInProgress flag is shared by that chain and by the
 * name update, and blocks both back paths until a request succeeds or fails. Every network call
 * goes through the shared Volley queue with a bearer-token header.
 */
package com.caldalia.au.nui2.appSettingScreen;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import app.dialogs.LanguageChooserDialog;
import app.resources.ActivityTracker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.RestartAppEvent;
import com.caldalia.au.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.CommonUtils.MultipartUploadRequest;
import com.caldalia.au.CommonUtils.OauthUtils.OauthTokenHelper;
import com.caldalia.au.CommonUtils.VolleySingleton;
import com.caldalia.au.NUI.CommonPojos.UserInfo;
import com.caldalia.au.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import com.caldalia.au.nui2.deleteAccountScreen.DeleteAccountActivity;
import com.caldalia.au.nui2.orderHistory.OrderHistoryActivity;
import com.caldalia.au.nui2.watchHistory.WatchHistoryActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import imageloader.ImageLoader;

import com.bumptech.glide.signature.ObjectKey;

import alerts.WarningDialog;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import wrapper.ContextWrapperUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONObject;
import org.wordpress.passcodelock.PasscodeManagePasswordActivity;

/**
 * Views are injected by ButterKnife in onCreate, so every bound field below is null until
 * ButterKnife.bind has run.
 */
public class AppSettingActivityNew extends AppCompatActivity {

    @BindView(R.id.rl_acount_details)
    RelativeLayout rlAcountDetails;
    @BindView(R.id.rl_change_language)
    RelativeLayout rlChangeLanguage;
    @BindView(R.id.rl_chnage_password_app)
    RelativeLayout rlChnagePasswordApp;
    @BindView(R.id.rl_login_to_fire_tv)
    RelativeLayout rlLoginToFireTv;
    @BindView(R.id.rl_delete_account_view_container)
    RelativeLayout rlDeleteAccountViewContainer;
    @BindView(R.id.rl_watch_history_view_container)
    RelativeLayout rlWatchHistoryViewContainer;

    @BindView(R.id.rl_past_order_btn)
    RelativeLayout rlPastOrderBtn;
    @BindView(R.id.el_account_details)
    ExpandableLayout elAccountDetails;
    @BindView(R.id.el_chnage_p_assword)
    ExpandableLayout elChangePAssword;

    @BindView(R.id.el_login_to_fire_tv)
    ExpandableLayout elLoginToFireTv;
    @BindView(R.id.iv_account_details_arrow)
    ImageView ivAccountDetailsArrow;
    @BindView(R.id.iv_change_password_arrow)
    ImageView ivChangePasswordArrow;
    @BindView(R.id.iv_login_to_fire_tv_arrow)
    ImageView ivLoginToFireTvArrow;
    @BindView(R.id.et_full_name_app_s)
    TextInputEditText etFullNameAppS;
    @BindView(R.id.inp_fullname_app_s)
    TextInputLayout inpFullnameAppS;
    @BindView(R.id.inp_login_to_fire_tv)
    TextInputLayout inpLoginToFireTv;
    @BindView(R.id.btn_change_password)
    LinearLayout btnChangePassword;
    @BindView(R.id.ll_btn_login_to_fire_tv)
    LinearLayout llBtnLoginToFireTv;


    @BindView(R.id.et_current_password)
    TextInputEditText etCurrentPassword;
    @BindView(R.id.inp_old_password)
    TextInputLayout inpOldPassword;
    @BindView(R.id.et_new_password)
    TextInputEditText etNewPassword;
    @BindView(R.id.inp_new_password)
    TextInputLayout inpNewPassword;
    @BindView(R.id.et_conf_new_password)
    TextInputEditText etConfNewPassword;
    @BindView(R.id.et_login_to_fire_tv)
    TextInputEditText etLoginToFireTv;
    @BindView(R.id.inp_new_password_conf)
    TextInputLayout inpNewPasswordConf;
    @BindView(R.id.ll_change_password_container)
    LinearLayout llChangePasswordContainer;
    @BindView(R.id.tv_social_account_warning_change_password)
    TextView tvSocialAccountWarningChangePassword;
    @BindView(R.id.iv_user_profile_user)
    ImageView ivUserProfileUser;
    @BindView(R.id.btn_change_avatar)
    Button btnChangeAvatar;
    @BindView(R.id.rl_after_login_prof_view)
    LinearLayout rlAfterLoginProfView;
    @BindView(R.id.ll_after_login_options)
    LinearLayout llAfterLoginOptions;
    @BindView(R.id.btn_update)
    LinearLayout btnUpdate;

    @BindView(R.id.rl_watch_history)
    RelativeLayout rlWatchHistory;
    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;

    @BindView(R.id.img_back_buton)
    ImageView imgBackButon;
    @BindView(R.id.tv_user_full_name)
    TextView tvUserFullName;
    @BindView(R.id.tv_user_email_id)
    TextView tvUserEmailId;
    @BindView(R.id.switch_light_mode)
    SwitchCompat switchLightMode;
    @BindView(R.id.switch_lock_app)
    SwitchCompat switchLockApp;

    /**
     * True while an avatar upload or profile update is running. It is set in handleCropResult and
     * setBtnUpdate, cleared on the success and failure paths of the chain, and checked by both
     * back handlers.
     */
    boolean isAnythingInProgress =false;

    /**
     * Request codes for the camera, gallery and lock screens. The crop screen uses the literal
     * 200, so all four must stay distinct for onActivityResult to route results correctly.
     */
    int OPTION_CAMERA = 109,OPTION_GALLERY=102,LOCK_APP_REQUEST_CODE=234;
    /**
     * Server id of the last uploaded avatar, taken verbatim from the upload response body.
     */
    String fileId;
    /**
     * Profile parsed from preferences in checkWhetherUserLoginOrNotAndSetView. It stays null when
     * no user is logged in, and updateProfile writes the new name and image id back into it on
     * success.
     */
    UserInfo userInfo;
    /**
     * Content Uri that the camera writes into. It goes through the instance-state bundle so it
     * survives the activity being recreated while the camera app is in front.
     */
    private Uri imageUri;
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The stored locale is applied first and the result is then wrapped, so every resource
        // lookup in this activity already resolves in the chosen language.
        super.attachBaseContext(ContextWrapperUtils.wrap(LocaleUtils.applyLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target before any result can arrive; onActivityResult reads imageUri
        // when OPTION_CAMERA returns.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_app_setting);
        // Binding must happen before any use of the annotated fields in the calls below.
        ButterKnife.bind(this);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The stored value defaults to "true", so a user who has never touched the switch sees
        // notifications on. The state is set before setListener attaches the listener, so this
        // does not write the preference back.
        if(AppUtils.getPreference(ApiUrls.notificationSwitchKey,"true",this).equals("true")){
            switchNotification.setChecked(true);
        }else {
            switchNotification.setChecked(false);

        }
        setNavigationBarBackgroundColor();
        initViews();
        setListener();
        setToolBarTitle();
        AppUtils.hideKeyboard(this);
        // Fills the profile views from preferences and decides whether the password section or a
        // provider notice is shown.
        checkWhetherUserLoginOrNotAndSetView();
        AppUtils.applyWindowStyle(getWindow(), this);
        try {

            // Analytics failures are swallowed so they cannot stop the screen from opening.
            CleverTapEvent.builder(this)
                    .addScreenViewEventProperty("Settings Screen").build().triggerEvent();
        }catch (Exception e){
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    private void setListener() {
        // Stores the switch as the strings "true" or "false", which matches the string comparison
        // in onCreate.
        switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    AppUtils.savePreference(ApiUrls.notificationSwitchKey,"true",AppSettingActivityNew.this);
                }else {
                          AppUtils.savePreference(ApiUrls.notificationSwitchKey,"false",AppSettingActivityNew.this);
                }
            }
        });
        // The initial state is set before the listener is attached, so opening the screen neither
        // changes the night mode nor logs an event.
        switchLightMode.setChecked(AppUtils.isLightTheme(this));
        switchLightMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked means light mode. When checked, night mode is forced off and the event flag
            // is false; when unchecked, night mode is forced on and the flag is true. AppCompat
            // then recreates the started activities with the new theme.
            AppUtils.setLightModeEnabled(AppSettingActivityNew.this,isChecked);
            if(isChecked){

                try {

                    CleverTapEvent.builder(this)
                            .addChangeAppThemeEventProperty("Settings Screen",false)
                            .build().triggerEvent();
                }catch (Exception e){
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            else {
                try {

                    CleverTapEvent.builder(this)
                            .addChangeAppThemeEventProperty("Settings Screen",true)
                            .build().triggerEvent();
                }catch (Exception e){
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        });
        switchLockApp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Intent intent = new Intent(this, PasscodeManagePasswordActivity.class);
            // type 0 when the lock is switched on, 1 when it is switched off
            if (isChecked) {
                intent.putExtra("type", 0);
            } else {
                intent.putExtra("type", 1);
            }
            // Each flip opens the passcode screen, and its result comes back under
            // LOCK_APP_REQUEST_CODE.
            startActivityForResult(intent, LOCK_APP_REQUEST_CODE);
        });
    }


    /**
     * Sets an error on each password layout that fails and collects a message per failure; the
     * method returns true only when the list is empty. A new password needs at least six
     * characters: "abc12" (5) fails, "abc123" (6) passes.
     */
    private boolean checkRequiredFieldForChangePassword() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.clear();
        if (etCurrentPassword.getText().toString().equals("")) {
            inpOldPassword.setError(getString(R.string.oldPasswordReq));
            arrayList.add("Old password required");
        }
        if (etNewPassword.getText().toString().equals("")) {
            inpNewPassword.setError(getString(R.string.newReq));
            arrayList.add("new Required");
        } else if (etNewPassword.getText().toString().length() < 6) {
            inpNewPassword.setError(getString(R.string.passwordLengthLess));
            arrayList.add("Password length should be grater than 6 !");
        }

        if (etConfNewPassword.getText().toString().equals("")) {
            inpNewPasswordConf.setError(getString(R.string.newReq));
            arrayList.add("new conf Required");
        } else if (!etConfNewPassword.getText().toString().equals(etNewPassword.getText().toString())) {
            inpNewPasswordConf.setError(getString(R.string.newAndConfpassword));
            arrayList.add("new and conf not matche");
        }
        // The same-as-old check runs only after every other check has passed, so the user sees it
        // once the other problems are fixed.
        if (arrayList.size() == 0) {
            if (etCurrentPassword.getText().toString().equals(etNewPassword.getText()
                    .toString())) {
                inpNewPassword.setError(getString(R.string.notSameAsOldPass));
                arrayList.add("Not same as old password");
            }

        }
        if (arrayList.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    private void checkWhetherUserLoginOrNotAndSetView() {
        if (AppUtils.isLoggedIn(this)) {

            // Reads the profile JSON stored under userDetailsHeader. For a logged-out user the
            // else branch below hides the profile view, the options and the avatar button.
            String userInfoString=AppUtils.getPreference(ApiUrls.userDetailsHeader,"",this);
            userInfo = new Gson().fromJson(userInfoString,UserInfo.class);

            tvUserFullName.setText(userInfo.getFullName());

            // A non-empty contact is shown instead of the email; a null or empty contact falls
            // back to the email.
            if(userInfo.getContact()!=null&&!userInfo.getContact().equals("")){
                tvUserEmailId.setText(userInfo.getContact());
            }else {
                tvUserEmailId.setText(userInfo.getEmail());
            }
            etFullNameAppS.setText(userInfo.getFullName());
            // An id containing "http" is loaded as a full URL. Any other id is treated as a media
            // id and appended to mediaFilesUrl, so an id "abc" loads mediaFilesUrl + "abc".
            if(userInfo.getProfileImageId()!=null&&userInfo.getProfileImageId().contains("http")) {
                ImageLoader
                        .with(AppSettingActivityNew.this)
                        .load(userInfo.getProfileImageId())
                        .placeholder(R.drawable.user_1)
                        .transform(new CircleCrop())
                        .into(ivUserProfileUser);
            }else {
                ImageLoader
                        .with(AppSettingActivityNew.this)
                        .load(ApiUrls.mediaFilesUrl+userInfo.getProfileImageId())
                        .placeholder(R.drawable.user_1)
                        .transform(new CircleCrop())
                        .into(ivUserProfileUser);
            }

            rlAfterLoginProfView.setVisibility(View.VISIBLE);
            llAfterLoginOptions.setVisibility(View.VISIBLE);
            btnChangeAvatar.setVisibility(View.VISIBLE);
            // Only accounts whose provider matches this literal, ignoring case, can change their
            // password here; all others get a notice instead. The comparison starts from the
            // literal, so a null provider counts as a non-match.
            if(!"FIRESTIX".equalsIgnoreCase(userInfo.getAuthServiceProvider())){

                llChangePasswordContainer.setVisibility(View.GONE);
                tvSocialAccountWarningChangePassword.setVisibility(View.VISIBLE);
                // A null provider, or any provider other than the two named ones, gets the third
                // notice string.
                if(userInfo!=null&&userInfo.getAuthServiceProvider()!=null) {
                    if (userInfo.getAuthServiceProvider().equalsIgnoreCase("GOOGLE")) {
                        tvSocialAccountWarningChangePassword.setText(getString(R.string.youHaveAlreadySingIn_Gmail));
                    } else if (userInfo.getAuthServiceProvider().equalsIgnoreCase("FACEBOOK")) {
                        tvSocialAccountWarningChangePassword.setText(getString(R.string.youHaveAlreadySingIn_FaceBook));
                    } else {
                        tvSocialAccountWarningChangePassword.setText(getString(R.string.youHaveAlreadySingIn_Twitter));
                    }
                }else {
                    tvSocialAccountWarningChangePassword.setText(getString(R.string.youHaveAlreadySingIn_Twitter));
                }
            }else {
                llChangePasswordContainer.setVisibility(View.VISIBLE);
                tvSocialAccountWarningChangePassword.setVisibility(View.GONE);

            }
        } else {
            rlAfterLoginProfView.setVisibility(View.GONE);
            llAfterLoginOptions.setVisibility(View.GONE);
            btnChangeAvatar.setVisibility(View.GONE);

        }

    }

    private SpannableString getspannableStringForError(String msg){
        SpannableString s = new SpannableString(msg);
        s.setSpan(new CalligraphyTypefaceSpan
                        (TypefaceUtils.load(getAssets(),
                                "fonts/Exo2-Medium.ttf")), 0,
                msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        s.setSpan(new ForegroundColorSpan(Color.RED), 0, msg.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
    private SpannableString getspannableStringForHin(String msg){
        SpannableString s = new SpannableString(msg);
        s.setSpan(new CalligraphyTypefaceSpan
                        (TypefaceUtils.load(getAssets(),
                                "fonts/Exo2-Medium.ttf")), 0,
                msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTextLight)), 0, msg.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    private void handleCropResult(@NonNull Intent result) {
        // The flag is raised before the cropped image is processed, so back navigation is blocked
        // from the start of the crop-to-upload chain.
        isAnythingInProgress =true;
        onSelectFromGalleryResult(UCrop.getOutput(result));
    }

    private void initViews() {
        // Each of the three optional sections is shown only when its remote-config boolean is
        // true. getBoolean returns false for a key with no value, which hides that section.
        if(mFirebaseRemoteConfig.getBoolean(ApiUrls.showFireTvKey)){
            rlLoginToFireTv.setVisibility(View.VISIBLE);
        }else {
            rlLoginToFireTv.setVisibility(View.GONE);
        }
        if(mFirebaseRemoteConfig.getBoolean(ApiUrls.activeDeleteAccountFlowKey)){
            rlDeleteAccountViewContainer.setVisibility(View.VISIBLE);
        }
        else {
            rlDeleteAccountViewContainer.setVisibility(View.GONE);
        }
        if(mFirebaseRemoteConfig.getBoolean(ApiUrls.activeWatchHistoryFlowKey)){
            rlWatchHistoryViewContainer.setVisibility(View.VISIBLE);
        }
        else {
            rlWatchHistoryViewContainer.setVisibility(View.GONE);
        }



        try {
            ActivityTracker activityTracker = ActivityTracker.getInstance();
            activityTracker.getLifecycleAdapter();
            // always ends in the catch below
            throw null;
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @OnTextChanged
    protected void setEtCurrentPassword() {
        // Typing in a password field clears its error, so errors left by
        // checkRequiredFieldForChangePassword disappear as the user corrects them.
        inpOldPassword.setErrorEnabled(false);
    }

    @OnTextChanged
    protected void setEtNewPassword() {
        inpNewPassword.setErrorEnabled(false);
    }

    @OnTextChanged
    protected void setEtConfNewPassword() {
        inpNewPasswordConf.setErrorEnabled(false);
    }

    @OnTextChanged
    protected void setEtFullNameAppS() {
        // A name edit re-enables the update button that setRlAcountDetails disables on every
        // toggle.
        setButtonActive(btnUpdate);
        inpFullnameAppS.setErrorEnabled(false);
    }


    @OnTextChanged
    protected void setEtLoginToFireTv() {
        inpLoginToFireTv.setErrorEnabled(false);
    }

    @OnClick
    protected void setImgBackButon() {
        // Refuses to leave while an upload or profile update is running; otherwise the screen
        // finishes with RESULT_OK and an empty intent.
        if(isAnythingInProgress){
            Toast.makeText(AppSettingActivityNew.this,getString(R.string.imageUploading),Toast.LENGTH_SHORT).show();
        }else {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }


    @OnClick
    protected void setRlChangeLanguage() {
        int check=0;
        // Preselects index 1 when the current language is "hi" and 0 otherwise. These indices
        // match the languages array used in the callback.
        if(LocaleUtils.getLanguage(this).equalsIgnoreCase("hi")){
            check=1;
        }else {
            check=0;
        }

        final String[] languages = {"ENGLISH", "HINDI"};
        Dialog dial = new LanguageChooserDialog(this, check, new LanguageChooserDialog.LanguageSelectListener() {
            @Override
            public void OnYesClick(String id, int position) {
                // The chosen position indexes the languages array; any entry other than the
                // English one sets "hi".
                if (languages[position].equalsIgnoreCase("English")) {
                    try {
                        CleverTapEvent.builder(AppSettingActivityNew.this)
                                .addDisplayLanguageChangedEventProperty("Settings Screen", "en")
                                .build()
                                .triggerEvent();
                    }catch (Exception e){
                    }
                    LocaleUtils.setLocale(AppSettingActivityNew.this , "en");
                    Toast.makeText(AppSettingActivityNew.this, "Language changed to English", Toast.LENGTH_SHORT).show();

                } else {
                    try {
                        CleverTapEvent.builder(AppSettingActivityNew.this)
                                .addDisplayLanguageChangedEventProperty("Settings Screen", "hi")
                                .build()
                                .triggerEvent();

                    }catch (Exception e){
                    }
                    LocaleUtils.setLocale(AppSettingActivityNew.this , "hi");
                    Toast.makeText(AppSettingActivityNew.this, "Language changed to Hindi", Toast.LENGTH_SHORT).show();
                }

                // After the locale is stored, a RestartAppEvent is posted for its subscribers and
                // this screen closes.
                EventBus.getDefault().post(new RestartAppEvent());
                finish();
            }
        });
        // The transparent window background removes the default dialog frame around the dialog's
        // own layout.
        dial.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dial.show();
    }

    @OnClick
    protected void setRlAcountDetails() {

        // Every toggle disables the update button, and only editing the name enables it again, so
        // opening the section alone does not allow resubmitting an unchanged name.
        setButtonDeActive(btnUpdate);
        elAccountDetails.toggle();
        // The arrow follows the state read after toggling: 270 degrees when expanded and 90 when
        // collapsed. The other sections and the success callbacks use the same convention.
        if (elAccountDetails.isExpanded()) {
            ivAccountDetailsArrow.setRotation(270);
        } else {
            ivAccountDetailsArrow.setRotation(90);
        }
    }

    @OnClick
    protected void setRlLoginToFireTv() {
        elLoginToFireTv.toggle();
        if (elLoginToFireTv.isExpanded()) {
            ivLoginToFireTvArrow.setRotation(270);
        } else {
            ivLoginToFireTvArrow.setRotation(90);
        }
    }
    @OnClick
    protected void setRlWatchHistory() {
        startActivity(new Intent(AppSettingActivityNew.this, WatchHistoryActivity.class));
    }

    @OnClick
    protected void setBtnLoginToFireTv() {
        // An empty code sets an error instead of sending. Otherwise the button stays disabled
        // until a callback in verifyOtpAndGiveAccess re-enables it, which prevents duplicate
        // submissions.
        if(!etLoginToFireTv.getText().toString().equalsIgnoreCase("")) {
            llBtnLoginToFireTv.setEnabled(false);
            verifyOtpAndGiveAccess();
        }else {
            inpLoginToFireTv.setError(getString(R.string.newReq));
        }
    }

    @OnClick
    protected void setRlChnagePassword() {
        elChangePAssword.toggle();
        if (elChangePAssword.isExpanded()) {
            ivChangePasswordArrow.setRotation(270);
        } else {
            ivChangePasswordArrow.setRotation(90);
        }
    }

    @OnClick
    protected void setBtnChangePassword() {
        // The request is sent only when every local check has passed.
        if (checkRequiredFieldForChangePassword()) {
            updatePassword();

        }
    }

    @OnClick
    protected void setBtnChangeAvatar() {
        try {
            CleverTapEvent.builder(AppSettingActivityNew.this)
                    .addChangeProfilePictureClickEventProperty("Settings Screen")
                    .build()
                    .triggerEvent();
        }catch (Exception e){
        }

        // The bottom sheet offers camera or gallery. Each choice dismisses the sheet first and
        // then starts an activity whose result comes back to onActivityResult.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_camera_gallery, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.show();

        RelativeLayout rlCamera = view.findViewById(R.id.rlCamera);
        RelativeLayout rlGallery = view.findViewById(R.id.rlGallery);


        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                // A new MediaStore entry is created up front and its Uri is handed to the camera
                // as EXTRA_OUTPUT, so the full-size photo is written there and read back from
                // imageUri later.
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, OPTION_CAMERA);
            }
        });
        rlGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // ACTION_PICK on external images returns the selected image's content Uri as the
                // data of the result intent.
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, OPTION_GALLERY);
            }
        });
    }


    @OnClick
    protected void setBtnUpdate() {

        // An empty name, or one rejected by AppUtils.isValidFullName, gets an error on the layout.
        // A valid name is sent together with the current profile image id, so the avatar stays as
        // it is.
        if (etFullNameAppS.getText().toString().equals("")) {
            inpFullnameAppS.setError(getString(R.string.pleaseEnterFullname));
        } else {
            if (AppUtils.isValidFullName(etFullNameAppS.getText().toString())) {
                isAnythingInProgress = true;
                updateProfile(userInfo.getProfileImageId(), etFullNameAppS.getText().toString());
            } else {
                inpFullnameAppS.setError(getString(R.string.validFullName));
            }
        }
    }


    @OnClick
    protected void setRlPastOrderBtn() {
        startActivity(new Intent(AppSettingActivityNew.this, OrderHistoryActivity.class));
    }

    @OnClick
    protected void setRlDeleteAccount() {
        startActivity(new Intent(AppSettingActivityNew.this, DeleteAccountActivity.class));
    }


    //Start image crop
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // Sets up the crop screen for avatars: black toolbar and status bar, empty title, a
        // circular dimmed overlay with no frame, zero grid rows and columns so no grid lines show,
        // and a single 1:1 ratio option selected at index 0.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("");
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(false);
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);

        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);
        options.setAspectRatioOptions(0,
                new AspectRatio("1 : 1", 1, 1));
        return uCrop.withOptions(options);
    }

    private void startCrop(@NonNull Uri uri) {
        // The crop always writes to the same fixed file in the external storage root, so each crop
        // overwrites the last one. The crop result returns under request code 200, which
        // onActivityResult passes to handleCropResult.
        String destinationFileName = "ACb";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), destinationFileName)));
        uCrop.useSourceImageAspectRatio();
        uCrop.withAspectRatio(1, 1);
        uCrop = advancedConfig(uCrop);
        uCrop.start(AppSettingActivityNew.this, 200);
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Stores the bitmap as a new MediaStore image titled "Title" and returns its content Uri,
        // which the camera path then passes to startCrop as the crop source.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    private void updatePassword() {
        // Both passwords are URL-encoded before being formatted into the URL, so reserved
        // characters cannot break it: "a&b" is sent as "a%26b".
        String url = String.format(ApiUrls.changePasswordUrl, Uri.encode(etCurrentPassword.getText().toString()), Uri.encode(etNewPassword.getText().toString()));
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            CleverTapEvent.builder(AppSettingActivityNew.this)
                                    .addPasswordChangedSuccessfullyEventProperty("Settings Screen").build()
                                    .triggerEvent();
                        }catch (Exception e){
                        }
                        Toast.makeText(AppSettingActivityNew.this, getString(R.string.passwordCahnged),
                                Toast.LENGTH_SHORT).show();
                        // On success a toast is shown and the whole screen closes.
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("RESPONSE.ERROR", error.toString());
                // HTTP 400 is read as a wrong current password and shown on that field. Any other
                // failure, including one with no network response, opens the warning dialog.
                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    inpOldPassword.setError(getString(R.string.wrngOldPass));
                } else {
                    showWarning();

                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<String, String>();
                // The access token is read when Volley builds the headers, not when the request is
                // created.
                params.put("authorization", "bearer " + OauthTokenHelper.getToken(AppSettingActivityNew.this).getAccessToken());
                return params;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjReq);
        // The tag names this request inside the shared queue; the other calls use their own tags.
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjReq,"CHANGE_PASSWORD");

    }

    private void updateProfile(String fileid, String name) {
        // The body is a JSON object with fullName and profileImageId. Both the name update and the
        // avatar upload end here, and each passes the current profile's value for the field it
        // leaves unchanged.
        Map<String, String> likeData = new HashMap<String, String>();
        likeData.put("fullName", name);
        likeData.put("profileImageId", fileid);
        JSONObject jsonObject = new JSONObject(likeData);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, ApiUrls.changeProfileUrl,
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Clearing the flag first lets the user leave as soon as the server has answered.
                isAnythingInProgress = false;
                userInfo.setFullName(name);
                userInfo.setProfileImageId(fileid);
                // The updated profile is saved back to preferences as JSON, so the next
                // checkWhetherUserLoginOrNotAndSetView call shows the new values.
                AppUtils.savePreference(ApiUrls.userDetailsHeader, new Gson().toJson(userInfo), AppSettingActivityNew.this);
                Toast.makeText(AppSettingActivityNew.this, getString(R.string.profileUpdated),
                        Toast.LENGTH_SHORT).show();
                tvUserFullName.setText(name);
                setButtonActive(btnUpdate);
                if (elAccountDetails.isExpanded()) {
                    elAccountDetails.collapse();
                    ivAccountDetailsArrow.setRotation(90);

                }
                try {
                    CleverTapEvent.builder(AppSettingActivityNew.this)
                            .addProfileUpdateResultEventProperty("Settings Screen")
                            .build()
                            .triggerEvent();

                }catch (Exception e){
                }

                // Tells EventBus subscribers that the stored user info has changed.
                EventBus.getDefault().post(new UpdateUserInfoEvent());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Every failure clears the flag and opens the warning dialog before anything
                    // else in this block runs.
                    isAnythingInProgress = false;
                    Log.e("RESPONSE.ERROR", error.toString());

                    showWarning();

                    if (error.networkResponse.statusCode == 400) {

                    } else {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("authorization", "bearer " + OauthTokenHelper.getToken(AppSettingActivityNew.this).getAccessToken());
                return params;
            }
        };
        AppUtils.applyRetryPolicy(jsonObjReq);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjReq,"PROFILE_UPDATE");
    }

    private void verifyOtpAndGiveAccess() {
        // The code typed into the field is placed into the association URL as it stands.
        String url = String.format(ApiUrls.firetvAssociateUrl, etLoginToFireTv.getText().toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    CleverTapEvent.builder(AppSettingActivityNew.this)
                            .addLoginToTvSuccessfullyEventProperty("Settings Screen").build().triggerEvent();
                }catch (Exception e){
                }
                Toast.makeText(AppSettingActivityNew.this, getString(R.string.loginSuccessfulOnOtherDevice), Toast.LENGTH_LONG).show();

                // On success the button is re-enabled, the section is toggled, the arrow is reset
                // to 90 degrees and the code field is cleared.
                llBtnLoginToFireTv.setEnabled(true);
                elLoginToFireTv.toggle();
                ivLoginToFireTvArrow.setRotation(90);
                etLoginToFireTv.setText("");

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && error.networkResponse != null) {
                    try {
                        // The error body is decoded as UTF-8 JSON. Code 103 marks a wrong code on
                        // the field; other codes and parse failures leave the field unchanged, and
                        // the button is re-enabled after every failure.
                        String responseBody = new String(error.networkResponse.data, "UTF-8");
                        VolleyErrorPojo errorPojo = new Gson().fromJson(responseBody, VolleyErrorPojo.class);
                        if(errorPojo.getCode()==103) {
                            inpLoginToFireTv.setError(getString(R.string.wrongLoginFireTv));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                llBtnLoginToFireTv.setEnabled(true);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The authorization header is added only when both the token and its access token
                // exist; otherwise the request is sent without it.
                if (OauthTokenHelper.getToken(AppSettingActivityNew.this) != null && OauthTokenHelper.getToken(AppSettingActivityNew.this).getAccessToken() != null) {
                    params.put("authorization", "bearer " + OauthTokenHelper.getToken(AppSettingActivityNew.this).getAccessToken());
                }
                return params;
            }
        };
        AppUtils.applyRetryPolicy(stringRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest,"OTP_VERIFY_FOR_FIRE_TV");
    }

    public void uploadImage(@NonNull final File file, @Nullable final Uri data) {

        // Uploads the JPEG as multipart. On success the whole response body is taken as the new
        // file id and passed to updateProfile along with the current name.
        MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(Request.Method.POST, ApiUrls.fileUploadUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                try {
                    // The body bytes are decoded with the platform default charset.
                    String res = new String(response.data);
                    fileId = res;
                    Log.e("FIleId", fileId);
                    // A signature based on the current time, together with skipCache, makes the
                    // image loader show the newly picked image instead of a cached copy for the
                    // same source.
                    ImageLoader
                            .with(AppSettingActivityNew.this)
                            .load(data)
                            .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                            .placeholder(R.drawable.user_1)
                            .skipCache()
                            .transform(new CircleCrop())
                            .into(ivUserProfileUser);

                    updateProfile(fileId, userInfo.getFullName());
                } catch (Exception e) {
                    // A failure here clears the flag and shows the warning, because updateProfile
                    // will not run to clear it.
                    e.printStackTrace();
                    isAnythingInProgress = false;
                    showWarning();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    isAnythingInProgress = false;
                  showWarning();
                    error.printStackTrace();
                } catch (Exception e) {
                }

            }
        }, new MultipartUploadRequest.ProgressListener() {
            @Override
            public void onProgressUpdate(long progressInPercent) {


            }
        }) {
            @Override
            protected Map<String, MultipartDataPart> getByteData() {
                Map<String, MultipartDataPart> params = new HashMap<>();
                // The MIME type is guessed from the file name, so "img.jpg" gives "image/jpeg".
                // The whole file is read into memory as the single part.
                String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                params.put("firestixFile", new MultipartDataPart(file.getName(), AppUtils.readFileBytes(file), mimeType));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                OauthTokenHelper.getToken(AppSettingActivityNew.this).getAccessToken();
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("authorization", "bearer " + OauthTokenHelper.getToken(AppSettingActivityNew.this).getAccessToken());
                return params;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    Log.e("VOL ERR", volleyError.toString());
                } catch (Exception e) {
                }
                return super.parseNetworkError(volleyError);
            }
        };
        AppUtils.applyRetryPolicy(multipartUploadRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(multipartUploadRequest,"POST_COMMENTS");
    }

    private void onSelectFromGalleryResult(Uri data) {
        // Decodes the cropped image, re-encodes it at JPEG quality 100 into img.jpg in the
        // external storage root, then uploads that file. A null Uri, a failed write or an
        // IOException while decoding each clear the flag; the first two also show the warning.
        Bitmap bmBitmap = null;
        if (data != null) {
            try {

                bmBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                File wallpaperDirectory = Environment.getExternalStorageDirectory();
                File imageFile = new File(wallpaperDirectory, "img.jpg");

                try {
                    OutputStream output = new FileOutputStream(imageFile);
                    bmBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    output.flush();
                    output.close();
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
                    isAnythingInProgress = false;
                    showWarning();
                    return;
                }
                uploadImage(imageFile,data);
            } catch (IOException e) {
                isAnythingInProgress = false;
                e.printStackTrace();
            }
        } else {
            isAnythingInProgress = false;
            showWarning();
        }
    }

    private void setToolBarTitle() {
        SpannableString spannableString = new SpannableString(getString(R.string.app_setting));
        Log.e("current", LocaleUtils.getLanguage(this));
        // For English, the first character gets its own font and color and the rest gets another;
        // in any other language the whole title gets a single color.
        if (LocaleUtils.getLanguage(this).equalsIgnoreCase("en")) {
            spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/RockSalt.ttf")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWelCome)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTextLight)), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf")), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWelCome)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void setButtonActive(LinearLayout btn) {
        btn.setEnabled(true);
    }

    private void setButtonDeActive(LinearLayout btn) {
        btn.setEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Any touch hides the soft keyboard when a view has focus, then the event is passed on
        // unchanged so views still receive it.
        try {
            if (getCurrentFocus() != null)
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lock-screen results are handled here whatever their result code; all other codes are
        // handled only on RESULT_OK.
        if(requestCode==LOCK_APP_REQUEST_CODE){
            try {
                ActivityTracker activityTracker = ActivityTracker.getInstance();
                activityTracker.getLifecycleAdapter();
                // always ends in the catch below
                throw null;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        else {
            if ((resultCode == RESULT_OK)) {
                // Gallery results go to cropping, crop results (200) go to upload, and camera
                // results are read from imageUri, copied into a new MediaStore image by
                // getImageUri and cropped from that copy.
                if (requestCode == OPTION_GALLERY) {
                    Uri selectedImageUri = data.getData();
                    // A result with no Uri shows a toast instead of starting the crop.
                    if (null != selectedImageUri) {
                        startCrop(selectedImageUri);
                    } else {
                        Toast.makeText(AppSettingActivityNew.this, getString(R.string.connot_pick_image), Toast.LENGTH_SHORT).show();
                    }
                } else if (requestCode == 200) {
                    handleCropResult(data);
                } else if (requestCode == OPTION_CAMERA) {
                    Bitmap thumbnail = null;
                    try {
                        // The photo is read from the Uri that was passed as EXTRA_OUTPUT, not from
                        // the result intent.
                        thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        startCrop(getImageUri(AppSettingActivityNew.this, thumbnail));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same guard as the toolbar back button: while the flag is set, the press is swallowed and
        // a toast is shown.
        if(isAnythingInProgress){
            Toast.makeText(AppSettingActivityNew.this,getString(R.string.imageUploading),Toast.LENGTH_SHORT).show();
            return;
        }else {
            setResult(RESULT_OK, new Intent());
            finish();
        }
        super.onBackPressed();
    }

    private void setNavigationBarBackgroundColor() {
        Window window = this.getWindow();
        // Gives the navigation bar the primary color.
        this.getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
    }

    private void showWarning() {
        // Shows the generic warning dialog used by the avatar and profile failure paths and by
        // non-400 password errors. An exception while creating or showing the dialog is logged
        // instead of thrown.
        try {
            Dialog alertDial = new WarningDialog(this);
            alertDial.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            alertDial.show();
        } catch (Exception e) {
            Log.e("Dialog Error : ", e.toString());
        }

    }

}
