// Stand-in for Compose UI's node invalidation helpers under the renamed name app.element.ElementUtils: measurement and
// drawing hand on to the node's layout node (node.UiNode); semantics, which has no owner here, stay asked on the node.
package app.element;

public final class ElementUtils {
    private ElementUtils() {
    }

    public static void invalidateMeasurement(ElementState node) {
        if (node.layoutNode != null) {
            node.layoutNode.requestRemeasure();
        }
    }

    public static void invalidateDraw(ElementState node) {
        if (node.layoutNode != null) {
            node.layoutNode.invalidateDraw();
        }
    }

    public static void invalidateSemantics(ElementState node) {
        node.semanticsPending = true;
    }
}
