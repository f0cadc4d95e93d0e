/*
 * Abstract holder for the body and title text views of a list item; a subclass finds both views
 * and passes them, body first, through the protected constructor, which stores them in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the adapter_notification_recview_layout layout that its screens read.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    protected NotificationItemBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView bodyText,
            @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.bodyText = bodyText;
        this.titleText = titleText;
    }
}
