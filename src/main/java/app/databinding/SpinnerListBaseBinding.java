/*
 * Abstract binding base exposing a root LinearLayout, a ProgressBar, a RecyclerView and a Spinner
 * as final public fields, assigned once when a subclass constructor calls this one after
 * ViewDataBinding receives the component, root and index.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SpinnerListBaseBinding extends ViewDataBinding {

    // Array of layout and view objects for quick access later.
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Spinner spinner;

    /**
     * Callers must pass the views in this order: layout, progress bar, list, then spinner.
     */
    protected SpinnerListBaseBinding(Object comp, View root, int index, LinearLayout rootLayout, ProgressBar progressBar, RecyclerView recyclerView, Spinner spinner) {
        super(comp, root, index);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    };

}
