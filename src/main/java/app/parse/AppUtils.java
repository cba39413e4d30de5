// The app's helpers under app.parse.AppUtils: the toast the toast helper reuses and the toast calls handed to it; split
// (at a pattern, keeping the non-blank parts, trimmed); content uris (isContentUri, getPath, openInputStream, readUri);
// compare (names in Chinese collation order); the open popups; what a text is (an http address, an image address or
// path, a uri); an SVG drawn as a bitmap; string, int and boolean preferences; the clipboard; cron expressions; and
// opening a uri. Those that FileUtils holds hand on to it.
package app.parse;

import android.net.Uri;

import java.text.Collator;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AppUtils {
    private AppUtils() {
    }

    /** The toast the app's toast helper (SwitchTask 20) shows and then reuses for the next message. */
    public static android.widget.Toast toast;

    public static List<String> split(CharSequence text, Regex separator) {
        List<String> parts = new ArrayList<>();
        for (String part : separator.split(text, 0)) {
            String trimmed = StringsKt.trim((CharSequence) part).toString();
            if (!trimmed.isEmpty()) {
                parts.add(trimmed);
            }
        }
        return parts;
    }

    /** Whether the uri is a content:// uri (a Storage Access Framework document). */
    public static boolean isContentUri(Uri uri) {
        return "content".equals(uri.getScheme());
    }

    private static final Collator NAME_COLLATOR = Collator.getInstance(Locale.CHINESE);

    /** Orders two names as text for a reader in Chinese. */
    public static int compare(String first, String second) {
        return NAME_COLLATOR.compare(first, second);
    }

    /** The app's popups that are still showing, held weakly. */
    private static final Set<PopupWindow> OPEN_POPUPS = Collections.newSetFromMap(new WeakHashMap<>());

    /** Registers a popup among the open ones; it leaves the set when it is dismissed. */
    public static void trackPopup(PopupWindow popup) {
        synchronized (OPEN_POPUPS) {
            OPEN_POPUPS.add(popup);
        }
        popup.setOnDismissListener(() -> {
            synchronized (OPEN_POPUPS) {
                OPEN_POPUPS.remove(popup);
            }
        });
    }

    /**
     * The local file path of a uri: the path of a file:// uri, or the _data column a content
     * provider gives for a content:// uri; null when the uri has no local file.
     */
    public static String getPath(android.content.Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!isContentUri(uri)) {
            return null;
        }
        try (android.database.Cursor cursor = context.getContentResolver().query(uri,
                new String[] {"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                if (column >= 0) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** The uri's content stream, or the failure (a kotlin.Result value) when it can't be opened. */
    public static Object openInputStream(android.content.Context context, android.net.Uri uri) {
        try {
            java.io.InputStream input = context.getContentResolver().openInputStream(uri);
            return input != null ? input : kotlin.ResultKt.createFailure(new java.io.FileNotFoundException(uri.toString()));
        } catch (Exception e) {
            return kotlin.ResultKt.createFailure(e);
        }
    }

    /** The uri's whole content. */
    public static byte[] readUri(android.content.Context context, android.net.Uri uri) {
        try (java.io.InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) throw new java.io.FileNotFoundException(uri.toString());
            return kotlin.io.ByteStreamsKt.readBytes(input);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** True for a content:// uri. */
    public static boolean isContentScheme(Uri uri) {
        return isContentUri(uri);
    }

    public static void putPrefString(android.content.SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void showToast(androidx.fragment.app.Fragment fragment, CharSequence text) {
        toast(fragment, text);
    }

    /** Shows text as a toast through the app's toast helper (App.toastOnUi; long whatever the duration asks). */
    public static void toast(android.content.Context context, CharSequence text, int duration) {
        io.legado.app.App.toastOnUi((io.legado.app.App) context.getApplicationContext(), String.valueOf(text));
    }

    /** Shows text as a toast on the fragment's screen, through the app's toast helper. */
    public static void toast(androidx.fragment.app.Fragment fragment, CharSequence text) {
        toast(fragment.requireContext(), text, 0);
    }

    /** Shows text as a toast through the app's toast helper (whatever the duration asks). */
    public static void showToast(android.content.Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    /** Shows the string resource as a toast, as the source debug screen calls it. */
    public static void toast(android.content.Context context, int resId) {
        toastRes(context, resId);
    }

    /** Shows the string resource as a toast through the app's toast helper. */
    public static void toastRes(android.content.Context context, int resId) {
        toast(context, context.getString(resId), 0);
    }

    /** Shows the string resource as a toast through the app's toast helper. */
    public static void showToast(android.content.Context context, int resId) {
        toastRes(context, resId);
    }

    /** Shows the string resource as a toast in the fragment's context. */
    public static void showToast(androidx.fragment.app.Fragment fragment, int resId) {
        toastRes(fragment.requireContext(), resId);
    }

    /** Whether text is an http(s) address (what the import inputs keep in their history). */
    public static boolean isValid(String text) {
        return text != null && text.trim().matches("(?i)^https?://\\S+$");
    }

    /** Whether text is the address of an image (http(s) with an image extension, or a data:image URI). */
    public static boolean isImageUrl(String text) {
        if (text == null) return false;
        String lower = text.toLowerCase(java.util.Locale.ROOT);
        if (lower.startsWith("data:image/")) return true;
        return (lower.startsWith("http://") || lower.startsWith("https://")) && hasImageExtension(lower);
    }

    /** Whether text is a local image file's path (or file: URI). */
    public static boolean isImagePath(String text) {
        if (text == null) return false;
        String lower = text.toLowerCase(java.util.Locale.ROOT);
        return (lower.startsWith("/") || lower.startsWith("file:")) && hasImageExtension(lower);
    }

    private static boolean hasImageExtension(String lower) {
        int query = lower.indexOf('?');
        String path = query >= 0 ? lower.substring(0, query) : lower;
        return path.matches(".*\\.(png|jpe?g|gif|webp|bmp|svg)$");
    }

    public static void toast(androidx.fragment.app.Fragment fragment, int resId) {
        toast(fragment.requireContext(), resId);
    }

    /** The SVG drawn into a width x height bitmap (jsvg), or null when it cannot be parsed or drawn. */
    public static android.graphics.Bitmap renderSvg(int width, int height, String svg) {
        try {
            com.github.weisj.jsvg.SVGDocument document = new com.github.weisj.jsvg.parser.SVGLoader().load(
                    new java.io.ByteArrayInputStream(svg.getBytes(java.nio.charset.StandardCharsets.UTF_8)), null,
                    com.github.weisj.jsvg.parser.LoaderContext.createDefault());
            if (document == null) return null;
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D graphics = image.createGraphics();
            try {
                document.render((java.awt.Component) null, graphics, new com.github.weisj.jsvg.view.ViewBox(0, 0, width, height));
            } finally {
                graphics.dispose();
            }
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            return android.graphics.Bitmap.createBitmap(pixels, width, height, android.graphics.Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether text is written as a URI with a scheme (content://..., file://...), not as a plain path. */
    public static boolean isUri(String text) {
        return text != null && text.matches("^[A-Za-z][A-Za-z0-9+.-]*://.*");
    }

    /** The int preference under key, or defaultValue (as FileUtils.getPrefInt). */
    public static int getPrefInt(android.content.Context context, int defaultValue, String key) {
        return FileUtils.getPrefInt(context, defaultValue, key);
    }

    public static void putPrefInt(android.content.Context context, int value, String key) {
        FileUtils.putIntPref(context, value, key);
    }

    /** Writes a boolean default preference (FileUtils.putPrefBoolean). */
    public static void putPrefBoolean(android.content.Context context, String key, boolean value) {
        FileUtils.putPrefBoolean(context, key, value);
    }

    /** Puts text on the clipboard (FileUtils.copyToClipboard). */
    public static void copyText(android.content.Context context, String text) {
        FileUtils.copyToClipboard(context, text);
    }

    /** The parsed cron expression (five fields), or null when it is not a valid one. */
    public static app.cron.CronExpression parseCron(String cron) {
        return app.cron.CronExpression.parse(cron);
    }

    /** Opens uri with the app that handles it (a web page in the browser), as FileUtils.openUri does. */
    public static void openUri(android.app.Activity activity, android.net.Uri uri) {
        FileUtils.openUri(activity, uri);
    }
}
