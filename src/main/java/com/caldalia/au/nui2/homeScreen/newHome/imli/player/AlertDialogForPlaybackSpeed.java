/*
 * Shows a dialog with a slider for choosing playback speed, starting from the value passed in, and
 * reports choices through OnOptionClick. The label follows the slider as it moves. The callback
 * fires only when a touch on the slider ends, or with 1 when Reset is pressed. Cancel closes the
 * dialog without a callback, though values already sent on earlier touch releases stay sent.
 */
package com.caldalia.au.nui2.homeScreen.newHome.imli.player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.caldalia.au.R;

public class AlertDialogForPlaybackSpeed extends Dialog {

    private TextView tvSpeedLabel;
    public Context context;
    /**
     * The initial slider position. It is read only in onCreate and never updated after that.
     */
    private float currentValue;
    private OnOptionClick onOptionClick;

    public interface OnOptionClick{
        void onValueChangeListener(float value);
    }

    /**
     * Same as the other constructor, but with an explicit dialog theme.
     */
    public AlertDialogForPlaybackSpeed(Context context, int themeResId, float currentValue, OnOptionClick onOptionClick) {
        super(context, themeResId);
        this.context = context;
        this.currentValue = currentValue;
        this.onOptionClick = onOptionClick;
    }

    public AlertDialogForPlaybackSpeed(Context context, float currentValue, OnOptionClick onOptionClick) {
        super(context);
        this.currentValue = currentValue;
        this.context = context;
        this.onOptionClick = onOptionClick;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.playback_speed_alert_dialog);
        // A transparent window background lets the layout's own background and shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fills the screen width while the height wraps the content.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        tvSpeedLabel = findViewById(R.id.tvSpeedLabel);

        Slider slider = (Slider) findViewById(R.id.slider);
        slider.setValue(currentValue);
        // The label shows the raw float plus X, so 1.5 shows as 1.5X and 1 shows as 1.0X.
        tvSpeedLabel.setText(currentValue + "X");

        Button btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Button btnReset = findViewById(R.id.btnReset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset sends 1 and closes the dialog without moving the slider.
                onOptionClick.onValueChangeListener(1f);
                dismiss();
            }
        });

        slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // Reports only when the finger lifts, so a drag produces one callback instead of
                // one per step.
                onOptionClick.onValueChangeListener(slider.getValue());
            }
        });

        slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                // Fires on every change, user-driven or not, so the label stays in sync during a
                // drag.
                tvSpeedLabel.setText(slider.getValue()+"X");
            }
        });
    }
}
