package app.core;

/**
 * The merged delete/update adapter (BookSaveTask) under the name the highlight DAO gives its
 * update adapter (kind 6, highlights); kind picks the table and statement as there.
 */
public class UpdateAdapter extends DeleteOrUpdateAdapter {
    public UpdateAdapter(int kind) {
        super(kind);
    }
}
