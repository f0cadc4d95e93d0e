/*
 * Exposes the views of a header form layout as public final fields: text inputs, each paired with
 * an EditTextCustomLayout wrapper, plus bars, buttons, a spinner and labels. HeaderFormBindingImpl
 * maps the views to slots and passes them to the constructor, which stores each one once; nothing
 * here reads or changes them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.swagat.edittextcustomlayout.EditTextCustomLayout;

public abstract class HeaderFormBinding extends ViewDataBinding {

    public final RelativeLayout containerLayout;
    public final ImageButton closeButton;
    public final Button submitButton;
    /**
     * Each input has a matching wrapper field below, but HeaderFormBindingImpl takes the two from
     * different slots: emailInput from slot 15 and emailLayout from slot 10.
     */
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditTextCustomLayout firstNameLayout;
    public final EditTextCustomLayout lastNameLayout;
    public final EditTextCustomLayout emailLayout;
    public final EditTextCustomLayout phoneLayout;
    public final LinearLayout buttonRow;
    public final ImageView iconImage;
    public final RelativeLayout topBar;
    public final RelativeLayout bottomBar;
    public final Spinner issueSpinner;
    public final TextView titleText;
    public final TextView subtitleText;
    public final EditText detailsInput;
    public final EditTextCustomLayout detailsLayout;

    /**
     * Arguments bind by position only. HeaderFormBindingImpl passes slot 7 as firstNameInput and
     * slot 6 as firstNameLayout. Because the EditText and EditTextCustomLayout parameters come in
     * same-typed runs, reordering them here without changing the caller still compiles but
     * silently swaps fields.
     */
    protected HeaderFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout containerLayout, ImageButton closeButton, Button submitButton,
            EditText firstNameInput, EditText lastNameInput, EditText emailInput,
            EditText phoneInput, EditTextCustomLayout firstNameLayout,
            EditTextCustomLayout lastNameLayout, EditTextCustomLayout emailLayout,
            EditTextCustomLayout phoneLayout, LinearLayout buttonRow, ImageView iconImage,
            RelativeLayout topBar, RelativeLayout bottomBar, Spinner issueSpinner,
            TextView titleText, TextView subtitleText, EditText detailsInput,
            EditTextCustomLayout detailsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.closeButton = closeButton;
        this.submitButton = submitButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.buttonRow = buttonRow;
        this.iconImage = iconImage;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.issueSpinner = issueSpinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsInput = detailsInput;
        this.detailsLayout = detailsLayout;
    }
}
