// Stand-in for EmojiCompat's TypefaceEmojiRasterizer under its renamed name r5.t_2: c holds the emoji's flags (bit 2: the font has no glyph for it, so it is not replaced).
package r5;

public class t_2 {
    public int c;
}
