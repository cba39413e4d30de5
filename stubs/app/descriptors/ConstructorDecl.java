// Stand-in for a kotlin-reflect function descriptor under the renamed name app.descriptors.ConstructorDecl.
package app.descriptors;

public class ConstructorDecl extends app.declarations.FunctionDecl {
    public ConstructorDecl(String name) {
        super(name);
    }
}
