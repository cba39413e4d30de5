// Stand-in for JsoupXpath's generated XpathParser under the renamed name xpathgrammar.XpathRuleParser: the served
// parser over a CommonTokenStream of the buffer's lexer; interpreter and errorHandler, set by the caller, are put in
// place when parseRoot (the grammar's main rule) runs.
package xpathgrammar;

import app.compose.view.TokenBuffer;

import automaton.ParserSimulator;

import errorhandling.ParseErrorHandler;

import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.atn.PredictionContextCache;
import org.antlr.v4.runtime.dfa.DFA;
import org.seimicrawler.xpath.antlr.XpathParser;

public final class XpathRuleParser extends XpathParser {
    public static final ATN stateMachine = XpathParser._ATN;
    public static final DFA[] decisionTables = XpathParser._decisionToDFA;
    public static final PredictionContextCache contextCache = XpathParser._sharedContextCache;

    public ParserSimulator interpreter;
    public ParseErrorHandler errorHandler;

    public XpathRuleParser(TokenBuffer buffer) {
        super(new CommonTokenStream(buffer.source));
    }

    public RootExpression parseRoot() {
        if (interpreter != null) {
            setInterpreter(interpreter);
        }
        if (errorHandler != null) {
            setErrorHandler(errorHandler);
        }
        return new RootExpression(main());
    }
}
