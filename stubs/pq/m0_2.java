// Stand-in for kotlin-reflect's TypeParameterDescriptor (as the owner of a KTypeParameter) under its renamed name pq.m0_2.
package pq;

public interface m0_2 extends j_2 {
}
