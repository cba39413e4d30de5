// Stand-in for androidx.appcompat's SearchView.OnQueryTextListener as the app names it
// (widget.QueryTextListener: onQueryTextChange, onQueryTextSubmit); hands the SearchView stand-in's calls
// (search.QueryTextListener) on to these.
package widget;

public interface QueryTextListener extends search.QueryTextListener {
    void onQueryTextChange(String newText);

    boolean onQueryTextSubmit(String query);

    @Override
    default void onQueryChange(String query) {
        onQueryTextChange(query);
    }

    @Override
    default boolean onQuerySubmit(String query) {
        return onQueryTextSubmit(query);
    }
}
