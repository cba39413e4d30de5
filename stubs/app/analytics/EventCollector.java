// Stand-in for Media3's DefaultAnalyticsCollector under the renamed name app.analytics.EventCollector: sends each
// analytics event with its event time to the listeners; release stops the listener set.
package app.analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class EventCollector {
    /** Stand-in for AnalyticsListener: told of each event. */
    public interface Listener {
        default void onEvent(Object eventTime, int eventFlag) {
        }

        default void onPlayerReleased(Object eventTime) {
        }
    }

    /** Stand-in for ListenerSet.Event: what an event does to one listener. */
    public interface Event {
        void invoke(Listener listener, Object eventTime);
    }

    /** Stand-in for ListenerSet: the listeners, until released. */
    public static final class ListenerSet {
        private final List<Listener> listeners = new ArrayList<>();
        private boolean released;

        public synchronized void add(Listener listener) {
            if (!released) listeners.add(listener);
        }

        synchronized List<Listener> snapshot() {
            return released ? new ArrayList<>() : new ArrayList<>(listeners);
        }

        public synchronized void release() {
            released = true;
            listeners.clear();
        }
    }

    public final ListenerSet listeners = new ListenerSet();

    /** The event time of now (elapsed realtime, ms). */
    public Object currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(Object eventTime, int eventFlag, Event event) {
        for (Listener listener : listeners.snapshot()) {
            listener.onEvent(eventTime, eventFlag);
            event.invoke(listener, eventTime);
        }
    }
}
