// Stand-in for CameraX's ResolutionInfo under the renamed name app.delegate.SizeInfo: the resolution chosen.
package app.delegate;

import android.util.Size;

public final class SizeInfo {
    public final Size size;

    public SizeInfo(Size size) {
        this.size = size;
    }
}
