/*
 * Holds one non-null RecyclerView, set by the constructor from the view a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView mainList;

    protected RecyclerBinding2(Object bindingComponent, View root, int localFieldCount, RecyclerView mainList) {
        super(bindingComponent, root, localFieldCount);
        this.mainList = mainList;
    }
}
