// The app's Book helpers as its callers name them: isType (any bit of the flag set in the book's type), isLocal.
package books;

import io.legado.app.data.entities.Book;

public final class BookExtensions {
    private BookExtensions() {
    }

    public static boolean isType(Book book, int flag) {
        return book.isType(flag);
    }

    /** A book read from a file on this device: imported (origin "loc_book") or downloaded from the remote book folder. */
    public static boolean isLocal(Book book) {
        return "loc_book".equals(book.getOrigin()) || app.book.ChapterContentUtils.INSTANCE.isRemoteBook(book);
    }
}
