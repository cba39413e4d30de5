// Stand-in for ANTLR's CharStream under the renamed name charinput.CharInput: the text a lexer reads, held as the
// antlr4-runtime stream that does the work.
package charinput;

import org.antlr.v4.runtime.CharStream;

public final class CharInput {
    public final CharStream stream;

    public CharInput(CharStream stream) {
        this.stream = stream;
    }
}
