/*
 * Exposes the theme choice group of an onboarding page as a public final field, set once by the
 * protected constructor after ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the fragment_onboarding_choose_theme layout that its screens read.
 */
public abstract class ChooseThemeFragmentBinding extends ViewDataBinding {
    /**
     * Typed as LinearLayout, not RadioGroup.
     */
    @NonNull
    public final LinearLayout radioGroup;

    protected ChooseThemeFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull LinearLayout radioGroup) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
    }
}
