// Stand-in for ANTLR's LexerATNSimulator under the renamed name automaton.LexerSimulator: antlr4-runtime's own.
package automaton;

import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.atn.LexerATNSimulator;
import org.antlr.v4.runtime.atn.PredictionContextCache;
import org.antlr.v4.runtime.dfa.DFA;

public final class LexerSimulator extends LexerATNSimulator {
    public LexerSimulator(Lexer recog, ATN atn, DFA[] decisionToDFA, PredictionContextCache cache) {
        super(recog, atn, decisionToDFA, cache);
    }
}
