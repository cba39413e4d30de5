// Stand-in for Glide's com.bumptech.glide.RequestBuilder (an AAR, not served here): into shows a placeholder (a
// plain solid shape) and loads the model through the first model loader of the app's Glide module that handles it,
// off the main thread; the decoded image replaces the placeholder and stays in the module's memory cache. With no
// loader, or a load that fails, the placeholder stays.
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

    RequestBuilder(String model) {
        this.model = model;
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
        a_2 glide = a_2.get();
        if (glide == null || model == null || model.isEmpty()) return;
        SourceLoader loader = glide.registry.loaderFor(model);
        LoadRequest load = loader == null ? null : loader.buildLoad(model, view.getWidth(), view.getHeight(), new options.ToolArgs());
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
