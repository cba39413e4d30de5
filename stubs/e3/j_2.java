// Stand-in for Compose UI's GlobalPositionAwareModifierNode under its renamed name e3.j_2: O onGloballyPositioned with the node's coordinator.
package e3;

public interface j_2 {
    void O(Object coordinates);
}
