package app.changesource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;

import java.util.List;

/** The screen a book-source change reports to: the book and its chapter list as the new source gives them. */
public interface SourceChangeListener {
    void onSourceChanged(BookSource source, Book book, List toc);
}
