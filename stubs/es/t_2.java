// Stand-in for kotlin-reflect's ProtoContainer.Package under its renamed name es.t_2: a package-level container (fqName).
package es;

public final class t_2 extends u_2 {
    public final sr.c_2 fqName;

    public t_2(sr.c_2 fqName, Object source) {
        super(source);
        this.fqName = fqName;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + fqName;
    }
}
