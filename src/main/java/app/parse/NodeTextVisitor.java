/*
 * Walks a jsoup node tree and accumulates its readable text in a StringBuilder. head appends text
 * nodes, keeping them verbatim inside whitespace-preserving elements and CDATA and collapsing
 * whitespace everywhere else. head and tail add single newlines around block elements and br,
 * skipping them when the builder already ends in whitespace. dumpToken reuses the same builder for
 * one-line-per-node debug output of syntax nodes.
 */
package app.parse;

import org.htmlunit.corejs.javascript.Token;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

import app.script.FunctionDefinitionNode;
import app.script.NameNode;
import app.script.StringLiteralNode;
import app.script.SyntaxNode;

import app.util.ObjectsUtils;

public final class NodeTextVisitor implements NodeVisitor {
    /**
     * 0 comes from the builder constructor and 1 from the no-argument one; only toString reads it.
     */
    public final int mode;
    /**
     * The shared output: head, tail and dumpToken all append here.
     */
    public StringBuilder builder;

    public NodeTextVisitor(StringBuilder builder) {
        this.mode = 0;
        this.builder = builder;
    }

    // Appends one debug line for the node: line, indentation by depth, token name, position and length.
    public void dumpToken(SyntaxNode node) {
        int type = node.getType();
        String typeToName = Token.typeToName(type);
        StringBuilder sb = this.builder;
        sb.append(node.lineNumber());
        sb.append("\t");
        int depth = node.depth();
        // Two spaces per depth level, e.g. depth 3 gives six spaces of indentation.
        StringBuilder sb2 = new StringBuilder(depth * 2);
        for (int i = 0; i < depth * 2; i++) {
            sb2.append(" ");
        }
        sb.append(sb2.toString());
        sb.append(typeToName);
        sb.append(" ");
        sb.append(node.position);
        sb.append(" ");
        sb.append(node.length);
        // Each type code is paired with the node class it is cast to, adding the identifier, the
        // quoted literal or the function type.
        if (type == 44) {
            sb.append(" ");
            sb.append(((NameNode) node).identifier);
        } else if (type == 46) {
            sb.append(" ");
            StringLiteralNode stringNode = (StringLiteralNode) node;
            // The literal is shown inside its own quote character, e.g. quoteChar ' and value abc
            // gives 'abc'.
            sb.append(stringNode.quoteChar + stringNode.value + stringNode.quoteChar);
        } else if (type == 124) {
            sb.append(" functionType=");
            sb.append(((FunctionDefinitionNode) node).functionType);
        }
        sb.append("\n");
    }

    @Override // org.jsoup.select.NodeVisitor
    public void head(Node node, int i) {
        StringBuilder sb = this.builder;
        if (node instanceof TextNode) {
            sb.getClass();
            TextNode textNode = (TextNode) node;
            String wholeText = textNode.getWholeText();
            Node parentNode = textNode.parentNode();
            if (parentNode instanceof Element) {
                Element element = (Element) parentNode;
                // The check covers the parent and up to five further ancestors, stopping early at
                // the root.
                int i2 = 0;
                // Text inside a whitespace-preserving element (up to 6 ancestors up) is kept as is
                do {
                    if (element.tag().preserveWhitespace()) {
                        sb.append(wholeText);
                        return;
                    }
                    element = element.parent();
                } while (++i2 < 6 && element != null);
            }
            if (textNode instanceof CDataNode) {
                sb.append(wholeText);
                return;
            } else {
                // Runs of whitespace collapse to one space; the third argument strips leading
                // whitespace when the builder already ends in whitespace, so adjacent text nodes
                // never produce double spaces.
                StringUtil.appendNormalisedWhitespace(sb, wholeText, FileUtils.lastCharIsWhitespace(sb));
                return;
            }
        }
        if (node instanceof Element) {
            sb.getClass();
            // Elements add nothing before any text exists, so the output never starts with a
            // newline.
            if (sb.length() <= 0) {
                return;
            }
            Element element2 = (Element) node;
            if (element2.isBlock() || ObjectsUtils.areEqual(element2.tag().getName(), "br")) {
                sb.getClass();
                // Skipping when the builder already ends in whitespace keeps nested blocks from
                // stacking blank lines.
                if (FileUtils.lastCharIsWhitespace(sb)) {
                    return;
                }
                sb.append("\n");
            }
        }
    }

    @Override // org.jsoup.select.NodeVisitor
    public void tail(Node node, int i) {
        StringBuilder sb = this.builder;
        node.getClass();
        // A newline is added after a block only when text follows it as the next sibling, so that
        // trailing text starts on its own line.
        if (!(node instanceof Element) || !((Element) node).isBlock() || !(node.nextSibling() instanceof TextNode)) {
            return;
        }
        sb.getClass();
        if (FileUtils.lastCharIsWhitespace(sb)) {
            return;
        }
        sb.append("\n");
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                return this.builder.toString();
            default:
                return super.toString();
        }
    }

    public NodeTextVisitor() {
        this.mode = 1;
    }
}
