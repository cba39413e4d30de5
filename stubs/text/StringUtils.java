// Stand-in for kotlin.text.StringsKt under its renamed name text.StringUtils: members hand on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** isBlank; a null text counts as blank, as isNullOrBlank does (a Kotlin caller passes nullable values). */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** contains(other, ignoreCase). */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** trim(). */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** take(count), with the count first as the callers pass it. */
    public static String truncate(int count, String text) {
        return StringsKt.take(text, count);
    }
}
