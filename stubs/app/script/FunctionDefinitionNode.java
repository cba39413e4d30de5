// Stand-in for Rhino's ast.FunctionNode under the renamed name app.script.FunctionDefinitionNode:
// functionType tells a statement, expression or expression-statement function apart.
package app.script;

public class FunctionDefinitionNode extends SyntaxNode {
    public int functionType;
}
