/*
 * Provides a PIN keypad screen that unlocks the app, sets a new lock PIN or removes the lock,
 * depending on the TYPE intent extra. Digit buttons append to an OtpView, and its completion
 * listener sends the finished entry to the handler for the current mode. Each handler reads or
 * writes the stored PIN and enabled flag through AppUtils and finishes the activity on success. A
 * missing or empty extra closes the app's task stack instead.
 */
package com.caldalia.au.nui2.appLockScreen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.mukesh.OtpView;

import app.databinding.AppLockActivityBinding;
import toast.ToastUtils;

public class AppLockActivity extends AppCompatActivity {

	/**
	 * init's switch compares these exact strings, while the completion listener and onBackPressed
	 * ignore case. A type like "unlock" therefore skips every switch case, leaving the close
	 * button visible and the layout's title, yet is still handled as an unlock.
	 */
	public static String KEY_TYPE = "TYPE";
	public static String UNLOCK = "UNLOCK";
	public static String CREATE = "CREATE";
	public static String REMOVE = "REMOVE";
	private String type = UNLOCK;
	private AppLockActivityBinding binding;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.app_lock_activity);
		init();

	}

	@Override
	public void onBackPressed() {
		// In unlock mode back is swallowed, so the screen can only be left by entering the correct
		// PIN.
		if (type.equalsIgnoreCase(UNLOCK))
			return;

		super.onBackPressed();
	}

	private void init() {
		setListeners();


		if (getIntent() != null && getIntent().getStringExtra(KEY_TYPE) != null && !getIntent().getStringExtra(KEY_TYPE).equalsIgnoreCase("")) {
			this.type = (getIntent().getStringExtra(KEY_TYPE));
			// The close button is shown for every supplied type and then hidden again only for
			// UNLOCK.
			binding.btnClose.setVisibility(View.VISIBLE);
			switch (type) {
				case "UNLOCK":
					binding.btnClose.setVisibility(View.GONE);
					binding.tvTitle.setText("Enter Pin");
					break;
				case "CREATE":
					binding.tvTitle.setText("Enter New Pin");
					break;
				case "REMOVE":
					binding.tvTitle.setText("Enter Pin");
					break;
			}
		} else {
			// Without a usable type, finishAffinity finishes this activity and those below it in
			// the same task.
			finishAffinity();
		}
	}

	private void setListeners() {

		binding.btnOne.setOnClickListener(view -> setTextToOtpView("1"));
		binding.btnTwo.setOnClickListener(view -> setTextToOtpView("2"));
		binding.btnThree.setOnClickListener(view -> setTextToOtpView("3"));
		binding.btnFour.setOnClickListener(view -> setTextToOtpView("4"));
		binding.btnFive.setOnClickListener(view -> setTextToOtpView("5"));
		binding.btnSix.setOnClickListener(view -> setTextToOtpView("6"));
		binding.btnSeven.setOnClickListener(view -> setTextToOtpView("7"));
		binding.btnEight.setOnClickListener(view -> setTextToOtpView("8"));
		binding.btnNine.setOnClickListener(view -> setTextToOtpView("9"));
		binding.btnZero.setOnClickListener(view -> setTextToOtpView("0"));
		binding.btnClear.setOnClickListener(view -> binding.otpView.setText(""));
		binding.btnBackspace.setOnClickListener(view -> removeLastDigitFromOtpView());
		binding.btnClose.setOnClickListener(view -> finish());

		// Called once the OtpView reports a complete entry; the type read here is whatever init
		// stored.
		binding.otpView.setOtpCompletionListener(otp -> {

			if (type.equalsIgnoreCase(UNLOCK))
				validateForUnLock(otp);
			else if (type.equalsIgnoreCase(CREATE))
				enableAppLock(otp);
			else if (type.equalsIgnoreCase(REMOVE))
				removeAppLock(otp);
		});

	}

	private void validateForUnLock(String pinValueEntered) {
		// The entry is compared with the stored PIN; on a mismatch the view is cleared so the next
		// entry starts fresh.
		if (pinValueEntered.equalsIgnoreCase(AppUtils.getAppLockPin(AppLockActivity.this)))
			finish();
		else {
			ToastUtils.showError(AppLockActivity.this, "Incorrect Pin !!!");
			binding.otpView.setText("");
		}

	}

	private void removeAppLock(String pinValueEntered) {
		if (pinValueEntered.equalsIgnoreCase(AppUtils.getAppLockPin(AppLockActivity.this))) {
			AppUtils.setAppLockEnabled(AppLockActivity.this, false);
			// The stored PIN is cleared together with the enabled flag.
			AppUtils.setAppLockPin(AppLockActivity.this, "");
			ToastUtils.showSuccess(AppLockActivity.this, "Parental Lock Disabled.");
			finish();
		} else {
			ToastUtils.showError(AppLockActivity.this, "Incorrect Pin !!!");
			binding.otpView.setText("");
		}
	}

	private void enableAppLock(String pinEntered) {
		// No second entry confirms the new PIN; the first complete entry is saved as it stands.
		AppUtils.setAppLockEnabled(AppLockActivity.this, true);
		AppUtils.setAppLockPin(AppLockActivity.this, pinEntered);
		ToastUtils.showSuccess(AppLockActivity.this, "Parental Lock Enabled.");
		finish();
	}

	private void setTextToOtpView(String value) {
		OtpView otpView = binding.otpView;
		String text = otpView.getText().toString();
		// Reads the current text and appends the digit, so "12" followed by "3" becomes "123".
		text = text.concat(value);
		otpView.setText(text);
	}

	private void removeLastDigitFromOtpView() {
		if (binding.otpView.getText() != null) {
			String text = binding.otpView.getText().toString();
			// Empty text is written back unchanged instead of calling substring with a negative
			// end.
			if (text.length() >= 1) {
				text = text.substring(0, text.length() - 1);
			}
			binding.otpView.setText(text);
		}
	}

}
