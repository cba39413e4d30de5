// Stand-in for Compose's Rect.roundToIntRect under the renamed name geometry.ViewFinder.
package geometry;

import units.ToolArgs;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static ToolArgs toIntBounds(float[] rect) {
        return new ToolArgs(Math.round(rect[0]), Math.round(rect[1]), Math.round(rect[2]), Math.round(rect[3]));
    }
}
