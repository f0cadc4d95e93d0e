package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.caldalia.au.plugins.CTextInputLayout;
import com.mukesh.OtpView;

/**
 * Holds eleven final view references, set once by a subclass constructor.
 */
public abstract class OtpVerifyBaseBinding extends ViewDataBinding {

    // Array of layout and view objects for quick access later.
    public final MaterialButton submitButton;
    public final TextView headerText;
    public final ImageView logoImage;
    public final TextInputEditText otpInput;
    public final OtpView otpView;
    public final CircularProgressIndicator loadingIndicator;
    public final LinearLayout contentLayout;
    public final LinearLayout buttonRow;
    public final CTextInputLayout phoneInputLayout;
    public final TextView errorText;
    public final TextView hintText;

    /**
     * Arguments are assigned by position; the three TextView and two LinearLayout parameters share
     * types, so a swapped slot in a subclass fails no cast and binds the wrong view.
     */
    protected OtpVerifyBaseBinding(Object comp, View root, int index, MaterialButton submitButton, TextView headerText, ImageView logoImage, TextInputEditText otpInput, OtpView otpView, CircularProgressIndicator loadingIndicator, LinearLayout contentLayout, LinearLayout buttonRow, CTextInputLayout phoneInputLayout, TextView errorText, TextView hintText) {
        super(comp, root, index);
        this.submitButton = submitButton;
        this.headerText = headerText;
        this.logoImage = logoImage;
        this.otpInput = otpInput;
        this.otpView = otpView;
        this.loadingIndicator = loadingIndicator;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
        this.phoneInputLayout = phoneInputLayout;
        this.errorText = errorText;
        this.hintText = hintText;
    };

}
