/*
 * Declares the views of a speed test screen binding: an app bar, gauges, progress bars, labels, a
 * server spinner, buttons and the layouts that hold them. A concrete subclass finds each view in
 * the inflated tree and passes all of them to the single constructor. The constructor stores them
 * in public final fields that never change afterwards. Nothing here reads, updates or listens to
 * these views; screen code reaches them through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.caldalia.au.nui2.speedTestScreen.ui.GaugeView;
import com.caldalia.au.plugins.MyAppBar;

public abstract class AbstractSpeedTestBinding extends ViewDataBinding {
    public final MyAppBar appBar;
    public final MaterialButton startButton;
    public final RelativeLayout gaugeContainer;
    public final GaugeView gaugeView;
    public final TextView downloadLabel;
    public final ProgressBar downloadProgress;
    public final TextView uploadLabel;
    public final LinearLayout downloadLayout;
    public final LinearLayout uploadLayout;
    public final TextView pingLabel;
    public final RelativeLayout resultsLayout;
    public final NestedScrollView scrollView;
    public final TextView jitterLabel;
    public final ProgressBar pingProgress;
    public final TextView serverLabel;
    public final Spinner serverSpinner;
    public final Button retryButton;
    public final MaterialButton shareButton;
    public final LinearLayout statusLayout;
    public final TextView statusText;
    public final TextView valueText;
    public final TextView unitText;
    public final RelativeLayout summaryLayout;
    public final GaugeView summaryGauge;
    public final TextView summaryLabel;
    public final ProgressBar summaryProgress;
    public final TextView summaryText;
    /**
     * rootButton is declared last among the fields but is the third constructor argument.
     */
    public final MaterialButton rootButton;

    /**
     * Of the 28 view parameters, ten are TextView, three each are MaterialButton, ProgressBar,
     * LinearLayout and RelativeLayout, and two are GaugeView. The compiler checks only types, so
     * within each group a subclass must keep exactly this order, or views are bound to the wrong
     * fields.
     */
    protected AbstractSpeedTestBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton startButton,
                                       MyAppBar appBar, MaterialButton rootButton, RelativeLayout gaugeContainer,
                                       GaugeView gaugeView, TextView downloadLabel, ProgressBar downloadProgress,
                                       TextView uploadLabel, LinearLayout downloadLayout, LinearLayout uploadLayout,
                                       TextView pingLabel, RelativeLayout resultsLayout, NestedScrollView scrollView,
                                       TextView jitterLabel, ProgressBar pingProgress, TextView serverLabel,
                                       Spinner serverSpinner, Button retryButton, MaterialButton shareButton,
                                       LinearLayout statusLayout, TextView statusText, TextView valueText,
                                       TextView unitText, RelativeLayout summaryLayout, GaugeView summaryGauge,
                                       TextView summaryLabel, ProgressBar summaryProgress, TextView summaryText) {
        // localFieldCount goes to ViewDataBinding unchanged, where it sizes the base class's table
        // of observed fields; every subclass in this package passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.startButton = startButton;
        this.gaugeContainer = gaugeContainer;
        this.gaugeView = gaugeView;
        this.downloadLabel = downloadLabel;
        this.downloadProgress = downloadProgress;
        this.uploadLabel = uploadLabel;
        this.downloadLayout = downloadLayout;
        this.uploadLayout = uploadLayout;
        this.pingLabel = pingLabel;
        this.resultsLayout = resultsLayout;
        this.scrollView = scrollView;
        this.jitterLabel = jitterLabel;
        this.pingProgress = pingProgress;
        this.serverLabel = serverLabel;
        this.serverSpinner = serverSpinner;
        this.retryButton = retryButton;
        this.shareButton = shareButton;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.summaryLayout = summaryLayout;
        this.summaryGauge = summaryGauge;
        this.summaryLabel = summaryLabel;
        this.summaryProgress = summaryProgress;
        this.summaryText = summaryText;
        this.rootButton = rootButton;
    }
}
