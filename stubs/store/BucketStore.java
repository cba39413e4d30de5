// Stand-in for a renamed library store under the name store.BucketStore (kind 26): values kept by key.
package store;

import java.util.HashMap;
import java.util.Map;

public final class BucketStore {
    public final int kind;
    public final Map<Object, Object> values = new HashMap<>();

    public BucketStore(int kind) {
        this.kind = kind;
    }
}
