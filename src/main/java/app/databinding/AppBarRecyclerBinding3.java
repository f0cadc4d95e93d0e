/*
 * Holds an app bar, a recycler view and a button for subclasses that find those views and pass
 * them in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.au.plugins.MyAppBar;

public abstract class AppBarRecyclerBinding3 extends ViewDataBinding {

    /* Views */
    public final MyAppBar appBar;
    public final RecyclerView recyclerView;
    public final Button button;

    /*Constructor*/
    protected AppBarRecyclerBinding3(Object component, View root, int localeFieldCount, MyAppBar appBar, Button button, RecyclerView recyclerView) {
            // The parameters take the button before the recycler view, unlike the field order, so
            // callers must pass them that way.
            super(component, root, localeFieldCount);
            this.appBar = appBar;
            this.button = button;
            this.recyclerView = recyclerView;
    }

}
