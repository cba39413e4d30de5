// Stand-in for the data-class toString/hashCode outlines under the renamed name app.text.TextHelpers.
package app.text;

import java.util.List;

public final class TextHelpers {
    private TextHelpers() {
    }

    /** A string template of a text and an int. */
    public static String concat(String text, int value) {
        return text + value;
    }

    /** (hash + list.hashCode()) * multiplier, a null list counting as 0. */
    public static int hashWithList(int hash, int multiplier, List list) {
        return (hash + (list == null ? 0 : list.hashCode())) * multiplier;
    }

    /** Appends the four parts in order. */
    public static void appendPair(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
}
