// Stand-in for Compose UI's LayoutNodeDrawScope under its renamed name e3.e0_2: a its canvas draw scope (W() the
// packed size) and its layout direction.
package e3;

public class e0_2 {
    /** CanvasDrawScope: W() is getSize() as a packed long. */
    public static class DrawContext {
        public long size;

        public long W() {
            return size;
        }
    }

    public final DrawContext a = new DrawContext();
    public Object layoutDirection = android.util.LayoutDirection.LTR;

    public Object getLayoutDirection() {
        return layoutDirection;
    }
}
