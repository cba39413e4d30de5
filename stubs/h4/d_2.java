// Stand-in for ConstraintLayout's solver ConstraintWidget under its renamed name h4.d_2 (ConstraintLayout is served only as an AAR): q0 the horizontal and vertical dimension behaviours, t the resolved match-constraint defaults, X the dimension ratio, E hasBaseline, c0/d0 the minimum width and height; o/i read and L/I set width and height, F sets the baseline distance.
package h4;

public class d_2 {
    /** Dimension behaviours, horizontal then vertical (3 is match-constraint). */
    public int[] q0 = {1, 1};
    /** Resolved match-constraint defaults, horizontal then vertical (4 is a ratio already resolved). */
    public int[] t = {0, 0};
    public float X;
    public boolean E;
    public int c0;
    public int d0;
    private int width;
    private int height;
    private int baselineDistance;

    public int o() {
        return width;
    }

    public int i() {
        return height;
    }

    /** Sets the width, never below the minimum width. */
    public void L(int width) {
        this.width = Math.max(width, c0);
    }

    /** Sets the height, never below the minimum height. */
    public void I(int height) {
        this.height = Math.max(height, d0);
    }

    /** Sets the baseline distance; a positive one means the widget has a baseline. */
    public void F(int baseline) {
        this.baselineDistance = baseline;
        this.E = baseline > 0;
    }

    public int getBaselineDistance() {
        return baselineDistance;
    }
}
