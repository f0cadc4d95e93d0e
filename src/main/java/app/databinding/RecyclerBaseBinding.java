/*
 * Holds a list screen's image, RecyclerView, title and two divider views; a subclass passes them
 * once to the protected constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    // Bind views
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Both dividers are plain View, so the compiler cannot catch top and bottom being swapped by a
     * subclass.
     */
    public final View topDivider;
    public final View bottomDivider;

    protected RecyclerBaseBinding(Object component, View root, int localFields, ImageView imageView, RecyclerView recyclerView, TextView titleView, View topDivider, View bottomDivider) {
        super(component, root, localFields);

        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
