// Stand-in for Compose runtime's thread helpers under the renamed name snapshot.ThreadIds: the calling thread's id and the empty ThreadValueMap.
package snapshot;

public final class ThreadIds {
    public static final ThreadValueMap emptyMap = new ThreadValueMap(0, new long[0], new Object[0]);

    private ThreadIds() {
    }

    @SuppressWarnings("deprecation")
    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
