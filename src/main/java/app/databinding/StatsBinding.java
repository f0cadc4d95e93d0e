/*
 * Holds a header row, left and right panels and two label and value text pairs for subclasses that
 * find the views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {

    /* Views */
    public final LinearLayout header;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    public final TextView labelTwo;
    public final TextView labelOne;
    public final TextView valueTwo;
    public final TextView valueOne;

    /*Constructor*/
    protected StatsBinding(Object component, View root, int localeFieldCount, LinearLayout header, RelativeLayout leftPanel, RelativeLayout rightPanel, TextView labelOne, TextView labelTwo, TextView valueOne, TextView valueTwo) {
            // The constructor takes labelOne before labelTwo and valueOne before valueTwo, while
            // the fields list the Two view first, so pass them by parameter order.
            super(component, root, localeFieldCount);
            this.header = header;
            this.leftPanel = leftPanel;
            this.rightPanel = rightPanel;
            this.labelOne = labelOne;
            this.labelTwo = labelTwo;
            this.valueOne = valueOne;
            this.valueTwo = valueTwo;
    }

}
