package search;

import java.util.ArrayList;
import java.util.List;

/** One running book search: its key and the hits kept so far, in arrival order. */
public final class BookSearch {
    public final String searchKey;
    public final List results = new ArrayList();

    public BookSearch(String searchKey) {
        this.searchKey = searchKey;
    }
}
