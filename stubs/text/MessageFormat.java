// Stand-in for the data-class toString helper that R8 outlined from Kotlin's generated code, under
// the renamed name text.MessageFormat: starts a StringBuilder with the given parts.
package text;

public final class MessageFormat {
    private MessageFormat() {
    }

    public static StringBuilder builder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** A two-part string template, joined. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
