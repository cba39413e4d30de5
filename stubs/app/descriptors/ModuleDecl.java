// Stand-in for a kotlin-reflect descriptor under the renamed name app.descriptors.ModuleDecl: its name.
package app.descriptors;

public class ModuleDecl {
    public final String name;

    public ModuleDecl(String name) {
        this.name = name;
    }
}
