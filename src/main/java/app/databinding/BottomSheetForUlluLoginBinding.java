package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the bottom_sheet_login_warning_ullu layout that its screens read.
 */
public abstract class BottomSheetForUlluLoginBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton loginButton;

    protected BottomSheetForUlluLoginBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton closeButton,
            @NonNull MaterialButton loginButton) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.loginButton = loginButton;
    }
}
