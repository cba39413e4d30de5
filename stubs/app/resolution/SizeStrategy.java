// Stand-in for CameraX's ResolutionStrategy under the renamed name app.resolution.SizeStrategy: the bound size
// (the one wanted).
package app.resolution;

import android.util.Size;

public final class SizeStrategy {
    public final Size size;

    public SizeStrategy(Size size) {
        this.size = size;
    }
}
