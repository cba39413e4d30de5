// Stand-in for a Compose drag node under the renamed name app.nostr.sync.LocalProvisionError: the drag events not
// yet handled (events, polled one at a time) and its velocity tracker (an x and a y tracker, fj.g1_2 b and c).
package app.nostr.sync;

import java.util.ArrayDeque;

public final class LocalProvisionError {
    public final ArrayDeque<DragSample> events = new ArrayDeque<>();
    public final Object velocityTracker = new fj.g1_2();

    public LocalProvisionError() {
        ((fj.g1_2) velocityTracker).b = new a3.e_2();
        ((fj.g1_2) velocityTracker).c = new a3.e_2();
    }

    /** The oldest event not yet handled, or null. */
    @SuppressWarnings("unchecked")
    public static DragSample pollEvent(Object events) {
        synchronized (events) {
            return ((ArrayDeque<DragSample>) events).pollFirst();
        }
    }
}
