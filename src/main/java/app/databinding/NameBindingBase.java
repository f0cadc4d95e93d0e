/*
 * Keeps a final reference to one NameTextView passed in by a subclass, and forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caldalia.au.plugins.NameTextView;

public abstract class NameBindingBase extends ViewDataBinding {

    // views

    @NonNull
    public final NameTextView nameView;
    protected NameBindingBase(Object bindingComponent, View root, int localFieldCount
            , NameTextView nameView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
    }
}
