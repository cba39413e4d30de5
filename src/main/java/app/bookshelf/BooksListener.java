package app.bookshelf;

import io.legado.app.data.entities.Book;

/** The bookshelf screen, told of the books tapped and long-pressed in its grid or list. */
public interface BooksListener {
    void open(Book book);

    void onBookLongClick(Book book);
}
