package app.bookshelf;

import android.content.Context;

import app.adapter.HeaderFooterAdapter;

/**
 * The base of the bookshelf's book adapters (grid and list): the shelf's books, whose long presses
 * go to the listener. The item layouts are the subclasses'.
 */
public abstract class BookCardAdapter extends HeaderFooterAdapter {
    public final BooksListener listener;

    public BookCardAdapter(Context context, BooksListener listener) {
        super(context);
        this.listener = listener;
    }
}
