// Stand-in for an unidentified kotlin-reflect member scope under the renamed name gs.k_2 (about/ActionDispatcher cases
// 6 and 7): its lookups need kotlin-reflect's descriptors, which are not stood in here, so s0 says so.
package gs;

public class k_2 {
    public Object s0(sr.e_2 name) {
        throw new UnsupportedOperationException("kotlin-reflect member lookup is not stood in: " + name);
    }
}
