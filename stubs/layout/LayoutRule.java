// Stand-in for Compose's MeasurePolicy under the renamed name layout.LayoutRule: how a layout node measures and places its children.
package layout;

public interface LayoutRule {
}
