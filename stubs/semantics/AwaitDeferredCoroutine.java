// Stand-in for Compose's SemanticsNode under the renamed name semantics.AwaitDeferredCoroutine: its children, configuration and coordinates.
package semantics;

import e3.CronetConfig;
import java.util.ArrayList;
import java.util.List;

public class AwaitDeferredCoroutine {
    public final NodeConfig config = new NodeConfig();
    public final List<AwaitDeferredCoroutine> childNodes = new ArrayList<>();
    public CronetConfig layout;

    public List<AwaitDeferredCoroutine> children(boolean includeReplaced, boolean includeFake) {
        return childNodes;
    }

    public CronetConfig coordinator() {
        return layout;
    }
}
