/*
 * Holds one shared rectangle whose four coordinates are all NaN; NaN never equals itself under ==.
 */
package ui.owner;

import geometry.RectBounds;

public final class RectDefaults {
    public static final RectBounds UnspecifiedRect = new RectBounds(
            Float.NaN, Float.NaN, Float.NaN, Float.NaN
    );
}
