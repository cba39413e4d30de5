// Stand-in for kotlin-reflect's NoLookupLocation under its renamed name xq.b_2.
package xq;

public enum b_2 {
    FROM_REFLECTION,
    FOR_NON_TRACKED_SCOPE
}
