/*
 * Declares the view fields of a card layout with a button, an optional image and three text views,
 * and inflates that layout through the data binding library. The inflate methods return the
 * generated subclass the library builds for the layout. The constructor sets each field once from
 * the views it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton buttonMain;
    @NonNull
    public final CardView cardMain;
    /**
     * Marked nullable, unlike the other views, so callers must null-check it before use.
     */
    @Nullable
    public final ImageView imageMain;
    @NonNull
    public final RelativeLayout layoutMain;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textTitleCopy;
    @NonNull
    public final TextView textTitleCopy2;

    protected ButtonCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonMain, CardView cardMain, ImageView imageMain, RelativeLayout layoutMain, TextView textTitle, TextView textTitleCopy, TextView textTitleCopy2) {
        super(bindingComponent, root, localFieldCount);
        this.buttonMain = buttonMain;
        this.cardMain = cardMain;
        this.imageMain = imageMain;
        this.layoutMain = layoutMain;
        this.textTitle = textTitle;
        this.textTitleCopy = textTitleCopy;
        this.textTitleCopy2 = textTitleCopy2;
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the process-wide default component, which is null if none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself. The cast relies on this layout resource producing a ButtonCardBinding.
        return (ButtonCardBinding)ViewDataBinding.inflateInternal(inflater, 2131558591, (ViewGroup)null, false, bindingComponent);
    }
}
