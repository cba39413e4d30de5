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

    /** A StringBuilder holding the five parts in order (a data-class toString start). */
    public static StringBuilder format(String first, String second, String third, String fourth, String fifth) {
        return builder(first, second, third, fourth, fifth);
    }

    /** A two-part string template, joined. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
