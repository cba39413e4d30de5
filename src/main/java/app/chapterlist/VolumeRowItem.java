package app.chapterlist;

import io.legado.app.data.entities.BookChapter;

/**
 * A volume's header row in the flattened chapter list: whether it is collapsed, how many chapters
 * it holds, an optional count shown beside it (null when none), whether it is highlighted, whether
 * it or one of its chapters is the selected one, and whether it is the last row of its kind.
 */
public final class VolumeRowItem extends ChapterListItem {
    public static final int TYPE = 1;

    public final BookChapter chapter;
    public final boolean collapsed;
    public final int childCount;
    public final Integer count;
    public final boolean highlighted;
    public final boolean selected;
    public final boolean last;

    public VolumeRowItem(BookChapter chapter, boolean collapsed, int childCount, Integer count,
            boolean highlighted, boolean selected, boolean last) {
        this.chapter = chapter;
        this.collapsed = collapsed;
        this.childCount = childCount;
        this.count = count;
        this.highlighted = highlighted;
        this.selected = selected;
        this.last = last;
    }

    /**
     * Kotlin default-arguments form kept by the decompiled callers: the count, highlight and last
     * flags are left at their defaults (no count, not highlighted, not last); defaultsMask names
     * the defaulted parameters and is otherwise unused.
     */
    public VolumeRowItem(BookChapter chapter, boolean collapsed, int childCount, boolean selected,
            int defaultsMask) {
        this(chapter, collapsed, childCount, null, false, selected, false);
    }

    @Override
    public BookChapter getChapter() {
        return chapter;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public String getTitle() {
        return chapter.getTitle();
    }
}
