/*
 * Opaque ARGB colour constants for the feed screens.
 */
package io.legado.app.feed

object FeedColors {
    /**
     * toInt() narrows each Long literal to the signed Int colour form, which is negative here
     * because the alpha byte is FF.
     */
    val BG = 0xFF0D1017.toInt()
    val BAR = 0xFF11151D.toInt()
    val CARD = 0xFF171C26.toInt()
    val DIVIDER = 0xFF1F2530.toInt()
    val TEXT = 0xFFF2F4F8.toInt()
    val SUB = 0xFF8A93A3.toInt()
    val DIM = 0xFF5A6373.toInt()
    val ACCENT = 0xFF4A88FF.toInt()
    val ACCENT_SOFT = 0xFF1B2740.toInt()
    val ACCENT_INK = 0xFF3A6AAE.toInt()
}
