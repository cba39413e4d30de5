/*
 * Default selection colors are built once at class load: one ARGB color for the handles, and the
 * same color at 0.4 alpha for the selection background.
 */
package ui.theme;

import graphics.ColorFactory;
import graphics.ColorUtils;

public abstract class SelectionColorsDefaults {
    public static final SelectionColors selectionColors;

    static {
        long color = ColorFactory.fromArgb(4282550004L);
        selectionColors = new SelectionColors(color, ColorUtils.withAlpha(color, 0.4f));
    }
}
