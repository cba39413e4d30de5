// Stand-in for a kotlin-reflect function descriptor under the renamed name app.descriptors.SetterDecl.
package app.descriptors;

public class SetterDecl extends app.declarations.FunctionDecl {
    public SetterDecl(String name) {
        super(name);
    }
}
