// Stand-in for the data-class toString outline under the renamed name builder.StringBuilders: appends four parts to
// a StringBuilder in order.
package builder;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static void appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
