/*
 * Declares the views a live media screen reads (back button, empty-state layout, media list,
 * progress bar and blurred toolbar) as public final fields. They are filled once by the protected
 * constructor from views a subclass has resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import eightbitlab.com.blurview.BlurView;

/**
 * Views of the activity_live_media layout that its screens read.
 */
public abstract class LiveMediaActivityBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final RelativeLayout emptyView;

    @NonNull
    public final RecyclerView liveMediaRecyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BlurView toolbarBlurView;

    protected LiveMediaActivityBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton backButton,
            @NonNull RelativeLayout emptyView,
            @NonNull RecyclerView liveMediaRecyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull BlurView toolbarBlurView) {
        // Java requires super to run first, so the views are stored only after ViewDataBinding is
        // set up with the component, root and field count.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.liveMediaRecyclerView = liveMediaRecyclerView;
        this.progressBar = progressBar;
        this.toolbarBlurView = toolbarBlurView;
    }
}
