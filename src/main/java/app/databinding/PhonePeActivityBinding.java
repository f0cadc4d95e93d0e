package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the activity_phone_pe layout that its screens read.
 */
public abstract class PhonePeActivityBinding extends ViewDataBinding {
    protected PhonePeActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
