package app.bookshelf;

import io.legado.app.data.entities.Book;

/** The bookshelf screen, told of the books long-pressed in its grid or list. */
public interface BooksListener {
    void onBookLongClick(Book book);
}
