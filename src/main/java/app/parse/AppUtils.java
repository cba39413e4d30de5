// The app's helpers under app.parse.AppUtils: split (at a pattern, keeping the non-blank parts, trimmed), isContentUri, compare (names in Chinese collation order) and getPath (a uri's local file path).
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

    /** Shows text as a toast of the given length (0 short, 1 long). */
    public static void toast(android.content.Context context, CharSequence text, int duration) {
        android.widget.Toast.makeText(context, text, duration).show();
    }

    /** Shows text as a short toast on the fragment's screen. */
    public static void toast(androidx.fragment.app.Fragment fragment, CharSequence text) {
        toast(fragment.requireContext(), text, 0);
    }

    /** Shows text as a toast of the given length (0 short, 1 long). */
    public static void showToast(android.content.Context context, CharSequence text, int duration) {
        toast(context, text, duration);
    }

    /** Shows the string resource as a short toast, as the source debug screen calls it. */
    public static void toast(android.content.Context context, int resId) {
        toastRes(context, resId);
    }

    /** Shows the string resource as a short toast. */
    public static void toastRes(android.content.Context context, int resId) {
        android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Shows the string resource as a short toast. */
    public static void showToast(android.content.Context context, int resId) {
        toastRes(context, resId);
    }

    /** Shows the string resource as a short toast in the fragment's context. */
    public static void showToast(androidx.fragment.app.Fragment fragment, int resId) {
        toastRes(fragment.requireContext(), resId);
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

    public static void putPrefBoolean(android.content.Context context, String key, boolean value) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /** Puts text on the clipboard as plain text. */
    public static void copyText(android.content.Context context, String text) {
        android.content.ClipboardManager clipboard = context.getSystemService(android.content.ClipboardManager.class);
        if (clipboard != null) {
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text));
        }
    }

    /** The parsed cron expression (five fields), or null when it is not a valid one. */
    public static app.cron.CronExpression parseCron(String cron) {
        return app.cron.CronExpression.parse(cron);
    }
}
