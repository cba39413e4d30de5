// Stand-in for kotlin-reflect's CallableMemberDescriptor under its renamed name pq.c_2.
package pq;

public interface c_2 extends j_2 {
}
