// Stand-in for JsoupXpath's generated XpathLexer under the renamed name xpathgrammar.XpathTokenizer: the served
// lexer, with its ATN, DFA tables and context cache public, and the simulator the caller hands it in interpreter.
package xpathgrammar;

import automaton.LexerSimulator;

import charinput.CharInput;

import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.atn.PredictionContextCache;
import org.antlr.v4.runtime.dfa.DFA;
import org.seimicrawler.xpath.antlr.XpathLexer;

public final class XpathTokenizer extends XpathLexer {
    public static final ATN stateMachine = XpathLexer._ATN;
    public static final DFA[] decisionTables = XpathLexer._decisionToDFA;
    public static final PredictionContextCache contextCache = XpathLexer._sharedContextCache;

    /** The simulator to lex with; set by the caller before the first token is read. */
    public LexerSimulator interpreter;

    public XpathTokenizer(CharInput input) {
        super(input.stream);
    }

    @Override
    public Token nextToken() {
        if (interpreter != null && getInterpreter() != interpreter) {
            setInterpreter(interpreter);
        }
        return super.nextToken();
    }
}
