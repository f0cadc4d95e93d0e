/*
 * Shows a non-cancelable bottom sheet that polls the server to learn whether the user's SMS has
 * been received and verified. setupDialog starts a 300-second CountDownTimer, and each one-second
 * tick updates the progress bar and a minutes:seconds label. On ticks where the remaining whole
 * seconds divide by 3, the tick posts contact and secret to ApiUrls.smsLoginUrl. The first
 * successful response stops the timer, hands the result to SmsLoginCallBacks.onLoginSuccess and
 * dismisses. The shared finished flag makes the buttons and any later responses mutually exclusive
 * with that success path, and when the timer runs out the verifying layout is swapped for the
 * timeout layout.
 */
package com.caldalia.au.nui2.LoginAndRegistration.smsOtp.customBottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import network.ApiRequestBuilder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.caldalia.au.CommonUtils.ApiUrls;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.LoginAndRegistration.smsOtp.pojos.CreateSmsRequestResponse;
import com.caldalia.au.nui2.LoginAndRegistration.smsOtp.pojos.VerifySmsResponse;

import java.util.HashMap;

import app.databinding.BottomSheetForVerifySmsBinding;

public class BottomSheetForVerifySms extends BottomSheetDialogFragment {

	private BottomSheetForVerifySmsBinding binding;
	private int countdownTimerTimeInSecond = 300;
	private CreateSmsRequestResponse requestResponse;
	private SmsLoginCallBacks callBacks;
	private CountDownTimer verifyTimer;
	/**
	 * Set by either button or by the first successful response; the success handler returns early
	 * once it is true, so at most one response reaches onLoginSuccess and none arrive after the
	 * user has left.
	 */
	private boolean finished = false;

	public BottomSheetForVerifySms() {

	}

	public BottomSheetForVerifySms(CreateSmsRequestResponse requestResponse, SmsLoginCallBacks callBacks) {
		this.requestResponse = requestResponse;
		this.callBacks = callBacks;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (verifyTimer != null)
				verifyTimer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public int getTheme() {
		return R.style.CustomBottomSheetDialog;
	}

	@Override
	public void setupDialog(Dialog dialog, int style) {
		binding = BottomSheetForVerifySmsBinding.inflate(LayoutInflater.from(requireContext()));
		dialog.setContentView(binding.getRoot());
		binding.getRoot().setBackgroundColor(getResources().getColor(android.R.color.transparent));
		// With cancel disabled, back presses and outside taps do nothing, so the sheet closes only
		// through the two buttons or a successful verification.
		setCancelable(false);
		startVerifyTimer();

		// The bar's maximum equals the countdown length in seconds, and each tick sets the
		// remaining seconds as progress, so the bar drains from 300 towards 0.
		binding.progressBar.setMax(countdownTimerTimeInSecond);
		binding.tvTitle.setText("Verifying Mobile Number");
		try {
			// When requestResponse is null the call throws, the exception is swallowed and tvInfo
			// keeps the layout's own text.
			binding.tvInfo.setText(getString(R.string.bottom_sheet_for_sms_verification_info, requestResponse.getContact()));
		} catch (Exception ignored) {

		}

		binding.btnCancel.setOnClickListener(view -> {
			finished = true;
			dismiss();

		});

		binding.btnContinueWithOtp.setOnClickListener(view -> {
			finished = true;
			if (callBacks != null)
				callBacks.onContinueWithOtpClicked();
			dismiss();

		});

	}

	private void startVerifyTimer() {

		// 1000 * 300 gives a 300000 ms countdown with a tick every 1000 ms.
		verifyTimer = new CountDownTimer(1000 * countdownTimerTimeInSecond, 1000) {
			public void onTick(long millisUntilFinished) {
				// Fits in an int because the remaining time never exceeds 300000 ms.
				int difference = (int) millisUntilFinished;
				try {
					binding.progressBar.setProgress(difference / 1000, true);
					// The first value holds whole minutes and the second the leftover seconds, so
					// 125000 ms becomes 125 s and shows as "02:05".
					String hr = String.format("%02d", (((millisUntilFinished / 1000) / 60)));
					String min = String.format("%02d", ((millisUntilFinished / 1000) % 60));
					binding.tvTimer.setText(hr + ":" + min);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// poll the verification endpoint every third second
				try {
					// Remaining time is floored to whole seconds before the check, so 297999 ms
					// gives 297, and 297 % 3 == 0 triggers a request. Requests are not awaited, so
					// several can be in flight at once.
					if (((difference / 1000) % 3) == 0) {
						sendVerifySmsRequest();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// No more ticks follow, so polling stops here; the buttons keep working on the timeout
			// layout.
			public void onFinish() {
				binding.layoutVerifying.setVisibility(View.GONE);
				binding.layoutTimeout.setVisibility(View.VISIBLE);
			}
		}.start();

	}

	private void sendVerifySmsRequest() {
		String url = String.format(ApiUrls.smsLoginUrl);

		HashMap<String, Object> data = new HashMap<>();
		// If requestResponse is null, the exception is only printed and the request goes out with
		// an empty JSON object.
		try {

			data.put("contact", requestResponse.getContact());
			data.put("secret", requestResponse.getSecret());
		} catch (Exception e) {
			e.printStackTrace();
		}


		new ApiRequestBuilder(requireActivity())
				.setUrl(url)
				.setMethod(1) // POST
				.setBody(new Gson().toJson(data))
				.setResponseType(VerifySmsResponse.class)
				.onSuccess(response -> {
					if (finished)
						return;
					// Set before any other step so that a second response arriving during this
					// handler is ignored.
					finished = true;
					VerifySmsResponse verifySmsResponse = (VerifySmsResponse) response;
					try {
						if (verifyTimer != null)
							verifyTimer.cancel();

					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						// dismiss runs only if the callback returns normally; if callBacks is null
						// or the callback throws, the sheet stays open with its timer already
						// cancelled.
						callBacks.onLoginSuccess(verifySmsResponse);
						dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
				})

				.onError(error -> {
					// Errors are only passed to AppUtils.parseVolleyError; polling carries on at
					// the next qualifying tick.
					if (error != null)
						try {
							AppUtils.parseVolleyError(error);
						} catch (Exception e) {
							e.printStackTrace();
						}

				}).execute();

	}

	public interface SmsLoginCallBacks {
		public void onLoginSuccess(VerifySmsResponse smsResponse);

		public void onContinueWithOtpClicked();
	}
}
