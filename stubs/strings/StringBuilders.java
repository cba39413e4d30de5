// Stand-in for the data-class toString outline under the renamed name strings.StringBuilders: starts a StringBuilder with the given parts.
package strings;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** A StringBuilder holding the five parts in order. */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }
}
