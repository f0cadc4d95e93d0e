/*
 * Stand-in for bolaware Momentz (not served here): fills the given container with a row of
 * progress bars, one a story, above the current story's view, and shows the stories one after
 * another, each for its duration. It tells its callback as each story comes up and when the last
 * one ends; a story can be paused (with a loader showing) and given a new duration, which resumes
 * it.
 */
package com.bolaware.viewstimerstory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Momentz extends LinearLayout {

    private static final int PROGRESS_MAX = 1000;
    private static final long TICK_MILLIS = 50;

    private final List<MomentzView> stories;
    private final MomentzCallback callback;
    private final List<ProgressBar> bars = new ArrayList<>();
    private final FrameLayout content;
    private final ProgressBar loader;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private int current = -1;
    private long elapsedMillis;
    private long resumedAt;
    private boolean running;

    public Momentz(Context context, List<MomentzView> stories, ViewGroup container,
                   MomentzCallback callback, int loaderDrawableRes) {
        super(context);
        this.stories = stories;
        this.callback = callback;
        setOrientation(VERTICAL);

        LinearLayout barRow = new LinearLayout(context);
        barRow.setOrientation(HORIZONTAL);
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < stories.size(); i++) {
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(PROGRESS_MAX);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(gap, gap, gap, gap);
            barRow.addView(bar, params);
            bars.add(bar);
        }
        addView(barRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        loader = new ProgressBar(context);
        loader.setIndeterminate(true);
        if (loaderDrawableRes != 0) {
            loader.setIndeterminateDrawable(ContextCompat.getDrawable(context, loaderDrawableRes));
        }
        loader.setVisibility(GONE);

        container.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (!stories.isEmpty()) {
            show(0);
        }
    }

    /** Stops the current story's clock; with the loader on, a spinner shows over the story. */
    public void pause(boolean withLoader) {
        if (running) {
            elapsedMillis += SystemClock.uptimeMillis() - resumedAt;
            running = false;
            handler.removeCallbacks(tick);
        }
        loader.setVisibility(withLoader ? VISIBLE : GONE);
    }

    /** Gives the story at index a new duration; if it is the current story it runs on from here. */
    public void editDurationAndResume(int index, int durationInSeconds) {
        stories.get(index).durationInSeconds = durationInSeconds;
        if (index == current) {
            resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pause(false);
        super.onDetachedFromWindow();
    }

    private void resume() {
        loader.setVisibility(GONE);
        if (!running) {
            running = true;
            resumedAt = SystemClock.uptimeMillis();
            handler.post(tick);
        }
    }

    private void show(int index) {
        handler.removeCallbacks(tick);
        running = false;
        current = index;
        elapsedMillis = 0;
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).setProgress(i < index ? PROGRESS_MAX : 0);
        }
        View view = stories.get(index).view;
        content.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        content.addView(loader, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        resume();
        callback.onNextCalled(view, this, index);
    }

    private void tick() {
        if (!running) {
            return;
        }
        long elapsed = elapsedMillis + SystemClock.uptimeMillis() - resumedAt;
        long duration = stories.get(current).durationInSeconds * 1000L;
        if (elapsed >= duration) {
            bars.get(current).setProgress(PROGRESS_MAX);
            next();
        } else {
            bars.get(current).setProgress((int) (elapsed * PROGRESS_MAX / duration));
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    private void next() {
        if (current < stories.size() - 1) {
            show(current + 1);
        } else {
            running = false;
            callback.done();
        }
    }
}
