/*
 * Exposes a dialog's views as final fields: a close button, a poster image, title, genre and price
 * texts, a LinearLayout container, and a toll-free layout with its text. A concrete subclass fills
 * them once through the protected constructor, and screens read them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the activity_ppv_payment_gateways_dialog layout that its screens read.
 */
public abstract class ActivityPayPerViewPaymentGatewaysBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final LinearLayout paymentGatewaysContainer;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout tollFreeLayout;

    @NonNull
    public final TextView tollFreeText;

    /**
     * Four of the eight parameters are TextViews, spread among the other views. The subclass must
     * keep this exact order, because a swap between same-typed arguments compiles but routes text
     * to the wrong view.
     */
    protected ActivityPayPerViewPaymentGatewaysBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton closeButton,
            @NonNull TextView genreText,
            @NonNull LinearLayout paymentGatewaysContainer,
            @NonNull ImageView posterImage,
            @NonNull TextView priceText,
            @NonNull TextView titleText,
            @NonNull RelativeLayout tollFreeLayout,
            @NonNull TextView tollFreeText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.genreText = genreText;
        this.paymentGatewaysContainer = paymentGatewaysContainer;
        this.posterImage = posterImage;
        this.priceText = priceText;
        this.titleText = titleText;
        this.tollFreeLayout = tollFreeLayout;
        this.tollFreeText = tollFreeText;
    }
}
