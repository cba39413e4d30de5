// Stand-in for ktor-http's ParserDsl.kt; a is the minified body of maybe(block): () -> Grammar, i.e. the
// optional form of the grammar the block builds.
package io.ktor.http.parsing;

import kotlin.jvm.functions.Function1;

public final class ParserDslKt {
    private ParserDslKt() {
    }

    public static Grammar grammar(Function1 block) {
        GrammarBuilder builder = new GrammarBuilder();
        block.invoke(builder);
        return builder.build();
    }

    public static Object a(Function1 block) {
        return new MaybeGrammar(grammar(block));
    }
}
