// Stand-in for BouncyCastle's Strings.toUpperCase under the renamed name util.TextUtil.format: handed on to bcprov.
package util;

public final class TextUtil {
    private TextUtil() {
    }

    public static String format(String text) {
        return org.bouncycastle.util.Strings.toUpperCase(text);
    }
}
