// Stand-in for CameraX's surface transformation info under the name app.delegate.FrameGeometry: rotation, crop
// rectangle and size, with value equality.
package app.delegate;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

public final class FrameGeometry {
    public final int rotation;
    public final Rect rect;
    public final Size size;

    public FrameGeometry(int rotation, Rect rect, Size size) {
        this.rotation = rotation;
        this.rect = rect;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FrameGeometry)) return false;
        FrameGeometry g = (FrameGeometry) o;
        return rotation == g.rotation && Objects.equals(rect, g.rect) && Objects.equals(size, g.size);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rotation, rect, size);
    }

    @Override
    public String toString() {
        return "FrameGeometry{rotation=" + rotation + ", rect=" + rect + ", size=" + size + "}";
    }
}
