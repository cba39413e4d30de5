/*
 * Size contract defaulting to a packed 48-by-48 size and no upper bound.
 */
package app.compose.view;

import geometry.SizeMath;

public interface SizeLimits {
    public default long getDefaultSize() {
        return SizeMath.createSize(48.0f, 48.0f);
    }
    public default float getMaxSize() {
        return Float.MAX_VALUE;
    }
    public float getSize();
}
