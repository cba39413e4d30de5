package app.parse;

import android.view.View;

/**
 * Puts a list (or any root view of a reading screen) on the theme's surface colour.
 */
public final class ReaderRoot {
    private ReaderRoot() {
    }

    public static void apply(View view, int surfaceColor) {
        view.setBackgroundColor(surfaceColor);
    }
}
