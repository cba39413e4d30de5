// Stand-in for a kotlin-reflect function descriptor under the renamed name app.descriptors.GetterDecl.
package app.descriptors;

public class GetterDecl extends app.declarations.FunctionDecl {
    public GetterDecl(String name) {
        super(name);
    }
}
