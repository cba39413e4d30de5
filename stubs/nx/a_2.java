// Stand-in for R8's string-concatenation outlines under the renamed name nx.a_2: o starts a builder with two strings, l joins a string and an int.
package nx;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder o(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String l(String text, int value) {
        return text + value;
    }
}
