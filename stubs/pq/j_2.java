// Stand-in for kotlin-reflect's DeclarationDescriptor under its renamed name pq.j_2: its containing declaration, and accepting a visitor.
package pq;

public interface j_2 {
    /** containingDeclaration */
    j_2 g_3();

    /** accept(visitor, data) */
    Object U(k_2 visitor, Object data);
}
