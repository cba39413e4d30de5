// Stand-in for a kotlin-reflect descriptor under the renamed name app.descriptors.TypeParameterDecl: its name.
package app.descriptors;

public class TypeParameterDecl {
    public final String name;

    public TypeParameterDecl(String name) {
        this.name = name;
    }
}
