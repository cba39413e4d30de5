// Stand-in for a kotlin-reflect descriptor under the renamed name app.descriptors.PackageFragmentDecl: its name.
package app.descriptors;

public class PackageFragmentDecl {
    public final String name;

    public PackageFragmentDecl(String name) {
        this.name = name;
    }
}
