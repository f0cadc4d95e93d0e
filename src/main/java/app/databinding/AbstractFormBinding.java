/*
 * Exposes the views of a form screen, with a user name field and several buttons, as public final
 * fields. A concrete subclass pulls each view from the array ViewDataBinding builds and passes
 * them all to the one constructor. Nothing here reads or changes the views.
 */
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

public abstract class AbstractFormBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final LinearLayout actionsLayout;
    public final Button backButton;
    public final TextInputEditText userNameInput;
    public final MaterialRippleLayout rippleLayout;
    public final RelativeLayout footerLayout;
    public final TextInputLayout userNameLayout;
    public final TextView titleText;
    public final ImageButton submitButton;
    public final Button confirmButton;
    public final TextView helperText;
    /**
     * rootLayout is a constructor argument like the others, so a subclass that passes the outer
     * view here can reach it through this inherited field instead of keeping its own.
     */
    public final RelativeLayout rootLayout;

    /**
     * Parameters of the same type, such as the two Buttons and the three RelativeLayouts, are told
     * apart only by position, so a swap among them still compiles but binds the wrong view. The
     * order here is not the field declaration order.
     */
    protected AbstractFormBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout contentLayout, Button backButton,
                                  Button confirmButton, RelativeLayout rootLayout, TextInputEditText userNameInput,
                                  ImageButton submitButton, LinearLayout actionsLayout, MaterialRippleLayout rippleLayout,
                                  RelativeLayout footerLayout, TextInputLayout userNameLayout, TextView titleText, TextView helperText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.userNameInput = userNameInput;
        this.submitButton = submitButton;
        this.actionsLayout = actionsLayout;
        this.rippleLayout = rippleLayout;
        this.footerLayout = footerLayout;
        this.userNameLayout = userNameLayout;
        this.titleText = titleText;
        this.helperText = helperText;
    }
}
