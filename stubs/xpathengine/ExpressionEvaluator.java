// Stand-in for JsoupXpath's XpathProcessor (the tree visitor) under the renamed name xpathengine.ExpressionEvaluator:
// holds the scope stack and root scope the caller sets up; RootExpression.accept evaluates with the served
// XpathProcessor from rootScope's elements.
package xpathengine;

import java.util.Stack;

public final class ExpressionEvaluator {
    public Stack scopeStack;
    public EvalScope rootScope;
}
