// Stand-in for Compose's scroll-capture candidate under the renamed name capture.ScrollCandidate.
package capture;

import e3.CronetConfig;
import semantics.AwaitDeferredCoroutine;
import units.ToolArgs;

public class ScrollCandidate {
    public final AwaitDeferredCoroutine node;
    public final int depth;
    public final ToolArgs viewportBounds;
    public final CronetConfig coordinates;

    public ScrollCandidate(AwaitDeferredCoroutine node, int depth, ToolArgs viewportBounds, CronetConfig coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBounds = viewportBounds;
        this.coordinates = coordinates;
    }
}
