/*
 * Abstract holder for the three views of the ppv small portrait item: a free-tag container, a
 * poster and a price text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_portrait_small_rec_view_ppv_layout layout that its screens read.
 */
public abstract class PortraitSmallItemBinding2 extends ViewDataBinding {
    @NonNull
    public final RelativeLayout freeTagView;

    @NonNull
    public final ImageView posterView;

    @NonNull
    public final TextView priceView;

    /**
     * A subclass passes the views in the order free tag, poster, price, and each is stored once in
     * a final field that is never reassigned.
     */
    protected PortraitSmallItemBinding2(Object bindingComponent, View root, int localFieldCount,
            @NonNull RelativeLayout freeTagView,
            @NonNull ImageView posterView,
            @NonNull TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.freeTagView = freeTagView;
        this.posterView = posterView;
        this.priceView = priceView;
    }
}
