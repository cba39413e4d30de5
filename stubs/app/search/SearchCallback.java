// Stand-in for appcompat's SearchView.OnQueryTextListener as app/epub/Wrapper implements it, under the renamed name
// app.search.SearchCallback: a search.QueryTextListener whose text changes go to onText.
package app.search;

public interface SearchCallback extends search.QueryTextListener {
    void onText(String text);

    @Override
    default void onQueryChange(String query) {
        onText(query);
    }
}
