package app.chapterlist;

import io.legado.app.data.entities.BookChapter;

/**
 * A chapter's row in the flattened chapter list: level 0 for a chapter outside any volume, 1 for a
 * chapter under the volume whose index is parentIndex.
 */
public final class ChapterRowItem extends ChapterListItem {
    public static final int TYPE = 0;

    public final BookChapter chapter;
    public final int level;
    public final Integer parentIndex;

    public ChapterRowItem(BookChapter chapter, int level, Integer parentIndex) {
        this.chapter = chapter;
        this.level = level;
        this.parentIndex = parentIndex;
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
