package com.caldalia.au.CommonUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

/**
 * Memory cache for the bitmaps Volley's ImageLoader fetches: an eighth of the app's memory class,
 * counted in kilobytes.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(Context context) {
        super(cacheSizeKb(context));
    }

    private static int cacheSizeKb(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getMemoryClass() * 1024 / 8;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }
}
