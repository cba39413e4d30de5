package app.chapterlist;

import io.legado.app.data.entities.Bookmark;

/** A fragment listing bookmarks (and highlights): it is told which bookmark was clicked, and shows their edit dialogs. */
public abstract class BookmarkListener extends HighlightListener {
    public abstract void onBookmarkClick(Bookmark bookmark);
}
