// Stand-in for Compose runtime's SnapshotKt globals (renamed snapshots.FrameRegistry): the global snapshot lock
// and the set of ids of snapshots still open, replaced (never mutated) under that lock.
package snapshots;

public final class FrameRegistry {
    public static final Object LOCK = new Object();
    public static IdSet openIds = IdSet.EMPTY;

    private FrameRegistry() {
    }
}
