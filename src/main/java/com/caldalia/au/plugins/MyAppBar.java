/*
 * A title bar inflated from a data-bound layout that holds a label, an icon and a container. Their
 * title, background color and icon visibility come from XML attributes. Clicks on the icon go to
 * the most recently set OnBackPressedListener, and setTitle changes the label at run time. The
 * attribute branch, including the click wiring, runs only when an AttributeSet is passed in. A bar
 * made with the one-argument constructor keeps the layout's own defaults, and its icon never
 * reports clicks.
 */
package com.caldalia.au.plugins;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ImageTextBinding;
import com.caldalia.au.R;

public class MyAppBar extends RelativeLayout {

    private Context context;
    private ImageTextBinding binding;


    public MyAppBar(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    private void initView(AttributeSet attrs) {

        // Inflated with no parent and no attachment. The binding root is attached by addView after
        // the attrs branch.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.app_bar, null, false);

        if (attrs != null)  {
            // Reads the MyAppBar styleable with no default style attribute or resource, so only
            // the XML attributes and the theme supply values.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyAppBar, 0, 0);
            // A missing appBarColor falls back to the app_bar_color resource, and a missing
            // appBarHideIcon means the icon is shown.
            int color = a.getColor(R.styleable.MyAppBar_appBarColor, ContextCompat.getColor(context, R.color.app_bar_color));
            boolean hideIcon = a.getBoolean(R.styleable.MyAppBar_appBarHideIcon, false);
            String title = a.getString(R.styleable.MyAppBar_appBarTitle);
            // Only null or exactly empty titles take the default. appBarTitle="" shows "Imli",
            // while a single space is kept as the title.
            if (title == null || title.equalsIgnoreCase(""))    title = "Imli";

            binding.label.setText(title);
            binding.container.setBackgroundColor(color);
            if (hideIcon)   binding.icon.setVisibility(GONE);
            else            binding.icon.setVisibility(VISIBLE);

            try {
                // The lambda reads listener when the click happens, so a listener set after
                // inflation still receives the click.
                binding.icon.setOnClickListener(v -> onBackClicked(v));
            }
            catch (Exception e){
            }

        }

        addView(binding.getRoot());
    }

    public interface OnBackPressedListener {
        void onPressed();
    }

    /**
     * Stays null until setOnBackPressedListener is called, and icon clicks before then do nothing.
     */
    private OnBackPressedListener listener;

    private void onBackClicked(View view) {
        if (listener != null) listener.onPressed();
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces whatever title was chosen during inflation, including the default one.
     */
    public void setTitle(String title) {

        try {
            binding.label.setText(title);
        }
        catch (Exception e) {}
    }

    public MyAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public MyAppBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }
}
