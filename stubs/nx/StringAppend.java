// Stand-in for an R8 string-concatenation outline under the renamed name nx.StringAppend (Kotlin data-class
// toString): appendPairs appends four strings in order to the builder.
package nx;

public final class StringAppend {
    private StringAppend() {
    }

    public static void appendPairs(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
