// The keyword that found books are filtered by: FilterPredicate passes a book whose name or author
// contains it. An explore request carries one.
package app.booksource;

public class FilterConfig {
    public final String keyword;

    public FilterConfig(String keyword) {
        this.keyword = keyword;
    }
}
