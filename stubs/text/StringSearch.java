// Stand-in for kotlin.text.StringsKt under its renamed name text.StringSearch: members hand on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {
    }

    /**
     * lastIndexOf(string, startIndex, ignoreCase = false), called as lastIndexOf$default: bit 2 of
     * the mask means startIndex was left at its default lastIndex.
     */
    public static int lastIndexOf(CharSequence text, String string, int startIndex, int mask) {
        int start = (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex;
        return StringsKt.lastIndexOf(text, string, start, false);
    }
}
