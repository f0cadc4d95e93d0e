/*
 * Stand-in for smarteist autoimageslider (not served here): the page transition a SliderView
 * uses; SIMPLETRANSFORMATION is a plain slide from page to page.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
