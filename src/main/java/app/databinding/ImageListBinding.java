/*
 * Declares the six views of a list screen with two header sides and a RecyclerView. The
 * constructor sets each one once, in parameter order, and all six are non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list with left and right header images. containerLayout is whichever view the subclass
 * passes; it need not be the inflated root.
 */
public abstract class ImageListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView rightLayout;
    @NonNull
    public final ImageView imageHeaderRight;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout layoutHeaderRight;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * Two ImageView parameters and then two LinearLayout parameters sit side by side. Swapping
     * same-typed arguments compiles and silently assigns the wrong views.
     */
    protected ImageListBinding(Object bindingComponent, View root, int localFieldCount, ImageView rightLayout, ImageView imageHeaderRight, LinearLayout leftLayout, LinearLayout layoutHeaderRight, RecyclerView recyclerView, RelativeLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rightLayout = rightLayout;
        this.imageHeaderRight = imageHeaderRight;
        this.leftLayout = leftLayout;
        this.layoutHeaderRight = layoutHeaderRight;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
    }
}
