// Stand-in for a kotlin-reflect descriptor under the renamed name app.descriptors.TypeAliasDecl: its name.
package app.descriptors;

public class TypeAliasDecl {
    public final String name;

    public TypeAliasDecl(String name) {
        this.name = name;
    }
}
