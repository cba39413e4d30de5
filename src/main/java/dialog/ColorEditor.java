// The app's colour-setting editor (a colour row in the settings): color the current colour (ARGB); applyColor stores a new one
// under its preference key and shows it.
package dialog;

import android.content.Context;
import android.view.View;

import app.parse.FileUtils;

public class ColorEditor {
    public final Context context;
    public final String key;
    public final View swatch;
    public int color;

    public ColorEditor(Context context, String key, View swatch, int color) {
        this.context = context;
        this.key = key;
        this.swatch = swatch;
        this.color = color;
    }

    public void applyColor(int color) {
        this.color = color;
        FileUtils.putIntPref(context, color, key);
        if (swatch != null) {
            swatch.setBackgroundColor(color);
        }
    }
}
