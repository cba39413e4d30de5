// Stand-in for ANTLR's ParserATNSimulator under the renamed name automaton.ParserSimulator: antlr4-runtime's own.
package automaton;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.atn.ParserATNSimulator;
import org.antlr.v4.runtime.atn.PredictionContextCache;
import org.antlr.v4.runtime.dfa.DFA;

public final class ParserSimulator extends ParserATNSimulator {
    public ParserSimulator(Parser parser, ATN atn, DFA[] decisionToDFA, PredictionContextCache cache) {
        super(parser, atn, decisionToDFA, cache);
    }
}
