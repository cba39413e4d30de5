// Stand-in for a Kotlin string-template outline under the renamed name formatting.TextJoin: prefix, value, suffix.
package formatting;

public final class TextJoin {
    private TextJoin() {
    }

    public static String join(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
