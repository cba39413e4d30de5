// Stand-in for EmojiCompat's EmojiMetadata under the renamed name emoji.EmojiMetadata: one emoji's metadata item (a FlatBuffers table: 4 id, 6 emojiStyle, 8 sdkAdded, ...) and its cache flags (bits 0-1 glyph check: 0 unknown, 1 no glyph, 2 glyph; bit 2 exclusion).
package emoji;

import support.FlatTable;

public class EmojiMetadata {
    public int cacheFlags;
    private final FlatTable table;

    public EmojiMetadata(FlatTable table) {
        this.table = table;
    }

    /** The metadata item. */
    public FlatTable getTable() {
        return table;
    }

    /** isDefaultEmoji: the item's emojiStyle flag (shown as emoji without U+FE0F). */
    public boolean isDefaultEmoji() {
        int offset = table.offset(6);
        return offset != 0 && table.buffer.get(offset + table.position) != 0;
    }

    /** setExclusion: bit 2 of cacheFlags. */
    public void setExclusion(boolean exclusion) {
        cacheFlags = exclusion ? cacheFlags | 4 : cacheFlags & ~4;
    }
}
