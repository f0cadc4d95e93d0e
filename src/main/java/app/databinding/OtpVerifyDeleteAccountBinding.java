/*
 * Holds the nine views of the delete-account OTP bottom sheet as final fields. They are the cancel
 * and verify buttons, two RelativeLayout containers, a text input and its layout, the OTP entry
 * view, and the resend and user name texts. A subclass passes the views once through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.caldalia.au.plugins.CTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;

/**
 * Views of the bottom_sheet_for_delete_account_otp layout that its screens read.
 */
public abstract class OtpVerifyDeleteAccountBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnVerify;

    @NonNull
    public final RelativeLayout firstOptionalView;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final CTextInputLayout inputLayout;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final RelativeLayout secondOptionalView;

    @NonNull
    public final TextView tvResendOtp;

    @NonNull
    public final TextView tvUserName;

    /**
     * Arguments are matched by position, and three pairs share a type: btnCancel and btnVerify are
     * both MaterialButtons, firstOptionalView and secondOptionalView are both RelativeLayouts, and
     * the two texts are both TextViews. Swapping either member of a pair compiles but crosses the
     * fields.
     */
    protected OtpVerifyDeleteAccountBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnVerify,
            @NonNull RelativeLayout firstOptionalView,
            @NonNull TextInputEditText inputEditText,
            @NonNull CTextInputLayout inputLayout,
            @NonNull OtpView otpView,
            @NonNull RelativeLayout secondOptionalView,
            @NonNull TextView tvResendOtp,
            @NonNull TextView tvUserName) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnVerify = btnVerify;
        this.firstOptionalView = firstOptionalView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.otpView = otpView;
        this.secondOptionalView = secondOptionalView;
        this.tvResendOtp = tvResendOtp;
        this.tvUserName = tvUserName;
    }
}
