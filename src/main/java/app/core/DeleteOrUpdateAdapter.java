package app.core;

/**
 * The merged delete/update adapter (BookSaveTask) under the name some DAOs give it; kind picks
 * the table and statement as there.
 */
public class DeleteOrUpdateAdapter extends BookSaveTask {
    public DeleteOrUpdateAdapter(int kind) {
        super(kind);
    }
}
