package app.bookshelf;

import android.content.Context;

/** The bookshelf's books as a list. The list item layout is not written yet. */
public abstract class BookListAdapter extends BookCardAdapter {
    public BookListAdapter(Context context, BooksListener listener) {
        super(context, listener);
    }
}
