// Stand-in for Compose UI's Density under its renamed name z3.c_2.
package z3;

public interface c_2 {
    float getDensity();

    float getFontScale();
}
