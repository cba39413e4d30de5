// Stand-in for ktor-http's parsing SequenceGrammar: grammars matched one after another.
package io.ktor.http.parsing;

import java.util.List;

public final class SequenceGrammar extends Grammar {
    public final List<Grammar> grammars;

    public SequenceGrammar(List<Grammar> grammars) {
        this.grammars = grammars;
    }
}
