// Stand-in for Media3's AnalyticsListener under its renamed name.
package app.analytics;

public interface PlaybackListener {
}
