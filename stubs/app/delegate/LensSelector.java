// Stand-in for CameraX's CameraSelector under the renamed name app.delegate.LensSelector: the camera filters it
// applies (empty: any camera).
package app.delegate;

import java.util.LinkedHashSet;

public final class LensSelector {
    public final LinkedHashSet<Object> filters;

    public LensSelector(LinkedHashSet<Object> filters) {
        this.filters = filters;
    }
}
