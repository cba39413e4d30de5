// Stand-in for the data-class toString outline under the renamed name builders.Appender: appends four parts to a
// StringBuilder in order.
package builders;

public final class Appender {
    private Appender() {
    }

    public static void append(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
}
