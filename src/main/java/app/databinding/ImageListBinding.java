package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list with left and right header images. rootLayout is whichever view the subclass
 * passes; it need not be the inflated root.
 */
public abstract class ImageListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageHeaderLeft;
    @NonNull
    public final ImageView imageHeaderRight;
    @NonNull
    public final LinearLayout layoutHeaderLeft;
    @NonNull
    public final LinearLayout layoutHeaderRight;
    @NonNull
    public final RecyclerView listImageTitle;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The left and right parameters share types, so swapping them compiles and mirrors the header.
     */
    protected ImageListBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageHeaderLeft, ImageView imageHeaderRight, LinearLayout layoutHeaderLeft, LinearLayout layoutHeaderRight, RecyclerView listImageTitle, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageHeaderLeft = imageHeaderLeft;
        this.imageHeaderRight = imageHeaderRight;
        this.layoutHeaderLeft = layoutHeaderLeft;
        this.layoutHeaderRight = layoutHeaderRight;
        this.listImageTitle = listImageTitle;
        this.rootLayout = rootLayout;
    }
}
