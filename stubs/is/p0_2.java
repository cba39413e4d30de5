// Stand-in for kotlin-reflect's TypeProjection under its renamed name is.p0_2: b is the projected type.
package is;

public interface p0_2 {
    /** getType */
    x_2 b();
}
