/*
 * Shows a two-button yes/no dialog over an activity. onCreate inflates the layout and binds both
 * buttons; each click dismisses the dialog and then calls the matching YesNoListener method.
 */
package app.dialogs2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.caldalia.au.R;

public class YesNoDialog extends Dialog {

    Button yesButton, noButton;
    YesNoListener callback;

    public Activity activity;

    /**
     * The callback is stored as given and is invoked directly by both buttons, so it must be
     * non-null before either is pressed.
     */
    public YesNoDialog(Activity activity, YesNoListener callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_top_yes_no_dialog_layout);

        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so a callback that opens another dialog or
                // finishes the activity does so with this one already closed.
                dismiss();
                callback.onYesClicked();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the yes button: dismiss first, then onNoClicked.
                dismiss();
                callback.onNoClicked();
            }
        });

    }

    /**
     * Listener notified when the yes or no button is clicked; the dialog is dismissed first.
     */
    public interface YesNoListener {

        /**
         * On no clicked.
         */
        void onNoClicked();

        /**
         * On yes clicked.
         */
        void onYesClicked();
    }
}
