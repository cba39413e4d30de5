// Stand-in for kotlin-reflect's Variance under its renamed name is.y0_2.
package is;

public enum y0_2 {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
