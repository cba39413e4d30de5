// Stand-in for kotlin-reflect's ClassId of a Java class under the renamed name
// javaclass.JavaClassRef: the class, its package name and its simple name.
package javaclass;

import names.QualifiedName;

public final class JavaClassRef {
    public final Class<?> javaClass;

    public JavaClassRef(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    /** The package's dotted name; empty for the default package. */
    public QualifiedName getPackageName() {
        Package pkg = javaClass.getPackage();
        return new QualifiedName(pkg != null ? pkg.getName() : "");
    }

    public String getName() {
        return javaClass.getSimpleName();
    }
}
