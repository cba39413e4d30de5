// Stand-in for kotlin-reflect's DeserializedDescriptorResolver under its renamed name lr.e_2: its components, and the member scope of a package part read from the part's metadata.
package lr;

public interface e_2 {
    /** components */
    gs.i_2 c();

    /** createKotlinPackagePartScope: null when the part has no readable metadata. */
    gs.t_2 a(oq.l_2 packageFragment, uq.c_2 kotlinClass);
}
