// Stand-in for Rhino's AstNode under the renamed name app.script.SyntaxNode: a node of a parsed
// script with its token type, line, parent, and position and length in the source.
package app.script;

public class SyntaxNode {
    public int type;
    public int lineno = -1;
    public int position = -1;
    public int length = 1;
    public SyntaxNode parent;

    public int getType() {
        return type;
    }

    /** getLineno(): the node's line in the source, -1 when unknown. */
    public int lineNumber() {
        return lineno;
    }

    /** The number of ancestors: 0 for the root. */
    public int depth() {
        return parent == null ? 0 : 1 + parent.depth();
    }
}
