package imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image loader: a small fluent wrapper over Glide.
 *
 * <pre>
 * ImageLoader.with(context).load(url).centerCrop().placeholder(R.drawable.x).into(imageView);
 * </pre>
 *
 * Options may be chained in any order after {@link #with}; they are collected and applied to the
 * Glide request when {@link #into} starts it.
 */
public final class ImageLoader {

    /** Options added by {@link #applyDefaults()}: full-colour decoding, so posters and QR codes stay sharp. */
    private static final RequestOptions DEFAULT_OPTIONS =
            new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);

    private final RequestManager requestManager;
    private RequestBuilder<Drawable> request;
    private RequestOptions options = new RequestOptions();
    private boolean crossFade;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Starts a load bound to the lifecycle of the given context (an Activity, a Fragment's
     * activity, a view's or an adapter's context). A context whose Activity is already destroyed
     * falls back to the application context, which Glide would otherwise refuse.
     */
    public static ImageLoader with(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("ImageLoader.with(null): no context to load into");
        }
        Activity activity = findActivity(context);
        if (activity != null && activity.isDestroyed()) {
            return new ImageLoader(Glide.with(activity.getApplicationContext()));
        }
        return new ImageLoader(Glide.with(context));
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                break;
            }
            c = base;
        }
        return null;
    }

    /** Loads an image from a URL (or a local path/URI string). */
    public ImageLoader load(String url) {
        request = requestManager.load(url);
        return this;
    }

    /** Loads a drawable resource. */
    public ImageLoader load(int resourceId) {
        request = requestManager.load(Integer.valueOf(resourceId));
        return this;
    }

    /** Loads an encoded image (PNG, JPEG...) held in memory. */
    public ImageLoader load(byte[] bytes) {
        request = requestManager.load(bytes);
        return this;
    }

    /** Loads an image from a content or file URI. */
    public ImageLoader load(Uri uri) {
        request = requestManager.load(uri);
        return this;
    }

    /** Loads a drawable resource. */
    public ImageLoader loadResource(int resourceId) {
        return load(resourceId);
    }

    public ImageLoader centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public ImageLoader circleCrop() {
        options = options.circleCrop();
        return this;
    }

    public ImageLoader transform(Transformation<Bitmap> transformation) {
        options = options.transform(transformation);
        return this;
    }

    /** Shown while the image loads. */
    public ImageLoader placeholder(int resourceId) {
        options = options.placeholder(resourceId);
        return this;
    }

    /** Shown when the load fails. */
    public ImageLoader error(int resourceId) {
        options = options.error(resourceId);
        return this;
    }

    /** Shown when the model to load is null. */
    public ImageLoader fallback(int resourceId) {
        options = options.fallback(resourceId);
        return this;
    }

    public ImageLoader diskCacheStrategy(DiskCacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy);
        return this;
    }

    public ImageLoader skipMemoryCache(boolean skip) {
        options = options.skipMemoryCache(skip);
        return this;
    }

    /** Bypasses both the memory and the disk cache: the image is fetched again. */
    public ImageLoader skipCache() {
        options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        return this;
    }

    /** A key that tells apart versions of the same model (e.g. a re-uploaded profile picture). */
    public ImageLoader signature(Key key) {
        options = options.signature(key);
        return this;
    }

    /** Fades the image in over the placeholder. */
    public ImageLoader crossFade() {
        crossFade = true;
        return this;
    }

    /** Adds the app's default options; options chained after it still override them. */
    public ImageLoader applyDefaults() {
        options = options.apply(DEFAULT_OPTIONS);
        return this;
    }

    /** Starts the load into the view. */
    public void into(ImageView imageView) {
        if (request == null) {
            throw new IllegalStateException("ImageLoader.into() called before load()");
        }
        RequestBuilder<Drawable> builder = request.apply(options);
        if (crossFade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        builder.into(imageView);
    }
}
