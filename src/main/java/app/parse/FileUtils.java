package app.parse;

import android.content.Context;
import android.preference.PreferenceManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

import utils.ConvertExtKt;

/**
 * The app's small helpers as its callers name them: dp conversion, colours, the default shared
 * preferences, files and documents (cache and external folders, sharing), the clipboard, dialogs
 * (showing, sizing, tinting) and menu tint, animations, opening links, the folder picker and a
 * blocking run with a timeout.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The file at root/names... (not created). */
    public static java.io.File getFile(java.io.File root, String... names) {
        java.io.File file = root;
        for (String name : names) file = new java.io.File(file, name);
        return file;
    }

    /** True when the text ends in a space (jsoup's Element.lastCharIsWhitespace). */
    public static boolean lastCharIsWhitespace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

    /** The document's uri, by which the app reads it. */
    public static android.net.Uri toFileDoc(androidx.documentfile.provider.DocumentFile file) {
        return file.getUri();
    }

    /** Puts text on the clipboard. */
    public static void copyToClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text));
    }

    /** The colour's hex form, alpha first ("FF3E3D3B"). */
    public static String toHex(int color) {
        return String.format("%08X", color);
    }

    /** The dp value in pixels on this device's display. */
    public static float dp(float value) {
        return ConvertExtKt.dpToPx(value);
    }

    public static float dpToPx(float value) {
        return ConvertExtKt.dpToPx(value);
    }

    public static String getPref(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /** The boolean preference under key, or defaultValue when it is unset. */
    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putPref(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** The int preference under key, or defaultValue when it is unset or not a number. */
    public static int getPrefInt(Context context, int defaultValue, String key) {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            // A value written as text (an EditTextPreference) is read as its number.
            try {
                return Integer.parseInt(prefs.getString(key, null).trim());
            } catch (RuntimeException notANumber) {
                return defaultValue;
            }
        }
    }

    public static void putIntPref(Context context, int value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /** The default shared preferences of the app. */
    public static android.content.SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The string preference under key, or defaultValue when it is unset. */
    public static String getString(Context context, String key, String defaultValue) {
        return getPref(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        putPref(context, key, value);
    }

    /** The int preference under key, or defaultValue when it is unset. */
    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefInt(context, defaultValue, key);
    }

    public static void putInt(Context context, String key, int value) {
        putIntPref(context, value, key);
    }

    public static void putInt(Context context, int value, String key) {
        putIntPref(context, value, key);
    }

    /** The string preference under key, written from a fragment. */
    public static void putFragmentPref(androidx.fragment.app.Fragment fragment, String key, String value) {
        putPref(fragment.requireContext(), key, value);
    }

    public static void putPrefString(androidx.fragment.app.Fragment fragment, String key, String value) {
        putFragmentPref(fragment, key, value);
    }

    /** The app's external files folder (its files folder where there is no external storage). */
    public static java.io.File getExternalFiles(Context context) {
        java.io.File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public static void removePref(androidx.fragment.app.Fragment fragment, String key) {
        removeFragmentPref(fragment, key);
    }

    /** Offers the file (a File, served as a content Uri of the app's FileProvider, or its Uri) to other apps: a chooser of ACTION_SEND with its Uri, type and read grant. */
    public static void shareFile(Context context, String type, Object file) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType(type)
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(android.content.Intent.EXTRA_STREAM, file instanceof android.net.Uri ? (android.net.Uri) file : androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", (java.io.File) file));
        context.startActivity(android.content.Intent.createChooser(send, context.getString(com.moread.reader.R.string.share)));
    }

    /** Shows the dialog over the fragment (in its child fragments), tagged with the dialog's class name. */
    public static void show(androidx.fragment.app.Fragment fragment, androidx.fragment.app.DialogFragment dialog) {
        dialog.show(fragment.getChildFragmentManager(), dialog.getClass().getName());
    }

    /** Stores a seek bar's progress as the int preference key. */
    public static void applyProgress(int progress, androidx.fragment.app.Fragment fragment, String key) {
        putIntPref(fragment.requireContext(), progress, key);
    }

    public static void removeFragmentPref(androidx.fragment.app.Fragment fragment, String key) {
        removePreference(fragment.requireContext(), key);
    }

    public static void removePreference(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }

    /** The string preference under key, or defaultValue when it is unset. */
    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPref(context, key, defaultValue);
    }

    /** The same (styleDialog), as the signer dialog calls it. */
    public static void applyDialogTint(android.app.AlertDialog dialog) {
        styleDialog(dialog);
    }

    /** Shows dialog over fragment, in its child fragment manager, tagged with the dialog's class name. */
    public static void showFragment(androidx.fragment.app.Fragment fragment, androidx.fragment.app.DialogFragment dialog) {
        show(fragment, dialog);
    }

    /** Tints the menu's icons with the theme's primary text colour (mode Auto follows the theme). */
    public static void applyMenuTint(android.view.Menu menu, Context context, app.common.DisplayMode mode) {
        android.util.TypedValue value = new android.util.TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true);
        int color = value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        for (int i = 0; i < menu.size(); i++) {
            android.graphics.drawable.Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setTint(color);
            }
        }
    }

    /** Sets the shown dialog's window to widthRatio of the screen's width; the height wraps its content. */
    public static void setLayout(androidx.fragment.app.DialogFragment fragment, float widthRatio) {
        applyWindowSize(fragment, (int) (fragment.getResources().getDisplayMetrics().widthPixels * widthRatio));
    }

    /** Sets the shown dialog's window width (-1 match parent, -2 wrap content, else pixels); the height wraps its content. */
    public static void applyWindowSize(androidx.fragment.app.DialogFragment fragment, int width) {
        android.app.Dialog dialog = fragment.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Runs block and waits for its result, for at most timeoutMillis: null when the time runs out
     * first (kotlinx-coroutines' withTimeoutOrNull). The calling thread waits.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T withDelay(long timeoutMillis, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (Function2) (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, continuation) ->
                            TimeoutKt.withTimeoutOrNull(timeoutMillis, (Function2) block, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
    /** The app's cache directory: the external one when mounted, else the internal one. */
    public static java.io.File getCacheDir(Context context) {
        java.io.File external = context.getExternalCacheDir();
        return external != null ? external : context.getCacheDir();
    }

    /** The child of dir with the relative path name (kotlin.io's resolve). */
    public static java.io.File resolve(java.io.File dir, String name) {
        return kotlin.io.FilesKt.resolve(dir, name);
    }

    /** Deletes the file, or the directory with all it holds; false when something stayed. */
    public static boolean delete(java.io.File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }

    /** The document entry of a local file: its name, directory flag, modification time, size and file uri. */
    public static SafDocument fromFile(java.io.File file) {
        return new SafDocument(file.getName(), file.isDirectory(), file.lastModified(), file.length(),
                android.net.Uri.fromFile(file));
    }

    /** Shows text in a dialog titled title (the flags pick how the text is rendered; DEFAULT is plain text). */
    public static void showInfo(Context context, String text, String title, zf.Flags flags) {
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** The colour of resource colorRes in the context's theme. */
    public static int resolveColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /** Stores a theme colour (an int preference) under key. */
    public static void putColor(Context context, int color, String key) {
        putIntPref(context, color, key);
    }

    /** The boolean preference under key, or defaultValue when it is unset. */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefBoolean(context, key, defaultValue);
    }

    public static float intToFloat(int value) {
        return value;
    }

    /** Shows a dialog fragment over a fragment, tagged with the dialog's class name. */
    public static void showDialog(androidx.fragment.app.Fragment host, androidx.fragment.app.DialogFragment dialog) {
        show(host, dialog);
    }

    /** Opens url in another app after asking (OpenLinkDialog) on an app screen; elsewhere at once (openUri). */
    public static void openUrl(Context context, String url) {
        if (context instanceof androidx.fragment.app.FragmentActivity) {
            new app.ui.factory.OpenLinkDialog(url, null).show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), "openLink");
        } else {
            openUri(context, android.net.Uri.parse(url));
        }
    }

    /** Hands text on to the app the user picks to share it with. */
    public static void handleText(Context context, String text) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text);
        context.startActivity(android.content.Intent.createChooser(send, null));
    }

    /** Opens uri in the app the system picks for it; with none, a toast says so. */
    public static void openUri(Context context, android.net.Uri uri) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtils.showTextToast(context, "No app can open " + uri, android.widget.Toast.LENGTH_SHORT);
        }
    }

    /** A shown dialog's buttons in the accent colour. */
    public static void styleDialog(android.app.AlertDialog dialog) {
        int accent = dialog.getContext().getColor(com.moread.reader.R.color.accent);
        for (int which : new int[]{android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE, android.content.DialogInterface.BUTTON_NEUTRAL}) {
            android.widget.Button button = dialog.getButton(which);
            if (button != null) button.setTextColor(accent);
        }
    }

    /** The same, as the import screen's folder step calls it. */
    public static void launch(androidx.activity.result.ActivityResultLauncher launcher) {
        selectFolder(launcher);
    }

    /** A local folder or file as a document. */
    public static app.parse.SafDocument toDocument(java.io.File file) {
        return fromFile(file);
    }

    /** Asks the folder picker for a folder, with no value carried (the picker's params left as they are: a folder). */
    public static void selectFolder(androidx.activity.result.ActivityResultLauncher launcher) {
        launcher.launch(null);
    }

    /** Whether a WebDAV server for the progress sync is set (the "webDavUrl" setting of the settings page). */
    public static boolean isLoggedIn() {
        String account = getPrefString(app.context.AppContextHolder.get(), "webDavUrl", null);
        return account != null && !account.isEmpty();
    }

    /** The animation resource id of context's package. */
    public static android.view.animation.Animation loadAnimation(android.content.Context context, int id) {
        return android.view.animation.AnimationUtils.loadAnimation(context, id);
    }

    /** Writes a boolean default preference; owner is the settings object (app.config.AppSettings) the callers name. */
    public static void putPrefBoolean(Object owner, String key, boolean value) {
        getDefaultPreferences(app.context.AppContextHolder.context).edit().putBoolean(key, value).apply();
    }
}
