// Stand-in for an R8 string-concatenation outline under the renamed name fb.StringConcat (Kotlin data-class
// toString): builder starts a StringBuilder with five strings in order.
package fb;

public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder builder(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }
}
