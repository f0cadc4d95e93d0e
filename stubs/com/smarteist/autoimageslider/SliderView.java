/*
 * Stand-in for smarteist autoimageslider (not served here): a FrameLayout that shows a
 * SliderViewAdapter's pages in a ViewPager2 with a row of indicator dots, tells a listener of each
 * page change and, once auto-cycling starts, moves to another page every few seconds while it is
 * on screen.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }

    private static final int DIRECTION_FORWARD = 0;
    private static final int DIRECTION_BACKWARD = 1;
    private static final int DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager2 pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = this::cycleOnce;

    private SliderViewAdapter<?> sliderAdapter;
    private OnSliderPageListener pageListener;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = 0x66FFFFFF;
    private int autoCycleDirection = DIRECTION_FORWARD;
    private int scrollTimeInSec = 2;
    private boolean autoCycling;
    private boolean movingForward = true;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        // This constructor passes attrs only to FrameLayout and reads none of the slider's own XML
        // attributes, unlike the library's SliderView, which takes its auto-cycle, indicator and
        // animation settings from the layout; here those settings take effect only through the
        // setters.
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = dp(8);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(indicator, indicatorParams);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (pageListener != null) {
                    pageListener.onSliderPageChanged(position);
                }
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        sliderAdapter = adapter;
        pager.setAdapter(new PageAdapter(adapter));
        buildIndicator();
    }

    public void setCurrentPageListener(OnSliderPageListener listener) {
        pageListener = listener;
    }

    /** SIMPLETRANSFORMATION, the one transition here, is ViewPager2's own slide. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        pager.setPageTransformer(null);
    }

    /** The dots here change colour without animating, whatever the type. */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        updateIndicator(pager.getCurrentItem());
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        updateIndicator(pager.getCurrentItem());
    }

    public void setIndicatorMarginCustom(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicator.setLayoutParams(params);
    }

    /** 0 moves forward, 1 backward, 2 forward to the last page and back to the first. */
    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        autoCycling = true;
        handler.removeCallbacks(cycle);
        if (isAttachedToWindow()) {
            handler.postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private void cycleOnce() {
        int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
        if (count > 1) {
            pager.setCurrentItem(nextPage(pager.getCurrentItem(), count), true);
        }
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    private int nextPage(int current, int count) {
        if (autoCycleDirection == DIRECTION_BACKWARD) {
            return current == 0 ? count - 1 : current - 1;
        }
        if (autoCycleDirection == DIRECTION_BACK_AND_FORTH) {
            if (movingForward && current == count - 1) {
                movingForward = false;
            } else if (!movingForward && current == 0) {
                movingForward = true;
            }
            return movingForward ? current + 1 : current - 1;
        }
        return (current + 1) % count;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, params);
        }
        updateIndicator(pager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) indicator.getChildAt(i).getBackground();
            shape.setColor(i == selected ? selectedColor : unselectedColor);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Hosts each slider page in a full-size frame, as ViewPager2 wants its pages. */
    private static class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        private final SliderViewAdapter<?> sliderAdapter;

        PageAdapter(SliderViewAdapter<?> sliderAdapter) {
            this.sliderAdapter = sliderAdapter;
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            SliderViewAdapter.ViewHolder page = sliderAdapter.onCreateViewHolder(frame);
            frame.addView(page.itemView);
            return new PageHolder(frame, page);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            ((SliderViewAdapter) sliderAdapter).onBindViewHolder(holder.page, position);
        }

        @Override
        public int getItemCount() {
            return sliderAdapter.getCount();
        }
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        final SliderViewAdapter.ViewHolder page;

        PageHolder(View frame, SliderViewAdapter.ViewHolder page) {
            super(frame);
            this.page = page;
        }
    }
}
