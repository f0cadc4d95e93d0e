/*
 * Stand-in for Yalantis uCrop (not served here): builds the request that starts UCropActivity for
 * a source image and an output Uri, and reads the output Uri from that Activity's result. The
 * crop options are taken and kept in the request; the stand-in Activity does not crop.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

public class UCrop {

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Intent intent = new Intent();
    private final Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        options.putParcelable(EXTRA_INPUT_URI, source);
        options.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        options.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        options.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public UCrop useSourceImageAspectRatio() {
        options.putFloat("com.yalantis.ucrop.AspectRatioX", 0);
        options.putFloat("com.yalantis.ucrop.AspectRatioY", 0);
        return this;
    }

    public UCrop withOptions(Options cropOptions) {
        options.putAll(cropOptions.bundle);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(options);
        activity.startActivityForResult(intent, requestCode);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        private final Bundle bundle = new Bundle();

        public void setToolbarTitle(String title) {
            bundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", title);
        }

        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", circle);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setCropGridColumnCount(int count) {
            bundle.putInt("com.yalantis.ucrop.CropGridColumnCount", count);
        }

        public void setCropGridRowCount(int count) {
            bundle.putInt("com.yalantis.ucrop.CropGridRowCount", count);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        /**
         * The ratios argument is ignored, and only the default index is stored. uCrop puts the
         * list of aspect ratios into the options so that its crop screen can offer them.
         */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... ratios) {
            bundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", selectedByDefault);
        }
    }
}
