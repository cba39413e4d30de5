// Stand-in for Media3's player-released analytics event lambda under the renamed name
// app.events.ReleaseEventHandler: tells a listener the player was released.
package app.events;

import app.analytics.EventCollector;

public final class ReleaseEventHandler implements EventCollector.Event {
    @Override
    public void invoke(EventCollector.Listener listener, Object eventTime) {
        listener.onPlayerReleased(eventTime);
    }
}
