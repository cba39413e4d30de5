// Stand-in for Media3's playback stats counters under their renamed name: the last error, load totals, last data type.
package app.analytics;

public class PlaybackMetrics {
    public androidx.media3.common.PlaybackException lastError;
    public long loadTimeMs;
    public long loadedBytes;
    public int lastDataType;
}
