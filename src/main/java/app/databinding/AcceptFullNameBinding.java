/*
 * Holds the skip and submit buttons, the full-name edit text, its CTextInputLayout wrapper and a
 * progress bar as final fields. A subclass sets them once through the protected constructor, so
 * screens can read them without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.plugins.CTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the bottom_sheet_for_accept_full_name layout that its screens read.
 */
public abstract class AcceptFullNameBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnSkip;

    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final TextInputEditText etFullName;

    @NonNull
    public final CTextInputLayout inpFullName;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The two MaterialButton parameters come first and share a type, so a subclass that swaps them
     * still compiles but wires skip and submit the wrong way round.
     */
    protected AcceptFullNameBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton btnSkip,
            @NonNull MaterialButton btnSubmit,
            @NonNull TextInputEditText etFullName,
            @NonNull CTextInputLayout inpFullName,
            @NonNull ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnSkip = btnSkip;
        this.btnSubmit = btnSubmit;
        this.etFullName = etFullName;
        this.inpFullName = inpFullName;
        this.progressBar = progressBar;
    }
}
