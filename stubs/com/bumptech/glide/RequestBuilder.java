// Stand-in for Glide's com.bumptech.glide.RequestBuilder (an AAR, not served here): into shows a placeholder (a
// plain solid shape) and loads the model through the first model loader of the app's Glide module that handles it,
// with the request's options (set), off the main thread; the decoded image replaces the placeholder and stays in
// the module's memory cache. With no loader, or a load that fails, the placeholder stays.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import loading.LoadRequest;
import loading.SourceLoader;

public class RequestBuilder {
    /** The placeholder's fill: the dark grey the app's cover slots use when they have no image. */
    static final int PLACEHOLDER_COLOR = 0xFF2A2A2A;
    private static final ExecutorService LOADS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "glide-load");
        thread.setDaemon(true);
        return thread;
    });

    private final String model;
    private boolean centerCrop;

    private int placeholderRes;
    private int errorRes;
    private final options.ToolArgs options = new options.ToolArgs();

    public RequestBuilder(String model) {
        this.model = model;
    }

    /** transform(downsample, transformation) under its minified name: the comment rows ask for a centre crop. */
    public RequestBuilder z(Object downsample, Object transformation) {
        return c();
    }

    /** placeholder(resId) under its minified name. */
    public RequestBuilder n(int resId) {
        placeholderRes = resId;
        return this;
    }

    /** error(resId) under its minified name. */
    public RequestBuilder h(int resId) {
        errorRes = resId;
        return this;
    }

    /** load(model) under its minified name: a drawable resource id shows that drawable. */
    public RequestBuilder J(Object model) {
        RequestBuilder request = new RequestBuilder(model instanceof Integer ? null : (String) model);
        if (model instanceof Integer) request.placeholderRes = (Integer) model;
        return request;
    }

    /** apply(other) under its minified name: the other request. */
    public RequestBuilder D(RequestBuilder other) {
        return other;
    }

    /** into(view) under its minified name. */
    public void H(ImageView view) {
        into(view);
    }

    /** Sets a request option, which the model loader reads. */
    public RequestBuilder set(options.ToolArg option, Object value) {
        options.set(option, value);
        return this;
    }

    /** centerCrop under its minified name: the image fills the view, cropped to it. */
    public RequestBuilder c() {
        centerCrop = true;
        return this;
    }

    /** Shows the request's result in view. */
    public void into(ImageView view) {
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.RECTANGLE);
        placeholder.setColor(PLACEHOLDER_COLOR);
        view.setImageDrawable(placeholder);
        if (placeholderRes != 0) view.setImageResource(placeholderRes);
        a_2 glide = a_2.get();
        if (glide == null || model == null || model.isEmpty()) return;
        SourceLoader loader = glide.registry.loaderFor(model);
        LoadRequest load = loader == null ? null : loader.buildLoad(model, view.getWidth(), view.getHeight(), options);
        if (load == null) return;
        q.MemoryCache cache = glide.builder.memoryCache;
        Bitmap cached = cache != null ? cache.get(load.key) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        LOADS.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = load.fetcher.open()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return;
            }
            if (bitmap == null) return;
            if (cache != null) cache.put(load.key, bitmap);
            main.post(() -> view.setImageBitmap(bitmap));
        });
    }
}
