package app.dialogs;

import android.content.Context;
import android.widget.LinearLayout;

import com.caldalia.au.nui2.appSettingScreen.pojos.VideoQualityPojo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Bottom sheet for choosing the quality of a download. Tapping a quality closes the sheet and
 * gives the listener its size code: the position in VideoQualityPojo.getVideoQualities() plus one
 * (1 = 240p ... 5 = 1080p), the codes PlayerUtils.getKeyBySizeCode reads.
 */
public class QualitySelectionDialog extends BottomSheetDialog {

    private final QualitySelectionListener listener;

    public QualitySelectionDialog(Context context, QualitySelectionListener listener) {
        super(context);
        this.listener = listener;
        Context themed = getContext();
        LinearLayout panel = DialogViews.panel(themed);
        panel.addView(DialogViews.title(themed, "Download quality"));
        List<VideoQualityPojo> qualities = VideoQualityPojo.getVideoQualities();
        for (int i = 0; i < qualities.size(); i++) {
            VideoQualityPojo quality = qualities.get(i);
            int sizeCode = i + 1;
            panel.addView(DialogViews.row(themed,
                    quality.getVideoQuality() + " (" + quality.getVideoResolution() + ")",
                    v -> {
                        dismiss();
                        if (this.listener != null) {
                            this.listener.OnYesClick(sizeCode);
                        }
                    }));
        }
        panel.addView(DialogViews.buttonRow(themed,
                DialogViews.button(themed, "Cancel", v -> dismiss())));
        setContentView(panel);
    }

    /** Told the size code of the chosen quality. */
    public interface QualitySelectionListener {

        void OnYesClick(int qualityCode);
    }
}
