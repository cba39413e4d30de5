// Stand-in for kotlin-reflect's FqName under its renamed name sr.c_2: a safe dotted name over an FqNameUnsafe (field a).
package sr;

public final class c_2 {
    /** ROOT */
    public static final c_2 c = new c_2("");

    public final d_2 a;

    public c_2(String fqName) {
        this.a = new d_2(fqName);
    }

    private c_2(d_2 fqName) {
        this.a = fqName;
    }

    /** parent */
    public c_2 b() {
        return new c_2(a.parent());
    }

    /** asString */
    public String asString() {
        return a.a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
