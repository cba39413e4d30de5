// Stand-in for Compose's IntRect under the renamed name units.ToolArgs.
package units;

public class ToolArgs {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ToolArgs(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
