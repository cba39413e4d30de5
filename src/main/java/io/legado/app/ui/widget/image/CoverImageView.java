package io.legado.app.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A book cover image. Only looked up so far.
 */
public class CoverImageView extends ImageView {
    public CoverImageView(Context context) {
        super(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The book name and author of the cover shown, read when no picture can be shown. */
    public String name;
    public String author;

    /**
     * Shows the cover at path for the book name/author (load in the Kotlin original, called with
     * its default-argument mask). A blank path shows the theme's default cover (BookCover), if one is set; or a load restricted to Wi-Fi while the device is
     * not on Wi-Fi, shows no picture; otherwise Glide loads the picture. sourceOrigin,
     * fragment, lifecycle and onLoadFinish are the original's optional request details.
     */
    public static void c(CoverImageView view, String path, String name, String author, boolean loadOnlyWifi,
            String sourceOrigin, Object fragment, Object lifecycle, Object onLoadFinish, int mask) {
        view.name = name;
        view.author = author;
        view.setImageDrawable(null);
        if (path == null || path.trim().isEmpty()) {
            java.util.List<String> defaults = io.legado.app.model.BookCover.INSTANCE.getDefaultCoverPaths(app.config.AppConfig.isNightTheme());
            if (!defaults.isEmpty()) view.setImageBitmap(android.graphics.BitmapFactory.decodeFile(defaults.get(0)));
            return;
        }
        if (loadOnlyWifi && !isWifi(view.getContext())) {
            return;
        }
        Glide.with(view).load(path).into(view);
    }

    private static boolean isWifi(Context context) {
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        android.net.NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }
}
