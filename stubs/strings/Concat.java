// Stand-in for the string concatenation outline (a, separator, b) under the renamed name strings.Concat.
package strings;

public final class Concat {
    private Concat() {
    }

    public static String join(String first, char separator, String second) {
        return first + separator + second;
    }
}
