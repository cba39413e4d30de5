// Stand-in for Compose's SemanticsProperties keys under the renamed name semantics.NodeProperties.
package semantics;

public final class NodeProperties {
    public static final Object DISABLED = "Disabled";
    public static final Object VERTICAL_SCROLL_RANGE = "VerticalScrollAxisRange";
    public static final Object INVISIBLE = "InvisibleToUser";

    private NodeProperties() {
    }
}
