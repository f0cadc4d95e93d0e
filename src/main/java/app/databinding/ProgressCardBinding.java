/*
 * Declares the views of a card with a progress bar, a rounded image, title texts, and header and
 * footer layouts. The constructor sets each one once from the views a subclass passes. Only
 * titleView is nullable.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class ProgressCardBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView subtitleView;
    /**
     * Nullable, unlike subtitleView, so check it before setting text.
     */
    @Nullable
    public final TextView titleView;
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout topTitle;
    @NonNull
    public final RelativeLayout topTitleCopy;

    /**
     * Four RelativeLayout parameters are accepted, one second and three in a row from
     * headerLayout. Position alone decides which view each of those fields gets.
     */
    protected ProgressCardBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RelativeLayout footerLayout, TextView subtitleView, TextView titleView, RoundedImageView imageView, RelativeLayout headerLayout, RelativeLayout topTitle, RelativeLayout topTitleCopy) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.topTitle = topTitle;
        this.topTitleCopy = topTitleCopy;
    }

}
