package app.core;

/**
 * The merged insert adapter (BookCacheTask) under the name some DAOs give it; kind picks the
 * table as there.
 */
public class InsertAdapter extends BookCacheTask {
    public InsertAdapter(int kind) {
        super(kind);
    }
}
