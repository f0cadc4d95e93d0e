/*
 * Holds the stories container of an upcoming story screen in a public final field, set once by the
 * constructor from a view a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the activity_upcoming_story_activty layout that its screens read.
 */
public abstract class UpcomingStoryViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout storiesView;

    protected UpcomingStoryViewBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RelativeLayout storiesView) {
        // localFieldCount is passed through unchanged; this class adds no observed fields of its
        // own.
        super(bindingComponent, root, localFieldCount);
        this.storiesView = storiesView;
    }
}
