// Stand-in for kotlin-reflect's ProtoContainer.Class under its renamed name es.s_2: f the class id, g the class kind, e the outer class container (null at top level).
package es;

public final class s_2 extends u_2 {
    public final sr.b_2 f;
    public final nr.j_2 g;
    public final s_2 e;

    public s_2(sr.b_2 classId, nr.j_2 kind, s_2 outerClass, Object source) {
        super(source);
        this.f = classId;
        this.g = kind;
        this.e = outerClass;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + f;
    }
}
