// Stand-in for kotlin-reflect's ClassDescriptor under its renamed name sq.y_2: its constructors (e) and its default type (D).
package sq;

import java.util.Collection;

public interface y_2 extends pq.j_2 {
    /** getConstructors */
    Collection<? extends i_2> e();

    /** getDefaultType */
    is.b0_2 D();

    /** getTypeConstructor */
    types.ConstructorNode d();
}
