// Stand-in for the data-class toString start that R8 outlined from Kotlin's generated code, under
// the renamed name text.FieldFormatter.
package text;

public final class FieldFormatter {
    private FieldFormatter() {
    }

    /** prefix + first + middle + second + suffix, left open in a builder for the next field. */
    public static StringBuilder formatTwoFields(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }
}
