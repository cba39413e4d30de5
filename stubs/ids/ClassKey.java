// Stand-in for kotlin-reflect's ClassId under its renamed name ids.ClassKey (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package ids;

public final class ClassKey {
    public final String fqName;

    public ClassKey(String fqName) {
        this.fqName = fqName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassKey && ((ClassKey) other).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
