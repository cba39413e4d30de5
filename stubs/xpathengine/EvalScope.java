// Stand-in for JsoupXpath's Scope under the renamed name xpathengine.EvalScope: the elements an expression step
// works on, and the enclosing scope.
package xpathengine;

import org.jsoup.select.Elements;

public final class EvalScope {
    public final Elements elements;
    public EvalScope parent;

    public EvalScope(Elements elements) {
        this.elements = elements;
    }
}
