// Stand-in for kotlin-reflect's NameResolver under its renamed name naming.NameResolver: reads the string and qualified-name tables of Kotlin metadata.
package naming;

public interface NameResolver {
    String getString(int index);

    /** The class name at index in "pkg/sub/Outer.Inner" form. */
    String getQualifiedClassName(int index);

    boolean isLocalClassName(int index);
}
