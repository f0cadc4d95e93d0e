/*
 * Lists the caller's video qualities in a bottom sheet: a title, one tappable row per entry in
 * list order labelled with its quality and resolution, and a Cancel button. Tapping a row
 * dismisses the sheet and passes that same entry object to the listener.
 */
package app.dialogs;

import android.content.Context;
import android.widget.LinearLayout;

import com.caldalia.au.nui2.appSettingScreen.pojos.VideoQualityPojo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Bottom sheet listing the caller's video qualities for the playback setting. Tapping one closes
 * the sheet and hands that entry to the listener.
 */
public class VideoQualityDialog extends BottomSheetDialog {

    private final VideoQualityListener listener;

    public VideoQualityDialog(Context context, List<VideoQualityPojo> qualities, int theme,
                              VideoQualityListener listener) {
        super(context, theme);
        // A null listener is allowed; the rows then only close the sheet.
        this.listener = listener;
        Context themed = getContext();
        LinearLayout panel = DialogViews.panel(themed);
        panel.addView(DialogViews.title(themed, "Video quality"));
        // Each row's lambda captures its own loop entry, so it hands back the object it was built
        // from. An empty list leaves only the title and Cancel.
        for (VideoQualityPojo quality : qualities) {
            panel.addView(DialogViews.row(themed,
                    quality.getVideoQuality() + " (" + quality.getVideoResolution() + ")",
                    v -> {
                        dismiss();
                        if (this.listener != null) {
                            this.listener.onQualitySelected(quality);
                        }
                    }));
        }
        panel.addView(DialogViews.buttonRow(themed,
                DialogViews.button(themed, "Cancel", v -> dismiss())));
        setContentView(panel);
    }

    /** Told which quality the user chose. */
    public interface VideoQualityListener {

        void onQualitySelected(VideoQualityPojo quality);
    }
}
