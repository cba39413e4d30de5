// Stand-in for kotlin.text.StringsKt (StringsJVM and StringNumberConversions parts) under its renamed name ws.s_2: members hand on to kotlin-stdlib.
package ws;

import kotlin.text.StringsKt;

public final class s_2 {
    private s_2() {
    }

    /** replace(oldChar, newChar), case-sensitive. */
    public static String T(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean V(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** equals(other, ignoreCase); both may be null. */
    public static boolean O(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** toIntOrNull(radix), with the arguments in the callers' order: radix, text. */
    public static Integer W(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /** toLongOrNull(radix), with the arguments in the callers' order: radix, text. */
    public static Long Y(int radix, String text) {
        return StringsKt.toLongOrNull(text, radix);
    }
}
