// Stand-in for Compose UI's NestedScrollConnection under its renamed name sg.a_2: i onPostFling (suspending: a
// Velocity, or COROUTINE_SUSPENDED), z onPreScroll (the packed offset consumed).
package sg;

import kotlin.coroutines.Continuation;

public interface a_2 {
    Object i(long consumed, long available, Continuation<?> continuation);

    long z(int source, long consumed, long available);
}
