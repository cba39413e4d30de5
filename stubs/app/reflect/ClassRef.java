// Stand-in for kotlin-reflect's KClassImpl under the renamed name app.reflect.ClassRef: the reflection object made for one class (jClass).
package app.reflect;

public final class ClassRef {
    public final Object jClass;

    public ClassRef(Object jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && ((ClassRef) other).jClass.equals(jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return "class " + jClass;
    }
}
