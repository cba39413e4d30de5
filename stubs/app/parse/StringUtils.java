// Stand-in for kotlin.text.StringsKt under its renamed name app.parse.StringUtils: members hand on to kotlin-stdlib.
package app.parse;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** split(vararg delimiters) with ignoreCase false and no limit */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
