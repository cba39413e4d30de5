/*
 * Callbacks a search task uses to report back: adding result batches, loading and progress
 * updates, clearing results, and errors given as NoStackTraceException.
 */
package app.booksource;

import searchui.SearchScope;
import io.legado.app.exception.NoStackTraceException;
import java.util.ArrayList;

public interface SearchCallback {
    void addResults(ArrayList books);

    SearchScope getView();

    void setLoadingState(boolean b, boolean canLoadMore);

    void clearResults();

    void updateProgress(int progress, int total);

    void showError(NoStackTraceException ex);
}
