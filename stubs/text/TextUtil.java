// Stand-in for kotlin.text.StringsKt under its renamed name text.TextUtil: members hand on to kotlin-stdlib.
package text;

import java.util.List;
import kotlin.text.StringsKt;

public final class TextUtil {
    private TextUtil() {
    }

    /** last(): the last char, NoSuchElementException when empty. */
    public static char lastChar(CharSequence text) {
        return StringsKt.last(text);
    }

    /**
     * split(vararg delimiters, ignoreCase = false, limit), called as split$default: bit 4 of the
     * mask means limit was left at its default 0 (bit 2, ignoreCase, is always false here).
     */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }
}
