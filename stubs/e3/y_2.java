// Stand-in for Compose UI's LayoutNode.LayoutState under its renamed name e3.y_2.
package e3;

public enum y_2 {
    Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle
}
