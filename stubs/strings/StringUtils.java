// Stand-in for kotlin.text.StringsKt under its renamed name strings.StringUtils: isBlank hands on to kotlin-stdlib; concat is the string template the compiler outlined.
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** isBlank. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The three parts of a string template, joined. */
    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
