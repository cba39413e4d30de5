// Stand-in for a kotlin-reflect descriptor under the renamed name app.descriptors.ClassDecl: its name.
package app.descriptors;

public class ClassDecl {
    public final String name;

    public ClassDecl(String name) {
        this.name = name;
    }
}
