/*
 * A spinning loading indicator assembled without a layout file. Every constructor calls
 * setupLoadingAnimation, which layers three full-size views with the same drawable background
 * under a centered image. It then rotates those views endlessly about their centers. Only their
 * timing differs: a turn takes 3000, 3200 or 3400 ms, and they begin after 400, 200 or 0 ms. As a
 * result their angles separate as time passes. The center image is not animated.
 */
package com.caldalia.au.plugins;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import imageloader.ImageLoader;

public class UlluCustomProgressBar extends RelativeLayout {

    LayoutInflater inflater;

    public UlluCustomProgressBar(Context context) {
        super(context);

        inflater = LayoutInflater.from(context);
        setupLoadingAnimation();
    }

    /**
     * Meant to run once from a constructor. Any extra call would stack a second set of layers and
     * a second image over the first.
     */
    private void setupLoadingAnimation() {
        GradientDrawable myGrad = (GradientDrawable) getResources().getDrawable(2131231115);

        // Turns 10 dp and 14 dp into pixels for the current density. At density 3.0 that gives 30
        // px of margin and 42 px of padding. A fractional result such as 13.3 is truncated to 13
        // by the int casts below.
        float margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        float padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());

        // Every layer is given this same MATCH_PARENT params object with equal margins on all
        // sides, so all of them cover the bar minus that margin.
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins((int)margin, (int)margin, (int)margin, (int)margin);

        RelativeLayout one = new RelativeLayout(getContext());
        one.setLayoutParams(params);
        one.setBackgroundDrawable(getResources().getDrawable(2131231786));

        RelativeLayout two = new RelativeLayout(getContext());
        two.setLayoutParams(params);
        two.setBackgroundDrawable(getResources().getDrawable(2131231786));

        RelativeLayout three = new RelativeLayout(getContext());
        three.setLayoutParams(params);
        three.setBackgroundDrawable(getResources().getDrawable(2131231786));

        RelativeLayout four = new RelativeLayout(getContext());
        four.setLayoutParams(params);
        four.setBackgroundDrawable(getResources().getDrawable(2131231786));

        RelativeLayout five = new RelativeLayout(getContext());
        five.setLayoutParams(params);
        five.setRotation(40);
        five.setBackgroundDrawable(getResources().getDrawable(2131231786));

        RelativeLayout six = new RelativeLayout(getContext());
        six.setLayoutParams(params);
        six.setRotation(50);
        six.setBackgroundDrawable(getResources().getDrawable(2131231786));

        RelativeLayout seven = new RelativeLayout(getContext());
        seven.setLayoutParams(params);
        seven.setRotation(60);
        seven.setBackgroundDrawable(getResources().getDrawable(2131231786));

        // The image gets separate params that center it with the same margin. Its 14 dp padding
        // draws the picture smaller still inside that area.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageParams.setMargins((int)margin, (int)margin, (int)margin, (int)margin);

        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(imageParams);
        imageView.setPadding((int)padding, (int)padding, (int)padding, (int)padding);

        // Loads a drawable resource into the center image through the ImageLoader library.
        ImageLoader.with(getContext())
                .load(2131231938)
                .into(imageView);

        // Drawing follows the order of addView, so the image added after the three layers appears
        // above them.
        addView(one);
        addView(two);
        addView(three);

        addView(imageView);

        // The pivot is half of the view's own size on each axis, so each layer rotates a full
        // circle around its center.
        Animation an1 = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        an1.setDuration(3000);
        // -1 is Animation.INFINITE, meaning the rotation repeats until the animation is cleared.
        an1.setRepeatCount(-1);
        // Layer one waits 400 ms and layer two 200 ms before turning, while layer three starts at
        // once.
        an1.setStartOffset(400);

        Animation an2 = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an2.setDuration(3200);
        an2.setRepeatCount(-1);
        an2.setStartOffset(200);

        Animation an3 = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an3.setDuration(3400);
        an3.setRepeatCount(-1);

        // Each layer runs a separate Animation instance, since duration and start offset belong to
        // the instance.
        one.startAnimation(an1);
        two.startAnimation(an2);
        three.startAnimation(an3);
    }

    public UlluCustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = LayoutInflater.from(context);
        setupLoadingAnimation();
    }

    public UlluCustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflater = LayoutInflater.from(context);
        setupLoadingAnimation();
    }
}
