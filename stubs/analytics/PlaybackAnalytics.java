// Stand-in for Media3's DefaultAnalyticsCollector under the renamed name analytics.PlaybackAnalytics (read by
// app/sidesheet/SheetTask 2): tells its listeners of an event at the current event time.
package analytics;

import java.util.ArrayList;
import java.util.List;

import events.ListenEvent;

public class PlaybackAnalytics {
    public final List<ListenEvent.Listener> listeners = new ArrayList<>();

    public long currentEventTime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    public void notifyEvent(long eventTime, int eventFlag, ListenEvent event) {
        for (ListenEvent.Listener l : listeners) event.invoke(l, eventTime, eventFlag);
    }
}
