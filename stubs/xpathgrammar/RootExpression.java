// Stand-in for JsoupXpath's XpathParser.MainContext under the renamed name xpathgrammar.RootExpression: accept runs
// JsoupXpath's XpathProcessor over the tree from the evaluator's root elements and wraps its value.
package xpathgrammar;

import org.seimicrawler.xpath.antlr.XpathParser;
import org.seimicrawler.xpath.core.XValue;
import org.seimicrawler.xpath.core.XpathProcessor;

import xpathengine.EvalValue;
import xpathengine.ExpressionEvaluator;

public final class RootExpression {
    public final XpathParser.MainContext tree;

    public RootExpression(XpathParser.MainContext tree) {
        this.tree = tree;
    }

    /** The value of the expression, or null when it has none. */
    public Object accept(ExpressionEvaluator visitor) {
        // XpathProcessor builds the same two scopes (root, and a child of it on the stack) over the elements.
        XValue value = new XpathProcessor(visitor.rootScope.elements).visit(tree);
        return value == null ? null : new EvalValue(value);
    }
}
