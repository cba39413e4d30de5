// Stand-in for kotlin-reflect's ClassId under its renamed name sr.b_2: a class's package (field a) and its name inside the package.
package sr;

public final class b_2 {
    public final c_2 a;
    public final c_2 relativeClassName;
    public final boolean isLocal;

    public b_2(c_2 packageFqName, c_2 relativeClassName, boolean isLocal) {
        this.a = packageFqName;
        this.relativeClassName = relativeClassName;
        this.isLocal = isLocal;
    }

    /** createNestedClassId */
    public b_2 nested(e_2 name) {
        return new b_2(a, new c_2(relativeClassName.asString() + "." + name.b()), isLocal);
    }

    /** createNestedClassId, as called under the renamed name d. */
    public b_2 d(e_2 name) {
        return nested(name);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 that = (b_2) other;
        return that.a.equals(a) && that.relativeClassName.equals(relativeClassName) && that.isLocal == isLocal;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + relativeClassName.hashCode()) * 31 + (isLocal ? 1 : 0);
    }

    @Override
    public String toString() {
        String pkg = a.asString().replace('.', '/');
        String name = pkg.isEmpty() ? relativeClassName.asString() : pkg + "/" + relativeClassName.asString();
        return isLocal ? "`" + name + "`" : name;
    }
}
