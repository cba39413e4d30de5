// Stand-in for a kotlin-reflect descriptor under the renamed name app.descriptors.PackageViewDecl: its name.
package app.descriptors;

public class PackageViewDecl {
    public final String name;

    public PackageViewDecl(String name) {
        this.name = name;
    }
}
