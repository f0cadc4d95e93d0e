/*
 * Abstract holder for the five views of this payment layout that callers reach by field. A
 * subclass finds each view in the inflated tree and passes it up through the protected
 * constructor, which stores it once in a final field that never changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the activity_phone_pe layout that its screens read.
 */
public abstract class PhonePeActivityBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnPay;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llPhonePeContainer;

    @NonNull
    public final LinearLayout llProgressBarContainer;

    @NonNull
    public final TextView tvPaymentMode;

    /**
     * Subclasses must pass the views in exactly this parameter order. The two LinearLayouts share
     * a type, so swapping them would still compile but would leave each field holding the other
     * container.
     */
    protected PhonePeActivityBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton btnPay,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout llPhonePeContainer,
            @NonNull LinearLayout llProgressBarContainer,
            @NonNull TextView tvPaymentMode) {
        super(bindingComponent, root, localFieldCount);
        this.btnPay = btnPay;
        this.ivClose = ivClose;
        this.llPhonePeContainer = llPhonePeContainer;
        this.llProgressBarContainer = llProgressBarContainer;
        this.tvPaymentMode = tvPaymentMode;
    }
}
