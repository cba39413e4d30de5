// Stand-in for kotlin.text.StringsKt under its renamed name textutil.StringUtils: members hand on to kotlin-stdlib.
package textutil;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** isBlank. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
