// Stand-in for kotlin-reflect's ClassifierDescriptorWithTypeParameters under its renamed name pq.h_2 (the classifier of a possibly inner type).
package pq;

public interface h_2 extends j_2 {
}
