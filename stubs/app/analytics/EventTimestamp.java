// Stand-in for Media3's AnalyticsListener.EventTime under its renamed name: when an event happened.
package app.analytics;

public class EventTimestamp {
    public final long realtimeMs;

    public EventTimestamp(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
