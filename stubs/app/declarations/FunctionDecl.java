// Stand-in for kotlin-reflect's FunctionDescriptor under the renamed name app.declarations.FunctionDecl: a function's name.
package app.declarations;

public class FunctionDecl {
    public final String name;

    public FunctionDecl(String name) {
        this.name = name;
    }
}
