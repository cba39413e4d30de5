// Stand-in for kotlin-reflect's LazyJavaPackageScope under the renamed name
// javascope.JavaPackageScope: finds a Java package's classes with its classFinder.
package javascope;

public final class JavaPackageScope {
    public final JavaClassFinder classFinder;

    public JavaPackageScope(JavaClassFinder classFinder) {
        this.classFinder = classFinder;
    }
}
