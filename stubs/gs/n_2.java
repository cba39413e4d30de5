// Stand-in for kotlin-reflect's DeserializedMemberDescriptor under its renamed name gs.n_2: u is its container source.
package gs;

public interface n_2 extends pq.j_2 {
    /** containerSource */
    m u();
}
