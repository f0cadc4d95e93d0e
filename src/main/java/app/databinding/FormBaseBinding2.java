/*
 * Holds the fifteen view references of a form screen: app bar, three buttons, a card, two text
 * inputs with their input layouts, an image, three linear layouts and two text views. A concrete
 * binding casts its mapped views and passes them once through the protected constructor, which
 * stores them in public final fields for callers. The constructor also forwards the component,
 * root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;
import com.caldalia.au.plugins.MyAppBar;
import com.caldalia.au.plugins.NameTextView;

public abstract class FormBaseBinding2 extends ViewDataBinding {

    // Bind views
    public final MyAppBar appBar;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final CardView cardView;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ImageView imageView;
    public final LinearLayout leftLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout rightLayout;
    /**
     * The two input layouts are typed separately from the two edit texts; the subclass fills each
     * one from its own slot.
     */
    public final CTextInputLayout firstInputLayout;
    public final CTextInputLayout secondInputLayout;
    public final NameTextView nameView;
    public final TextView titleView;

    /**
     * Parameter order is the contract with subclasses. Several types repeat (three MaterialButton,
     * two TextInputEditText, two CTextInputLayout, three LinearLayout), so a swapped argument
     * still compiles but binds the wrong view.
     */
    protected FormBaseBinding2(Object component, View root, int localFields, MyAppBar appBar, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, CardView cardView, TextInputEditText firstInput, TextInputEditText secondInput, ImageView imageView, LinearLayout leftLayout, LinearLayout middleLayout, LinearLayout rightLayout, CTextInputLayout firstInputLayout, CTextInputLayout secondInputLayout, NameTextView nameView, TextView titleView) {
        // localFields is the number of observable fields the base tracks; FormBinding2 passes 0.
        super(component, root, localFields);

        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.cardView = cardView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.middleLayout = middleLayout;
        this.rightLayout = rightLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.nameView = nameView;
        this.titleView = titleView;
    }
}
