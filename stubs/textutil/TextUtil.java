// Stand-in for Media3's Util.toUpperInvariant under the renamed holder textutil.TextUtil.
package textutil;

import java.util.Locale;

public final class TextUtil {
    private TextUtil() {
    }

    public static String toUpperInvariant(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
