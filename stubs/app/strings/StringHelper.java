// Stand-in for Kotlin's Intrinsics.stringPlus under the renamed name app.strings.StringHelper: append joins two strings.
package app.strings;

public final class StringHelper {
    private StringHelper() {
    }

    public static String append(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
