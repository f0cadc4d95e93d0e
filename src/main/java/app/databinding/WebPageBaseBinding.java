/*
 * Holds a web page screen's image, progress bar, RelativeLayout, text view and WebView; a subclass
 * passes them once through the protected constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBaseBinding extends ViewDataBinding {

    // Bind views
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final TextView textView;
    public final WebView webView;

    /**
     * Each parameter has a distinct type, so a swapped argument fails to compile instead of
     * binding the wrong view.
     */
    protected WebPageBaseBinding(Object component, View root, int localFields, ImageView imageView, ProgressBar progressBar, RelativeLayout rootLayout, TextView textView, WebView webView) {
        super(component, root, localFields);

        this.imageView = imageView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.webView = webView;
    }
}
