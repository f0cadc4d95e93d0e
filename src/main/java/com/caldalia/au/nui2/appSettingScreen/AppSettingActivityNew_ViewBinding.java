/*
 * Connects the settings screen's views to an AppSettingActivityNew instance through ButterKnife's
 * runtime helpers. The constructor finds each view by resource id under a root view and casts it
 * to the declared widget type. It stores the view in a field of the target and attaches click
 * listeners or text watchers that forward events to no-argument methods on the target. Views that
 * carry a listener are also kept in this object's own fields, so unbind can detach exactly those
 * listeners later. The constructor must run after the layout is inflated, and unbind may run only
 * once; after it, the target's view fields are null.
 */
package com.caldalia.au.nui2.appSettingScreen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldalia.au.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class AppSettingActivityNew_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and events; set by the constructor and cleared by unbind,
   * which treats null as its already-unbound marker.
   */
  private AppSettingActivityNew target;

  /**
   * Each View field below keeps the exact view a listener was attached to, so unbind can remove
   * that listener without looking views up again; the target's typed fields are cleared
   * separately.
   */
  private View rlAcountDetailsView;

  private View rlChnagePasswordView;

  private View rlLoginToFireTvView;

  private View rlWatchHistoryView;

  private View btnChangeAvatarView;

  private View btnUpdateView;

  /**
   * Watcher instances are held so removeTextChangedListener gets the same object that was added; a
   * fresh anonymous instance would not match, and the original would stay attached.
   */
  private TextWatcher etFullNameTextWatcher;

  private View etFullNameView;

  private View imgBackButtonView;

  private TextWatcher etCurrentPasswordTextWatcher;

  private View etCurrentPasswordView;

  private TextWatcher etNewPasswordTextWatcher;

  private View etNewPasswordView;

  private TextWatcher etConfNewPasswordTextWatcher;

  private View etConfNewPasswordView;

  private TextWatcher etLoginToFireTvTextWatcher;

  private View etLoginToFireTvView;

  private View btnChangePasswordView;

  private View llBtnLoginToFireTvView;

  private View rlChangeLanguageView;

  private View rlPastOrderView;

  private View rlDeleteAccountView;

  public AppSettingActivityNew_ViewBinding(AppSettingActivityNew target) {
    // Uses the window's decor view as the search root, so every id below must already be inflated
    // into this activity's window, normally right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in a fixed order; if a lookup or cast throws, fields assigned by earlier steps
   * stay set on the target and no binding object reaches the caller.
   */
  public AppSettingActivityNew_ViewBinding(final AppSettingActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description string when the id is
    // absent, so that text only feeds the error message; the same view reference is then reused
    // for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.rl_acount_details, "field 'rlAcountDetails' and method 'setRlAcountDetails'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // if the layout uses another widget type.
    target.rlAcountDetails = Utils.castView(view, R.id.rl_acount_details, "field 'rlAcountDetails'", RelativeLayout.class);
    rlAcountDetailsView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // re-enable posted by the previous debounced click, so a fast double tap calls
    // setRlAcountDetails once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRlAcountDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chnage_password_app, "field 'rlChnagePasswordApp' and method 'setRlChnagePassword'");
    target.rlChnagePasswordApp = Utils.castView(view, R.id.rl_chnage_password_app, "field 'rlChnagePasswordApp'", RelativeLayout.class);
    rlChnagePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRlChnagePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_to_fire_tv, "field 'rlLoginToFireTv' and method 'setRlLoginToFireTv'");
    target.rlLoginToFireTv = Utils.castView(view, R.id.rl_login_to_fire_tv, "field 'rlLoginToFireTv'", RelativeLayout.class);
    rlLoginToFireTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRlLoginToFireTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_watch_history, "field 'rlWatchHistory' and method 'setRlWatchHistory'");
    target.rlWatchHistory = Utils.castView(view, R.id.rl_watch_history, "field 'rlWatchHistory'", RelativeLayout.class);
    rlWatchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRlWatchHistory();
      }
    });
    // These views are assigned with no listener, so unbind only nulls them on the target;
    // findRequiredViewAsType performs the lookup and the type check in one call.
    target.elAccountDetails = Utils.findRequiredViewAsType(source, R.id.el_account_details, "field 'elAccountDetails'", ExpandableLayout.class);
    target.elChangePAssword = Utils.findRequiredViewAsType(source, R.id.el_chnage_p_assword, "field 'elChangePAssword'", ExpandableLayout.class);
    target.elLoginToFireTv = Utils.findRequiredViewAsType(source, R.id.el_login_to_fire_tv, "field 'elLoginToFireTv'", ExpandableLayout.class);
    target.ivAccountDetailsArrow = Utils.findRequiredViewAsType(source, R.id.iv_account_details_arrow, "field 'ivAccountDetailsArrow'", ImageView.class);
    target.ivChangePasswordArrow = Utils.findRequiredViewAsType(source, R.id.iv_change_password_arrow, "field 'ivChangePasswordArrow'", ImageView.class);
    target.ivLoginToFireTvArrow = Utils.findRequiredViewAsType(source, R.id.iv_login_to_fire_tv_arrow, "field 'ivLoginToFireTvArrow'", ImageView.class);
    target.llAfterLoginOptions = Utils.findRequiredViewAsType(source, R.id.ll_after_login_options, "field 'llAfterLoginOptions'", LinearLayout.class);
    // The view with this id must be a LinearLayout, or the type check inside this call throws.
    target.rlAfterLoginProfView = Utils.findRequiredViewAsType(source, R.id.rl_after_login_prof_view, "field 'rlAfterLoginProfView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change_avatar, "field 'btnChangeAvatar' and method 'setBtnChangeAvatar'");
    target.btnChangeAvatar = Utils.castView(view, R.id.btn_change_avatar, "field 'btnChangeAvatar'", Button.class);
    btnChangeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnChangeAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'setBtnUpdate'");
    // btn_update is cast to LinearLayout rather than Button, so the layout must supply a
    // LinearLayout or a subclass for this id.
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", LinearLayout.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnUpdate();
      }
    });
    target.tvUserFullName = Utils.findRequiredViewAsType(source, R.id.tv_user_full_name, "field 'tvUserFullName'", TextView.class);
    target.tvUserEmailId = Utils.findRequiredViewAsType(source, R.id.tv_user_email_id, "field 'tvUserEmailId'", TextView.class);
    target.ivUserProfileUser = Utils.findRequiredViewAsType(source, R.id.iv_user_profile_user, "field 'ivUserProfileUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_full_name_app_s, "field 'etFullNameAppS' and method 'setEtFullNameAppS'");
    target.etFullNameAppS = Utils.castView(view, R.id.et_full_name_app_s, "field 'etFullNameAppS'", TextInputEditText.class);
    etFullNameView = view;
    // The target field is assigned before this watcher is added, so the callback can read it. Only
    // onTextChanged forwards, once per edit, including setText calls from code. As a result,
    // setEtFullNameAppS runs for programmatic changes as well as for typing.
    etFullNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtFullNameAppS();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etFullNameTextWatcher);
    // The back arrow is bound between the full-name field and its wrapping layout; its click goes
    // through the same debounced forwarding.
    view = Utils.findRequiredView(source, R.id.img_back_buton, "field 'imgBackButon' and method 'setImgBackButon'");
    target.imgBackButon = Utils.castView(view, R.id.img_back_buton, "field 'imgBackButon'", ImageView.class);
    imgBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImgBackButon();
      }
    });
    target.inpFullnameAppS = Utils.findRequiredViewAsType(source, R.id.inp_fullname_app_s, "field 'inpFullnameAppS'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_current_password, "field 'etCurrentPassword' and method 'setEtCurrentPassword'");
    target.etCurrentPassword = Utils.castView(view, R.id.et_current_password, "field 'etCurrentPassword'", TextInputEditText.class);
    etCurrentPasswordView = view;
    // Like the full-name watcher, each change to this text calls setEtCurrentPassword with no
    // argument, so the target must read the text from etCurrentPassword itself.
    etCurrentPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtCurrentPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCurrentPasswordTextWatcher);
    // Each TextInputLayout wrapping a password field is bound after its edit text and gets no
    // listener, so unbind only nulls it.
    target.inpOldPassword = Utils.findRequiredViewAsType(source, R.id.inp_old_password, "field 'inpOldPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword' and method 'setEtNewPassword'");
    target.etNewPassword = Utils.castView(view, R.id.et_new_password, "field 'etNewPassword'", TextInputEditText.class);
    etNewPasswordView = view;
    etNewPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtNewPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNewPasswordTextWatcher);
    target.inpNewPassword = Utils.findRequiredViewAsType(source, R.id.inp_new_password, "field 'inpNewPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_conf_new_password, "field 'etConfNewPassword' and method 'setEtConfNewPassword'");
    target.etConfNewPassword = Utils.castView(view, R.id.et_conf_new_password, "field 'etConfNewPassword'", TextInputEditText.class);
    etConfNewPasswordView = view;
    etConfNewPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtConfNewPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etConfNewPasswordTextWatcher);
    target.inpNewPasswordConf = Utils.findRequiredViewAsType(source, R.id.inp_new_password_conf, "field 'inpNewPasswordConf'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_login_to_fire_tv, "field 'etLoginToFireTv' and method 'setEtLoginToFireTv'");
    target.etLoginToFireTv = Utils.castView(view, R.id.et_login_to_fire_tv, "field 'etLoginToFireTv'", TextInputEditText.class);
    etLoginToFireTvView = view;
    // The field is assigned just above the watcher, so setEtLoginToFireTv never sees a null
    // etLoginToFireTv while this binding is active.
    etLoginToFireTvTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.setEtLoginToFireTv();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etLoginToFireTvTextWatcher);
    target.inpLoginToFireTv = Utils.findRequiredViewAsType(source, R.id.inp_login_to_fire_tv, "field 'inpLoginToFireTv'", TextInputLayout.class);
    // Both action buttons here are LinearLayouts and use the debounced click forwarding; their
    // views are kept for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePassword' and method 'setBtnChangePassword'");
    target.btnChangePassword = Utils.castView(view, R.id.btn_change_password, "field 'btnChangePassword'", LinearLayout.class);
    btnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_login_to_fire_tv, "field 'llBtnLoginToFireTv' and method 'setBtnLoginToFireTv'");
    target.llBtnLoginToFireTv = Utils.castView(view, R.id.ll_btn_login_to_fire_tv, "field 'llBtnLoginToFireTv'", LinearLayout.class);
    llBtnLoginToFireTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnLoginToFireTv();
      }
    });
    // Switches are bound without listeners, so any checked-change handling is up to the target,
    // and unbind only nulls their fields.
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
    target.switchLightMode = Utils.findRequiredViewAsType(source, R.id.switch_light_mode, "field 'switchLightMode'", SwitchCompat.class);
    target.switchLockApp = Utils.findRequiredViewAsType(source, R.id.switch_lock_app, "field 'switchLockApp'", SwitchCompat.class);
    target.tvSocialAccountWarningChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_social_account_warning_change_password, "field 'tvSocialAccountWarningChangePassword'", TextView.class);
    target.llChangePasswordContainer = Utils.findRequiredViewAsType(source, R.id.ll_change_password_container, "field 'llChangePasswordContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_change_language, "field 'rlChangeLanguage' and method 'setRlChangeLanguage'");
    target.rlChangeLanguage = Utils.castView(view, R.id.rl_change_language, "field 'rlChangeLanguage'", RelativeLayout.class);
    rlChangeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRlChangeLanguage();
      }
    });
    target.rlDeleteAccountViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_delete_account_view_container, "field 'rlDeleteAccountViewContainer'", RelativeLayout.class);
    target.rlWatchHistoryViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_watch_history_view_container, "field 'rlWatchHistoryViewContainer'", RelativeLayout.class);
    // The past-order row follows the same pattern: typed field on the target, debounced click to
    // setRlPastOrderBtn, and a view reference kept here.
    view = Utils.findRequiredView(source, R.id.rl_past_order_btn, "field 'rlPastOrderBtn' and method 'setRlPastOrderBtn'");
    target.rlPastOrderBtn = Utils.castView(view, R.id.rl_past_order_btn, "field 'rlPastOrderBtn'", RelativeLayout.class);
    rlPastOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRlPastOrderBtn();
      }
    });
    // Only a click method is requested for this id, so the target gets no field for the view and
    // unbind has no target field to null for it.
    view = Utils.findRequiredView(source, R.id.rl_delete_account, "method 'setRlDeleteAccount'");
    rlDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRlDeleteAccount();
      }
    });
  }

  @Override
  public void unbind() {
    AppSettingActivityNew target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null before
    // touching anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to its views; any use of these fields after unbind throws
    // NullPointerException.
    target.rlAcountDetails = null;
    target.rlChnagePasswordApp = null;
    target.rlLoginToFireTv = null;
    target.rlWatchHistory = null;
    target.elAccountDetails = null;
    target.elChangePAssword = null;
    target.elLoginToFireTv = null;
    target.ivAccountDetailsArrow = null;
    target.ivChangePasswordArrow = null;
    target.ivLoginToFireTvArrow = null;
    target.llAfterLoginOptions = null;
    target.rlAfterLoginProfView = null;
    target.btnChangeAvatar = null;
    target.btnUpdate = null;
    target.tvUserFullName = null;
    target.tvUserEmailId = null;
    target.ivUserProfileUser = null;
    target.etFullNameAppS = null;
    target.imgBackButon = null;
    target.inpFullnameAppS = null;
    target.etCurrentPassword = null;
    target.inpOldPassword = null;
    target.etNewPassword = null;
    target.inpNewPassword = null;
    target.etConfNewPassword = null;
    target.inpNewPasswordConf = null;
    target.etLoginToFireTv = null;
    target.inpLoginToFireTv = null;
    target.btnChangePassword = null;
    target.llBtnLoginToFireTv = null;
    target.switchNotification = null;
    target.switchLightMode = null;
    target.switchLockApp = null;
    target.tvSocialAccountWarningChangePassword = null;
    target.llChangePasswordContainer = null;
    target.rlChangeLanguage = null;
    target.rlDeleteAccountViewContainer = null;
    target.rlWatchHistoryViewContainer = null;
    target.rlPastOrderBtn = null;

    // For each listener-bearing view, the click listener is set to null or the stored watcher is
    // removed, and then both references are dropped, so this object no longer reaches the view
    // tree.
    rlAcountDetailsView.setOnClickListener(null);
    rlAcountDetailsView = null;
    rlChnagePasswordView.setOnClickListener(null);
    rlChnagePasswordView = null;
    rlLoginToFireTvView.setOnClickListener(null);
    rlLoginToFireTvView = null;
    rlWatchHistoryView.setOnClickListener(null);
    rlWatchHistoryView = null;
    btnChangeAvatarView.setOnClickListener(null);
    btnChangeAvatarView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    ((TextView) etFullNameView).removeTextChangedListener(etFullNameTextWatcher);
    etFullNameTextWatcher = null;
    etFullNameView = null;
    imgBackButtonView.setOnClickListener(null);
    imgBackButtonView = null;
    ((TextView) etCurrentPasswordView).removeTextChangedListener(etCurrentPasswordTextWatcher);
    etCurrentPasswordTextWatcher = null;
    etCurrentPasswordView = null;
    ((TextView) etNewPasswordView).removeTextChangedListener(etNewPasswordTextWatcher);
    etNewPasswordTextWatcher = null;
    etNewPasswordView = null;
    ((TextView) etConfNewPasswordView).removeTextChangedListener(etConfNewPasswordTextWatcher);
    etConfNewPasswordTextWatcher = null;
    etConfNewPasswordView = null;
    ((TextView) etLoginToFireTvView).removeTextChangedListener(etLoginToFireTvTextWatcher);
    etLoginToFireTvTextWatcher = null;
    etLoginToFireTvView = null;
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
    llBtnLoginToFireTvView.setOnClickListener(null);
    llBtnLoginToFireTvView = null;
    rlChangeLanguageView.setOnClickListener(null);
    rlChangeLanguageView = null;
    rlPastOrderView.setOnClickListener(null);
    rlPastOrderView = null;
    // The delete-account row is detached like the others, although only this object, not the
    // target, ever held its view.
    rlDeleteAccountView.setOnClickListener(null);
    rlDeleteAccountView = null;
  }
}
