// Stand-in for a string helper merged into the app under the renamed name util.StringUtils: the
// null-or-empty check, handed on to android.text.TextUtils.
package util;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null or a zero-length string. */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
