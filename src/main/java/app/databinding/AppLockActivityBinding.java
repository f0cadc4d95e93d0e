/*
 * Exposes a keypad of ten digit buttons, backspace, clear and close buttons, an OtpView and a
 * title text as final fields. A concrete subclass such as AppLockBinding finds each view by id and
 * fills these fields once through the protected constructor. Screens read them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;

/**
 * Views of the activity_app_lock layout that its screens read.
 */
public abstract class AppLockActivityBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnBackspace;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnEight;

    @NonNull
    public final MaterialButton btnFive;

    @NonNull
    public final MaterialButton btnFour;

    @NonNull
    public final MaterialButton btnNine;

    @NonNull
    public final MaterialButton btnOne;

    @NonNull
    public final MaterialButton btnSeven;

    @NonNull
    public final MaterialButton btnSix;

    @NonNull
    public final MaterialButton btnThree;

    @NonNull
    public final MaterialButton btnTwo;

    @NonNull
    public final MaterialButton btnZero;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final TextView tvTitle;

    /**
     * The thirteen MaterialButton parameters come first, sorted alphabetically by name rather than
     * by digit, so btnEight precedes btnFive. The subclass must pass the views in exactly this
     * order: swapping two same-typed buttons compiles yet attaches a field to the wrong key.
     */
    protected AppLockActivityBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull MaterialButton btnBackspace,
            @NonNull MaterialButton btnClear,
            @NonNull MaterialButton btnClose,
            @NonNull MaterialButton btnEight,
            @NonNull MaterialButton btnFive,
            @NonNull MaterialButton btnFour,
            @NonNull MaterialButton btnNine,
            @NonNull MaterialButton btnOne,
            @NonNull MaterialButton btnSeven,
            @NonNull MaterialButton btnSix,
            @NonNull MaterialButton btnThree,
            @NonNull MaterialButton btnTwo,
            @NonNull MaterialButton btnZero,
            @NonNull OtpView otpView,
            @NonNull TextView tvTitle) {
        // ViewDataBinding's constructor runs first, before any field is assigned, as Java
        // requires.
        super(bindingComponent, root, localFieldCount);
        this.btnBackspace = btnBackspace;
        this.btnClear = btnClear;
        this.btnClose = btnClose;
        this.btnEight = btnEight;
        this.btnFive = btnFive;
        this.btnFour = btnFour;
        this.btnNine = btnNine;
        this.btnOne = btnOne;
        this.btnSeven = btnSeven;
        this.btnSix = btnSix;
        this.btnThree = btnThree;
        this.btnTwo = btnTwo;
        this.btnZero = btnZero;
        this.otpView = otpView;
        this.tvTitle = tvTitle;
    }
}
