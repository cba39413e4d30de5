// Stand-in for Compose runtime's Snapshot (renamed snapshots.Frame): a snapshot known by its id.
package snapshots;

public class Frame {
    private final long id;

    public Frame(long id) {
        this.id = id;
    }

    public long id() {
        return id;
    }
}
