/*
 * Checks that BookOrderComparator in mode 2 ranks the book with the larger durChapterTime first,
 * although its order value is higher.
 */
package app.elrovik;

import io.legado.app.data.entities.Book;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class BookOrderComparatorTest {

    @Test
    public void readTimeSortPutsTheLastReadBookFirst() {
        Book earlier = new Book();
        earlier.setDurChapterTime(100);
        earlier.setOrder(1);
        Book later = new Book();
        later.setDurChapterTime(200);
        later.setOrder(2);
        assertTrue(new BookOrderComparator(2).compare(later, earlier) < 0);
    }
}
