/*
 * Stand-in for codemybrainsout RatingDialog (not served here): a dialog with a star rating bar.
 * A rating at or above the threshold opens the Play Store page; a lower one turns the dialog into
 * a feedback form whose text and rating go to the form listener. show() puts the dialog up only on
 * every session-th call, counted across runs.
 */
package com.codemybrainsout.ratingdialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

/**
 * Lays out its views in code with fixed English texts and no icon, whereas the library's builder
 * can also set the title, button and hint texts; here the star tint is the only look the builder
 * changes.
 */
public class RatingDialog extends AppCompatDialog {

    private static final String PREFS = "RatingDialog";
    private static final String SESSION_COUNT = "session_count";

    private final Builder builder;

    private RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText("How was your experience with us?");
        layout.addView(title);

        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        if (builder.ratingBarColor != 0) {
            ratingBar.setProgressTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(context, builder.ratingBarColor)));
        }
        layout.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        EditText feedback = new EditText(context);
        feedback.setHint("Tell us where we can improve");
        feedback.setVisibility(View.GONE);
        layout.addView(feedback);

        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setVisibility(View.GONE);
        layout.addView(submit);

        Button notNow = new Button(context);
        notNow.setText("Not Now");
        notNow.setOnClickListener(v -> dismiss());
        layout.addView(notNow);

        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser) {
                return;
            }
            if (rating >= builder.threshold) {
                openPlayStore();
                dismiss();
            } else {
                title.setText("Feedback");
                ratingBar.setVisibility(View.GONE);
                feedback.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        submit.setOnClickListener(v -> {
            String text = feedback.getText().toString().trim();
            if (text.isEmpty()) {
                feedback.setError("Please write your feedback");
                return;
            }
            if (builder.formListener != null) {
                builder.formListener.onFormSubmitted(text, ratingBar.getRating());
            }
            dismiss();
        });
        setContentView(layout);
    }

    @Override
    public void show() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int count = prefs.getInt(SESSION_COUNT, 0) + 1;
        if (count < builder.session) {
            prefs.edit().putInt(SESSION_COUNT, count).apply();
            return;
        }
        prefs.edit().putInt(SESSION_COUNT, 0).apply();
        super.show();
    }

    private void openPlayStore() {
        // Unless set, the URL stays null and no page opens, whereas the library's builder starts
        // with the app's own market page.
        if (builder.playstoreUrl == null) {
            return;
        }
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playstoreUrl))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
            // No store app to open the page with.
        }
    }

    public static class Builder {

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback, float rating);
        }

        private final Context context;
        private float threshold = 4f;
        private int session = 1;
        private int ratingBarColor;
        private String playstoreUrl;
        private RatingDialogFormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Ratings at or above this open the Play Store; lower ones ask for feedback. */
        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        /** The dialog shows on every session-th call of show(). */
        public Builder session(int session) {
            this.session = session;
            return this;
        }

        /** A colour resource for the stars. */
        public Builder ratingBarColor(int colorRes) {
            this.ratingBarColor = colorRes;
            return this;
        }

        public Builder playstoreUrl(String playstoreUrl) {
            this.playstoreUrl = playstoreUrl;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener listener) {
            this.formListener = listener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(context, this);
        }
    }
}
