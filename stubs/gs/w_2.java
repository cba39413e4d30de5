// Stand-in for kotlin-reflect's type-alias descriptor (ClassifierDescriptor.defaultType) under its renamed name gs.w_2.
package gs;

public interface w_2 {
    /** defaultType */
    is.b0_2 D();
}
