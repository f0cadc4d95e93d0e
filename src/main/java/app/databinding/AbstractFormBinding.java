package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the form's views as final references, set once by the constructor.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final LinearLayout actionsLayout;
    public final Button cancelButton;
    public final TextInputEditText inputText;
    public final MaterialRippleLayout rippleLayout;
    public final RelativeLayout footerLayout;
    public final TextInputLayout inputLayout;
    public final TextView titleText;
    public final ImageButton clearButton;
    public final Button confirmButton;
    public final TextView helperText;
    public final RelativeLayout rootLayout;

    /**
     * Parameters are in a different order from the fields. Subclasses pass views by position, and
     * several share a type (four RelativeLayouts, two Buttons, two TextViews), so reordering them
     * still compiles but binds the wrong view.
     */
    protected AbstractFormBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout contentLayout, Button cancelButton,
                                  Button confirmButton, RelativeLayout rootLayout, TextInputEditText inputText,
                                  ImageButton clearButton, LinearLayout actionsLayout, MaterialRippleLayout rippleLayout,
                                  RelativeLayout footerLayout, TextInputLayout inputLayout, TextView titleText, TextView helperText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.clearButton = clearButton;
        this.actionsLayout = actionsLayout;
        this.rippleLayout = rippleLayout;
        this.footerLayout = footerLayout;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.helperText = helperText;
    }
}
