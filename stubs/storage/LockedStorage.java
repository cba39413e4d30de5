// Stand-in for kotlin-reflect's LockBasedStorageManager under the renamed name storage.LockedStorage: memoize keeps each key's result (storage.MemoizedFunction).
package storage;

public final class LockedStorage {
    public final String debugText;

    public LockedStorage(String debugText) {
        this.debugText = debugText;
    }

    public MemoizedFunction memoize(kotlin.jvm.functions.Function1 compute) {
        return new MemoizedFunction(compute);
    }
}
