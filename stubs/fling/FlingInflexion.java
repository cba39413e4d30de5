// Stand-in for Compose's fling spline inflexion point under the renamed name fling.FlingInflexion
// (the platform scroller's INFLEXION).
package fling;

public final class FlingInflexion {
    private FlingInflexion() {
    }

    public static final float VALUE = 0.35f;
}
