package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Choice between the app's two display languages, English (position 0, id "en") and Hindi
 * (position 1, id "hi"), with the caller's current position checked. OK closes the dialog and
 * gives the listener the checked language; Cancel only closes it.
 */
public class LanguageChooserDialog extends Dialog {

    private static final String[] NAMES = {"English", "Hindi"};
    private static final String[] IDS = {"en", "hi"};

    private final LanguageSelectListener listener;

    public LanguageChooserDialog(Context context, int checkedPosition, LanguageSelectListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context themed = getContext();
        LinearLayout panel = DialogViews.panel(themed);
        panel.addView(DialogViews.title(themed, "Choose language"));
        RadioGroup group = new RadioGroup(themed);
        for (int i = 0; i < NAMES.length; i++) {
            RadioButton option = new RadioButton(themed);
            option.setId(View.generateViewId());
            option.setText(NAMES[i]);
            option.setTag(i);
            group.addView(option);
            if (i == checkedPosition) {
                group.check(option.getId());
            }
        }
        panel.addView(group);
        panel.addView(DialogViews.buttonRow(themed,
                DialogViews.button(themed, "Cancel", v -> dismiss()),
                DialogViews.button(themed, "OK", v -> {
                    View checked = group.findViewById(group.getCheckedRadioButtonId());
                    if (checked == null) {
                        return;
                    }
                    int position = (Integer) checked.getTag();
                    dismiss();
                    if (this.listener != null) {
                        this.listener.OnYesClick(IDS[position], position);
                    }
                })));
        setContentView(panel);
    }

    /** Told the id ("en" or "hi") and position of the chosen language. */
    public interface LanguageSelectListener {

        void OnYesClick(String id, int position);
    }
}
