package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the fragment_onboarding_introduction layout that its screens read.
 */
public abstract class IntroductionFragmentBinding extends ViewDataBinding {
    protected IntroductionFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
