/*
 * Shows a confirmation bottom sheet for the intent-based SMS login, filling its texts from a
 * CreateSmsRequestResponse and reporting a continue tap through SmsIntentLoginCallBacks. The
 * dialog's content is built in setupDialog: the three texts are set only when a response was
 * passed in. Both buttons dismiss the sheet, and the continue button first calls the callback if
 * one is set.
 */
package com.caldalia.au.nui2.LoginAndRegistration.smsOtp.customBottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.caldalia.au.R;
import com.caldalia.au.nui2.LoginAndRegistration.smsOtp.pojos.CreateSmsRequestResponse;

import app.databinding.BottomSheetForIntentSmsConformationBinding;

public class BottomSheetForIntentSmsConfirmation extends BottomSheetDialogFragment {

	private BottomSheetForIntentSmsConformationBinding binding;
	private int countdownTimerTimeInSecond = 300;
	private CreateSmsRequestResponse requestResponse;
	private SmsIntentLoginCallBacks callBacks;
	private CountDownTimer verifyTimer;

	public BottomSheetForIntentSmsConfirmation() {

	}

	/**
	 * Both are null when the fragment manager recreates the sheet: the texts then keep the layout's
	 * own, and the continue button only dismisses.
	 */
	public BottomSheetForIntentSmsConfirmation(CreateSmsRequestResponse requestResponse,
	                                           SmsIntentLoginCallBacks callBacks) {
		this.requestResponse = requestResponse;
		this.callBacks = callBacks;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getTheme() {
		return R.style.CustomBottomSheetDialog;
	}

	@Override
	public void setupDialog(Dialog dialog, int style) {
		// The binding is inflated here and set straight onto the dialog rather than returned from
		// a view-creation method, so every view reference in this class depends on setupDialog
		// having run.
		binding = BottomSheetForIntentSmsConformationBinding.inflate(LayoutInflater.from(requireContext()));
		dialog.setContentView(binding.getRoot());
		binding.getRoot().setBackgroundColor(getResources().getColor(android.R.color.transparent));
		if (requestResponse != null) {
			// The contact fills the string resource's placeholder, while the sender contact gets a
			// literal "+91 " prefix, so a sender contact of "12345" is shown as "+91 12345".
			binding.tvInfo.setText(getString(R.string.bottom_sheet_for_intent_confirmation_info, requestResponse.getContact()));
			binding.tvMessage.setText(requestResponse.getMessage());
			binding.tvSenderContact.setText("+91 " + requestResponse.getSenderContact());
		}

		binding.btnCancel.setOnClickListener(view -> {
			dismiss();

		});

		// The callback runs before dismiss, so the handler acts while the sheet is still attached.
		binding.btnContinue.setOnClickListener(view -> {
			if (callBacks != null)
				callBacks.onContinueBtnClicked();
			dismiss();

		});
	}

	/**
	 * Implemented by the screen that opens this sheet; it is called only from the continue button,
	 * never from cancel.
	 */
	public interface SmsIntentLoginCallBacks {
		public void onContinueBtnClicked();
	}
}
