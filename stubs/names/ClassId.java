// Stand-in for kotlin-reflect's ClassId under its renamed name names.ClassId: a class's package (dotted) and its name inside the package (Outer.Inner).
package names;

/**
 * Holds the package and relative class name as plain strings, where kotlin-reflect's ClassId holds
 * them as FqName objects.
 */
public final class ClassId {
    public final String packageFqName;
    public final String relativeClassName;
    public final boolean isLocal;

    public ClassId(String packageFqName, String relativeClassName, boolean isLocal) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.isLocal = isLocal;
    }

    /** Reads "pkg/sub/Outer.Inner": slashes separate packages, dots nested classes. */
    public static ClassId fromString(String string, boolean isLocal) {
        int slash = string.lastIndexOf('/');
        if (slash < 0) {
            return new ClassId("", string, isLocal);
        }
        return new ClassId(string.substring(0, slash).replace('/', '.'), string.substring(slash + 1), isLocal);
    }

    public Name getShortClassName() {
        int dot = relativeClassName.lastIndexOf('.');
        return Name.identifier(dot < 0 ? relativeClassName : relativeClassName.substring(dot + 1));
    }

    public String asString() {
        return packageFqName.isEmpty() ? relativeClassName : packageFqName.replace('.', '/') + "/" + relativeClassName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassId)) {
            return false;
        }
        ClassId id = (ClassId) other;
        return id.isLocal == isLocal && id.packageFqName.equals(packageFqName) && id.relativeClassName.equals(relativeClassName);
    }

    @Override
    public int hashCode() {
        return (packageFqName.hashCode() * 31 + relativeClassName.hashCode()) * 31 + (isLocal ? 1 : 0);
    }

    @Override
    public String toString() {
        return isLocal ? "/" + asString() : asString();
    }
}
