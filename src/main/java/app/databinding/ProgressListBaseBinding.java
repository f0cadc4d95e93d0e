/*
 * Holds the eight view references of a list screen with a circular progress indicator: an image, a
 * content layout, the list, left and right layouts, and title and subtitle text. A subclass passes
 * them once through the protected constructor, which stores them in public final fields and
 * forwards the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressListBaseBinding extends ViewDataBinding {

    // Bind views
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Three parameter pairs share a type (the two RelativeLayouts, the two TextViews, and the
     * ImageView against no other), so a subclass must keep left before right and title before
     * subtitle; a swap still compiles.
     */
    protected ProgressListBaseBinding(Object component, View root, int localFields, ImageView imageView, LinearLayout contentLayout, CircularProgressIndicator progressIndicator, RecyclerView recyclerView, RelativeLayout leftLayout, RelativeLayout rightLayout, TextView titleView, TextView subtitleView) {
        super(component, root, localFields);

        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
