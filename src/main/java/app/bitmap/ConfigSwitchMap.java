/*
 * Builds once, at class load, an array indexed by Bitmap.Config ordinal: ARGB_8888 gets 1, ALPHA_8
 * gets 2, and every other slot stays 0, as does any constant missing at runtime.
 */
package app.bitmap;

import android.graphics.Bitmap;

// Maps each Bitmap.Config constant to its case number in a switch
public abstract class ConfigSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$Config;

    static {
        int[] map = new int[Bitmap.Config.values().length];
        try {
            map[Bitmap.Config.ARGB_8888.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Bitmap.Config.ALPHA_8.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$android$graphics$Bitmap$Config = map;
    }
}
