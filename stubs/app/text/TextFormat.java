// Stand-in for the string-template helper that R8 outlined from Kotlin's generated toString, under
// the renamed name app.text.TextFormat.
package app.text;

public final class TextFormat {
    private TextFormat() {
    }

    /** prefix + value + suffix. */
    public static String surround(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
