// Stand-in for Compose UI's MeasureAndLayoutDelegate invalidation kinds under the renamed name layout.NodeCategory,
// in their order.
package layout;

public enum NodeCategory {
    LOOKAHEAD_MEASUREMENT, LOOKAHEAD_PLACEMENT, MEASUREMENT, PLACEMENT
}
