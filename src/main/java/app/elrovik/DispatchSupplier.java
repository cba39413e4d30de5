/*
 * A no-argument function bound to one Book. Selector 0 stamps the book's sync time with the
 * current wall-clock milliseconds and returns Unit; any other selector returns Book.resolve
 * applied to the book.
 */
package app.elrovik;

import io.legado.app.data.entities.Book;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DispatchSupplier implements Function0 {
    public final int selector;
    public final Book book;

    public DispatchSupplier(Book book, int selector) {
        this.selector = selector;
        this.book = book;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: 
                 { book.setSyncTime(System.currentTimeMillis());
                return Unit.INSTANCE; }
            default: return Book.resolve(book);
        }
    }
}
