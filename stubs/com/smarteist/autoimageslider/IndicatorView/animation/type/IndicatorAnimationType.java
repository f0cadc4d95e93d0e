/*
 * Stand-in for smarteist autoimageslider (not served here): the animation style of a
 * SliderView's page indicator.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
