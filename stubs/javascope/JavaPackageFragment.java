// Stand-in for kotlin-reflect's LazyJavaPackageFragment under the renamed name
// javascope.JavaPackageFragment: a Java package and the scope of its members.
package javascope;

public final class JavaPackageFragment {
    public final JavaPackageScope memberScope;

    public JavaPackageFragment(JavaPackageScope memberScope) {
        this.memberScope = memberScope;
    }
}
