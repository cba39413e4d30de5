// Stand-in for an unidentified kotlin-reflect member scope under the renamed name hr.m (about/ActionDispatcher cases 8
// and 9): its lookups need kotlin-reflect's descriptors, which are not stood in here, so N and O say so.
package hr;

public class m {
    public Object N(sr.e_2 name) {
        throw new UnsupportedOperationException("kotlin-reflect function lookup is not stood in: " + name);
    }

    public Object O(sr.e_2 name) {
        throw new UnsupportedOperationException("kotlin-reflect property lookup is not stood in: " + name);
    }
}
