// Stand-in for Compose's SemanticsActions keys under the renamed name semantics.NodeActions.
package semantics;

public final class NodeActions {
    public static final Object SCROLL_BY_OFFSET = "ScrollByOffset";

    private NodeActions() {
    }
}
