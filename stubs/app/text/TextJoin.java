// Stand-in for Kotlin's string-template concatenation outline under the renamed name app.text.TextJoin.
package app.text;

public final class TextJoin {
    private TextJoin() {
    }

    public static String join(String text, int value) {
        return text + value;
    }
}
