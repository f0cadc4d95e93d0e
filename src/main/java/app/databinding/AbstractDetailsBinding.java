/*
 * Declares the layouts and five text views a details binding exposes, all public final and
 * assigned once in the constructor from views a subclass has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDetailsBinding extends ViewDataBinding {
    public final RelativeLayout leftLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final TextView labelTwo;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelThree;
    public final TextView labelOne;
    public final RelativeLayout rightLayout;

    /**
     * Arguments are matched by position: the four layouts come first, then labelOne to labelFive
     * in order, which is not the order the fields are declared in. Because five TextView
     * parameters sit in a row, a swapped pair still compiles.
     */
    protected AbstractDetailsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, RelativeLayout leftLayout, RelativeLayout rightLayout, LinearLayout bodyLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bodyLayout = bodyLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
