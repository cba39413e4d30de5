// Stand-in for Compose foundation's scrolling logic as its nested-scroll connection calls it, under the renamed name
// app.nostr.sync.q1_2: i whether a fling is running, a the scrollable state (e() whether it is scrolling, o(delta)
// dispatches a scroll); a(velocity, continuation) flings, e, h and i convert between offsets, floats and velocities.
// Compose does not run here: a call says so.
package app.nostr.sync;

import kotlin.coroutines.Continuation;

public class q1_2 {
    public static class State {
        public boolean e() {
            return false;
        }

        public long o(long delta) {
            throw new UnsupportedOperationException("Compose does not run here");
        }
    }

    public boolean i;
    public final State a = new State();

    public Object a(long available, Continuation<?> continuation) {
        throw new UnsupportedOperationException("Compose does not run here");
    }

    public long e(long value) {
        throw new UnsupportedOperationException("Compose does not run here");
    }

    public long h(long value) {
        throw new UnsupportedOperationException("Compose does not run here");
    }

    public long i(long value) {
        throw new UnsupportedOperationException("Compose does not run here");
    }
}
