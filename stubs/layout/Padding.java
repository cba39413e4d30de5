// Stand-in for androidx.core's Insets under the renamed name layout.Padding: left, top, right and bottom in pixels.
package layout;

public final class Padding {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
