// The bookmark list's adapter (ProviderSupplier kind 26): the screen's bookmarks, one row each.
package app.ui.bookmark;

import android.widget.ArrayAdapter;

import io.legado.app.data.entities.Bookmark;
import io.legado.app.ui.book.bookmark.AllBookmarkActivity;

public final class BookmarkAdapter extends ArrayAdapter<String> {
    public final AllBookmarkActivity callback;

    public BookmarkAdapter(AllBookmarkActivity activity, AllBookmarkActivity callback) {
        super(activity, android.R.layout.simple_list_item_1);
        this.callback = callback;
        // Reads the view model's bookmarks once, at construction, so the list does not follow
        // later changes.
        for (Bookmark mark : activity.viewModelLazy.getValue().getAll()) {
            // Each row is the book name and chapter name joined by a middle dot, with the
            // bookmark's text on a second line of the one-line list item.
            add(mark.getBookName() + " · " + mark.getChapterName() + "\n" + mark.getBookText());
        }
    }
}
