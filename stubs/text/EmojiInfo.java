// Stand-in for EmojiCompat's TypefaceEmojiRasterizer under the renamed name text.EmojiInfo: flags (bit 2 set: not drawn as an emoji).
package text;

public class EmojiInfo {
    public int flags;
}
