// Stand-in for EmojiCompat's DefaultGlyphChecker under the renamed name emoji.GlyphChecker: whether the system font draws a sequence, through a paint's hasGlyph (builderHolder is the per-thread builder of the sequence).
package emoji;

import android.text.TextPaint;

public class GlyphChecker {
    public static final ThreadLocal<StringBuilder> builderHolder = new ThreadLocal<>();

    public final TextPaint paint;

    public GlyphChecker() {
        paint = new TextPaint();
        paint.setTextSize(10.0f);
    }
}
