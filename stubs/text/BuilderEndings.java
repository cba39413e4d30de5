// Stand-in for the data-class toString outline under the renamed name text.BuilderEndings: appends the last field and the closing text, then gives the string.
package text;

public final class BuilderEndings {
    private BuilderEndings() {
    }

    /** Appends value and end to builder and returns the whole text. */
    public static String endWithString(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Appends the long value and end to builder and returns the whole text. */
    public static String endWithLong(long value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
