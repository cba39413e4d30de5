// Stand-in for Compose UI's Density under its renamed name z3.c_2.
package z3;

public interface c_2 {
    float getDensity();

    float getFontScale();

    /** getDensity, as called under the renamed name E. */
    default float E() {
        return getDensity();
    }

    /** getFontScale, as called under the renamed name Q. */
    default float Q() {
        return getFontScale();
    }
}
