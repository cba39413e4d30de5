// Stand-in for Rhino's ast.Name under the renamed name app.script.NameNode: an identifier.
package app.script;

public class NameNode extends SyntaxNode {
    public String identifier;
}
