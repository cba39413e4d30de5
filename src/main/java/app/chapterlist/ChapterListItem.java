package app.chapterlist;

import io.legado.app.data.entities.BookChapter;

/** Row of the flattened chapter list. */
public abstract class ChapterListItem {
    /**
     * ChapterRowItem and VolumeRowItem rows are both held as ChapterListItem in the flattened
     * list.
     */
    public abstract BookChapter getChapter();
    public abstract int getItemType();
    public abstract String getTitle();
}
