// Stand-in for Glide's ArrayPool under the renamed name layout.ArrayPool: the same pool as engine.BufferPool.
package layout;

import engine.BufferPool;

public interface ArrayPool extends BufferPool {
}
