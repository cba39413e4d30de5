// Stand-in for kotlin-reflect's DeclarationDescriptorVisitor under the name pq.k_2 (no caller names it; pq.j_2.U takes it): visits one descriptor with a data value.
package pq;

public interface k_2 {
    Object visit(j_2 descriptor, Object data);
}
