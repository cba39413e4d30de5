// Stand-in for Compose's LayoutDirection under the renamed name unit.Direction.
package unit;

public enum Direction {
    Ltr,
    Rtl
}
