// Stand-in for Compose's platform composition locals (LocalDensity, LocalLayoutDirection, LocalViewConfiguration) under the renamed name view.ViewLocals.
package view;

import runtime.StyleHolder;
import unit.Direction;

public final class ViewLocals {
    private ViewLocals() {
    }

    public static final StyleHolder DENSITY = new StyleHolder("LocalDensity", (unit.ScreenDensity) () -> 1f);
    public static final StyleHolder DIRECTION = new StyleHolder("LocalLayoutDirection", Direction.Ltr);
    public static final StyleHolder VIEW_SETTINGS = new StyleHolder("LocalViewConfiguration", null);
}
