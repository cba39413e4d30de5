/*
 * Orders SearchBook objects by how many origins each has, handing the two sizes to zc.c_2.g with
 * the second book's count first.
 */
package app.booksource;

import io.legado.app.data.entities.SearchBook;
import java.util.Comparator;

public final class OriginCountComparator implements Comparator {
	public final int kind;

	public OriginCountComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public int compare(Object obj, Object obj2) {
		switch (this.kind) {
			case 0: {
				SearchBook second = (SearchBook) obj2;
				SearchBook first = (SearchBook) obj;
				// Both kind branches run identical code, so kind does not change the ordering.
				return zc.c_2.g(second.getOrigins().size(), first.getOrigins().size());
			}
			default: {
				SearchBook second = (SearchBook) obj2;
				SearchBook first = (SearchBook) obj;
				return zc.c_2.g(second.getOrigins().size(), first.getOrigins().size());
			}
		}
	}
}
