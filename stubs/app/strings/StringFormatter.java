// Stand-in for the string-template outline that R8 made of Kotlin data-class toString code, under the renamed name app.strings.StringFormatter: joins the parts in order.
package app.strings;

public final class StringFormatter {
    private StringFormatter() {
    }

    /** The five parts of a string template, joined. */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
