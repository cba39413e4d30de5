package app.bookshelf;

import android.content.Context;

/** The bookshelf's books as a grid of covers. The grid item layout is not written yet. */
public abstract class BookShelfAdapter extends BookCardAdapter {
    public BookShelfAdapter(Context context, BooksListener listener) {
        super(context, listener);
    }
}
