// Stand-in for kotlin.text.StringsKt (number conversions) under its renamed name text.NumberParsing: members hand on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class NumberParsing {
    private NumberParsing() {
    }

    /** toLongOrNull(radix), with the radix first as the callers pass it. */
    public static Long toLongOrNull(int radix, String text) {
        return StringsKt.toLongOrNull(text, radix);
    }
}
