// Stand-in for a kotlin-reflect descriptor under the renamed name app.descriptors.ValueParameterDecl: its name.
package app.descriptors;

public class ValueParameterDecl {
    public final String name;

    public ValueParameterDecl(String name) {
        this.name = name;
    }
}
