// Stand-in for kotlin.text.StringsKt under its renamed name ws.l_2: members hand on to kotlin-stdlib.
package ws;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    /** isBlank. */
    public static boolean m0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim. */
    public static CharSequence U0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** take, with the arguments in the callers' order: count, text. */
    public static String S0(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** contains(other, ignoreCase). */
    public static boolean a0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** chunked, with the arguments in the callers' order: size, text; the callers hold an ArrayList. */
    public static ArrayList<String> Z(int size, CharSequence text) {
        return new ArrayList<>(StringsKt.chunked(text, size));
    }

    /** split on chars, with ignoreCase and limit left at their defaults. */
    public static List<String> D0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split on strings, with Kotlin's default mask: bit 1 ignoreCase, bit 2 limit. */
    public static List<String> E0(CharSequence text, String[] delimiters, int limit, int mask) {
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** indexOf(char), with the arguments in the callers' order and Kotlin's default mask: bit 1 startIndex, bit 2 ignoreCase. */
    public static int j0(char c, int startIndex, int mask, CharSequence text) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        return StringsKt.indexOf(text, c, startIndex, false);
    }
}
