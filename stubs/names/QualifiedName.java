// Stand-in for kotlin-reflect's FqName under the renamed name names.QualifiedName: a dotted name.
package names;

public final class QualifiedName {
    private final String value;

    public QualifiedName(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedName && ((QualifiedName) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
