// Stand-in for kotlin-reflect's DescriptorVisibility under the name pq.q_2 (the type of a type alias's visibility field g).
package pq;

public interface q_2 {
}
