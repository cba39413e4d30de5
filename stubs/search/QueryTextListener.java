// Stand-in for androidx.appcompat's SearchView.OnQueryTextListener under its renamed name
// search.QueryTextListener: told of each change of the query text and of a submit.
package search;

public interface QueryTextListener {
    void onQueryChange(String query);

    boolean onQuerySubmit(String query);
}
