// Stand-in for ktor-http's parsing MaybeGrammar: an optional grammar.
package io.ktor.http.parsing;

public final class MaybeGrammar extends Grammar {
    public final Grammar grammar;

    public MaybeGrammar(Grammar grammar) {
        this.grammar = grammar;
    }
}
