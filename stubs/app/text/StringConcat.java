// Stand-in for an R8 string-concatenation outline under the renamed name app.text.StringConcat: the two strings joined.
package app.text;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
