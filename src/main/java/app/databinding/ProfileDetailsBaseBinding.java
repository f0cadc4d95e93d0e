/*
 * Abstract holder for the views of the qr payment layout: a close button, the QR image, a progress
 * container, and five texts for amount, category code, currency symbol, plan title and timer. A
 * subclass fills each of them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the activity_phone_pe_qr layout that its screens read.
 */
public abstract class ProfileDetailsBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final RelativeLayout progressBarContainer;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCategoryCode;

    @NonNull
    public final TextView tvCurrencySymbol;

    @NonNull
    public final TextView tvPlanTitle;

    @NonNull
    public final TextView tvTimer;

    /**
     * The five TextViews come last and share a type, so a subclass that reorders them compiles and
     * runs but leaves each field pointing at another field's view.
     */
    protected ProfileDetailsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton btnClose,
            @NonNull ImageView ivQrCode,
            @NonNull RelativeLayout progressBarContainer,
            @NonNull TextView tvAmount,
            @NonNull TextView tvCategoryCode,
            @NonNull TextView tvCurrencySymbol,
            @NonNull TextView tvPlanTitle,
            @NonNull TextView tvTimer) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.ivQrCode = ivQrCode;
        this.progressBarContainer = progressBarContainer;
        this.tvAmount = tvAmount;
        this.tvCategoryCode = tvCategoryCode;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvPlanTitle = tvPlanTitle;
        this.tvTimer = tvTimer;
    }
}
