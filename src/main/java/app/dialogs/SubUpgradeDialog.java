package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.caldalia.au.CommonUtils.AppUtils;

/**
 * Notice for subscribers whose plan started before the current plans. It is shown once: closing
 * it stores "NO" under IS_REQUIRED_TO_SHOW_SUB_UPGRADE_DIALOG, which MainActivity reads before
 * showing it again.
 */
public class SubUpgradeDialog extends Dialog {

    public SubUpgradeDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context themed = getContext();
        setContentView(DialogViews.messagePanel(themed, "Subscription",
                "New subscription plans are available.",
                DialogViews.button(themed, "OK", v -> dismiss())));
        setOnDismissListener(d -> {
            try {
                AppUtils.savePreference("IS_REQUIRED_TO_SHOW_SUB_UPGRADE_DIALOG", "NO", context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
