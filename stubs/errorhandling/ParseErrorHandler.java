// Stand-in for a minifier-merged ANTLR error strategy under the renamed name errorhandling.ParseErrorHandler; the
// kind the XPath parser uses (1) is JsoupXpath's DoFailOnErrorHandler, which fails on the first syntax error.
package errorhandling;

import org.seimicrawler.xpath.exception.DoFailOnErrorHandler;

public final class ParseErrorHandler extends DoFailOnErrorHandler {
    public final int kind;

    public ParseErrorHandler(int kind) {
        this.kind = kind;
    }
}
