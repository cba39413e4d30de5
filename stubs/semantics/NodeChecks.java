// Stand-in for Compose's semantics visibility check (a node marked invisible to the user) under the renamed name semantics.NodeChecks.
package semantics;

public final class NodeChecks {
    private NodeChecks() {
    }

    public static boolean isHidden(AwaitDeferredCoroutine node) {
        return node.config.entries.contains(NodeProperties.INVISIBLE);
    }
}
