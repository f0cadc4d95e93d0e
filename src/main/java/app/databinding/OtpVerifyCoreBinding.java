/*
 * Holds eleven views of the login OTP bottom sheet as final fields. They are the verify, resend
 * and close controls, the full name input and its layout, the OTP entry view, a progress
 * indicator, and the layouts and texts for the name and mobile number. A subclass finds the views
 * and passes them to the protected constructor once; screens then read the fields by name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.plugins.CTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;

/**
 * Views that the bottom_sheet_for_login_otp layout hands to its subclass; the screens read them by these names.
 */
public abstract class OtpVerifyCoreBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnVerify;

    /**
     * A TextView, not a MaterialButton, so only TextView methods apply to it.
     */
    @NonNull
    public final TextView btnResend;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextInputEditText etFullName;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final LinearLayout layoutExistingName;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CTextInputLayout inpFullName;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvMobileNumber;

    /**
     * Arguments are positional after localFieldCount. Several share a type: two LinearLayouts, and
     * three TextViews counting btnResend. A subclass passing them in another order compiles but
     * wires fields to the wrong views.
     */
    protected OtpVerifyCoreBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton btnVerify,
            @NonNull TextView btnResend,
            @NonNull ImageView btnClose,
            @NonNull TextInputEditText etFullName,
            @NonNull OtpView otpView,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull LinearLayout layoutExistingName,
            @NonNull LinearLayout contentLayout,
            @NonNull CTextInputLayout inpFullName,
            @NonNull TextView tvFullName,
            @NonNull TextView tvMobileNumber) {
        super(bindingComponent, root, localFieldCount);
        this.btnVerify = btnVerify;
        this.btnResend = btnResend;
        this.btnClose = btnClose;
        this.etFullName = etFullName;
        this.otpView = otpView;
        this.progressBar = progressBar;
        this.layoutExistingName = layoutExistingName;
        this.contentLayout = contentLayout;
        this.inpFullName = inpFullName;
        this.tvFullName = tvFullName;
        this.tvMobileNumber = tvMobileNumber;
    }
}
