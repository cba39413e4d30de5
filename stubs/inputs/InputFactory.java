// Stand-in for ANTLR's CharStreams under the renamed name inputs.InputFactory: fromText is CharStreams.fromString.
package inputs;

import charinput.CharInput;

import org.antlr.v4.runtime.CharStreams;

public final class InputFactory {
    private InputFactory() {
    }

    public static CharInput fromText(String text) {
        return new CharInput(CharStreams.fromString(text));
    }
}
