// Helpers the screens share: opening a book in the reader, launching a picker that takes no input, a toast,
// storing a boolean setting.
package utils;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.read.ReadBookActivity;

public final class Extensions {
    private Extensions() {
    }

    /** Opens book in the reader, an image book in the manga reader, an audio book (type 32) in the audio player (extra "bookUrl"). */
    public static void openBook(Fragment fragment, Book book) {
        // An image book (its type's image flag) opens in the manga reader.
        Intent intent = new Intent(fragment.requireContext(), book.isType(io.legado.app.ui.book.manga.ReadMangaActivity.IMAGE_TYPE)
                ? io.legado.app.ui.book.manga.ReadMangaActivity.class
                : book.isType(32) ? io.legado.app.ui.book.audio.AudioPlayActivity.class : ReadBookActivity.class);
        intent.putExtra("bookUrl", book.getBookUrl());
        fragment.startActivity(intent);
    }

    /** Shows message as a toast through the app's toast helper; a detached fragment shows none. */
    public static void showToast(Fragment fragment, CharSequence message) {
        android.content.Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        app.parse.ToastUtils.showTextToast(context, message, android.widget.Toast.LENGTH_SHORT);
    }

    /** Stores a boolean setting of the settings holder (config) under key in the app's preferences. */
    public static void putBoolean(Object config, String key, boolean value) {
        app.parse.FileUtils.putPrefBoolean(config, key, value);
    }

    /** Launches a launcher whose contract takes no input. */
    public static void launch(ActivityResultLauncher launcher) {
        launcher.launch(null);
    }

    /** Whether text looks like JSON: an object or an array (trimmed, {...} or [...]). */
    /** Stores an int setting under key, through the fragment's context; a null value fails on unboxing. */
    public static void putPrefInt(Integer value, Fragment fragment, String key) {
        app.parse.FileUtils.putIntPref(fragment.requireContext(), value, key);
    }

    /**
     * Tints the menu's icons for the bar they sit on: light icons on a Dark bar, dark ones on a Light bar,
     * and for Auto by the current night mode.
     */
    public static void applyTint(android.view.Menu menu, android.content.Context context, core.Theme theme) {
        boolean dark = theme == core.Theme.Dark || (theme == core.Theme.Auto && app.config.AppConfig.isNightMode());
        int color = dark ? android.graphics.Color.WHITE : android.graphics.Color.BLACK;
        for (int i = 0; i < menu.size(); i++) {
            android.graphics.drawable.Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setTint(color);
            }
        }
    }

    public static boolean isJson(String text) {
        String t = text.trim();
        return (t.startsWith("{") && t.endsWith("}")) || (t.startsWith("[") && t.endsWith("]"));
    }
}
