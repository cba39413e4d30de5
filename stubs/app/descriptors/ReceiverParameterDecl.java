// Stand-in for a kotlin-reflect descriptor under the renamed name app.descriptors.ReceiverParameterDecl: its name.
package app.descriptors;

public class ReceiverParameterDecl {
    public final String name;

    public ReceiverParameterDecl(String name) {
        this.name = name;
    }
}
