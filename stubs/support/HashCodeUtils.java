// Stand-in for Kotlin's string-template concatenation outline under the renamed name support.HashCodeUtils.concat.
package support;

public final class HashCodeUtils {
    private HashCodeUtils() {
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
