/*
 * Lazily creates one shared holder for a Volley RequestQueue and an ImageLoader whose bitmaps are
 * cached in a BitmapLruCache keyed by URL. getInstance is synchronized, so concurrent first calls
 * build a single instance. The context from the first call is kept in a static field, and the
 * queue is built from its application context.
 */
package com.caldalia.au.CommonUtils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {
    private static VolleySingleton mInstance;
    private ImageLoader mImageLoader;

    private RequestQueue mRequestQueue;
    private static Context mCtx;

    private VolleySingleton(Context context) {
        mCtx = context;
        // Must run after mCtx is assigned, because getRequestQueue reads it to create the queue.
        mRequestQueue = getRequestQueue();

        mImageLoader = new ImageLoader(mRequestQueue,
                new ImageLoader.ImageCache(){
                    private final LruCache cache = new BitmapLruCache(mCtx);
                        @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }

            @Override
            public Bitmap getBitmap(String url) {
                return (Bitmap) cache.get(url);
            }
        });
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleySingleton(context);
        }
        return mInstance;
    }

    /**
     * @param request The request to add to {@link RequestQueue}
     * @param tag     Tag that will identify the request
     */
    public <T> void addToRequestQueue(Request request, String tag) {
        // The tag lets cancelPendingRequests later cancel every queued request carrying the same
        // tag.
        request.setTag(tag);
        getRequestQueue().add(request);
    }



    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * @return getting the default {@link RequestQueue}
     */
    public RequestQueue getRequestQueue() {
        // Builds the queue on first use; later calls return that same queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx.getApplicationContext());

        }
        return mRequestQueue;
    }
}
