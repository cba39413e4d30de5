// Stand-in for kotlin-reflect's FqNameUnsafe under its renamed name sr.d_2: a dotted name; the root is the empty name.
package sr;

public final class d_2 {
    /** The dotted name. */
    public final String a;

    public d_2(String fqName) {
        this.a = fqName;
    }

    /** isRoot */
    public boolean c() {
        return a.isEmpty();
    }

    /** shortName: the last segment. */
    public e_2 g() {
        if (c()) {
            throw new IllegalStateException("root has no short name");
        }
        return e_2.e(a.substring(a.lastIndexOf('.') + 1));
    }

    /** parent: all but the last segment. */
    public d_2 parent() {
        if (c()) {
            throw new IllegalStateException("root has no parent");
        }
        int dot = a.lastIndexOf('.');
        return new d_2(dot < 0 ? "" : a.substring(0, dot));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && ((d_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return c() ? "<root>" : a;
    }
}
