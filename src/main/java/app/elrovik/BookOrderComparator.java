/*
 * Orders Book objects by a key fixed by selector. 0 sorts by getOrder ascending. 1 sorts by
 * getLatestChapterTime and any other value by getDurChapterTime, both newest first because the
 * arguments reach compareValues in swapped order.
 */
package app.elrovik;

import compare.ComparisonUtils;

import io.legado.app.data.entities.Book;

import java.util.Comparator;

public final class BookOrderComparator implements Comparator {
    public final int selector;

    public BookOrderComparator(int selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (selector) {
            case 0:
                 return ComparisonUtils.compareValues(((Book) a).getOrder(), ((Book) b).getOrder());
            case 1:
                 return ComparisonUtils.compareValues(((Book) b).getLatestChapterTime(), ((Book) a).getLatestChapterTime());
            default:
                 return ComparisonUtils.compareValues(((Book) b).getDurChapterTime(), ((Book) a).getDurChapterTime());
        }
    }
}
