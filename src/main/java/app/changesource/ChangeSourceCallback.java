package app.changesource;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.SearchBook;

import java.util.List;

/** Callbacks of the change-source list. */
public interface ChangeSourceCallback {

    /**
     * The adapter reads only the sign: positive shows good, negative shows bad, and zero shows
     * both neutral.
     */
    int getBookScore(SearchBook book);

    String getCurrentBookUrl();

    void openBookInfo(SearchBook book);

    void removeBook(SearchBook book);

    void setBookScore(SearchBook book, int score);

    void switchToBook(SearchBook book);

    void moveSourceToTop(SearchBook book);

    void moveSourceToBottom(SearchBook book);

    void disableSource(SearchBook book);

    /** The book now comes from source, with its contents toc. */
    void changeTo(BookSource source, Book book, List toc);
}
