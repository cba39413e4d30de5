// Stand-in for ANTLR's CommonTokenStream under the renamed name app.compose.view.TokenBuffer, whose fields the
// minified code fills by hand: tokens (the buffer), position (-1 before the first fill) and source (the lexer).
// A parser built on it reads through antlr4-runtime's CommonTokenStream over source (see XpathRuleParser).
package app.compose.view;

import java.util.List;

import org.antlr.v4.runtime.TokenSource;

public final class TokenBuffer {
    public List tokens;
    public int position;
    public TokenSource source;
}
