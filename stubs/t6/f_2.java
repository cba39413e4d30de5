// Stand-in for Media3's MediaMetricsListener under its renamed name t6.f_2: the platform's metrics events, one call each.
package t6;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public interface f_2 {
    void i(TrackChangeEvent event);

    void f(NetworkEvent event);

    void g(PlaybackErrorEvent event);

    void e(PlaybackMetrics metrics);

    void h(PlaybackStateEvent event);
}
