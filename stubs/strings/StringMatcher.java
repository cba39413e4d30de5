// Stand-in for kotlin.text.StringsKt under its renamed name strings.StringMatcher: members hand on to kotlin-stdlib.
package strings;

import kotlin.text.StringsKt;

public final class StringMatcher {
    private StringMatcher() {
    }

    /** replace(oldChar, newChar, ignoreCase = false). */
    public static String replace(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
