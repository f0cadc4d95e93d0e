/*
 * Abstract holder for a summary layout: a list container, top and bottom layouts and six value
 * text views, each kept in a public final field by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBaseBinding extends ViewDataBinding {

    // 10 views
    public final LinearLayout listContainer;
    public final TextView valueOneText;
    public final RelativeLayout topLayout;
    public final TextView valueThreeText;
    public final TextView valueSixText;
    public final TextView valueFiveText;
    public final TextView valueFourText;
    public final TextView valueTwoText;
    public final RelativeLayout bottomLayout;
    /**
     * topLayout comes before bottomLayout, and both are RelativeLayouts. The six TextViews are
     * taken in the order three, two, six, five, four, one, not numerically; a subclass passing
     * them in numeric order would still compile but mix up the values.
     */
    protected SummaryBaseBinding(Object bindingComponent, View root,
        int localFieldCount, LinearLayout listContainer
        , RelativeLayout topLayout
        , RelativeLayout bottomLayout
        , TextView valueThreeText
        , TextView valueTwoText
        , TextView valueSixText
        , TextView valueFiveText
        , TextView valueFourText
        , TextView valueOneText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.topLayout = topLayout;
        this.valueThreeText = valueThreeText;
        this.valueSixText = valueSixText;
        this.valueFiveText = valueFiveText;
        this.valueFourText = valueFourText;
        this.bottomLayout = bottomLayout;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
    }

}
