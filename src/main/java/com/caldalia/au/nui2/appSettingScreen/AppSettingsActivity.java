/*
 * Shows app settings, built on a data-binding layout: switches for notifications, app lock and
 * light theme, a language row and a video quality picker. On each onResume, listeners are
 * reattached and the switch states and quality label are reloaded through AppUtils and
 * PlayerUtils. Notification changes are saved directly, lock changes hand off to AppLockActivity,
 * and theme changes store the choice and set the default night mode.
 */
package com.caldalia.au.nui2.appSettingScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import app.databinding.AppSettingsBinding;
import app.dialogs.VideoQualityDialog;

import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.CommonUtils.LocaleUtils;
import com.caldalia.au.nui2.appLockScreen.AppLockActivity;
import com.caldalia.au.nui2.appSettingScreen.pojos.VideoQualityPojo;
import com.caldalia.au.nui2.changeLanguageScreen.ChangeLanguageActivity;
import com.caldalia.au.nui2.playerScreen.PlayerUtils;
import com.caldalia.au.plugins.MyAppBar;

import java.util.ArrayList;

public class AppSettingsActivity extends AppCompatActivity {

  private AppSettingsBinding binding;

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context with the saved locale before the activity uses it, so resources
    // resolve in the chosen language.
    super.attachBaseContext(LocaleUtils.applyLocale(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.app_settings);
  }

  /**
   * Starts the language row 300 px above and the settings container 500 px below their laid-out
   * positions, then slides both back to 0 over 300 ms.
   */
  private void animateViews() {
    binding.changeLanguageView.setTranslationY(-300);
    binding.changeLanguageView.animate().translationY(0).setDuration(300).start();
    binding.settingsContainer.setTranslationY(500);
    binding.settingsContainer.animate().translationY(0).setDuration(300).start();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume rather than once in onCreate, so values changed in other screens are
    // read again.
    initView();
  }

  private void initView() {
    // Listeners are attached before setChecked below. When setChecked changes the notification
    // switch, its listener saves the value just read. The lock and theme listeners skip such
    // programmatic changes through their isPressed check.
    setListeners();
    binding.switchLockApp.setChecked(AppUtils.isAppLockEnabled(this));
    binding.switchLightMode.setChecked(AppUtils.isLightTheme(this));
    // A missing preference defaults to "true", so notifications count as on until they are turned
    // off.
    binding.switchNotification.setChecked(AppUtils.getPreference(ApiUrls.notificationSwitchKey, "true", this).equals("true"));
    try {
      int selectedVideoQuality = PlayerUtils.getSelectedVideoQuality(this, null);
      for (VideoQualityPojo item : getVideoQualityList()) {
        // Maps the stored size code to a key and shows the first matching entry's label; with no
        // match, the label keeps its previous text.
        if (item.getKey().equalsIgnoreCase(PlayerUtils.getKeyBySizeCode(selectedVideoQuality))) {
          binding.tvVideoQuality.setText(item.getVideoQuality());
          break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setListeners() {
    binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
      @Override
      public void onPressed() {
        finish();
      }
    });

    binding.changeLanguageView.setOnClickListener(v -> changeAppLanguage());
    binding.switchNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (!isChecked) {
        AppUtils.savePreference(ApiUrls.notificationSwitchKey, "false", AppSettingsActivity.this);
      } else {
        AppUtils.savePreference(ApiUrls.notificationSwitchKey, "true", AppSettingsActivity.this);
      }
    });
    binding.switchLockApp.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // isPressed is true only for a user touch, so setChecked from initView does not open the
      // lock screen.
      if (!buttonView.isPressed()) return;
      Intent intent = new Intent(AppSettingsActivity.this, AppLockActivity.class);
      // Checked asks AppLockActivity to create a lock and unchecked to remove one; the switch
      // stays as toggled until the next resume reloads it.
      intent.putExtra(AppLockActivity.KEY_TYPE, isChecked ? AppLockActivity.CREATE : AppLockActivity.REMOVE);
      startActivity(intent);
    });

    binding.switchLightMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (!buttonView.isPressed()) return;
      handleLightModeAction(isChecked);
    });

    binding.videoQualityView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new VideoQualityDialog(AppSettingsActivity.this, getVideoQualityList(), R.style.RoundedSheetStyle, pojo -> {
          // Saves the chosen key and updates the label right away, without waiting for the next
          // resume.
          AppUtils.savePreference("selectedVideoQuality", pojo.getKey(), AppSettingsActivity.this);
          binding.tvVideoQuality.setText(pojo.getVideoQuality());
        }).show();
      }
    });
  }

  private void changeAppLanguage() {
    startActivity(new Intent(this, ChangeLanguageActivity.class));
  }

  private void handleLightModeAction(boolean isChecked) {
    AppUtils.setLightModeEnabled(this, isChecked);
    try {
      // The event receives !isChecked, so turning light mode on passes false; analytics errors are
      // swallowed, so the night mode is still set.
      CleverTapEvent.builder(this)
          .addChangeAppThemeEventProperty("Settings Screen", !isChecked)
          .build().triggerEvent();
    } catch (Exception ignored) {
    }

    try {
      // Light mode disables night mode, dark mode forces it
      AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    } catch (Exception ignored) {
    }
  }

  private ArrayList<VideoQualityPojo> getVideoQualityList() {
    return VideoQualityPojo.getVideoQualities();
  }

}
