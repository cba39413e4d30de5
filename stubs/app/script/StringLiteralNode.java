// Stand-in for Rhino's ast.StringLiteral under the renamed name app.script.StringLiteralNode: the
// unquoted value and the quote character it was written with.
package app.script;

public class StringLiteralNode extends SyntaxNode {
    public String value;
    public char quoteChar;
}
