// Stand-in for the view visibility extensions (gone/visible) under the renamed name utils.ViewVisibility.
package utils;

import android.view.View;

public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
