// Stand-in for the string-template helpers that R8 outlined from Kotlin's generated code, under the renamed name
// app.text.MessageFormat: a data-class toString start and a two-part template.
package app.text;

public final class MessageFormat {
    private MessageFormat() {
    }

    /** A StringBuilder holding the given parts in order. */
    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return text.MessageFormat.format(first, second, third, fourth, fifth);
    }

    /** A two-part string template, joined. */
    public static String concat(String first, String second) {
        return text.MessageFormat.concat(first, second);
    }
}
