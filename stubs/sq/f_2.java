// Stand-in for kotlin-reflect's AbstractTypeAliasDescriptor under its renamed name sq.f_2: storage (f), visibility (g), the class it expands to (y0), its expanded type (z0), source and type parameters.
package sq;

import java.util.List;

public abstract class f_2 {
    public final hs.l_2 f;
    public final pq.q_2 g;

    protected f_2(hs.l_2 storageManager, pq.q_2 visibility) {
        this.f = storageManager;
        this.g = visibility;
    }

    /** classDescriptor: null when the alias expands to no class. */
    public abstract y_2 y0();

    /** expandedType */
    public abstract is.b0_2 z0();

    public abstract pq.j0_2 getSource();

    /** declaredTypeParameters */
    public abstract List G();
}
