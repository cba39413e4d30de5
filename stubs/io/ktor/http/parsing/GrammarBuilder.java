// Stand-in for ktor-http's parsing GrammarBuilder: collects grammars in order; build gives the one grammar or their
// sequence.
package io.ktor.http.parsing;

import java.util.ArrayList;
import java.util.List;

public class GrammarBuilder {
    public final List<Grammar> grammars = new ArrayList<>();

    public void add(Grammar grammar) {
        grammars.add(grammar);
    }

    public Grammar build() {
        return grammars.size() == 1 ? grammars.get(0) : new SequenceGrammar(new ArrayList<>(grammars));
    }
}
