/*
 * Keeps a final reference to the PlayerView passed in by a subclass, and forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBindingBase extends ViewDataBinding {

    // views

    @NonNull
    public final PlayerView playerView;
    protected PlayerBindingBase(Object bindingComponent, View root, int localFieldCount
            , PlayerView playerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
    }
}
