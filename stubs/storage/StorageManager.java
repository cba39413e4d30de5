// Stand-in for kotlin-reflect's StorageManager under its renamed name storage.StorageManager: makes memoized functions.
package storage;

import kotlin.jvm.functions.Function1;

public class StorageManager {
    public MemoizedFunction createMemoizedFunction(Function1 compute) {
        return new MemoizedFunction(compute);
    }
}
