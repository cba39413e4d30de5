package events;

/** Posted when the book being read or searched changes: the new book's url. */
public final class BookChangeEvent {
    public final String bookUrl;

    public BookChangeEvent(String bookUrl) {
        this.bookUrl = bookUrl;
    }
}
