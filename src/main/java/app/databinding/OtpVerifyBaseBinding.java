/*
 * Abstract binding base holding eleven views as final public fields, among them a MaterialButton,
 * an OtpView, a TextInputEditText with a CTextInputLayout, a progress indicator, several TextViews
 * and two LinearLayouts. Subclasses supply every view through the constructor, which hands the
 * component, root and index to ViewDataBinding before filling the fields.
 */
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

public abstract class OtpVerifyBaseBinding extends ViewDataBinding {

    // Array of layout and view objects for quick access later.
    public final MaterialButton btnVerify;
    public final TextView tvResendOtp;
    public final ImageView btnCancel;
    public final TextInputEditText inputEditText;
    public final OtpView otpView;
    public final CircularProgressIndicator firstOptionalView;
    public final LinearLayout secondOptionalView;
    public final LinearLayout buttonRow;
    public final CTextInputLayout inputLayout;
    public final TextView tvUserName;
    public final TextView hintText;

    /**
     * The fields are assigned in a different order from the parameter list, which is harmless
     * because each assignment is independent. Callers must still pass the views in parameter
     * order.
     */
    protected OtpVerifyBaseBinding(Object comp, View root, int index, MaterialButton btnVerify, TextView tvResendOtp, ImageView btnCancel, TextInputEditText inputEditText, OtpView otpView, CircularProgressIndicator firstOptionalView, LinearLayout secondOptionalView, LinearLayout buttonRow, CTextInputLayout inputLayout, TextView tvUserName, TextView hintText) {
        super(comp, root, index);
        this.btnCancel = btnCancel;
        this.tvResendOtp = tvResendOtp;
        this.firstOptionalView = firstOptionalView;
        this.inputEditText = inputEditText;
        this.otpView = otpView;
        this.btnVerify = btnVerify;
        this.secondOptionalView = secondOptionalView;
        this.buttonRow = buttonRow;
        this.inputLayout = inputLayout;
        this.tvUserName = tvUserName;
        this.hintText = hintText;
    };

}
