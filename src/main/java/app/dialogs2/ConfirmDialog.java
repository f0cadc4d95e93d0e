/*
 * Shows a one-button confirmation dialog over an activity. onCreate inflates the layout and wires
 * the OK button, whose click closes the dialog and then calls the supplied ClickListener.
 */
package app.dialogs2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.caldalia.au.R;

public class ConfirmDialog extends Dialog {

    public Activity activity;
    Button okButton;
    private ClickListener listener;

    /**
     * The listener is stored as given and is called directly on each click, so it must be non-null
     * by the time the button is pressed.
     */
    public ConfirmDialog(Activity activity, ClickListener listener) {
        super(activity);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_dialog_layout);

        okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before notifying means the listener always runs with the dialog
                // already closed.
                dismiss();
                listener.onClickBtn();
            }
        });

    }

    /**
     * Listener notified when the dialog's button is clicked; the dialog is dismissed first.
     */
    public interface ClickListener {

        /**
         * On click btn.
         */
        void onClickBtn();
    }
}
